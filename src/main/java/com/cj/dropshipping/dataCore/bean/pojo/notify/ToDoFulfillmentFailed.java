package com.cj.dropshipping.dataCore.bean.pojo.notify;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * One page of orders whose fulfillment could not be synced to the store.
 */
public class ToDoFulfillmentFailed extends BaseNoResultResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * list is null when absent, so check it before iterating.
         */
        private List<ItemBean> list;

        public List<ItemBean> getList() {
            return list;
        }

        public void setList(List<ItemBean> list) {
            this.list = list;
        }
    }

    public static class ItemBean {

        private String ORDER_NUMBER;
        private String STORE_NAME;
        /**
         * createDate is a primitive long, so a missing value reads 0 instead of null; check for 0
         * before formatting it.
         */
        private long createDate;

        public String getORDER_NUMBER() {
            return ORDER_NUMBER;
        }

        public void setORDER_NUMBER(String ORDER_NUMBER) {
            this.ORDER_NUMBER = ORDER_NUMBER;
        }

        public String getSTORE_NAME() {
            return STORE_NAME;
        }

        public void setSTORE_NAME(String STORE_NAME) {
            this.STORE_NAME = STORE_NAME;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }
    }
}
