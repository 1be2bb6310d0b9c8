/*
 * Lets the user choose one shipping method from a list of strings, with an optional preselected
 * index, and returns that index. startInstance puts the list, the title, the first index and
 * whether to show the top-right confirm view into the intent. initEventAndData reads them, and
 * initView builds the list with the first index marked. Tapping a row returns its position and
 * closes at once. The confirm button or confirm view returns the current index only if one is set.
 */
package com.cj.dropshipping.general.activity.order.calc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.OrderCalcShippingMethodChooserAdapt;
import com.cj.dropshipping.general.mvp.contract.DemoContract;
import com.cj.dropshipping.general.mvp.presenter.DemoAppPresenter;
import com.cj.dropshipping.utils.StatusBarUtils;

import java.util.ArrayList;

import moudle.cj.common.base.activity.BaseActivity;

public class OrderPostageCalcShippingMethodSelectorActivity extends BaseActivity<DemoAppPresenter> implements DemoContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.enterView)
    TextView enterView;

    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    private OrderCalcShippingMethodChooserAdapt mAdapter;
    /**
     * Chosen row index; -1 means none, which is also the default when the caller sends no
     * "selected" extra.
     */
    int selected;
    String title;

    ArrayList<String> arr;
    boolean showConfirmTopRight;
    @Override
    protected int getLayoutId() {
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
        StatusBarUtils.setStatusBarLightMode(this, 0);
        return R.layout.activity_order_postage_calc_shipping_method_selector;
    }

    @Override
    protected void initEventAndData() {
        arr = getIntent().getStringArrayListExtra("arr");
        selected = getIntent().getIntExtra("selected", -1);
        title = getIntent().getStringExtra("title");
        showConfirmTopRight = getIntent().getBooleanExtra("showConfirmTopRight", false);
        initView();
    }

    /**
     * Subclasses that override this must call super, or the list and its click handling are never
     * set up.
     */
    @CallSuper
    protected void initView() {
        setTitle(title);
        // The bottom btn_confirm is always bound; only the top-right enterView is hidden unless
        // the caller asks for it.
        enterView.setVisibility(showConfirmTopRight ? View.VISIBLE : View.GONE);

        mAdapter = new OrderCalcShippingMethodChooserAdapt(arr);
        // Passes the incoming index, possibly -1, so the list can show the earlier choice.
        mAdapter.setSelected(selected);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selected = position;
                // Unlike the shipping-from screen, a tap here both updates the adapter's mark and
                // sets the result, so the caller gets the index without pressing confirm.
                mAdapter.setSelected(selected);
                mAdapter.notifyDataSetChanged();
                setResult(Activity.RESULT_OK, new Intent().putExtra("selected", selected));
                finish();

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
    }


    @OnClick({R.id.btn_confirm, R.id.enterView})
    public void onConfirmClick() {
        // If no choice was made (still -1), the screen closes with no result set, which the caller
        // sees as RESULT_CANCELED; this happens, for example, when it is opened with -1 and
        // confirmed at once.
        if (selected>-1) {
            setResult(Activity.RESULT_OK, new Intent().putExtra("selected", selected));
        }
        finish();
    }

    /**
     * The short form keeps the top-right confirm view hidden.
     */
    public static void startInstance(Activity context, int code, ArrayList<String> arr, int selected, String title) {
        startInstance(context, code, arr, selected, title, false);
    }

    public static void startInstance(Activity context, int code, ArrayList<String> arr, int selected, String title, boolean showConfirmTopRight) {
        context.startActivityForResult(new Intent(context, OrderPostageCalcShippingMethodSelectorActivity.class)
                .putStringArrayListExtra("arr", arr)
                .putExtra("title", title)
                .putExtra("showConfirmTopRight", showConfirmTopRight)
                .putExtra("selected", selected)
                , code);
    }

    @Override
    public void reload() {


    }


    /**
     * Same bar flags as the shipping-from screen.
     */
    @Override
    protected boolean getIsNeedFixThemeBar() {
        return true;
    }

    @Override
    protected boolean getIsNeedStatusBarShade() {
        return false;
    }
}
