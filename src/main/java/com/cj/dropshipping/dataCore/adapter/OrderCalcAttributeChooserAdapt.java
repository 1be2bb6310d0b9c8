/*
 * Lists selectable attribute strings, checks each row whose text is in the selected list, and
 * hides the divider only on the last row.
 */
package com.cj.dropshipping.dataCore.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;

import java.util.List;

public class OrderCalcAttributeChooserAdapt extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Held by reference, so the caller's changes appear on the next bind; matching uses equals.
     */
    private List<String> selected;

    public OrderCalcAttributeChooserAdapt(List<String> data, List<String> selected) {
        super(R.layout.recycler_item_order_calc_attribute_chooser, data);
        this.selected = selected;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_title, item);

        helper.setChecked(R.id.iv_indicator, selected.contains(item));

        helper.setGone(R.id.divider, helper.getAdapterPosition() != getItemCount() - 1);
    }
}
