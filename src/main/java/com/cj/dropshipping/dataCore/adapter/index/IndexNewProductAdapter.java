/*
 * Binds new-product cards for the home page with a localized name, a listing count, a price pair,
 * a rounded first image, a video badge and a free-shipping logo. The logo space is kept only while
 * some item in the list shows the logo. That flag is worked out again after replaceData,
 * setNewData, single-item addData and remove.
 */
package com.cj.dropshipping.dataCore.adapter.index;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.realm.IndexProductBean;
import com.cj.dropshipping.utils.ProductUtils;

import java.util.Collection;
import java.util.List;

import moudle.cj.common.LanguageCodeConstants;
import moudle.cj.common.base.adapter.BaseCenterAdapter;
import moudle.cj.common.utils.ImageLoader;

public class IndexNewProductAdapter extends BaseCenterAdapter<IndexProductBean, BaseViewHolder> {

    /**
     * When true, cards without the logo keep its space as INVISIBLE; when false, the logo is GONE
     * on every card.
     */
    private boolean bExistFreeShippingLogo;

    public IndexNewProductAdapter(List<IndexProductBean> data) {
        super(R.layout.recycler_item_index_new_product, data);
        checkExistFreeShippingLogo();
    }

    private void checkExistFreeShippingLogo() {
        bExistFreeShippingLogo = false;
        for (IndexProductBean bean : getData()) {
            // Null entries are skipped, so they never set the flag.
            if (bean != null && bean.isbShowFreeShippingLogo()) {
                bExistFreeShippingLogo = true;
                break;
            }
        }
    }

    @Override
    protected void setMultiLanguage(BaseViewHolder helper, IndexProductBean item) {
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexProductBean item) {
        String labelProductListSignalVal = mMLHelper.getMultiStringLabelSafeLy(mContext.getString(R.string.label_product_list), LanguageCodeConstants.label_product_list);
        String labelProductListMultiVal = mMLHelper.getMultiStringLabelSafeLy(mContext.getString(R.string.label_product_lists), LanguageCodeConstants.label_product_lists);
        // The price view first gets the true sell price as plain text, and then
        // setCheapPriceFunction sets up both price views from the same value.
        helper.setText(R.id.goodsNameView, mMLHelper.getMultiStringLabelFromServiceSafyly(item.getNameEn(), item.getNameVal()))
                .setText(R.id.goodsPriceView, item.getTrueSellPrice())
                .setText(R.id.goodsListedView, ProductUtils.getProductListNumberLabel(labelProductListSignalVal, labelProductListMultiVal, item.getNum(), item.getPublished()));
        ProductUtils.makeShowOrHideListText(item.getIsAut(), helper.getView(R.id.goodsListedView));

        ProductUtils.setCheapPriceFunction((TextView) helper.getView(R.id.goodsPriceView), (TextView) helper.getView(R.id.cheapPriceView)
                , item.getTrueSellPrice(), item.getNowPrice(), item.getSellDiscount(), false, true);

        // getBigImg is preferred over getBigimg, and a comma-separated list keeps only its first
        // entry.
        String imgUrl = item.getBigImg();
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = item.getBigimg();
        }
        if (!TextUtils.isEmpty(imgUrl) && imgUrl.contains(",")) {
            String[] imgUrls = imgUrl.split(",");
            imgUrl = imgUrls[0];
        }
        // Loaded with rounded corners.
        ImageLoader.loadOssRoundImage(mContext, imgUrl, (ImageView) helper.getView(R.id.goodsImageView));
        if ("HAVE_VIDEO".equals(item.getIsHaveVideo())) {
            helper.setVisible(R.id.iv_playpause, true);
        } else {
            helper.setVisible(R.id.iv_playpause, false);
        }

        // For example, a list where no item has the logo removes the logo view from every card
        // with GONE.
        if (!bExistFreeShippingLogo) {
            helper.setGone(R.id.productFreeShippingLogoView, false);
        } else {
            helper.setVisible(R.id.productFreeShippingLogoView, item.isbShowFreeShippingLogo());
        }
    }


    @Override
    public void replaceData(@NonNull Collection<? extends IndexProductBean> newData) {
        // The list is changed first and rescanned after, so the flag matches the new data.
        super.replaceData(newData);
        checkExistFreeShippingLogo();
    }

    @Override
    public void setNewData(@Nullable List<IndexProductBean> data) {
        super.setNewData(data);
        checkExistFreeShippingLogo();
    }

    @Override
    public void addData(@NonNull IndexProductBean data) {
        super.addData(data);
        checkExistFreeShippingLogo();
    }

    @Override
    public void remove(int position) {
        super.remove(position);
        checkExistFreeShippingLogo();
    }
}
