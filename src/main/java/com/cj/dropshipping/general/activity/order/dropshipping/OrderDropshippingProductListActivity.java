/*
 * Shows a paged list of product rows for one order number and status, and turns on a coupon notice
 * when any listed product belongs to an order that used a coupon. The order number and status come
 * from the launching intent, and every refresh and load-more passes both of them to the presenter.
 * The presenter sends order records to showOrderListBean, which keeps them in mOrderList. After
 * each load, getDataFinish matches the adapter's product rows to those orders by id to decide
 * whether to show the notice.
 */
package com.cj.dropshipping.general.activity.order.dropshipping;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.OrderDropshippingProductListAdapt;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderDropshippingProductDetailResponse;
import com.cj.dropshipping.general.mvp.contract.order.dropshipping.OrderDropshippingProductListContract;
import com.cj.dropshipping.general.mvp.presenter.order.dropshiping.OrderDropshippingProductListAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseRefreshActivity;

/**
 * @description: df 订单各状态数量点入详情列表
 */
public class OrderDropshippingProductListActivity extends BaseRefreshActivity<OrderDropshippingProductListAppPresenter> implements OrderDropshippingProductListContract.View {

    /**
     * Created lazily by getAdapt and reused after that.
     */
    private OrderDropshippingProductListAdapt mAdapter;
    String orderNumber;
    private String status;
    /**
     * Replaced whole on each delivery, not appended to. It starts empty, so getDataFinish matches
     * nothing until orders arrive.
     */
    private List<OrderDropshippingProductDetailResponse.OrderBean> mOrderList = new ArrayList<>();

    @BindView(R.id.ll_header)
    LinearLayout llHeaderCouponTips;

    @BindView(R.id.tv_fbi_warning)
    TextView tvFbiWarning;

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Read before autoRefresh so that the first request already carries both values.
        orderNumber = getIntent().getStringExtra("orderNumber");
        status = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        initView();
        autoRefresh();

    }

    @Override
    public BaseQuickAdapter getAdapt() {
        // Creates the adapter on the first call only, so every caller gets the same instance.
        if (mAdapter == null) {
            mAdapter = new OrderDropshippingProductListAdapt(new ArrayList<>());
        }
        return mAdapter;
    }

    @Override
    public void showOrderListBean(List<OrderDropshippingProductDetailResponse.OrderBean> orderBeans) {
        // An empty list leaves both the stored orders and the adapter's order list as they were.
        if(!CommonUtils.listIsEmpty(orderBeans)){
            this.mOrderList = orderBeans;
            if (mAdapter != null) mAdapter.setOrderList(orderBeans);
        }
    }

    @Override
    public void getDataFinish() {
        super.getDataFinish();
        // Once the notice is visible, later loads skip this check; nothing here hides the notice
        // again.
        if (llHeaderCouponTips != null && llHeaderCouponTips.getVisibility() != View.VISIBLE) {
            if (!CommonUtils.listIsEmpty(mAdapter.getData())) {
                List<OrderDropshippingProductDetailResponse.ProductBean> productBeans = mAdapter.getData();
                for (OrderDropshippingProductDetailResponse.ProductBean productBean : productBeans) {
                    boolean useCoupon = false;
                    // Example: a product with CJOrderId "A", checked against orders [A with no
                    // coupon, A with a coupon], ends up with useCoupon true and stops at the
                    // second order. Against only [B with a coupon] it stays false.
                    for (OrderDropshippingProductDetailResponse.OrderBean bean : mOrderList) {
                        if (TextUtils.equals(productBean.getCJOrderId(), bean.getID())) {
                            useCoupon = bean.bUsedCoupon();
                        }
                        if (useCoupon) break;
                    }
                    if (useCoupon) {
                        llHeaderCouponTips.setVisibility(View.VISIBLE);
                        // Selection and focus are set on the warning text; if the layout gives it
                        // marquee ellipsizing, these states are what let it scroll.
                        tvFbiWarning.setText(R.string.label_df_order_more_coupon_tips);
                        tvFbiWarning.setSelected(true);
                        tvFbiWarning.setFocusable(true);
                        tvFbiWarning.setFocusableInTouchMode(true);
                        break;
                    }
                }
            }
        }

    }

    @Override
    protected void getReFreshData() {
        // Either value is null if the launching intent lacked that extra.
        mPresenter.getRefreshData(orderNumber, status);
    }

    @Override
    public void getLoadMoreData() {
        mPresenter.getLoadMoreData(orderNumber, status);
    }

    private void initView() {
        setTitle(R.string.title_order_quantity);
    }

    /**
     * The extra keys here must match the ones read in initEventAndData.
     */
    public static void startInstance(Activity activity, String orderNumber, String status) {
        activity.startActivity(new Intent(activity, OrderDropshippingProductListActivity.class).putExtra("orderNumber", orderNumber).putExtra(START_ACTIVITY_INTENT, status));
    }

    @Override
    protected boolean getIsNeedFixThemeBar() {
        return false;
    }

    @Override
    protected boolean getIsNeedStatusBarShade() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_dropshipping_product_list;
    }




}
