/*
 * Wraps a supplier's newest products as data.list and uses the shared NormalCJProductInfoPojo type
 * for each item.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.supplier;

import com.cj.dropshipping.dataCore.bean.pojo.product.NormalCJProductInfoPojo;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * The newest products of a supplier's store.
 */
public class SupplierStoreNewsResponse extends BaseNoResultResponse {

    /**
     * Null until set; callers reach the products through getData().getList(), where either level
     * may be null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<NormalCJProductInfoPojo> list;

        public List<NormalCJProductInfoPojo> getList() {
            return list;
        }

        public void setList(List<NormalCJProductInfoPojo> list) {
            this.list = list;
        }
    }
}
