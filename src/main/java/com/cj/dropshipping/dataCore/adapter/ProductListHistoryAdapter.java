/*
 * Binds each row of a product listing history. It shows the image, the store type with its first
 * letter upper-cased, the English name, logistics, the CJ price in dollars and the target price.
 * The target price uses the item's own currency sign, falling back to the dollar sign. Empty
 * logistics and price values show "-", and taps on productLayout go to the adapter's child-click
 * listener.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ProductListHistoryBean;
import com.cj.dropshipping.utils.ProductUtils;

import java.util.List;

import moudle.cj.common.utils.ImageLoader;
import moudle.cj.common.utils.WordUtils;

/**
 * 产品的历史记录
 */
public class ProductListHistoryAdapter extends BaseQuickAdapter<ProductListHistoryBean.ResultBean.ProductsBean, BaseViewHolder> {
    public ProductListHistoryAdapter(List<ProductListHistoryBean.ResultBean.ProductsBean> productList) {
        super(R.layout.recycler_item_product_list_history_item,productList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListHistoryBean.ResultBean.ProductsBean item) {
        ImageLoader.loadOssRoundImage(mContext, item.getBIGIMG(), helper.getView(R.id.itemImageView));
        //设置货币标志
        String moneySignStr = mContext.getString(R.string.label_dollar_sign);
        // A non-empty currency from the item replaces the default dollar sign, but only for the
        // target price. The CJ price always uses the dollar sign.
        if (!TextUtils.isEmpty(item.getCurrency())) {
            moneySignStr = item.getCurrency();
        }
        helper.setText(R.id.productNameView, WordUtils.upperFirstLetter(item.getSHOPTYPE()))
                .setText(R.id.productDetailView, item.getNAMEEN())
                .setText(R.id.logisticsView, TextUtils.isEmpty(item.getLOGISTICS()) ? "-" : item.getLOGISTICS())
                .setText(R.id.cjPriceView, TextUtils.isEmpty(item.getOriginSellPrice()) ? "-" : mContext.getString(R.string.label_dollar_sign) + item.getOriginSellPrice())
                .setText(R.id.targetPriceView, TextUtils.isEmpty(item.getACCPRICE()) ? "-" : moneySignStr + item.getACCPRICE());
        //判断是否有更便宜的货源
        ProductUtils.setCheapPriceFunction(helper.getView(R.id.cjPriceView), helper.getView(R.id.cheapPriceView), item, true, true);
        helper.addOnClickListener(R.id.productLayout);
    }
}
