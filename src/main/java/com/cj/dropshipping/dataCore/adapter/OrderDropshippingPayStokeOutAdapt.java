/*
 * Lists the order log entries from the pay check in the stock-out layout, one row per entry. Each
 * row shows the order ID, the creation time formatted by DateUtils, the storage name and the
 * logistics name.
 */
package com.cj.dropshipping.dataCore.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderDropshippingPayCheckResponse;

import java.util.List;

import moudle.cj.common.utils.DateUtils;

public class OrderDropshippingPayStokeOutAdapt extends BaseQuickAdapter<
        OrderDropshippingPayCheckResponse.ResultBean.AllOrderLogMapBean,
        BaseViewHolder> {

    int type = 0;

    public OrderDropshippingPayStokeOutAdapt(List<OrderDropshippingPayCheckResponse.ResultBean.AllOrderLogMapBean> data) {
        super(R.layout.recycler_item_order_dropshipping_pay_stoke_out, data);

    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDropshippingPayCheckResponse.ResultBean.AllOrderLogMapBean item) {
        helper.setText(R.id.tv_order_number, item.getId());
        // The raw creation date is converted into a readable date-time string by DateUtils before
        // display.
        helper.setText(R.id.tv_time, DateUtils.getDateToStringDetail(item.getCreateDate()));
        // Formatting with "%s" turns a null storage name into the text "null" instead of handing
        // null to the view.
        helper.setText(R.id.tv_store, String.format("%s",item.getStorageName()));
        // String.valueOf likewise shows a null logistic name as "null".
        helper.setText(R.id.tv_shipping_method, String.valueOf(item.getLogistic_name()));
    }

}
