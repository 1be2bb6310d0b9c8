/*
 * Binds discounted product cards for the home page: a localized name, a listing count, a price
 * pair, the first image, a video badge and a free-shipping logo. The logo space is kept only while
 * at least one item in the list shows the logo. That flag is worked out again after each
 * overridden data-changing call, so it stays in step with getData().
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

public class IndexCheapProductAdapter extends BaseCenterAdapter<IndexProductBean, BaseViewHolder> {

    /**
     * When true, cards without the logo hide it as INVISIBLE, keeping its space so card heights
     * match. When false, every card removes it with GONE.
     */
    private boolean bExistFreeShippingLogo;

    public IndexCheapProductAdapter(List<IndexProductBean> data) {
        super(R.layout.recycler_item_index_cheap_product, data);
        checkExistFreeShippingLogo();
    }

    /**
     * Stops at the first item that shows the logo; an empty list leaves the flag false.
     */
    private void checkExistFreeShippingLogo() {
        bExistFreeShippingLogo = false;
        for (IndexProductBean bean : getData()) {
            if (bean.isbShowFreeShippingLogo()) {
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
        // The singular and plural labels go to ProductUtils with the num and published counts,
        // which build the listing text.
        String labelProductListSignalVal = mMLHelper.getMultiStringLabelSafeLy(mContext.getString(R.string.label_product_list), LanguageCodeConstants.label_product_list);
        String labelProductListMultiVal = mMLHelper.getMultiStringLabelSafeLy(mContext.getString(R.string.label_product_lists), LanguageCodeConstants.label_product_lists);
        helper.setText(R.id.goodsNameView, mMLHelper.getMultiStringLabelFromServiceSafyly(item.getNameEn(), item.getNameVal()))
                .setText(R.id.goodsListedView, ProductUtils.getProductListNumberLabel(labelProductListSignalVal, labelProductListMultiVal, item.getNum(), item.getPublished()));
        ProductUtils.makeShowOrHideListText(item.getIsAut(), helper.getView(R.id.goodsListedView));

        // The sell price, now price and discount fill the price and cheap-price views together.
        ProductUtils.setCheapPriceFunction((TextView) helper.getView(R.id.goodsPriceView), (TextView) helper.getView(R.id.cheapPriceView)
                , item.getSellPrice(), item.getNowPrice(), item.getSellDiscount(), false, true);

        // getBigImg is preferred and getBigimg is the fallback. A comma-separated value keeps only
        // its first entry, so "a.jpg,b.jpg" becomes "a.jpg".
        String imgUrl = item.getBigImg();
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = item.getBigimg();
        }
        if (!TextUtils.isEmpty(imgUrl) && imgUrl.contains(",")) {
            String[] imgUrls = imgUrl.split(",");
            imgUrl = imgUrls[0];
        }
        ImageLoader.loadOssImage(mContext, imgUrl, (ImageView) helper.getView(R.id.goodsImageView));
        // The play icon shows only for the exact string "HAVE_VIDEO"; otherwise it is INVISIBLE.
        if ("HAVE_VIDEO".equals(item.getIsHaveVideo())) {
            helper.setVisible(R.id.iv_playpause, true);
        } else {
            helper.setVisible(R.id.iv_playpause, false);
        }

        // For example, if one item in the list has the logo, the others keep an invisible gap; if
        // none do, the logo view is GONE on every card.
        if (!bExistFreeShippingLogo) {
            helper.setGone(R.id.productFreeShippingLogoView, false);
        } else {
            helper.setVisible(R.id.productFreeShippingLogoView, item.isbShowFreeShippingLogo());
        }
    }

    @Override
    public void replaceData(@NonNull Collection<? extends IndexProductBean> newData) {
        // The superclass changes the list first, so the rescan sees the new contents; the same
        // order holds in every override below.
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
    public void addData(int position, @NonNull IndexProductBean data) {
        super.addData(position, data);
        checkExistFreeShippingLogo();
    }

    @Override
    public void addData(@NonNull Collection<? extends IndexProductBean> newData) {
        super.addData(newData);
        checkExistFreeShippingLogo();
    }

    @Override
    public void addData(int position, @NonNull Collection<? extends IndexProductBean> newData) {
        super.addData(position, newData);
        checkExistFreeShippingLogo();
    }

    @Override
    public void setData(int index, @NonNull IndexProductBean data) {
        super.setData(index, data);
        checkExistFreeShippingLogo();
    }

    @Override
    public void remove(int position) {
        super.remove(position);
        checkExistFreeShippingLogo();
    }
}
