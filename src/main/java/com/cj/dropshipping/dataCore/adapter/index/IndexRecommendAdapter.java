/*
 * Binds recommended product cards laid out two per row by position parity. A card without the
 * free-shipping logo keeps an invisible logo gap when its row partner shows the logo, so both
 * cards line up. Text, price and image binding follow the other home adapters, but here getBigimg
 * is tried before getBigImg.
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

public class IndexRecommendAdapter extends BaseCenterAdapter<IndexProductBean, BaseViewHolder> {

    public IndexRecommendAdapter(List<IndexProductBean> data) {
        super(R.layout.recycler_item_index_warehourse_product, data);

    }

    @Override
    protected void setMultiLanguage(BaseViewHolder helper, IndexProductBean item) {
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexProductBean item) {
        String labelProductListSignalVal = mMLHelper.getMultiStringLabelSafeLy(mContext.getString(R.string.label_product_list), LanguageCodeConstants.label_product_list);
        String labelProductListMultiVal = mMLHelper.getMultiStringLabelSafeLy(mContext.getString(R.string.label_product_lists), LanguageCodeConstants.label_product_lists);
        helper.setText(R.id.goodsNameView, mMLHelper.getMultiStringLabelFromServiceSafyly(item.getNameEn(), item.getNameVal()))
                .setText(R.id.goodsPriceView, item.getTrueSellPrice())
                .setText(R.id.goodsListedView, ProductUtils.getProductListNumberLabel(labelProductListSignalVal, labelProductListMultiVal, item.getNum(), item.getPublished()));
        ProductUtils.makeShowOrHideListText(item.getIsAut(), helper.getView(R.id.goodsListedView));

        ProductUtils.setCheapPriceFunction((TextView) helper.getView(R.id.goodsPriceView), (TextView) helper.getView(R.id.cheapPriceView)
                , item.getTrueSellPrice(), item.getNowPrice(), item.getSellDiscount(), false, true);

        // The pod view is always GONE on these cards.
        helper.setGone(R.id.podView, false);
        // The setVisible call below decides the final state, so the icon ends up VISIBLE or
        // INVISIBLE.
        helper.setGone(R.id.iv_playpause, "HAVE_VIDEO".equals(item.getIsHaveVideo()));
        String imgUrl = item.getBigimg();
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = item.getBigImg();
        }
        // Only the first entry of a comma-separated image list is kept.
        if (!TextUtils.isEmpty(imgUrl) && imgUrl.contains(",")) {
            String[] imgUrls = imgUrl.split(",");
            imgUrl = imgUrls[0];
        }
        ImageLoader.loadOssRoundImage(mContext, imgUrl, (ImageView) helper.getView(R.id.goodsImageView));
        if ("HAVE_VIDEO".equals(item.getIsHaveVideo())) {
            helper.setVisible(R.id.iv_playpause, true);
        } else {
            helper.setVisible(R.id.iv_playpause, false);
        }
        //免邮logo：同一行的相邻项显示logo时，本项保留占位
        helper.setGone(R.id.productFreeShippingLogoView, false);
        // A card with its own logo always shows it.
        if (item.isbShowFreeShippingLogo()) {
            helper.setGone(R.id.productFreeShippingLogoView, true);
        } else {
            // An even position pairs with the next item and an odd position with the previous one.
            // If the partner shows the logo, this card turns INVISIBLE and keeps the space;
            // otherwise it stays GONE. For example, position 4 without the logo and position 5
            // with it makes the logo at 4 INVISIBLE.
            if (helper.getAdapterPosition() % 2 == 0) {
                // A last item at an even position has no partner and keeps the GONE state set
                // above.
                if ((helper.getAdapterPosition() + 1) < getItemCount()) {
                    IndexProductBean productBean = getData().get(helper.getAdapterPosition() + 1);
                    if (productBean.isbShowFreeShippingLogo()) {
                        helper.setVisible(R.id.productFreeShippingLogoView, false);
                    } else {
                        helper.setGone(R.id.productFreeShippingLogoView, false);
                    }
                }
            } else {
                // Guards the index read below; position 1 reads item 0.
                if ((helper.getAdapterPosition() - 1) < getItemCount() && (helper.getAdapterPosition() - 1) >= 0) {
                    IndexProductBean productBean = getData().get(helper.getAdapterPosition() - 1);
                    if (productBean.isbShowFreeShippingLogo()) {
                        helper.setVisible(R.id.productFreeShippingLogoView, false);
                    } else {
                        helper.setGone(R.id.productFreeShippingLogoView, false);
                    }
                }
            }
        }
    }
}
