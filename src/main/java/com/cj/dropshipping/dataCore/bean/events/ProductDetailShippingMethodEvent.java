/*
 * Carries the product detail result bean. It is passed at construction and can be replaced with
 * the setter, and the reference is stored as given rather than copied.
 */
package com.cj.dropshipping.dataCore.bean.events;

import com.cj.dropshipping.dataCore.bean.pojo.product.ProductDetailBean;

public class ProductDetailShippingMethodEvent {

    private ProductDetailBean.ResultBean productDetail;

    public ProductDetailBean.ResultBean getProductDetail() {
        return productDetail;
    }

    public void setProductDetail(ProductDetailBean.ResultBean productDetail) {
        this.productDetail = productDetail;
    }

    public ProductDetailShippingMethodEvent(ProductDetailBean.ResultBean productDetail) {
        this.productDetail = productDetail;
    }
}
