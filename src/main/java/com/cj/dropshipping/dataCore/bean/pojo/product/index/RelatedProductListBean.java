/*
 * Holds the products related to one product: result wraps a data list of NormalCJProductInfoPojo,
 * the product list bean with the sourcing flag and inherited prices.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.index;

import com.cj.dropshipping.dataCore.bean.pojo.product.NormalCJProductInfoPojo;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * The products related to a product.
 */
public class RelatedProductListBean extends BaseNoResultResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Null until set; each entry keeps its local bSourcingProduct false until something sets
         * it.
         */
        private List<NormalCJProductInfoPojo> data;

        public List<NormalCJProductInfoPojo> getData() {
            return data;
        }

        public void setData(List<NormalCJProductInfoPojo> data) {
            this.data = data;
        }
    }
}
