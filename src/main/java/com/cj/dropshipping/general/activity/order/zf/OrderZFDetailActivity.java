/*
 * Shows the details of one order passed in from a list screen: it asks the presenter for fresh
 * detail data and fills the screen and its buttons from the first entry of the response. The list
 * item arrives as JSON in the intent and is parsed once. Its ID drives every presenter call and
 * every screen opened from here. Data is reloaded at start, on every resume and whenever a sticky
 * payment-success event arrives, and each non-empty result replaces the one kept in data. Button
 * handlers read both the list item and the latest response, so pay does nothing until one
 * non-empty response has arrived.
 */
package com.cj.dropshipping.general.activity.order.zf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.events.PaySuccEvent;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderLog;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFDetailResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFMainResponse;
import com.cj.dropshipping.dataCore.bean.pojo.pay.OrderPayInfo;
import com.cj.dropshipping.general.activity.order.OrderTrackActivity;
import com.cj.dropshipping.general.activity.order.as.OrderASServiceViewActivity;
import com.cj.dropshipping.general.activity.order.dropshipping.OrderDropshippingDisputeEditActivity;
import com.cj.dropshipping.general.activity.payment.OrderPayMainActivity;
import com.cj.dropshipping.general.dialog.OrderLogDialog;
import com.cj.dropshipping.general.mvp.contract.order.zf.OrderZFDetailContract;
import com.cj.dropshipping.general.mvp.presenter.order.zf.OrderZFDetailAppPresenter;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.List;

import moudle.cj.common.base.activity.BaseWithErrorViewActivity;
import moudle.cj.common.ui.dialog.NormalRemindDialog;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views are injected by the binding class, and the presenter delivers results through showData and
 * showOrderLogDialogView.
 */
public class OrderZFDetailActivity extends BaseWithErrorViewActivity<OrderZFDetailAppPresenter> implements OrderZFDetailContract.View {

