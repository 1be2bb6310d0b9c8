/*
 * Binds suborder rows of dropshipping orders: IDs, store, quantity, amounts, shipping method and
 * cost, tracking number, a status name from getStatusName and a multi-line shipping address.
 * Amounts use the coupon figures whenever the item reports a coupon in use. Clicks lead to the
 * product list, clipboard copy, the caller's order-log callback, the dispute editor, the
 * after-sales view and order tracking. The int type set by the caller is read at bind time and
 * picks which dispute buttons appear. The OnClickListener field is read only when the order-log
 * icon is tapped.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderDropshippingSuborderResponse;
import com.cj.dropshipping.general.activity.order.OrderTrackActivity;
import com.cj.dropshipping.general.activity.order.as.OrderASServiceViewActivity;
import com.cj.dropshipping.general.activity.order.dropshipping.OrderDropshippingDisputeEditActivity;
import com.cj.dropshipping.general.activity.order.dropshipping.OrderDropshippingProductListActivity;
import com.cj.dropshipping.utils.CommonUtils;

import java.util.List;

import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.ToastHelper;

public class OrderDropshippingSuborderAdapt extends BaseQuickAdapter<OrderDropshippingSuborderResponse.ProductsListBean, BaseViewHolder> {

    public OrderDropshippingSuborderAdapt(List<OrderDropshippingSuborderResponse.ProductsListBean> data) {
        super(R.layout.recycler_item_order_dropshipping_suborder, data);
    }

    /**
     * Maps a status code string to a display name. Codes not listed return an empty string, and a
     * null code throws NullPointerException because a switch on a String dereferences it.
     */
    public static String getStatusName(String s) {
        String statusName = "";
        switch (s) {
            case "1":
                statusName = "NEW_ORDER";
                break;
            case "2":
                statusName = "SUBMITTED_ORDER";
                break;
            case "3":
                statusName = "CAN_HANDLE_ORDER";
                break;
            case "4":
                statusName = "HAS_BEEN_SPLIT_ORDER";
                break;
            case "5":
                statusName = "REFUNDED_ORDER";
                break;
            case "6":
                statusName = "PENDINGSHIPMENT";
                break;
            case "8":
                statusName = "DELETE_ORDER";
                break;
            case "9":
                statusName = "THOROUGH_DELETE_ORDER";
                break;
            case "10":
                statusName = "ACCOUNT_PAID_ORDER";
                break;
            case "11":
                statusName = "TRANSFER_PAID_ORDER";
                break;
            case "12":
                statusName = "SHIPMENT_ORDER";
                break;
            case "13":
                statusName = "CLOSED_ORDER";
                break;
            case "19":
                statusName = "SHOP_FULFILLMENT";
                break;
            case "111":
                statusName = "PENDING_ZFORDER";
                break;

            case "61":
                statusName = "PENDINGSHIPMENTHAND";
                break;

            case "62":
                statusName = "PENDINGSHIPMENTFINISH";
                break;

            case "67":
                statusName = "待出库订单";
                break;

            case "68":
                statusName = "拦截中的订单";
                break;

            case "69":
                statusName = "已拦截的订单";
                break;


        }
        return statusName;
    }

    /**
     * Defaults to 0, which hides all dispute buttons. Values 1, 2 and 3 enable the dispute rules
     * in convert.
     */
    int type = 0;

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Stays null until setOnClickListener is called; taps on the order-log icon then do nothing.
     */
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDropshippingSuborderResponse.ProductsListBean item) {

        helper.setText(R.id.tv_cj_order_number, item.getID());
        helper.setText(R.id.tv_store_name, item.getSTORE_NAME());

        helper.setText(R.id.tv_order_number, item.getORDER_NUMBER());
        helper.setText(R.id.tv_quantity, String.valueOf(item.getORDER_QUANTITY()));
        // Shows the coupon amount instead of the plain amount when the item reports a coupon in
        // use. The product cost line below does the same.
        helper.setText(R.id.tv_total_amount, mContext.getString(R.string.label_dollar) + MathUtils.formatString2DotMoneyByFloorMode(item.bUsedCoupon() ? item.getCouponAmount() : item.getAMOUNT()));
        helper.setText(R.id.tv_cj_product_cost, mContext.getString(R.string.label_dollar) + MathUtils.formatString2DotMoneyByFloorMode(item.bUsedCoupon() ? item.getCouponOrderAmount() : item.getORDER_AMOUNT()));
        helper.setText(R.id.tv_shipping_method, item.getLOGISTIC_NAME());
        helper.setText(R.id.tv_cj_shipping_cose, mContext.getString(R.string.label_dollar) + MathUtils.formatString2DotMoneyByFloorMode(item.getPOSTAGE()));
        helper.setText(R.id.tv_tracking_number, item.getTRACKINGNUMBER());
        helper.setText(R.id.tv_status, getStatusName(item.getSTATUS()));
        // Each address part is added only when it is non-empty. Name and the two address lines end
        // with a newline, city, province and zip with a space, and country code with a newline. So
        // name "A", city "C" and phone "P" alone give "A \nC P".
        String shippingAddress = String.format("%s%s%s%s%s%s%s%s"
                , TextUtils.isEmpty(item.getCUSTOMER_NAME()) ? "" : item.getCUSTOMER_NAME() + " \n"
                , TextUtils.isEmpty(item.getSHIPPING_ADDRESS()) ? "" : item.getSHIPPING_ADDRESS() + " \n"
                , TextUtils.isEmpty(item.getShippingAddress2()) ? "" : item.getShippingAddress2() + " \n"
                , TextUtils.isEmpty(item.getCITY()) ? "" : item.getCITY() + " "
                , TextUtils.isEmpty(item.getPROVINCE()) ? "" : item.getPROVINCE() + " "
                , TextUtils.isEmpty(item.getZIP()) ? "" : item.getZIP() + " "
                , TextUtils.isEmpty(item.getCOUNTRY_CODE()) ? "" : item.getCOUNTRY_CODE() + " \n"
                , !TextUtils.isEmpty(item.getPHONE()) ? item.getPHONE() : "");

        helper.setText(R.id.tv_shipping_info, shippingAddress);

        // Opens the product list screen for this suborder, passing its ID and status. The context
        // is cast to Activity, so the adapter must be used with an Activity context.
        helper.setOnClickListener(R.id.ll_quantity_more, v -> {
            OrderDropshippingProductListActivity.startInstance((Activity) mContext, item.getID(), item.getSTATUS());
        });

        // Only a non-empty tracking number is copied and confirmed with a toast.
        helper.setOnClickListener(R.id.tv_tracking_number_copy, v -> {
            if (!TextUtils.isEmpty(item.getTRACKINGNUMBER())) {
                CommonUtils.copyClipBoardText(item.getTRACKINGNUMBER());
                ToastHelper.successWithicon(mContext.getString(R.string.toast_copy_success));
            }
        });

        helper.setOnClickListener(R.id.orderLogImageView, v -> {
            if (onClickListener != null) {
                onClickListener.onOrderLog(item.getID());
            }
        });

        // Both calls set the same row, so the second one decides its visibility: the tracking row
        // shows exactly when a tracking number is present.
        helper.setGone(R.id.ll_tracking_number, type != 0);
        helper.setGone(R.id.ll_tracking_number, !TextUtils.isEmpty(item.getTRACKINGNUMBER()));

        // The status row is always hidden here.
        helper.setGone(R.id.ll_status, false);

        // The packaging cost line shows only when isContainPack equals 1. Otherwise it is set to
        // GONE, so a reused row does not keep an earlier value.
        if (1 == item.getIsContainPack()) {
            helper.setText(R.id.tv_package_cost, mContext.getString(R.string.label_shipping_cost_for_packaging_) +
                    MathUtils.formatString2DotMoneyByFloorMode(item.getPackPrice()));
            helper.getView(R.id.tv_package_cost).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_package_cost).setVisibility(View.GONE);
        }
        // All three dispute buttons are reset to hidden first, so any case below that sets none of
        // them leaves them hidden.
        helper.setGone(R.id.btn_dispute, false);
        helper.setGone(R.id.btn_dispute_review, false);
        helper.setGone(R.id.btn_dispute_closed, false);
        // In type 1 with status "12", a missing dispute ID shows the dispute button. Otherwise
        // dispute ID "1" shows review, "0" shows closed and "2" shows dispute again.
        if (type == 1) {
            if ("12".equals(item.getSTATUS())) {
                if ("12".equals(item.getSTATUS())) {
                    if (TextUtils.isEmpty(item.getDisputeId())) {
                        helper.setGone(R.id.btn_dispute, true);
                        helper.setGone(R.id.btn_dispute_review, false);
                        helper.setGone(R.id.btn_dispute_closed, false);
                    } else {
                        if (!TextUtils.isEmpty(item.getDisputeId())) {
                            helper.setGone(R.id.btn_dispute_review, "1".equals(item.getDisputeId()));
                            helper.setGone(R.id.btn_dispute_closed, "0".equals(item.getDisputeId()));
                            helper.setGone(R.id.btn_dispute, "2".equals(item.getDisputeId()));
                        }
                    }
                }
            } else {
                // For other statuses the dispute button also needs status other than "13" or "14".
                // An empty dispute ID with status "13" or "14" leaves all three buttons hidden.
                if (TextUtils.isEmpty(item.getDisputeId())
                        && !"13".equals(item.getSTATUS())
                        && !"14".equals(item.getSTATUS())) {
                    helper.setGone(R.id.btn_dispute, true);
                    helper.setGone(R.id.btn_dispute_review, false);
                    helper.setGone(R.id.btn_dispute_closed, false);
                } else {
                    if (!TextUtils.isEmpty(item.getDisputeId())) {
                        helper.setGone(R.id.btn_dispute_review, "1".equals(item.getDisputeId()));
                        helper.setGone(R.id.btn_dispute_closed, "0".equals(item.getDisputeId()));
                        helper.setGone(R.id.btn_dispute, "2".equals(item.getDisputeId()));
                    }
                }
            }
        } else if (2 == type || 3 == type) {
            if (TextUtils.isEmpty(item.getDisputeId())
                    && !"13".equals(item.getSTATUS())
                    && !"14".equals(item.getSTATUS())) {
                helper.setGone(R.id.btn_dispute, true);
                helper.setGone(R.id.btn_dispute_review, false);
                helper.setGone(R.id.btn_dispute_closed, false);
            } else {
                if (!TextUtils.isEmpty(item.getDisputeId())) {
                    helper.setGone(R.id.btn_dispute_review, "1".equals(item.getDisputeId()));
                    helper.setGone(R.id.btn_dispute_closed, "0".equals(item.getDisputeId()));
                    helper.setGone(R.id.btn_dispute, "2".equals(item.getDisputeId()));
                }
            }
        } else {
            helper.setGone(R.id.btn_dispute, false);
            helper.setGone(R.id.btn_dispute_review, false);
            helper.setGone(R.id.btn_dispute_closed, false);
            helper.setOnClickListener(R.id.btn_dispute, null);
            helper.setOnClickListener(R.id.btn_dispute_review, null);
        }
        // This listener is set for every type and replaces the null set above. Dispute ID "2" only
        // shows a toast; any other value opens the dispute editor.
        helper.setOnClickListener(R.id.btn_dispute, v -> {
            if ("2".equals(item.getDisputeId())) {
                ToastHelper.successWithicon(mContext.getString(R.string.toast_you_have_opened_ths_dispute_please_contact_your_agent_if_you_want_to_open_the_dispute_again));
            } else {
                // The amount passed is order amount plus postage minus the coupon product amount.
                // For example, 20 + 5 - 3 gives 22. A supplier ID is passed only when there is
                // exactly one supplier and its ID is non-empty; otherwise it is an empty string.
                OrderDropshippingDisputeEditActivity.startInstance(
                        (Activity) mContext,
                        4486,
                        item.getID(),
                        "2",
                        item.getORDER_NUMBER(),
                        MathUtils.formatString2DotMoneyByFloorMode(MathUtils.subtract(MathUtils.add(item.getORDER_AMOUNT(), item.getPOSTAGE()), item.getCouponOrderProductAmount())),
                        (item.getSupplierCount() == 1 && !TextUtils.isEmpty(item.getSupplierId())) ? item.getSupplierId() : ""
                );
            }
        });

        helper.setOnClickListener(R.id.btn_dispute_review,
                v -> OrderASServiceViewActivity.startInstance((Activity) mContext, item.getID()));
        // Tapping the product status area opens order tracking for this suborder ID.
        helper.getView(R.id.productStatusLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderTrackActivity.startActivityInstance((Activity) mContext, item.getID());
            }
        });
    }

    /**
     * Implemented by the screen hosting the list to handle order-log taps, receiving the suborder
     * ID.
     */
    public interface OnClickListener {
        void onOrderLog(String id);
    }

}
