/*
 * Binds hot category cards: the category name from mMLHelper, a tinted background and side bar for
 * the first four positions, and the big image of the category's first product. The tints come from
 * two parallel arrays indexed by adapter position.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.index.IndexHotCategoryListBean;

import java.util.List;

import moudle.cj.common.base.adapter.BaseCenterAdapter;
import moudle.cj.common.utils.ImageLoader;

public class HotCategortListAdapter extends BaseCenterAdapter<IndexHotCategoryListBean.ResultBean, BaseViewHolder> {

    /**
     * Background tints matched by index with colorStickArray. Entry i of each array belongs to the
     * card at adapter position i.
     */
    String[] colorArray = {
            "#F4F0FF",
            "#FFF0F7",
            "#EFFBF1",
            "#F1F5FF"};



    int[] colorStickArray = {  R.drawable.index_category_stick_color_1,
    R.drawable.index_category_stick_color_2,
    R.drawable.index_category_stick_color_3,
    R.drawable.index_category_stick_color_4};

    public HotCategortListAdapter(List<IndexHotCategoryListBean.ResultBean> data) {
        super(R.layout.recycler_item_hot_category, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, IndexHotCategoryListBean.ResultBean data) {

        // The label is built by mMLHelper from both the English name and the other name field.
        baseViewHolder.setText(R.id.categoryNameView, mMLHelper.getMultiStringLabelFromServiceSafyly(data.getCategoryNameEn(), data.getCategoryNameVal()));


        // Only positions 0 to 3 get colours; cards at position 4 or later get no colour set here.
        if( baseViewHolder.getAdapterPosition() < colorArray.length) {
            baseViewHolder.setBackgroundColor(R.id.baseLayout, Color.parseColor(colorArray[baseViewHolder.getAdapterPosition()]));
            baseViewHolder.setBackgroundRes(R.id.stickColorBarView, colorStickArray[baseViewHolder.getAdapterPosition()]);
        }


        // Only the first product's big image is shown. With no products the image view is left
        // as is.
        if (data.getProducts() != null && data.getProducts().size() >0) {
            ImageLoader.loadOssRoundImage(mContext, data.getProducts().get(0).getBigImg(), (ImageView) baseViewHolder.getView(R.id.productImageView));
        }
    }

    /**
     * Left empty because the name is already set through mMLHelper in convert.
     */
    @Override
    protected void setMultiLanguage(BaseViewHolder helper, IndexHotCategoryListBean.ResultBean item) {

    }
}
