/*
 * Holds a response listing a Shopify store's collections; result is a flat list of ResultBean
 * entries, each with an id, a title and a type.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.list;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * The collections of a Shopify store.
 */
public class ShopifyCollectionPojo extends BaseNoResultResponse {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One collection; type "0" marks the entry for no collection.
     */
    public static class ResultBean {

        private String id;
        private String title;
        /**
         * Kept as text, so the no-collection entry is found with string equality against "0", not
         * a numeric comparison; a null type matches neither.
         */
        private String type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
