/*
 * Response wrapper whose result field Gson parses straight into ShopifyCollectionPojo's typed
 * ResultBean instead of keeping it as a string.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.list;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

public class ShopifyCollectionAddPojo extends BaseNoResultResponse {
    private ShopifyCollectionPojo.ResultBean result;

    public ShopifyCollectionPojo.ResultBean getResult() {
        return result;
    }

    public void setResult(ShopifyCollectionPojo.ResultBean result) {
        this.result = result;
    }
}
