/*
 * Carries the inputs for a shipping-method lookup as public mutable fields: list position,
 * destination country, origin, shop type, chosen warehouse entry and product detail.
 */
package com.cj.dropshipping.dataCore.bean.request.product;

import com.cj.dropshipping.dataCore.bean.pojo.product.ProductDetailBean;

import moudle.cj.common.dataCore.pojo.ProductStoreInventoryPojo;

public class GetShippingMethodRequest {
    public int selectPosition;
    public String country;  //国家
    public String shippingFrom;
    public String shopType;
    public ProductStoreInventoryPojo.DataBean countryHouse;
    public ProductDetailBean.ResultBean productDetail;
}
