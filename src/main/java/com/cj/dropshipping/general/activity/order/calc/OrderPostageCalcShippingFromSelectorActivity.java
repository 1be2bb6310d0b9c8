/*
 * Shows a list of country strings and returns the index of the one tapped. startInstance passes
 * the list under "arr" with a request code. A tap stores the position, sets it as the result under
 * "selected" and closes the screen at once, so there is no confirm step. The caller gets a
 * position, not the string, and must look it up in the list it sent.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.OrderCalcCountryChooserAdapt;
import com.cj.dropshipping.general.mvp.contract.DemoContract;
import com.cj.dropshipping.general.mvp.presenter.DemoAppPresenter;
import com.cj.dropshipping.utils.StatusBarUtils;

import java.util.ArrayList;

import moudle.cj.common.base.activity.BaseActivity;

public class OrderPostageCalcShippingFromSelectorActivity extends BaseActivity<DemoAppPresenter> implements DemoContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    private OrderCalcCountryChooserAdapt mAdapter;
    /**
     * Holds the last tapped position; it is set only in the tap handler, just before finishing.
     */
    int selected;
    ArrayList<String> arr;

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
        // Unlike the attribute and result screens, this one also calls
        // StatusBarUtils.setStatusBarLightMode after the window flags.
        StatusBarUtils.setStatusBarLightMode(this, 0);
        return R.layout.activity_order_postage_calc_shipping_from_selector;
    }

    @Override
    protected void initEventAndData() {
        arr = getIntent().getStringArrayListExtra("arr");
        initView();
    }

    private void initView() {
        setTitle(getString(R.string.label_shipping_country));

        mAdapter = new OrderCalcCountryChooserAdapt(arr);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selected = position;
                // Example: tapping the third row returns 2; backing out instead sets no result.
                setResult(Activity.RESULT_OK, new Intent().putExtra("selected", selected));
                finish();

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
    }


    /**
     * Needs an Activity, not any Context, because the result comes back through
     * startActivityForResult.
     */
    public static void startInstance(Activity context, int code, ArrayList<String> arr) {
        context.startActivityForResult(new Intent(context, OrderPostageCalcShippingFromSelectorActivity.class)
                .putStringArrayListExtra("arr", arr)
                , code);
    }

    @Override
    public void reload() {


    }

    /**
     * These two flags match the shipping method screen's, so both selectors get the same bar
     * handling from BaseActivity.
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
