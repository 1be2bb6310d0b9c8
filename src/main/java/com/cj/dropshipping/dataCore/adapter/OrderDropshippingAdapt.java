/*
 * Renders the buyer's order list rows and routes row actions to a Callback supplied by the host
 * screen. The type field decides which date is shown, which status counters appear and where they
 * link, and which action row is visible. Because rows are recycled, every branch in convert
 * explicitly sets visibility, enabled state, drawables and listeners, so nothing from a previously
 * bound order leaks into the row. Amounts are compared raw, and they drive both the original-price
 * line and how the delete button behaves.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.app.Activity;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderDropshippingResponse;
import com.cj.dropshipping.general.activity.order.dropshipping.OrderDropshippingSuborderDetailActivity;

import java.util.List;

import moudle.cj.common.ui.dialog.NormalRemindDialog;
import moudle.cj.common.utils.MathUtils;

public class OrderDropshippingAdapt extends BaseQuickAdapter<OrderDropshippingResponse.ResultBean.OrderListBean, BaseViewHolder> {

    /**
     * Type 0 shows the creation date, a status label and pay/delete buttons. Types 1–3 show
     * payment date and clickable sub-status counters. Type 4 hides both the action row and the
     * status row.
     */
    int type = 0;
    /**
     * May be null; every click handler checks it before calling.
     */
    Callback callback;

    public interface Callback {
        void onDelete(String orderID);

        /**
         * money is the amount chosen in the pay click handler, orderID the row's ID and quantity
         * its ORDERNUMBER.
         */
        void onPay(OrderDropshippingResponse.ResultBean.OrderListBean item, double money, String orderID, int quantity);

        void onShowPayFailedBeforeDialog();

        void onViewInvoice(OrderDropshippingResponse.ResultBean.OrderListBean item);
    }

    public OrderDropshippingAdapt(List<OrderDropshippingResponse.ResultBean.OrderListBean> data, Callback callback) {
        super(R.layout.recycler_item_order_dropshipping, data);
        this.callback = callback;
    }


    /**
     * Only rows bound after this call pick up the new type; rows already on screen change only
     * when rebound.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDropshippingResponse.ResultBean.OrderListBean item) {

        helper.setText(R.id.tv_cj_order_no, item.getID());
        helper.setText(R.id.tv_order_quantity, String.valueOf(item.getORDERNUMBER()));
        // The grand total and the original total are both formatted by floor mode and prefixed
        // with the dollar label.
        helper.setText(R.id.tv_grand_total, mContext.getString(R.string.label_dollar) + MathUtils.formatString2DotMoneyByFloorMode(item.getORDERMONEY()));
        helper.setText(R.id.tv_grand_total_original, mContext.getString(R.string.label_dollar) + MathUtils.formatString2DotMoneyByFloorMode(item.getORDERMONEYReality()));
        if (item.getORDERMONEY()==item.getORDERMONEYReality()){
            //金额一致隐藏原价
            helper.setVisible(R.id.cl_price_original,false);
        }else {
            //金额不一致显示原价
            helper.setVisible(R.id.cl_price_original,true);
        }

        // Type 0 shows the order's own date; every other type shows the payment date.
        if (type == 0) {
            helper.setText(R.id.tv_date, item.getDate());

        } else {
            helper.setText(R.id.tv_date, item.getPaymentDate());
        }

        // The status line appears only for type 0: "3" and "4" map to label strings, and any other
        // value clears the text.
        if (type == 0) {
            helper.setGone(R.id.tr_status, true);
            switch (item.getSTATUS()) {
                case "3":
                    helper.setText(R.id.tv_status, R.string.label_awaiting_payment);
                    break;
                case "4":
                    helper.setText(R.id.tv_status, R.string.label_payment_being_processed);
                    break;
                default:
                    helper.setText(R.id.tv_status, "");
                    break;
            }
        } else {
            helper.setGone(R.id.tr_status, false);
        }
        if (type == 1) {
            helper.setText(R.id.tv_status_1, String.format(mContext.getString(R.string.label_pending_d), item.getPending()));
            helper.setText(R.id.tv_status_2, String.format(mContext.getString(R.string.label_fulfilling_d), item.getFulfilling()));
            // Dispatched is whatever the other counts leave over: ORDERNUMBER 10, pending 3,
            // fulfilling 4, Jiufen 1 gives 2. If the parts add up to more than the total, Math.max
            // shows 0 rather than a negative number.
            int dispatchedCount = item.getORDERNUMBER()
                    - item.getPending() - item.getFulfilling() - item.getJiufen();
            helper.setText(R.id.tv_status_3, String.format(mContext.getString(R.string.label_dispatched_d), Math.max(dispatchedCount, 0)));
            helper.setGone(R.id.tv_status_3, true);
            helper.setGone(R.id.v_divider_status_3, true);
            // Each counter opens the suborder detail screen with the list type, the order ID and a
            // status code; type 1 uses 1, 2 and 3.
            helper.getView(R.id.tv_status_1).setOnClickListener(view -> OrderDropshippingSuborderDetailActivity.startInstance((Activity) mContext, type, item.getID(), 1));
            helper.getView(R.id.tv_status_2).setOnClickListener(view -> OrderDropshippingSuborderDetailActivity.startInstance((Activity) mContext, type, item.getID(), 2));
            helper.getView(R.id.tv_status_3).setOnClickListener(view -> OrderDropshippingSuborderDetailActivity.startInstance((Activity) mContext, type, item.getID(), 3));
        } else if (type == 2) {
            helper.setText(R.id.tv_status_1, String.format(mContext.getString(R.string.label_processed_d), item.getInProgress()));
            helper.setText(R.id.tv_status_2, String.format(mContext.getString(R.string.label_completed_d), item.getResolve()));
            helper.setText(R.id.tv_status_3, String.format(mContext.getString(R.string.label_closed_d), item.getCloseOrder()));
            helper.setGone(R.id.tv_status_3, true);
            helper.setGone(R.id.v_divider_status_3, true);
            // Type 2 uses the status codes 12, 7 and 13 for the processed, completed and closed
            // counters.
            helper.getView(R.id.tv_status_1).setOnClickListener(view -> OrderDropshippingSuborderDetailActivity.startInstance((Activity) mContext, type, item.getID(), 12));
            helper.getView(R.id.tv_status_2).setOnClickListener(view -> OrderDropshippingSuborderDetailActivity.startInstance((Activity) mContext, type,  item.getID(), 7));
            helper.getView(R.id.tv_status_3).setOnClickListener(view -> OrderDropshippingSuborderDetailActivity.startInstance((Activity) mContext, type,  item.getID(), 13));

        } else if (type == 3) {
            helper.setText(R.id.tv_status_1, String.format(mContext.getString(R.string.label_completed_d), item.getResolve()));
            helper.setText(R.id.tv_status_2, String.format(mContext.getString(R.string.label_closed_d), item.getCloseOrder()));
            // Type 3 hides the third counter and its divider, so only the completed (7) and closed
            // (13) links remain.
            helper.setGone(R.id.tv_status_3, false);
            helper.setGone(R.id.v_divider_status_3, false);
            helper.getView(R.id.tv_status_1).setOnClickListener(view -> OrderDropshippingSuborderDetailActivity.startInstance((Activity) mContext, type, item.getID(), 7));
            helper.getView(R.id.tv_status_2).setOnClickListener(view -> OrderDropshippingSuborderDetailActivity.startInstance((Activity) mContext, type, item.getID(), 13));
        }


        // When the two totals differ, the delete button gets a warning icon, and tapping it only
        // shows a reminder dialog; onDelete is not called for such orders.
        if (item.getORDERMONEY() != item.getORDERMONEYReality()) {
            ((Button) helper.getView(R.id.btn_delete)).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_order_import_no_sku, 0, 0, 0);
            helper.getView(R.id.btn_delete).setOnClickListener(view -> new NormalRemindDialog(mContext)
                    .setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                        @Override
                        public void onConfirmClick() {

                        }
                    })
                    .initDialog(mContext.getString(R.string.label_order_dropshipping_delete_hint))
                    .show());
        } else {
            ((Button) helper.getView(R.id.btn_delete)).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // The icon is cleared in this branch because a recycled button may still carry it from
            // a row whose totals differed.
            helper.getView(R.id.btn_delete).setOnClickListener(view -> {
                if (callback != null) {
                    callback.onDelete(item.getID());
                }
            });
        }

        // The amount sent is ORDERMONEY unless that is 0, in which case ORDERMONEYReality is used;
        // for example 0 and 25.5 send 25.5.
        helper.getView(R.id.btn_pay).setOnClickListener(view -> {
            if (callback != null) {
                callback.onPay(item, item.getORDERMONEY() != 0 ? item.getORDERMONEY() : item.getORDERMONEYReality(), item.getID(), item.getORDERNUMBER());
            }
        });

        helper.getView(R.id.payOrderFailedBeforeView).setOnClickListener(view -> {
            if (callback != null) {
                callback.onShowPayFailedBeforeDialog();
            }
        });
        helper.getView(R.id.tv_invoice).setOnClickListener(view -> {
            if (callback != null) {
                callback.onViewInvoice(item);
            }
        });

        // The earlier-payment-failed view is shown only when paymentSign is 1.
        if (item.getPaymentSign() == 1) {
            helper.setGone(R.id.payOrderFailedBeforeView, true);
        } else {
            helper.setGone(R.id.payOrderFailedBeforeView, false);
        }
        // For type 0, the action row is shown and the counter row hidden. Status "3" shows both
        // buttons enabled, and status "4" shows pay disabled. Any other status hides the whole
        // action row. Enabled is set back to true for "3" because a recycled row may come from a
        // disabled "4" row.
        if (type == 0) {
            helper.setGone(R.id.ll_action, true);
            helper.setGone(R.id.ll_status, false);
            if ("3".equals(item.getSTATUS())) {
                helper.getView(R.id.btn_pay).setEnabled(true);
                helper.setGone(R.id.btn_pay,true);
                helper.getView(R.id.btn_delete).setEnabled(true);
                helper.setGone(R.id.btn_delete,true);
            } else if("4".equals(item.getSTATUS())){
                helper.getView(R.id.btn_pay).setEnabled(false);
                helper.setGone(R.id.btn_pay,true);
                helper.getView(R.id.btn_delete).setEnabled(false);
                helper.setGone(R.id.btn_delete,true);
                ((Button) helper.getView(R.id.btn_delete)).setCompoundDrawablesWithIntrinsicBounds( 0, 0,0, 0);
            }else {
                helper.setGone(R.id.btn_pay,false);
                helper.setGone(R.id.ll_action, false);
            }
            // This runs after the branch above, so a status "4" row loses the delete button it was
            // just given and ends with only a disabled pay button.
            if (!"3".equals(item.getSTATUS())) {
                helper.setGone(R.id.btn_delete,false);
            }
        }else if(type==4){
            helper.setGone(R.id.ll_action, false);
            helper.setGone(R.id.ll_status, false);
        } else {
            helper.setGone(R.id.ll_action, false);
            helper.setGone(R.id.ll_status, true);
        }
    }

}
