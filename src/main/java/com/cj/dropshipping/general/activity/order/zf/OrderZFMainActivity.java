package com.cj.dropshipping.general.activity.order.zf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.OrderZFMainAdapt;
import com.cj.dropshipping.dataCore.bean.events.OrderZFChangedEvent;
import com.cj.dropshipping.dataCore.bean.events.PaySuccEvent;
import com.cj.dropshipping.dataCore.bean.pojo.order.InvoicePdfViewParams;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFDetailResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFMainResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFTipsListResponse;
import com.cj.dropshipping.dataCore.bean.pojo.pay.OrderPayInfo;
import com.cj.dropshipping.general.activity.payment.OrderPayMainActivity;
import com.cj.dropshipping.general.dialog.NormalRemindHTMLDialog;
import com.cj.dropshipping.general.mvp.contract.order.zf.OrderZFMainContract;
import com.cj.dropshipping.general.mvp.presenter.order.zf.OrderZFMainAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;

import java.util.ArrayList;

import moudle.cj.common.base.activity.BaseRefreshActivity;
import moudle.cj.common.ui.dialog.NormalRemindDialog;
import moudle.cj.common.ui.dialog.NormalSingleRemindDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Purchase order list with a search box and a cart entrance that shows the cart count. A row can
 * be cancelled, paid (detail, then tips, then the pay screen) or have its invoice opened.
 */
public class OrderZFMainActivity extends BaseRefreshActivity<OrderZFMainAppPresenter> implements OrderZFMainContract.View {

    /**
     * Request code for the cart screen; on return the cart count is fetched again.
     */
    private static final int REQUEST_CODE_CART = 4486;

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_count)
    TextView tv_count;

    private OrderZFMainAdapt mAdapter;
    private NormalSingleRemindDialog payFailedBeforeDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_zf_main;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        setNormalTitle(getString(R.string.label_purchase_list));
        tv_count.setVisibility(View.GONE);

        autoRefresh();

        // Registered after the first refresh. The pay subscriber is sticky, so a stored pay event
        // is delivered at once and forces one more refresh.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public BaseQuickAdapter getAdapt() {
        // Built once and reused, since the base class asks for the adapter more than once.
        if (mAdapter == null) {
            mAdapter = new OrderZFMainAdapt(new ArrayList<>(), new OrderZFMainAdapt.Callback() {
                @Override
                public void onCancel(String orderid) {
                    // The order is cancelled only after the user confirms.
                    new NormalRemindDialog(OrderZFMainActivity.this)
                            .setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                                @Override
                                public void onConfirmClick() {
                                    mPresenter.cancelOrder(orderid);
                                }
                            })
                            .initDialog(getString(R.string.label_are_you_sure_to_cancel_order))
                            .show();
                }

                @Override
                public void onPay(OrderZFMainResponse.OrderListBean item) {
                    // The detail is needed for shipping and total; onGetOrderDetailAndPay goes on.
                    mPresenter.getOrderDetailAndPay(item);
                }

                @Override
                public void onViewInvoice(OrderZFMainResponse.OrderListBean item) {
                    mPresenter.getInvoicePdfOssUrl(item.getId());
                }

                @Override
                public void onShowPayFailedBeforeDialog() {
                    // Created on first use and shown again on later calls.
                    if (payFailedBeforeDialog == null) {
                        payFailedBeforeDialog = NormalSingleRemindDialog.getInstance(OrderZFMainActivity.this)
                                .initDialog(getString(R.string.dialog_payment_failed_before));
                    }
                    payFailedBeforeDialog.show();
                }
            });
        }
        return mAdapter;
    }

    @Override
    protected void getReFreshData() {
        // Refresh and load-more both send the current search text, so paging keeps the filter.
        mPresenter.getRefreshData(et_search.getText().toString());
    }

    @Override
    public void getLoadMoreData() {
        mPresenter.getLoadMoreData(et_search.getText().toString());
    }

    @OnEditorAction(R.id.et_search)
    public boolean onSearch() {
        // Consumes the editor action and reloads the first page with the new text.
        autoEnforceRefresh();
        return true;
    }

    @OnClick(R.id.fl_cart)
    public void onCartClick() {
        OrderZFCartActivity.startInstance(this, REQUEST_CODE_CART);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CART) {
            // The cart may have changed on that screen, whatever the result.
            mPresenter.getCart();
        }
    }

    @Override
    public void showCartCount(int cartCount) {
        // An empty cart hides the badge; more than 99 items are shown as dots.
        if (cartCount <= 0) {
            tv_count.setVisibility(View.GONE);
        } else {
            tv_count.setVisibility(View.VISIBLE);
            tv_count.setText(cartCount > 99 ? "•••" : String.valueOf(cartCount));
        }
    }

    @Override
    public void refresh() {
        autoEnforceRefresh();
    }

    @Override
    public void showInvoicePdfOss(String invoicePdfURL, String invoiceKey) {
        CommonUtils.openPdfView(this, invoicePdfURL, new InvoicePdfViewParams(invoiceKey, InvoicePdfViewParams.TYPE_ZF));
    }

    @Override
    public void onGetOrderDetailAndPay(OrderZFMainResponse.OrderListBean orderListBean, OrderZFDetailResponse orderDetailResponse) {
        // Same pay info as the order detail screen: the amount from the list row, shipping and
        // total from the first order of the detail (the presenter has checked it is there).
        OrderPayInfo orderPayInfo = new OrderPayInfo();
        orderPayInfo.setOrderType("ORDER_PAY_TYPE_DIRECT");
        orderPayInfo.setOrderNo(orderListBean.getId());
        orderPayInfo.setActual(orderListBean.getOrderMoney());
        orderPayInfo.setSubOrders(1);
        orderPayInfo.setShipping(orderDetailResponse.getOrder().get(0).getPOSTAGE());
        orderPayInfo.setTotal(orderDetailResponse.getOrder().get(0).getORDER_AMOUNT());
        mPresenter.getTipsListByType(orderPayInfo);
    }

    @Override
    public void showWarmingBeforePayView(OrderZFTipsListResponse tipsListResponse, OrderPayInfo payInfo) {
        // Without a tip the pay screen opens at once; otherwise only after the user confirms it.
        OrderZFTipsListResponse.ResultBean tip = tipsListResponse != null ? tipsListResponse.getRealResult() : null;
        if (tip == null) {
            OrderPayMainActivity.startInstanceActivity(this, payInfo);
            return;
        }
        new NormalRemindHTMLDialog(this)
                .initDialog(tip.getContent())
                .setTileAndContent(tip.getTitle(), tip.getContent())
                .setClickListener(() -> OrderPayMainActivity.startInstanceActivity(OrderZFMainActivity.this, payInfo))
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(PaySuccEvent event) {
        autoEnforceRefresh();
    }

    /**
     * Posted when a new purchase order has been created.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderZFChangedEvent event) {
        autoEnforceRefresh();
    }
}
