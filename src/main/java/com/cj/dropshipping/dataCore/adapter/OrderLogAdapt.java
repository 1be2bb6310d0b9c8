/*
 * Binds order log entries as a vertical timeline that shows each entry's date and action text,
 * with each row styled by its position in the list.
 */
package com.cj.dropshipping.dataCore.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderLog;

import java.util.List;

public class OrderLogAdapt extends BaseQuickAdapter<OrderLog.ResultBean, BaseViewHolder> {
    public OrderLogAdapt(List<OrderLog.ResultBean> data) {
        super(R.layout.recycler_item_order_log, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderLog.ResultBean item) {
        helper.setText(R.id.dateView, item.getCreatedate()).setText(R.id.actionView, item.getTranslation());


        // For a three-entry log at positions 0, 1 and 2, row 0 gets no upper connector and row 2
        // no lower ones, so the line ends at both tips. setGone removes the view from layout,
        // while setVisible only hides it and keeps its space.
        helper.setGone(R.id.topStickView, helper.getAdapterPosition() != 0);
        helper.setVisible(R.id.bottomStickView, helper.getAdapterPosition() != getData().size() - 1);
        helper.setVisible(R.id.bottomStickView2, helper.getAdapterPosition() != getData().size() - 1);
        // The first row gets a filled dot and the text_label_gray2 color, which sets it apart from
        // the rest.
        helper.setBackgroundRes(R.id.circleView, helper.getAdapterPosition() == 0 ? R.drawable.bg_oval_orange : R.drawable.bg_circle_orange_width_2);
        helper.setTextColor(R.id.dateView, helper.getAdapterPosition() == 0 ? ContextCompat.getColor(mContext, R.color.text_label_gray2) : ContextCompat.getColor(mContext, R.color.text_label_gray));
        helper.setTextColor(R.id.actionView, helper.getAdapterPosition() == 0 ? ContextCompat.getColor(mContext, R.color.text_label_gray2) : ContextCompat.getColor(mContext, R.color.text_label_gray));

    }
}
