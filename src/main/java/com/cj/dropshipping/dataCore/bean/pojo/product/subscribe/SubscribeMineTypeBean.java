/*
 * Holds the subscribable category list. Each entry mixes fields from the server with two that a
 * screen sets after parsing, a selection flag and an icon resource id, and the entries keep no
 * link to one another.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.subscribe;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * The product categories the user can subscribe to.
 */
public class SubscribeMineTypeBean extends BaseNoResultResponse {

    /**
     * Stays null until set, so an absent list reaches callers as null rather than as an empty
     * list.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One category; status 1 means subscribed. bSelect and imageSourceId (a drawable id) are
     * local.
     */
    public static class ResultBean {

        private String id;
        private String category_name;
        /**
         * An int that is never set reads 0, which by the rule above means not subscribed.
         */
        private int status;
        /**
         * Starts false on every new entry and is not derived from status.
         */
        private boolean bSelect;
        /**
         * Stays 0 until set; Android never assigns 0 as a resource id, so 0 means no icon was
         * chosen.
         */
        private int imageSourceId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public boolean isbSelect() {
            return bSelect;
        }

        public void setbSelect(boolean bSelect) {
            this.bSelect = bSelect;
        }

        public int getImageSourceId() {
            return imageSourceId;
        }

        public void setImageSourceId(int imageSourceId) {
            this.imageSourceId = imageSourceId;
        }
    }
}
