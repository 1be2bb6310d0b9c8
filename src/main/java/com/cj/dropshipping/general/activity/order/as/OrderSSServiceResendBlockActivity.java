/*
 * Shows a fixed resend-block layout with an empty normal title, opened from any Activity through
 * startInstance; it is typed with the demo presenter and contract.
 */
package com.cj.dropshipping.general.activity.order.as;

import android.app.Activity;
import android.content.Intent;

import com.cj.dropshipping.R;
import com.cj.dropshipping.general.mvp.contract.DemoContract;
import com.cj.dropshipping.general.mvp.presenter.main.DemoAppPresenter;

import moudle.cj.common.base.activity.BaseActivity;

/**
 * 重寄Block。
 **/
public class OrderSSServiceResendBlockActivity extends BaseActivity<DemoAppPresenter> implements DemoContract.View {
    @Override
    protected void initEventAndData() {
        // The title text is empty, so all of the content comes from the layout.
        setNormalTitle("");
    }

    public static void startInstance(Activity act) {
        act.startActivity(new Intent(act, OrderSSServiceResendBlockActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_as_service_resend_block;
    }
}
