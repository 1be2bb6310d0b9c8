package com.cj.dropshipping.dataCore.bean.pojo.product.list;

import com.cj.dropshipping.dataCore.bean.pojo.product.ProductDetailBean;

/**
 * One variant as it is sent when listing a product: image, variant key, SKU and the price the
 * user entered. Gson writes it into the "variants" map of the listing request.
 */
public class ProductListSubmitBean {

    private String img;
    private String variantKey;
    private String sku;
    private String sellPrice;

    public ProductListSubmitBean(ProductDetailBean.ResultBean.StanProductsBean bean) {
        this.img = bean.getIMG();
        this.variantKey = bean.getVARIANTKEY();
        this.sku = bean.getSKU();
        this.sellPrice = bean.getMineInputTargetPrice();
    }
}
