/*
 * Carries one store entry from ProductListMineStoreBean. It is given at construction and can be
 * replaced by the setter, and the reference is kept as passed.
 */
package com.cj.dropshipping.dataCore.bean.events;

import com.cj.dropshipping.dataCore.bean.pojo.product.list.ProductListMineStoreBean;

public class SelectStoreEvent {
    private ProductListMineStoreBean.ResultBean.ShoplistBean store;

    public SelectStoreEvent(ProductListMineStoreBean.ResultBean.ShoplistBean store) {
        this.store = store;
    }

    public ProductListMineStoreBean.ResultBean.ShoplistBean getStore() {
        return store;
    }

    public void setStore(ProductListMineStoreBean.ResultBean.ShoplistBean store) {
        this.store = store;
    }
}