    @BindView(R.id.tv_cj_order_number)
    TextView tv_cj_order_number;
    @BindView(R.id.tv_store_name)
    TextView tv_store_name;
    @BindView(R.id.tv_quantity)
    TextView tv_quantity;
    @BindView(R.id.tv_total_amount)
    TextView tv_total_amount;
    @BindView(R.id.tv_cj_product_cost)
    TextView tv_cj_product_cost;
    @BindView(R.id.tv_shipping_method)
    TextView tv_shipping_method;
    @BindView(R.id.tv_cj_shipping_cose)
    TextView tv_cj_shipping_cose;
    @BindView(R.id.tv_tracking_number)
    TextView tv_tracking_number;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.tv_shipping_info)
    TextView tv_shipping_info;

    @BindView(R.id.ll_store)
    View ll_store;
    @BindView(R.id.ll_tracking_number)
    View ll_tracking_number;
    @BindView(R.id.ll_quantity_more)
    View ll_quantity_more;
    @BindView(R.id.ll_shipping_info)
    View ll_shipping_info;
    @BindView(R.id.ll_shiping_cost)
    View ll_shiping_cost;
    @BindView(R.id.ll_shipping_method)
    View ll_shipping_method;
    @BindView(R.id.ll_action)
    View ll_action;
    @BindView(R.id.btn_dispute)
    Button btn_dispute;
    @BindView(R.id.btn_dispute_review)
    Button btn_dispute_review;

    /**
     * Latest response that held at least one order; stays null until such a response arrives, and
     * the pay handler checks for that.
     */
    OrderZFDetailResponse data;
    /**
     * Order summary parsed from the intent extra; non-null once setup passes, because setup
     * finishes the activity otherwise.
     */
    OrderZFMainResponse.OrderListBean orderListBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_zf_detail;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // The key must match the one startInstance writes.
        String json = getIntent().getStringExtra("orderListBean");
        // A malformed or missing extra leaves orderListBean null instead of crashing, and the
        // check below turns that into finish.
        try {
            orderListBean = new Gson().fromJson(json, OrderZFMainResponse.OrderListBean.class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Returning here skips view setup, loading and event registration, so nothing runs against
        // a null order.
        if (orderListBean == null) {
            finish();
            return;
        }
        initView();
        reload();
        // Registering for a sticky event delivers the last posted PaySuccEvent right away, which
        // triggers one more reload.
        EventBus.getDefault().register(this);
    }

    @Override
    public void reload() {
        // Each call asks for the full detail again; the answer comes back through showData.
        mPresenter.getData(orderListBean.getId());
    }

    protected void initView() {
        setTitle(getString(R.string.title_order_details));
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
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the screen after returning from any screen this one
        // opens.
        reload();
    }

    /**
     * Serializes the list item with Gson so initEventAndData can rebuild it from the same extra
     * key.
     */
    public static void startInstance(Activity activity, OrderZFMainResponse.OrderListBean orderListBean) {
        activity.startActivity(new Intent(activity, OrderZFDetailActivity.class)
                .putExtra("orderListBean", new Gson().toJson(orderListBean)));
    }

    /**
     * MAIN delivery keeps this reload on the UI thread, like the other callers of reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(PaySuccEvent event) {
        reload();
    }

    /**
     * An empty order list returns early and keeps the previous data and views; otherwise every
     * field is taken from the first order only.
     */
    @Override
    public void showData(OrderZFDetailResponse data) {
        if(data.getOrder().size()==0){
            return;
        }
        this.data = data;
        tv_cj_order_number.setText(data.getOrder().get(0).getID());
        tv_store_name.setText(data.getOrder().get(0).getSTORE_NAME());
        tv_quantity.setText(String.valueOf(data.getOrder().get(0).getORDER_QUANTITY()));
        tv_total_amount.setText(getString(R.string.money_how, MathUtils.formatString2DotMoneyByFloorMode(data.getOrder().get(0).getAMOUNT())));
        tv_cj_product_cost.setText(getString(R.string.money_how, MathUtils.formatString2DotMoneyByFloorMode(data.getOrder().get(0).getORDER_AMOUNT())));
        tv_shipping_method.setText(data.getOrder().get(0).getLOGISTIC_NAME());
        tv_cj_shipping_cose.setText(getString(R.string.money_how, MathUtils.formatString2DotMoneyByFloorMode(data.getOrder().get(0).getPOSTAGE())));
        tv_tracking_number.setText(data.getOrder().get(0).getTRACKINGNUMBER());
        // Weight is divided by 1000, rounded half-up to three decimals, then trailing zeros are
        // stripped: 1250 gives 1.25kg and 2000 gives 2kg, and toPlainString turns 1000000 into
        // 1000kg rather than 1E+3kg.
        tv_weight.setText(String.format("%skg", new BigDecimal(data.getOrder().get(0).getORDERWEIGHT() * 1.0f / 1000).setScale(3, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()));
        // Each of the eight parts is empty when its field is empty, so missing fields leave no
        // blank lines: name A, city B and country US with all else empty give "A \nB US \n".
        tv_shipping_info.setText(String.format("%s%s%s%s%s%s%s%s",
                TextUtils.isEmpty(data.getOrder().get(0).getCUSTOMER_NAME()) ? "" : data.getOrder().get(0).getCUSTOMER_NAME() + " \n",
                TextUtils.isEmpty(data.getOrder().get(0).getSHIPPING_ADDRESS()) ? "" : data.getOrder().get(0).getSHIPPING_ADDRESS() + " \n",
                TextUtils.isEmpty(data.getOrder().get(0).getShippingAddress2()) ? "" : data.getOrder().get(0).getShippingAddress2() + " \n",
                TextUtils.isEmpty(data.getOrder().get(0).getCITY()) ? "" : data.getOrder().get(0).getCITY() + " ",
                TextUtils.isEmpty(data.getOrder().get(0).getPROVINCE()) ? "" : data.getOrder().get(0).getPROVINCE() + " ",
                TextUtils.isEmpty(data.getOrder().get(0).getCOUNTRY_CODE()) ? "" : data.getOrder().get(0).getCOUNTRY_CODE() + " \n",
                TextUtils.isEmpty(data.getOrder().get(0).getZIP()) ? "" : data.getOrder().get(0).getZIP() + "\n",
                !TextUtils.isEmpty(data.getOrder().get(0).getPHONE()) ? data.getOrder().get(0).getPHONE() : ""));
        // Orders flagged ISIMP hide the store, tracking, shipping cost, method and address rows;
        // the storage-ID check further down runs later and sets the address row's final
        // visibility.
        if ("ISIMP".equals(orderListBean.getImpStorageFlag())) {
            ll_tracking_number.setVisibility(View.GONE);
            ll_shipping_info.setVisibility(View.GONE);
            ll_store.setVisibility(View.GONE);
            ll_shiping_cost.setVisibility(View.GONE);
            ll_shipping_method.setVisibility(View.GONE);
        } else {
            ll_tracking_number.setVisibility(View.VISIBLE);
            ll_shipping_info.setVisibility(View.VISIBLE);
            ll_store.setVisibility(View.VISIBLE);
            ll_shiping_cost.setVisibility(View.VISIBLE);
            ll_shipping_method.setVisibility(View.VISIBLE);
        }
        // The action row is shown only for status "3", the same status labelled as awaiting
        // payment below.
        switch (data.getOrder().get(0).getSTATUS()) {
            case "3":
                ll_action.setVisibility(View.VISIBLE);
                break;
            default:
                ll_action.setVisibility(View.GONE);
                break;
        }

        // Codes without a case, such as "10", fall to the pending label.
        switch (data.getOrder().get(0).getSTATUS()) {
            case "3":
                tv_status.setText(R.string.label_awaiting_payment);
                break;
            case "5":
                tv_status.setText(R.string.label_refunded);
                break;
            case "6":
            case "61":
                tv_status.setText(R.string.label_awaiting_shipment);
                break;
            case "8":
                tv_status.setText(R.string.label_delete);
                break;
            case "11":
                tv_status.setText(R.string.label_payment_being_processed);
                break;
            case "12":
                tv_status.setText(R.string.label_dispatched);
                break;
            case "13":
                tv_status.setText(R.string.label_closed);
                break;
            case "14":
                tv_status.setText(R.string.label_complete);
                break;
            default:
                tv_status.setText(R.string.label_pending);
                break;
        }

        // Set again on every showData call; it opens the product list with the list item's ID, not
        // the fetched order's ID.
        ll_quantity_more.setOnClickListener(v -> OrderZFProductListActivity.startInstance(this, orderListBean.getId()));

        // Shown only when the order has no storage ID, whatever the ISIMP branch set above.
        ll_shipping_info.setVisibility(TextUtils.isEmpty(data.getOrder().get(0).getStorageId()) ? View.VISIBLE : View.GONE);

        // Dispute buttons apply only to statuses 6, 10, 12 and 14: disputeId "1" offers the review
        // button, "99" or "2" the dispute button, and any other value neither.
        switch (data.getOrder().get(0).getSTATUS()) {
            case "6":
            case "10":
            case "12":
            case "14":
                if ("1".equals(data.getOrder().get(0).getDisputeId())) {
                    btn_dispute.setVisibility(View.GONE);
                    btn_dispute_review.setVisibility(View.VISIBLE);
                    // The click reads this.data at click time, so it opens the order from the
                    // latest response.
                    btn_dispute_review.setOnClickListener(v -> {
                        if (data.getOrder() != null && data.getOrder().size() > 0) {
                            OrderASServiceViewActivity.startInstance(this, this.data.getOrder().get(0).getID());
                        }
                    });
                } else if (TextUtils.equals("99", data.getOrder().get(0).getDisputeId()) || TextUtils.equals("2", data.getOrder().get(0).getDisputeId())) {
                    btn_dispute.setVisibility(View.VISIBLE);
                    btn_dispute_review.setVisibility(View.GONE);
                    btn_dispute.setOnClickListener(v -> {
                        // For disputeId "2" the button only shows a toast; for "99" it opens the
                        // dispute editor with the list item's ID, order number and money.
                        if ("2".equals(data.getOrder().get(0).getDisputeId())) {
                            ToastHelper.successWithicon(getString(R.string.toast_you_have_opened_ths_dispute_please_contact_your_agent_if_you_want_to_open_the_dispute_again));
                        } else {
                            OrderDropshippingDisputeEditActivity.startInstance(this, 4486, orderListBean.getId(), "1"
                                    , String.valueOf(orderListBean.getOrderNumber()), String.valueOf(orderListBean.getOrderMoney()), "");
                        }
                    });
                } else {
                    btn_dispute.setVisibility(View.GONE);
                    btn_dispute_review.setVisibility(View.GONE);
                }
                break;
            default:
                btn_dispute.setVisibility(View.GONE);
                btn_dispute_review.setVisibility(View.GONE);
                break;
        }

    }

    @OnClick(R.id.btn_pay)
    public void onPayClick() {
        // Nothing happens until a non-empty response has been stored.
        if (data == null || data.getOrder() == null || data.getOrder().size() == 0)
            return;
        OrderPayInfo orderPayInfo = new OrderPayInfo();
        orderPayInfo.setOrderType("ORDER_PAY_TYPE_DIRECT");
        orderPayInfo.setOrderNo(orderListBean.getId());
        // The actual amount comes from the list item, while shipping and total come from the
        // fetched order.
        orderPayInfo.setActual(orderListBean.getOrderMoney());
        orderPayInfo.setSubOrders(1);
        orderPayInfo.setShipping(data.getOrder().get(0).getPOSTAGE());
        orderPayInfo.setTotal(data.getOrder().get(0).getORDER_AMOUNT());
        OrderPayMainActivity.startInstanceActivity(this, orderPayInfo);
    }

    @OnClick(R.id.btn_cancel)
    public void onCancelClick() {
        // Only the confirm callback sends the cancel request to the presenter.
        new NormalRemindDialog(this)
                .setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                    @Override
                    public void onConfirmClick() {
                        mPresenter.cancelOrder(orderListBean.getId());
                    }
                })
                .initDialog(getString(R.string.label_are_you_sure_to_cancel_order))
                .show();
    }

    @OnClick(R.id.productStatusLayout)
    public void onProductStatusActivity() {
        OrderTrackActivity.startActivityInstance(this, orderListBean.getId());
    }

    @OnClick(R.id.orderLogImageView)
    public void onShowOrderLog() {
        // The presenter loads the log and hands it back through showOrderLogDialogView.
        mPresenter.getOrderLog(orderListBean.getId());
    }

    @Override
    public void showOrderLogDialogView(List<OrderLog.ResultBean> resultBeanList) {
        // Builds the dialog from the list the presenter returned and shows it.
        OrderLogDialog.getInstance(this)
                .initDialog(resultBeanList)
                .show();
    }



}
