/*
 * Binds viewed-product history entries into related-product cards, each with a name, the first
 * image and a price, and shows "0.00" when no price text results.
 */
package com.cj.dropshipping.dataCore.adapter.product;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.ViewProductHistoryBean;
import com.cj.dropshipping.utils.ProductUtils;

import java.util.List;

import moudle.cj.common.utils.ImageLoader;

public class RelatedProductAdapter extends BaseQuickAdapter<ViewProductHistoryBean, BaseViewHolder> {

    public RelatedProductAdapter(List<ViewProductHistoryBean> data) {
        super(R.layout.recycler_item_related_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ViewProductHistoryBean item) {
        TextView moneyView = helper.getView(R.id.goodsPriceView);

        helper.setText(R.id.goodsNameView, item.getName()).setText(R.id.goodsPriceView, item.getPrice());

        String imageUrl = item.getImageUrl();

        // The image field may hold several comma-separated URLs, and only the first is loaded,
        // e.g. "a.jpg,b.jpg" loads a.jpg.
        if (!TextUtils.isEmpty(imageUrl) && imageUrl.contains(",")) {
            imageUrl = imageUrl.split(",")[0];
        }

        // Falls back to the English name when the name is empty.
        if (TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.goodsNameView, item.getEnglish());
        }

        ImageLoader.loadOssRoundImage(mContext, imageUrl, helper.getView(R.id.goodsImageView));

        ProductUtils.setCheapPriceFunction(moneyView,helper.getView(R.id.cheapPriceView),item.getPrice(),item.getNowPrice(),item.getSellDiscount(),false,true);

        // If the price text is still empty after the helper, "0.00" is shown instead of a blank.
        if(TextUtils.isEmpty(moneyView.getText())){
            moneyView.setText("0.00");
        }
    }
}
