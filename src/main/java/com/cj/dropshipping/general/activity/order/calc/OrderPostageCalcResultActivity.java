/*
 * Shows a freight calculation result in a list. The caller turns a GetFreightResponse into JSON
 * and puts it in the intent under "data". On start that JSON is turned back into the object, and
 * its getData() feeds the adapter. If parsing throws, the screen closes with a toast instead of
 * showing the list.
 */
package com.cj.dropshipping.general.activity.order.calc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.OrderCalcResultAdapt;
import com.cj.dropshipping.dataCore.bean.pojo.product.GetFreightResponse;
import com.cj.dropshipping.general.mvp.contract.DemoContract;
import com.cj.dropshipping.general.mvp.presenter.DemoAppPresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.utils.ToastHelper;

public class OrderPostageCalcResultActivity extends BaseActivity<DemoAppPresenter> implements DemoContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Set only by initEventAndData; initView relies on it being parsed first.
     */
    GetFreightResponse responses;
    OrderCalcResultAdapt orderCalcResultAdapt;


    @Override
    protected int getLayoutId() {
        // Same status bar setup as the attribute selector: content is drawn under a transparent
        // status bar on API 21 and up.
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_order_postage_calc_result;
    }

    @Override
    protected void initEventAndData() {
        try {
            // The TypeToken yields the plain GetFreightResponse type, so this works like passing
            // the class.
            responses = new Gson().fromJson(getIntent().getStringExtra("data"), new TypeToken<GetFreightResponse>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            // Returns right after, so initView never runs with an unparsed response.
            finish();
            ToastHelper.normalRectBg(getString(R.string.toast_data_parse_failed));
            return;
        }
        initView();
    }

    private void initView() {
        setTitle(getString(R.string.label_result));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        orderCalcResultAdapt = new OrderCalcResultAdapt(responses.getData());
        recyclerView.setAdapter(orderCalcResultAdapt);
    }


    /**
     * Plain start with no request code, so nothing comes back to the caller; passing JSON means
     * the response needn't be Parcelable or Serializable.
     */
    public static void startInstance(Activity context, GetFreightResponse responses) {
        context.startActivity(new Intent(context, OrderPostageCalcResultActivity.class)
                .putExtra("data", new Gson().toJson(responses)));
    }

    @Override
    public void reload() {

    }
}
