/*
 * Shows the billing records of one service product, identified by the product id passed in the
 * starting intent. initEventAndData reads that id and starts a refresh, which asks the presenter
 * for the billing details of that id. Only pull-to-refresh is offered, because load more is
 * disabled and its callback ends at once.
 */
package com.cj.dropshipping.general.activity.product.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.ServiceProductsBillingAdapter;
import com.cj.dropshipping.general.mvp.contract.product.ServiceProductContract;
import com.cj.dropshipping.general.mvp.presenter.main.product.ServiceProductBillingDetailsPresenter;
import com.cj.dropshipping.view.DividerDecoration;

import java.util.ArrayList;

import moudle.cj.common.base.activity.BaseRefreshActivity;
import moudle.cj.common.utils.DpPxUtils;

/**
 * 服务产品账单详情
 */
public class ServiceProductsBillingDetailsActivity extends BaseRefreshActivity<ServiceProductBillingDetailsPresenter> implements ServiceProductContract.ServiceProductBillingDetailsView {
    private String dbProductId;

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        setNormalTitle(this.getString(R.string.label_billing_details));
        // START_ACTIVITY_INTENT is the same extra key that startInstanceActivity writes.
        dbProductId = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        // An empty or missing id stops here, so no automatic load starts.
        if (TextUtils.isEmpty(dbProductId))
            return;
        autoEnforceRefresh();
    }

    @Override
    protected boolean getIsNeedStatusBarShade() {
        return true;
    }

    @Override
    protected boolean getIsNeedFixThemeBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_products_billing_details;
    }


    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        DividerDecoration decoration = DividerDecoration.newVerticalDividerWithMargin2(this, DpPxUtils.dip2px(this, 0), 0, R.drawable.divider_transparent_x10dp);
        decoration.setDrawFirst(true);
        decoration.setDrawLast(true);
        mRecyclerView.addItemDecoration(decoration);
        // The empty list shows the same no-service-product image as the product tabs.
        setEmptyImageView(R.mipmap.bg_no_service_product);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public BaseQuickAdapter getAdapt() {
        return new ServiceProductsBillingAdapter(new ArrayList<>());
    }

    @Override
    protected void getReFreshData() {
        mPresenter.getBillingDetailData(dbProductId);
    }

    @Override
    public void getLoadMoreData() {
        // Ends the load-more state right away, since no further pages are requested.
        getDataFinish();
    }

    /**
     * 开启账单详情界面
     *
     * @param context      上下文
     * @param dbProductId
     */
    public static void startInstanceActivity(Context context, String dbProductId) {
        // A null context makes the call a no-op.
        if (context == null)
            return;
        context.startActivity(new Intent(context, ServiceProductsBillingDetailsActivity.class).putExtra(START_ACTIVITY_INTENT, dbProductId));
    }
}
