/*
 * Abstract list adapter for the user's shop-sourcing products, built on BaseCenterAdapter. Each
 * row shows a rounded product image, the title, a checkbox and a "$"-prefixed price.
 * setMultiLanguage localises the similar-products label through the base class's mMLHelper. The
 * checkbox writes its state straight back to the item. A tap on the label calls onSearchImage,
 * which each subclass must implement, with the row's current position and its image view.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineShopSoucingBean;

import java.util.List;

import moudle.cj.common.LanguageCodeConstants;
import moudle.cj.common.base.adapter.BaseCenterAdapter;
import moudle.cj.common.utils.ImageLoader;

public abstract class MineShopSourcingAdapt extends BaseCenterAdapter<MineShopSoucingBean.ResultBean.ShopProductBean, BaseViewHolder> {

    public MineShopSourcingAdapt(List<MineShopSoucingBean.ResultBean.ShopProductBean> data) {
        super(R.layout.recycler_item_mine_shop_sourcing,data);
    }

    @Override
    protected void setMultiLanguage(BaseViewHolder helper, MineShopSoucingBean.ResultBean.ShopProductBean item) {
        TextView tvLabel;

        tvLabel = (TextView) helper.getView(R.id.similarImageLabelView);
        // The label text is resolved from R.string.label_similar_products together with the
        // LanguageCodeConstants key through mMLHelper.
        mMLHelper.setStaticMultiLanguageText(mMLHelper.getMLP(tvLabel,R.string.label_similar_products,LanguageCodeConstants.label_similar_products));

    }

    @Override
    protected void convert(BaseViewHolder helper, MineShopSoucingBean.ResultBean.ShopProductBean item) {
        // The base adapter's binding runs before the row-specific work below.
        super.convert(helper, item);
        ImageLoader.loadOssRoundImage(mContext,item.getImage(),(ImageView) helper.getView(R.id.goodsImageView));

        // detach the recycled listener so setChecked does not write into the previous item
        ((CheckBox)helper.getView(R.id.goodsCheckView)).setOnCheckedChangeListener(null);
        // The checked state comes from the item while no listener is attached, so this setChecked
        // does not fire a callback. The price is shown raw after "$", with no formatting.
        helper.setText(R.id.goodsTitleView,item.getTitle())
                .setChecked(R.id.goodsCheckView,item.isbChecked())
                .setText(R.id.sourcingPriceAmountView,"$"+item.getPrices());

        ((CheckBox)helper.getView(R.id.goodsCheckView)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps the item's flag in step with the checkbox, so the state is restored when
                // the row is scrolled back into view.
                item.setbChecked(isChecked);
            }
        });


        // The image view is captured so the subclass receives the exact view of this row when the
        // label is tapped.
        ImageView gridImageView = (ImageView) helper.getView(R.id.goodsImageView);
        helper.getView(R.id.similarImageLabelView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, so it reflects any insertions or
                // removals made since this row was bound.
                onSearchImage(helper.getAdapterPosition(),gridImageView);
            }
        });
    }

    /**
     * 搜索相似商品
     */
    public abstract void onSearchImage(int position, ImageView gridImageView);

}
