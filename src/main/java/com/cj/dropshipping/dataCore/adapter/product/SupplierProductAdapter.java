/*
 * Binds supplier product cards into the shared product-more layout, showing name, original price,
 * listed count, first image and a video play icon. The inventory and shop-info sections of that
 * layout are hidden.
 */
package com.cj.dropshipping.dataCore.adapter.product;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.NormalCJProductInfoPojo;
import com.cj.dropshipping.utils.ProductUtils;

import java.util.List;

import moudle.cj.common.utils.ImageLoader;

public class SupplierProductAdapter extends BaseQuickAdapter<NormalCJProductInfoPojo, BaseViewHolder> {

    public SupplierProductAdapter(List<NormalCJProductInfoPojo> data) {
        super(R.layout.recycler_item_product_more, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, NormalCJProductInfoPojo item) {
        // getNum is joined with an empty string because the label helper takes a String.
        helper.setText(R.id.goodsNameView, item.getNameEn()).setText(R.id.goodsPriceView, item.getOriginSellPrice()).setText(R.id.goodsListedView, ProductUtils.getProductListNumberLabelSimple(item.getNum() + ""));

        ProductUtils.makeShowOrHideListText(item.getIsAut(), helper.getView(R.id.goodsListedView));

        String bigImg = item.getBigImg();

        // Only the first of several comma-separated image URLs is loaded.
        if (!TextUtils.isEmpty(bigImg) && bigImg.contains(",")) {
            bigImg = bigImg.split(",")[0];
        }

        ImageLoader.loadOssRoundImage(mContext, bigImg, helper.getView(R.id.goodsImageView));

        // Only the exact string "HAVE_VIDEO" shows the play icon, which keeps its space when
        // hidden.
        if("HAVE_VIDEO".equals(item.getIsHaveVideo())){
            helper.setVisible(R.id.iv_playpause,true);
        }else {
            helper.setVisible(R.id.iv_playpause,false);
        }

        // These sections belong to the shared layout and are removed from it for supplier cards.
        helper.setGone(R.id.ll_inventory, false);
        helper.setGone(R.id.layoutShopInfo, false);

        ProductUtils.setCheapPriceFunction(helper.getView(R.id.goodsPriceView), helper.getView(R.id.cheapPriceView), item, false, true);
        // The header count is subtracted, so the helper gets an index into getData.
        ProductUtils.setFreeShippingLogoVisibleFunctionInDoubleRecyclerView(helper.getView(R.id.productFreeShippingLogoView), helper.getAdapterPosition()-getHeaderLayoutCount(), getData());
    }
}
