/*
 * Wraps one result whose list reuses the item type of ProductSkuListBean, so both responses share
 * one SKU item shape.
 */
package com.cj.dropshipping.dataCore.bean.pojo.order;

import com.cj.dropshipping.dataCore.bean.pojo.product.list.ProductSkuListBean;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * One page of product variants (SKUs) found for a manual order.
 */
public class CreatOrderSearchBean extends BaseNoResultResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Any change to ProductSkuListBean.ResultBean also changes what this list holds; the list
         * is null until set.
         */
        private List<ProductSkuListBean.ResultBean> list;

        public List<ProductSkuListBean.ResultBean> getList() {
            return list;
        }

        public void setList(List<ProductSkuListBean.ResultBean> list) {
            this.list = list;
        }
    }
}
