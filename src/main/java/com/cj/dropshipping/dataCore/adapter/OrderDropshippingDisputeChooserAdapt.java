/*
 * Shows the dispute problem descriptions as a single-choice list, marking only the row whose
 * adapter position equals selected.
 */
package com.cj.dropshipping.dataCore.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;

import java.util.List;

// 订单申诉-问题描述的选择
public class OrderDropshippingDisputeChooserAdapt extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is marked. Setting it redraws nothing by itself; rows update
     * when rebound.
     */
    int selected = 0;

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public OrderDropshippingDisputeChooserAdapt(List<String> data) {
        super(R.layout.recycler_item_order_dropshipping_dispute_chooser, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_title, item);
        helper.setVisible(R.id.iv_indicator, helper.getAdapterPosition() == selected);

    }
}
