/*
 * Renders shipping quotes, one row per TranslateFreeBean, with logistic name, remote fee, delivery
 * days and shipping cost, and prints empty values as 0.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.text.Html;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.TranslateFreeBean;

import java.util.List;

public class OrderCalcResultAdapt extends BaseQuickAdapter<TranslateFreeBean, BaseViewHolder> {

    public OrderCalcResultAdapt(List<TranslateFreeBean> data) {
        super(R.layout.recycler_item_order_calc_result, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TranslateFreeBean item) {
        helper.setText(R.id.tv_logistic_name, item.getLogisticName());
        // Empty strings print as 0; an empty aging, for example, shows "0 Day(s)".
        helper.setText(R.id.tv_remote_fee, String.format("$%s", TextUtils.isEmpty(item.getRemoteFee()) ? "0" : item.getRemoteFee()));
        helper.setText(R.id.tv_deliver_time, String.format("%s Day(s)", TextUtils.isEmpty(item.getAging()) ? "0" : item.getAging()));

        // The remote fee row is hidden when the fee is empty or exactly "0"; a value such as
        // "0.00" still shows it.
        if (TextUtils.isEmpty(item.getRemoteFee()) || "0".equals(item.getRemoteFee())) {
            helper.setGone(R.id.ll_remote_fee, false);
        } else {
            helper.setGone(R.id.ll_remote_fee, true);
        }

        /*是否轻小件*/
        if ("1".equals(item.getCast())) {
            // Cast "1" marks light-weight cargo: the label shows and the price is underlined in
            // orange, so price "3.5" becomes an underlined "$3.5". Any other value shows a plain
            // black price.
            helper.setGone(R.id.tv_light_weight_cargo, true);
            helper.setText(R.id.tv_shipping_cost, Html.fromHtml(String.format("<u>$%s</u>", TextUtils.isEmpty(item.getPrice()) ? "0" : item.getPrice())));
            helper.setTextColor(R.id.tv_shipping_cost, ContextCompat.getColor(mContext,R.color.text_label_orange17));

        } else {
            helper.setGone(R.id.tv_light_weight_cargo, false);
            helper.setText(R.id.tv_shipping_cost, String.format("$%s", TextUtils.isEmpty(item.getPrice()) ? "0" : item.getPrice()));
            helper.setTextColor(R.id.tv_shipping_cost, mContext.getResources().getColor(R.color.text_label_black));
        }
    }
}
