/*
 * Binds each shipping method's English name into the storeNameView of the store-select row layout.
 * It registers no child click views, so only item-level listeners set by the caller receive taps.
 */
package com.cj.dropshipping.dataCore.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.ShippingMethodBean;

import java.util.List;

public class ConnectMethodListAdapt extends BaseQuickAdapter<ShippingMethodBean, BaseViewHolder> {
    public ConnectMethodListAdapt(List<ShippingMethodBean> data) {
        super(R.layout.recycler_item_store_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShippingMethodBean item) {
        helper.setText(R.id.storeNameView, item.getEnName());


    }
}
