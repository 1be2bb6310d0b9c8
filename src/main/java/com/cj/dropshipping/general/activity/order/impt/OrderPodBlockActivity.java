/*
 * Shows a static screen that sets its title from the title_pod_detail string and inflates
 * activity_order_pod_block, loading nothing through its presenter.
 */
package com.cj.dropshipping.general.activity.order.impt;

import com.cj.dropshipping.R;
import com.cj.dropshipping.general.mvp.contract.DemoContract;
import com.cj.dropshipping.general.mvp.presenter.main.DemoAppPresenter;

import moudle.cj.common.base.activity.BaseActivity;

public class OrderPodBlockActivity  extends BaseActivity<DemoAppPresenter> implements DemoContract.View {

    @Override
    protected void initEventAndData() {
        setNormalTitle(getString(R.string.title_pod_detail));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_pod_block;
    }

}
