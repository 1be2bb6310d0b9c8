package com.cj.dropshipping.dataCore.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;

import java.util.List;

/**
 * The chosen product attributes as chips; the screen removes a chip when it is tapped.
 */
public class OrderCalcAttributeAdapt extends BaseQuickAdapter<String, BaseViewHolder> {

    public OrderCalcAttributeAdapt(List<String> data) {
        super(R.layout.recycler_item_order_calc_attribute, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_title, item);
    }
}
