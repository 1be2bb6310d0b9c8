/*
 * Binds the products of an order for the resend list, showing each product's name, SKU, quantity
 * and image. The library calls convert once per visible row.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.order.GetOrderAddressResponse;

import java.util.List;

import moudle.cj.common.utils.ImageLoader;

public class OrderASServiceResendProductListAdapt extends BaseQuickAdapter<GetOrderAddressResponse.ProductsBean, BaseViewHolder> {

    public OrderASServiceResendProductListAdapt(List<GetOrderAddressResponse.ProductsBean> data) {
        super(R.layout.recycler_item_order_asservice_resend_product_list,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GetOrderAddressResponse.ProductsBean item) {
        baseViewHolder.setText(R.id.tv_description,item.getCjProductName());
        baseViewHolder.setText(R.id.tv_sku,item.getSku());
        // Quantity is turned into a String before it is passed, because an int argument would
        // select the setText overload that takes a string resource id.
        baseViewHolder.setText(R.id.tv_quantity,String.valueOf(item.getQuantity()));
        // The image is loaded through ImageLoader from the product's available image into iv_img,
        // using the adapter's context.
        ImageLoader.load(mContext,item.getAvailableImage(), (ImageView) baseViewHolder.getView(R.id.iv_img));
    }
}
