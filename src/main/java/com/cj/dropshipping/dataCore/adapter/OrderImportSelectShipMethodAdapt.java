/*
 * Lists the shipping methods for one imported order, striping the rows. The checkmark goes on the
 * row whose logistic name equals the order's current LOGISTIC_NAME.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderImportQueryOrderResponse;

import java.util.List;

/**
 * 订单导入 - 选择shipping methods  - adapt
 */
public class OrderImportSelectShipMethodAdapt extends BaseQuickAdapter<OrderImportQueryOrderResponse.ResultBean.OrderList.OrderBean.LOGISTICINFOBean, BaseViewHolder> {
    /**
     * Must be non-null and hold a non-null order when rows bind, because convert reads its
     * LOGISTIC_NAME with no check.
     */
    OrderImportQueryOrderResponse.ResultBean.OrderList orderList;

    public OrderImportSelectShipMethodAdapt(OrderImportQueryOrderResponse.ResultBean.OrderList orderList, @Nullable List<OrderImportQueryOrderResponse.ResultBean.OrderList.OrderBean.LOGISTICINFOBean> data) {
        super(R.layout.recycler_item_order_import_select_ship_method, data);
        this.orderList = orderList;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderImportQueryOrderResponse.ResultBean.OrderList.OrderBean.LOGISTICINFOBean item) {
        // Odd positions are white and even ones use bg_theme, so row 0 is tinted and row 1 is
        // white.
        if (helper.getAdapterPosition() % 2 == 1) {
            helper.itemView.setBackgroundResource(R.color.color_white);
        } else {
            helper.itemView.setBackgroundColor(ContextCompat.getColor(this.mContext, R.color.bg_theme));
        }

        helper.setText(R.id.tv_content, item.getLogisticName());
        // The checkmark shows only when the names match exactly. TextUtils.equals also counts two
        // nulls as equal.
        helper.setGone(R.id.iv_checked, TextUtils.equals(item.getLogisticName(), orderList.getOrder().getLOGISTIC_NAME()));
    }
}
