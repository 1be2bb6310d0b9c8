/*
 * Shows the activity_order_block layout under an empty normal title, using the demo presenter and
 * view contract; other screens open it through the static helper below.
 */
package com.cj.dropshipping.general.activity.order.impt;

import android.app.Activity;
import android.content.Intent;

import com.cj.dropshipping.R;
import com.cj.dropshipping.general.mvp.contract.DemoContract;
import com.cj.dropshipping.general.mvp.presenter.main.DemoAppPresenter;

import moudle.cj.common.base.activity.BaseActivity;

public class OrderBlockActivity extends BaseActivity<DemoAppPresenter> implements DemoContract.View {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_block;
    }

    @Override
    protected void initEventAndData() {
        setNormalTitle("");
    }

    /**
     * Uses a plain explicit intent with no extras, so the screen needs no input from the caller.
     */
    public static void startInstance(Activity activity) {
        activity.startActivity(new Intent(activity, OrderBlockActivity.class));
    }
}
