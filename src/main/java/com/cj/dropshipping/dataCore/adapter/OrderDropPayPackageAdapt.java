/*
 * Shows each low-stock package from the pay-check response as one row, filling order number,
 * package SKU, product SKU, the requested quantity and the current inventory into the text views
 * of recycler_item_pay_package.
 */
package com.cj.dropshipping.dataCore.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderDropshippingPayCheckResponse;

import java.util.List;

/**
 * 缺货商品
 */
public class OrderDropPayPackageAdapt extends BaseQuickAdapter<
        OrderDropshippingPayCheckResponse.ResultBean.LowStocksPackListBean,
        BaseViewHolder> {

    public OrderDropPayPackageAdapt(List<OrderDropshippingPayCheckResponse.ResultBean.LowStocksPackListBean> data) {
        // The row layout is fixed here, and the list passed in becomes the adapter's backing data.
        super(R.layout.recycler_item_pay_package, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDropshippingPayCheckResponse.ResultBean.LowStocksPackListBean item) {
        helper.setText(R.id.package_order_no, item.getCjOrderId());//发货订单
        helper.setText(R.id.package_your_order_no, item.getCjOrderId());//你的订单号
        helper.setText(R.id.package_sku, item.getPackSku());//包裹订单
        helper.setText(R.id.package_product_sku,item.getProductSku());// 产品序列号
        // Counts go through String.valueOf so the view shows the number itself; if the getter
        // returns int, passing it straight to setText would pick the overload that reads it as a
        // string resource id.
        helper.setText(R.id.package_purchase_quantity,String.valueOf(item.getQuantity()));//代采数量
        helper.setText(R.id.package_current_inventory,String.valueOf(item.getCurrentInventory()));//当前库存
    }
}
