/*
 * Bundles three results into one value: the default logistics method, the default destination
 * country and the warehouse entry they belong to.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product;

import moudle.cj.common.dataCore.pojo.CountryBean;
import moudle.cj.common.dataCore.pojo.ProductStoreInventoryPojo;

/**
 * The default logistics method and destination country worked out for a product, with the
 * warehouse they were worked out for.
 */
public class ProductDefaultCountryAndMethod {

    private TranslateFreeBean defaultMethod;
    private CountryBean defaultCountry;
    private ProductStoreInventoryPojo.DataBean productStoreCountry;

    /**
     * All three are set only here and no setter changes them afterwards; nulls are stored as
     * given.
     */
    public ProductDefaultCountryAndMethod(TranslateFreeBean defaultMethod, CountryBean defaultCountry, ProductStoreInventoryPojo.DataBean productStoreCountry) {
        this.defaultMethod = defaultMethod;
        this.defaultCountry = defaultCountry;
        this.productStoreCountry = productStoreCountry;
    }

    public TranslateFreeBean getDefaultMethod() {
        return defaultMethod;
    }

    public CountryBean getDefaultCountry() {
        return defaultCountry;
    }

    public ProductStoreInventoryPojo.DataBean getProductStoreCountry() {
        return productStoreCountry;
    }
}
