/*
 * Lists shipping method names and shows the indicator only on the row at the selected position.
 */
package com.cj.dropshipping.dataCore.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;

import java.util.List;

public class OrderCalcShippingMethodChooserAdapt extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 means no selection. setSelected only stores the index, so the caller must refresh the
     * list to show the change.
     */
    int selected = -1;

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public OrderCalcShippingMethodChooserAdapt(List<String> data) {
        super(R.layout.recycler_item_order_calc_attribute_chooser, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_title, item);

        helper.setVisible(R.id.iv_indicator, helper.getAdapterPosition() == selected);
    }
}
