/*
 * Binds product rows for the incomplete-order list, reusing OrderImportProductListAdapt with its
 * own layout and setting the inherited orderList from the constructor. Each row shows the product
 * name, store price and quantity, and a subtotal computed as price times quantity, e.g. 2.50 × 3
 * gives 7.50. The remaining SKU widgets are left to the inherited updateSkuUI.
 */
package com.cj.dropshipping.dataCore.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderImportQueryOrderResponse;

import java.util.List;

import moudle.cj.common.utils.MathUtils;

public class OrderImportIncompleteProductListAdapt extends OrderImportProductListAdapt {
    public OrderImportIncompleteProductListAdapt(OrderImportQueryOrderResponse.ResultBean.OrderList orderList, List<OrderImportQueryOrderResponse.ResultBean.OrderList.ProductBean> datas) {
        super(R.layout.recycler_item_order_import_incomplete_product_list, datas);
        this.orderList = orderList;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderImportQueryOrderResponse.ResultBean.OrderList.ProductBean item) {
        helper.setText(R.id.tv_description, item.getCj_product_name());
        helper.setText(R.id.tv_store_price, mContext.getString(R.string.money_how, MathUtils.formatString2DotMoneyByFloorMode(item.getSHOPIFYPRICE())));
        helper.setText(R.id.tv_store_quantity, String.valueOf(item.getQUANTITY()));
        // The product is computed before formatting, so the formatted result is the subtotal.
        helper.setText(R.id.tv_store_subtotal, mContext.getString(R.string.money_how, MathUtils.formatString2DotMoneyByFloorMode(item.getSHOPIFYPRICE() * item.getQUANTITY())));
        updateSkuUI(helper,item);
    }
}
