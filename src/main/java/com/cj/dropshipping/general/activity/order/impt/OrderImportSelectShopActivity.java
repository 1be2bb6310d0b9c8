/*
 * Lists the user's shops for filtering imported orders and returns the choice to the caller. The
 * shops arrive as JSON in "shops" and the current selection's ID arrives in "cur". A header shows
 * the current shop's name, or the all-shops label when no shop is selected. Tapping a shop returns
 * its ID in "cur", and the header's all-store button returns an empty "cur". In both cases the
 * result is set with RESULT_OK before finishing.
 */
package com.cj.dropshipping.general.activity.order.impt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.OrderImportShopAdapt;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderImportQueryOrderResponse;
import com.cj.dropshipping.general.mvp.contract.order.impt.OrderImportSelectShopContract;
import com.cj.dropshipping.general.mvp.presenter.order.impt.OrderImportSelectShopAppPresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.utils.ToastHelper;

public class OrderImportSelectShopActivity extends BaseActivity<OrderImportSelectShopAppPresenter> implements OrderImportSelectShopContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Not bound by annotation: it belongs to the header view and is looked up after inflation in
     * initView().
     */
    TextView tv_current_shop_name;

    private OrderImportShopAdapt mAdapter;
    List<OrderImportQueryOrderResponse.ResultBean.ShopsBean> shopsBeans;
    /**
     * The ID of the selected shop, where an empty value means all shops. It is replaced by the
     * "cur" extra, which can be null.
     */
    String cur = "";


    /**
     * Same window setup as the other import screens: content drawn behind a transparent status
     * bar, then the shop layout id is returned.
     */
    @Override
    protected int getLayoutId() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_order_import_select_shop;
    }

    @Override
    protected void initEventAndData() {
        // A shop list that cannot be parsed shows a toast and closes the screen before any view is
        // built.
        try {
            Gson gson = new Gson();
            shopsBeans = gson.fromJson(getIntent().getStringExtra("shops"), new TypeToken<List<OrderImportQueryOrderResponse.ResultBean.ShopsBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.errorWithicon(getString(R.string.toast_failed_to_parse_shop_data));
            finish();
            return;
        }

        cur = getIntent().getStringExtra("cur");


        initView();
    }

    private void initView() {
        setNormalTitle(getString(R.string.title_order_import_select_store));
        mAdapter = new OrderImportShopAdapt(shopsBeans, cur);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The shop at the clicked position is returned, and the caller reads its ID from
                // "cur".
                setResult(RESULT_OK, new Intent().putExtra("cur", shopsBeans.get(position).getId()));
                finish();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        // Inflated without a parent and attached to the adapter as a header below.
        View headView = getLayoutInflater().inflate(R.layout.header_activity_order_import_select_shop, null);
        headView.findViewById(R.id.tv_all_store).setOnClickListener(v -> {
            // An empty "cur" tells the caller to show all stores.
            setResult(RESULT_OK, new Intent().putExtra("cur", ""));
            finish();
        });
        tv_current_shop_name = headView.findViewById(R.id.tv_current_shop_name);

        mAdapter.addHeaderView(headView);

        // TextUtils.isEmpty treats null like "", so a missing extra also shows the all-shops
        // label. If "cur" matches no shop, the header text keeps its layout default.
        if (!TextUtils.isEmpty(cur)) {
            for (OrderImportQueryOrderResponse.ResultBean.ShopsBean shopsBean : shopsBeans) {
                if (TextUtils.equals(shopsBean.getId(), cur)) {
                    tv_current_shop_name.setText(shopsBean.getName());
                    break;
                }
            }
        } else {
            tv_current_shop_name.setText(R.string.title_order_import_select_all_shop);
        }
    }

    @Override
    protected boolean getIsNeedStatusBarShade() {
        return true;
    }

    @Override
    protected boolean getIsNeedFixThemeBar() {
        return false;
    }

    /**
     * Started for a result; on RESULT_OK the caller reads the chosen shop ID, or "" for all shops,
     * from "cur".
     */
    public static void startInstance(Activity activity, int requestCode, String cur, List<OrderImportQueryOrderResponse.ResultBean.ShopsBean> shops) {
        activity.startActivityForResult(new Intent(activity, OrderImportSelectShopActivity.class).putExtra("shops", new Gson().toJson(shops)).putExtra("cur", cur), requestCode);
    }
}
