/*
 * Binds translation-setting rows showing sort number, logistics name and country. Taps on the
 * delete and country views are routed to the adapter's item child click listener.
 */
package com.cj.dropshipping.dataCore.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.connect.ConnectTranslateSetBean;

import java.util.List;

public class ConnectTranslateAdapt extends BaseQuickAdapter<ConnectTranslateSetBean, BaseViewHolder> {

    public ConnectTranslateAdapt(List<ConnectTranslateSetBean> data) {
        super(R.layout.recycler_item_connect_translate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConnectTranslateSetBean item) {
        helper.setText(R.id.numberView, item.getSort());
        helper.setText(R.id.translateNameView, item.getLogiName());
        // Only the first country in the list is shown after the country label; a null or empty
        // list shows the label followed by the all-status string.
        if (item.getLogiCoun() != null && item.getLogiCoun().size() > 0) {
            helper.setText(R.id.translateCountryNameView, mContext.getString(R.string.label_country_) + item.getLogiCoun().get(0).getCounName());
        } else {
            helper.setText(R.id.translateCountryNameView, mContext.getString(R.string.label_country_) + mContext.getString(R.string.label_all_status));
        }

        helper.addOnClickListener(R.id.deleteView);

        // The bottom line is hidden on the last row and shown on every other row.
        if (helper.getAdapterPosition() == this.getData().size() - 1) {
            helper.setGone(R.id.bottomLineView, false);
        } else {
            helper.setGone(R.id.bottomLineView, true);
        }

        helper.addOnClickListener(R.id.translateCountryNameView);
        helper.addOnClickListener(R.id.deleteView);
    }

}
