/*
 * Lists the countries in a translation setting, one row per country name with a delete control.
 */
package com.cj.dropshipping.dataCore.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.connect.ConnectTranslateSetBean;

import java.util.List;

public class ConnectSetTranslateCountryAdapter extends BaseQuickAdapter<ConnectTranslateSetBean.LogiCounBean, BaseViewHolder> {

    public ConnectSetTranslateCountryAdapter(List<ConnectTranslateSetBean.LogiCounBean> data) {
        super(R.layout.recycler_item_connect_set_translate_country, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConnectTranslateSetBean.LogiCounBean item) {
        helper.setText(R.id.countryNameView, item.getCounName());
        // Taps on deleteView go to the adapter's item child click listener, which receives the
        // view and the row position.
        helper.addOnClickListener(R.id.deleteView);
    }
}
