/*
 * Shows the products checked into a package while an order is created, one row per entry, with a
 * rounded image, name, SKU and sell price. BaseQuickAdapter calls convert for each visible row.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.ConnectCheckedListResponse;

import java.util.List;

import moudle.cj.common.utils.ImageLoader;

public class CreateOrderPackageListAdapter extends BaseQuickAdapter<ConnectCheckedListResponse.ResultBean.CheckedListBean, BaseViewHolder> {


    public CreateOrderPackageListAdapter(List<ConnectCheckedListResponse.ResultBean.CheckedListBean> data) {
        super(R.layout.recycler_item_order_create_package, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ConnectCheckedListResponse.ResultBean.CheckedListBean item) {
        // A null entry leaves the recycled row showing the values of its previous bind.
        if (item!=null){
            ImageLoader.loadOssRoundImage(mContext,item.getImgUrl(),(ImageView) helper.getView(R.id.iv_img));
            // The price is the string form of getSellPrice after a dollar sign, so 12.5 reads as
            // "$12.5".
            helper.setText(R.id.tv_description, item.getName()).setText(R.id.tv_sku,item.getSku()).setText(R.id.tv_cj_product_cost,String.format("$%s",item.getSellPrice()));
        }
    }
}
