/*
 * Binds product cards showing the name, a listed-count label, the first image, a play icon for
 * products with video, and a price with a free-shipping logo. Sourcing products turn the listed
 * label into a clickable orange "source" badge that reaches the adapter's child click listener.
 * Other products get the plain gray label back, so a recycled row does not keep the badge style.
 */
package com.cj.dropshipping.dataCore.adapter.product;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.NormalCJProductInfoPojo;
import com.cj.dropshipping.utils.ProductUtils;

import java.util.List;

import moudle.cj.common.utils.ImageLoader;

public class ShoppingProductAdapter extends BaseQuickAdapter<NormalCJProductInfoPojo, BaseViewHolder> {

    public ShoppingProductAdapter(List<NormalCJProductInfoPojo> data) {
        super(R.layout.recycler_item_product_more, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NormalCJProductInfoPojo item) {
        helper
                .setText(R.id.goodsNameView, item.getNameEn())
                .setText(R.id.goodsListedView, ProductUtils.getProductListNumberLabelSimple(item.getNum()));

        ProductUtils.makeShowOrHideListText(item.getIsAut(), helper.getView(R.id.goodsListedView));

        String bigImg = item.getBigImg();

        // Only the first of several comma-separated image URLs is loaded.
        if (!TextUtils.isEmpty(bigImg) && bigImg.contains(",")) {
            bigImg = bigImg.split(",")[0];
        }

        ImageLoader.loadOssRoundImage(mContext, bigImg, helper.getView(R.id.goodsImageView));

        // Only the exact string "HAVE_VIDEO" shows the play icon; setVisible keeps the icon's
        // layout space when it is hidden.
        if("HAVE_VIDEO".equals(item.getIsHaveVideo())){
            helper.setVisible(R.id.iv_playpause,true);
        }else {
            helper.setVisible(R.id.iv_playpause,false);
        }

        if("HAVE_VIDEO".equals(item.getIsHaveVideo())){
            helper.setVisible(R.id.iv_playpause,true);
        }else {
            helper.setVisible(R.id.iv_playpause,false);
        }

        // The cheap price view is reset to gone on each bind before the price helper below runs.
        helper.setGone(R.id.cheapPriceView, false);

        // For sourcing products, the listed-count text set above is replaced, and
        // addOnClickListener sends taps on the label to the adapter's child click listener.
        if (item.isbSourcingProduct()) {
            helper.setText(R.id.goodsListedView, mContext.getString(R.string.label_source));
            TextView goodsListedView = helper.getView(R.id.goodsListedView);
            goodsListedView.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
            goodsListedView.setTextColor(Color.WHITE);
            helper.setBackgroundRes(R.id.goodsListedView, R.drawable.bg_rectangle_gradient_orange_corners_x45);
            helper.addOnClickListener(R.id.goodsListedView);
            helper.getView(R.id.goodsListedView).setClickable(true);

            // The name comes from getEnglish and falls back to getNameEn when that is empty.
            helper.setText(R.id.goodsNameView, item.getEnglish());

            if (TextUtils.isEmpty(item.getEnglish())) {
                helper.setText(R.id.goodsNameView, item.getNameEn());
            }

        } else {
            // Both branches set size, color, background and clickability, so a recycled row never
            // keeps the other branch's style.
            helper.getView(R.id.goodsListedView).setClickable(false);
            TextView goodsListedView = helper.getView(R.id.goodsListedView);
            goodsListedView.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
            goodsListedView.setTextColor(ContextCompat.getColor(mContext,R.color.text_label_gray9));
            helper.setBackgroundRes(R.id.goodsListedView, R.color.white);
        }

        ProductUtils.setCheapPriceFunction(helper.getView(R.id.goodsPriceView), helper.getView(R.id.cheapPriceView), item, false, true);
        // The header count is subtracted, so the helper gets an index into getData.
        ProductUtils.setFreeShippingLogoVisibleFunctionInDoubleRecyclerView(helper.getView(R.id.productFreeShippingLogoView), helper.getAdapterPosition()-getHeaderLayoutCount(), getData());
    }
}
