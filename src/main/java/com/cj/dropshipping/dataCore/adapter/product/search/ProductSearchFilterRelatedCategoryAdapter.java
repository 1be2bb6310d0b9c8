/*
 * Displays category beans as chips labelled with the English name, whose text color and background
 * show whether each bean's selection flag is set.
 */
package com.cj.dropshipping.dataCore.adapter.product.search;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.realm.CategoryResultRealmBean;

import java.util.List;

public class ProductSearchFilterRelatedCategoryAdapter extends BaseQuickAdapter<CategoryResultRealmBean, BaseViewHolder> {

    public ProductSearchFilterRelatedCategoryAdapter(List<CategoryResultRealmBean> data) {
        super(R.layout.recycler_item_product_search_filter_ship_from, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryResultRealmBean item) {
        helper.setText(R.id.contentLabelView, item.getNameEn());
        // Orange text on the pink background means selected, gray on light gray means not; both
        // calls read the same flag, so color and background always agree.
        helper.setTextColor(R.id.contentLabelView,
                item.isbSelect() ?
                        ContextCompat.getColor(mContext, R.color.text_label_orange) :
                        ContextCompat.getColor(mContext, R.color.text_label_gray2)
        );
        helper.setBackgroundRes(R.id.contentLabelView,
                item.isbSelect() ?
                        R.drawable.bg_rectangle_pink_corner_x4 :
                        R.drawable.bg_rectangle_light_gray_corner_x4
        );
    }
}
