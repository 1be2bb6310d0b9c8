package com.cj.dropshipping.dataCore.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;

import java.util.List;

/**
 * One row per country name; the screen returns the tapped row at once, so no row is marked.
 */
public class OrderCalcCountryChooserAdapt extends BaseQuickAdapter<String, BaseViewHolder> {

    public OrderCalcCountryChooserAdapt(List<String> data) {
        super(R.layout.recycler_item_order_calc_attribute_chooser, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_title, item);

        helper.setVisible(R.id.iv_indicator, false);

        // The divider is hidden on the last row only.
        helper.setGone(R.id.divider, helper.getAdapterPosition() != getItemCount() - 1);
    }
}
