/*
 * Binds product beans into cells of the recycler_item_product_more layout: localized listing
 * labels, the server-localized name, price and discount display, a video marker, the first of
 * possibly several cover image URLs, and a free-shipping logo. The logo decision reads
 * neighbouring items from getData() and pairs adapter positions 0 and 1, 2 and 3, and so on, so
 * one cell's logo visibility depends on its partner's flag.
 */
package com.cj.dropshipping.dataCore.adapter.index;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.realm.IndexProductBean;
import com.cj.dropshipping.utils.ProductUtils;

import java.util.List;

import moudle.cj.common.LanguageCodeConstants;
import moudle.cj.common.base.adapter.BaseCenterAdapter;
import moudle.cj.common.utils.ImageLoader;

public class IndexRecommendProductMoreAdapter extends BaseCenterAdapter<IndexProductBean, BaseViewHolder> {

    public IndexRecommendProductMoreAdapter(List<IndexProductBean> data) {
        super(R.layout.recycler_item_product_more, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexProductBean indexProductBean) {

        // The singular and plural list labels are resolved again on every bind and passed to
        // ProductUtils together with the listed counts.
        String productLabel = mMLHelper.getMultiStringLabelSafeLy(mContext.getString(R.string.label_product_list), LanguageCodeConstants.label_product_list);
        String productsLabel = mMLHelper.getMultiStringLabelSafeLy(mContext.getString(R.string.label_product_lists), LanguageCodeConstants.label_product_lists);

        helper.setText(R.id.goodsNameView, mMLHelper.getMultiStringLabelFromServiceSafyly(indexProductBean.getNameEn(), indexProductBean.getNameVal()))
                .setText(R.id.goodsPriceView, indexProductBean.getTrueSellPrice())
                .setText(R.id.goodsListedView, ProductUtils.getProductListNumberLabel(productLabel, productsLabel, indexProductBean.getNum(), indexProductBean.getPublished()));

        ProductUtils.makeShowOrHideListText(indexProductBean.getIsAut(), helper.getView(R.id.goodsListedView));

        ProductUtils.setCheapPriceFunction((TextView) helper.getView(R.id.goodsPriceView),
                (TextView) helper.getView(R.id.cheapPriceView),
                indexProductBean.getTrueSellPrice(),
                indexProductBean.getNowPrice(),
                indexProductBean.getSellDiscount(), false, true);
        helper.setGone(R.id.podView, false);
        // The setVisible calls further down override this setGone: with a video the icon ends
        // VISIBLE, and without one it ends INVISIBLE and keeps its space.
        helper.setGone(R.id.iv_playpause, "HAVE_VIDEO".equals(indexProductBean.getIsHaveVideo()));
        //处理大图
        String bigImgUrl = indexProductBean.getBigimg();
        // Falls back to the other-cased getter when getBigimg is empty; if both are empty, the
        // loader receives that empty or null value.
        if (TextUtils.isEmpty(bigImgUrl)) {
            bigImgUrl = indexProductBean.getBigImg();
        }

        // A comma-separated field keeps only its first URL, so "a.jpg,b.jpg" loads a.jpg.
        if (!TextUtils.isEmpty(bigImgUrl) && bigImgUrl.contains(",")) {
            String[] imgStrs = bigImgUrl.split(",");
            bigImgUrl = imgStrs[0];
        }

        ImageLoader.loadOssRoundImage(mContext, bigImgUrl, (ImageView) helper.getView(R.id.goodsImageView));
        if ("HAVE_VIDEO".equals(indexProductBean.getIsHaveVideo())) {
            helper.setVisible(R.id.iv_playpause, true);
        } else {
            helper.setVisible(R.id.iv_playpause, false);
        }
        // Starts as GONE so a recycled holder does not keep an earlier item's state; an
        // even-position last item with no partner stays GONE.
        helper.setGone(R.id.productFreeShippingLogoView, false);
        if (indexProductBean.isbShowFreeShippingLogo()) {
            helper.setGone(R.id.productFreeShippingLogoView, true);
        } else {
            // When this item has no logo, it mirrors its partner: even positions check the next
            // item, odd positions the previous one. If the partner shows a logo, this view becomes
            // INVISIBLE so it still takes room; otherwise it stays GONE. For example, position 4
            // without a logo next to position 5 with one becomes INVISIBLE. Raw adapter positions
            // are used directly as getData() indexes.
            if (helper.getAdapterPosition() % 2 == 0) {
                if (helper.getAdapterPosition() + 1 < getItemCount()) {
                    IndexProductBean nextProduct = getData().get(helper.getAdapterPosition() + 1);
                    if (nextProduct.isbShowFreeShippingLogo()) {
                        helper.setVisible(R.id.productFreeShippingLogoView, false);
                    } else {
                        helper.setGone(R.id.productFreeShippingLogoView, false);
                    }
                }
            } else {
                if (helper.getAdapterPosition() - 1 < getItemCount() && helper.getAdapterPosition() - 1 >= 0) {
                    IndexProductBean preProduct = getData().get(helper.getAdapterPosition() - 1);
                    if (preProduct.isbShowFreeShippingLogo()) {
                        helper.setVisible(R.id.productFreeShippingLogoView, false);
                    } else {
                        helper.setGone(R.id.productFreeShippingLogoView, false);
                    }
                }
            }
        }

    }

    /**
     * Does nothing; every label is resolved inside convert instead.
     */
    @Override
    protected void setMultiLanguage(BaseViewHolder helper, IndexProductBean item) {

    }
}
