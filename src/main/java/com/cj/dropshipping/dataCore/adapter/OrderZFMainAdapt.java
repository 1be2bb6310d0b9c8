/*
 * Binds the order list rows: order id, creation date, formatted amount, a status label, an
 * order-type label and action buttons. Status codes are strings that map to labels, and the
 * mapping depends on whether the storage flag equals "ISIMP". Cancel, pay, invoice and pay-failed
 * clicks go to the Callback given to the constructor, while the detail link opens
 * OrderZFDetailActivity directly.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFMainResponse;
import com.cj.dropshipping.general.activity.order.zf.OrderZFDetailActivity;

import java.util.List;

import moudle.cj.common.utils.MathUtils;

public class OrderZFMainAdapt extends BaseQuickAdapter<OrderZFMainResponse.OrderListBean, BaseViewHolder> {

    /**
     * Cancel, pay and invoice clicks call this callback without a null check, so it must be
     * non-null for those buttons; only the pay-failed notice checks for null.
     */
    Callback callback;

    public OrderZFMainAdapt(List<OrderZFMainResponse.OrderListBean> data, Callback callback) {
        super(R.layout.recycler_item_order_zf_main, data);
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderZFMainResponse.OrderListBean item) {
        helper.setText(R.id.tv_cj_order_no, item.getId());
        helper.setText(R.id.tv_date, item.getCreateDate());
        helper.setText(R.id.tv_amount, mContext.getString(R.string.money_how, MathUtils.formatString2DotMoneyByFloorMode(item.getOrderMoney())));
        // setGone(id, true) makes the view visible, so the action buttons appear only for status
        // "3", which is labelled awaiting payment.
        if ("3".equals(item.getStatus())) {
            helper.setGone(R.id.ll_action, true);
        } else {
            helper.setGone(R.id.ll_action, false);
        }
        // Both switches need a non-null status, because switching on a null String throws
        // NullPointerException. Orders without the "ISIMP" flag, including a null flag, map "6" to
        // pending shipment and "12" to dispatched. "ISIMP" orders map "6" to pending stock and "7"
        // to stocked, and have no label for "12". Any code not listed leaves the status blank.
        if (!TextUtils.equals(item.getImpStorageFlag(), "ISIMP")) {
            switch (item.getStatus()) {
                case "3":
                    helper.setText(R.id.tv_status, R.string.label_awaiting_payment);
                    break;
                case "5":
                    helper.setText(R.id.tv_status, R.string.label_refunded);
                    break;
                case "6":
                    helper.setText(R.id.tv_status, R.string.label_pending_shipment);
                    break;
                case "10":
                    helper.setText(R.id.tv_status, R.string.label_paid);
                    break;
                case "11":
                    helper.setText(R.id.tv_status, R.string.label_payment_being_processed);
                    break;
                case "12":
                    helper.setText(R.id.tv_status, R.string.label_dispatched);
                    break;
                case "13":
                    helper.setText(R.id.tv_status, R.string.label_close);
                    break;
                case "14":
                    helper.setText(R.id.tv_status, R.string.label_complete);
                    break;
                default:
                    helper.setText(R.id.tv_status, "");
            }
        } else {
            switch (item.getStatus()) {
                case "3":
                    helper.setText(R.id.tv_status, R.string.label_awaiting_payment);
                    break;
                case "5":
                    helper.setText(R.id.tv_status, R.string.label_refunded);
                    break;
                case "10":
                    helper.setText(R.id.tv_status, R.string.label_paid);
                    break;
                case "11":
                    helper.setText(R.id.tv_status, R.string.label_payment_being_processed);
                    break;
                case "13":
                    helper.setText(R.id.tv_status, R.string.label_close);
                    break;
                case "14":
                    helper.setText(R.id.tv_status, R.string.label_complete);
                    break;
                case "6":
                    helper.setText(R.id.tv_status, R.string.label_pending_stock);
                    break;
                case "7":
                    helper.setText(R.id.tv_status, R.string.label_stocked);
                    break;
                default:
                    helper.setText(R.id.tv_status, "");
            }
        }
        // The type depends on the storage flag: an empty or null flag gives wholesale, "ISIMP"
        // gives the storage text, and any other value gives inventory.
        if (TextUtils.isEmpty(item.getImpStorageFlag())) {
            helper.setText(R.id.tv_type, R.string.label_whole_sale);
        } else if ("ISIMP".equals(item.getImpStorageFlag())) {
            // The storage name is put into the format string and rendered with Html.fromHtml, so
            // markup in the resource is shown as styled text; a null name is replaced by an empty
            // string.
            helper.setText(R.id.tv_type, Html.fromHtml(String.format(mContext.getString(R.string.fmt_inventery_storage), item.getStorageNo2Name() != null ? item.getStorageNo2Name() : "")));
        } else {
            helper.setText(R.id.tv_type, mContext.getString(R.string.label_inventory));
        }
        helper.getView(R.id.btn_cancel).setOnClickListener(v -> {
            callback.onCancel(item.getId());
        });
        helper.getView(R.id.btn_pay).setOnClickListener(v -> {
            callback.onPay(item);
        });
        helper.getView(R.id.tv_invoice).setOnClickListener(v -> {
            callback.onViewInvoice(item);
        });
        helper.setOnClickListener(R.id.tv_detail, v -> {
            // Casts the adapter's context to Activity, so this adapter must be created with an
            // Activity context or the click throws ClassCastException.
            OrderZFDetailActivity.startInstance((Activity) mContext, item);
        });

        helper.getView(R.id.payOrderFailedBeforeView).setOnClickListener(v -> {
            if (callback != null) callback.onShowPayFailedBeforeDialog();
        });
        // The pay-failed notice is visible only when paymentSign is 1 and is hidden for any other
        // value.
        if (item.getPaymentSign() == 1) {
            helper.setGone(R.id.payOrderFailedBeforeView, true);
        } else {
            helper.setGone(R.id.payOrderFailedBeforeView, false);
        }

    }

    /**
     * Implemented by the screen that owns the list; each method receives the order or its id from
     * the row that was tapped.
     */
    public interface Callback {
        void onCancel(String orderid);

        void onPay(OrderZFMainResponse.OrderListBean item);

        void onViewInvoice(OrderZFMainResponse.OrderListBean item);

        void onShowPayFailedBeforeDialog();
    }
}
