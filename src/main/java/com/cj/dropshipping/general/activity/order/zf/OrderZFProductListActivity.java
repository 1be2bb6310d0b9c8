package com.cj.dropshipping.general.activity.order.zf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.OrderZFProductListAdapt;
import com.cj.dropshipping.general.mvp.contract.order.zf.OrderZFProductListContract;
import com.cj.dropshipping.general.mvp.presenter.order.zf.OrderZFProductListAppPresenter;

import java.util.ArrayList;

import moudle.cj.common.base.activity.BaseRefreshActivity;

/**
 * Lists the products of one purchase order. Uses the base refresh list layout, with its title bar.
 */
public class OrderZFProductListActivity extends BaseRefreshActivity<OrderZFProductListAppPresenter> implements OrderZFProductListContract.View {

    private String orderId;
    private OrderZFProductListAdapt mAdapter;

    @Override
    protected void initEventAndData() {
        // The order id is required. Without it the screen closes before any view setup or request.
        orderId = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        if (TextUtils.isEmpty(orderId)) {
            finish();
            return;
        }
        super.initEventAndData();
        setNormalTitle(getString(R.string.label_product_list));
        autoRefresh();
    }

    @Override
    public BaseQuickAdapter getAdapt() {
        // Built once, since the base class asks for the adapter more than once.
        if (mAdapter == null) {
            mAdapter = new OrderZFProductListAdapt(new ArrayList<>());
        }
        return mAdapter;
    }

    @Override
    protected void getReFreshData() {
        mPresenter.getRefreshData(orderId);
    }

    @Override
    public void getLoadMoreData() {
        mPresenter.getLoadMoreData(orderId);
    }

    public static void startInstance(Activity activity, String orderId) {
        activity.startActivity(new Intent(activity, OrderZFProductListActivity.class).putExtra(START_ACTIVITY_INTENT, orderId));
    }
}
