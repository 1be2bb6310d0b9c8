/*
 * Binds after-sale dispute rows, turning coded fields into readable labels for dispute type, order
 * numbers, date, status, response and expected solution. A mode value set through setType decides
 * which rows appear and is passed on when a row is opened. Tapping a row's button or its order
 * number starts one of two activities for that order.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.app.Activity;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.notify.ToDoDispute;
import com.cj.dropshipping.general.activity.order.as.OrderASServiceViewActivity;
import com.cj.dropshipping.general.activity.order.dropshipping.OrderDropshippingProductListActivity;

import java.util.List;

import moudle.cj.common.utils.DateUtils;

public class OrderASServiceAdapt extends BaseQuickAdapter<ToDoDispute.ListBean, BaseViewHolder> {
    /**
     * Mode read on every bind; 0 shows the response row, 1 hides the status row. Call setType
     * before the list binds, or refresh after, for rows to follow the new mode.
     */
    int type = 0;

    public OrderASServiceAdapt(List<ToDoDispute.ListBean> data) {
        super(R.layout.recycler_item_order_as_service, data);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ToDoDispute.ListBean item) {
        baseViewHolder.setText(R.id.tv_dispute_type, item.getType());

        baseViewHolder.setText(R.id.tv_your_order_number, item.getOrderNumber());
        baseViewHolder.setText(R.id.tv_cj_order_number, item.getOrderId());
        baseViewHolder.setText(R.id.tv_tracking_number, item.getTRACKINGNUMBER());
        // A missing create date leaves the field blank rather than formatting a time.
        baseViewHolder.setText(R.id.tv_date, item.getCreateDate() != null ? DateUtils.getDateToStringDetail(item.getCreateDate().getTime()) : "");
        // setGone keeps the status row visible for every mode except 1.
        baseViewHolder.setGone(R.id.ll_status, type != 1);

        if (type == 0) {
            baseViewHolder.setGone(R.id.ll_response, true);
            // A response type of "6" is matched before the switch and shows the same green waiting
            // label as "ERP". A null type skips the switch entirely.
            if (TextUtils.equals(item.getResponseType(), "6")) {
                baseViewHolder.setText(R.id.tv_response, "Waiting response");
                baseViewHolder.setTextColor(R.id.tv_response, ContextCompat.getColor(mContext, R.color.text_label_green4));
            } else if (item.getResponseType() != null) {
                switch (item.getResponseType()) {
                    case "ERP":
                        baseViewHolder.setText(R.id.tv_response, "Waiting CJ confirmation");
                        baseViewHolder.setTextColor(R.id.tv_response, ContextCompat.getColor(mContext, R.color.text_label_green4));
                        break;
                    case "CJ":
                        baseViewHolder.setText(R.id.tv_response, "Waiting your responses");
                        baseViewHolder.setTextColor(R.id.tv_response, ContextCompat.getColor(mContext, R.color.text_label_orange20));
                        break;
                    case "supplier":
                        baseViewHolder.setText(R.id.tv_response, "Waiting Supplier confirmation");
                        baseViewHolder.setTextColor(R.id.tv_response, ContextCompat.getColor(mContext, R.color.text_label_green4));
                        break;
                }
            }
        } else {
            // For modes other than 0 the whole response row is hidden, so tv_response is not set
            // for them.
            baseViewHolder.setGone(R.id.ll_response, false);
        }

        switch (item.getStatus()) {
            case "1":
                baseViewHolder.setText(R.id.tv_status, "Reviewing");
                break;
            case "2":
                // refund disputes carry an amount, resend disputes don't
                if (TextUtils.isEmpty(item.getMoney())) {
                    baseViewHolder.setText(R.id.tv_status, "Resend Confirmation");
                } else {
                    baseViewHolder.setText(R.id.tv_status, "Refund Confirmation");
                }
                break;
            case "3":
                baseViewHolder.setText(R.id.tv_status, "Completed");
                break;
            case "4":
                baseViewHolder.setText(R.id.tv_status, "Refuse");
                break;
            case "5":
                baseViewHolder.setText(R.id.tv_status, "Closed");
                break;
            case "6":
                baseViewHolder.setText(R.id.tv_status, "Waiting Resend");
                break;
            // Unknown status codes clear the label, so a recycled row does not keep an earlier
            // status.
            default:
                baseViewHolder.setText(R.id.tv_status, "");
                break;
        }
        // Cleared first so that null or unmatched expect codes (anything but "1" or "2") end up
        // blank.
        baseViewHolder.setText(R.id.tv_expect_solution, "");
        if (item.getExpectResult() != null) {
            switch (item.getExpectResult()) {
                case "1":
                    baseViewHolder.setText(R.id.tv_expect_solution, "Refund");
                    break;
                case "2":
                    baseViewHolder.setText(R.id.tv_expect_solution, "Resend");
                    break;
            }
        }
        if (!TextUtils.isEmpty(item.getDisputeOrder())) {
            // A "D" suffix is appended to the dispute order, so "1234" is shown as "1234D". An
            // empty or null value gives blank text.
            baseViewHolder.setText(R.id.tv_resend_order_number, String.format("%sD", item.getDisputeOrder()));
        } else {
            baseViewHolder.setText(R.id.tv_resend_order_number, "");
        }

        // Listeners are replaced on each bind so that they hold the current item. The cast
        // requires the adapter's context to be an Activity.
        baseViewHolder.getView(R.id.btn_view).setOnClickListener(v -> OrderASServiceViewActivity.startInstance((Activity) mContext, item.getOrderId(),type));
        baseViewHolder.getView(R.id.ll_your_order_number).setOnClickListener(v -> OrderDropshippingProductListActivity.startInstance((Activity) mContext, item.getOrderId(), item.getStatus()));
    }
}
