/*
 * Binds subscription entries of two view types: type 1 rows use a tab header layout and get no
 * data, while type 0 rows show the product name and the first of any comma-separated image URLs.
 */
package com.cj.dropshipping.dataCore.adapter.product;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.subscribe.SubscribeProduceBean;

import java.util.List;

import moudle.cj.common.utils.ImageLoader;

public class SubscribeProductSortAdapter extends BaseMultiItemQuickAdapter<SubscribeProduceBean.ResultBean.ProductManualBean, BaseViewHolder> {

    public SubscribeProductSortAdapter(List<SubscribeProduceBean.ResultBean.ProductManualBean> data) {
        super(data);
        // 1: tab header, 0: product item
        addItemType(1,R.layout.recycler_item_subscribe_tab_header);
        addItemType(0,R.layout.recycler_item_subscribe_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubscribeProduceBean.ResultBean.ProductManualBean item) {
        // Header rows have nothing to bind.
        if(helper.getItemViewType()==1){
            return;
        }

        helper.setText(R.id.goodsNameView, item.getProductname());

        String bigImg = item.getImg();

        if (!TextUtils.isEmpty(bigImg) && bigImg.contains(",")) {
            bigImg = bigImg.split(",")[0];
        }

        // loadOssImage is used here, where the other product adapters use loadOssRoundImage.
        ImageLoader.loadOssImage(mContext, bigImg, helper.getView(R.id.goodsImageView));
    }
}
