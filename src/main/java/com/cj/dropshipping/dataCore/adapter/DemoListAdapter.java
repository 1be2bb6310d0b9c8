/*
 * Binds a list of strings to demo rows, writing the same string into the name, guide-price and
 * per-month fields.
 */
package com.cj.dropshipping.dataCore.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;

import java.util.List;

public class DemoListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DemoListAdapter(List<String> data) {
        super(R.layout.recycler_item_demo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.tv_phone_name, item).setText(R.id.tv_guide_price,item).setText(R.id.tv_per_month,item);
        // setVisible false makes the attention icon invisible while its space in the row is kept.
        helper.setVisible(R.id.img_attention,false);



    }


}
