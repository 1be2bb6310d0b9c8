/*
 * Response holding one ResultBean per stock movement, each with a creation time, a type string and
 * two quantities. Values are read as sent; nothing here relates optValue to optAfterValue or
 * orders the list.
 */
package com.cj.dropshipping.dataCore.bean.pojo.user.inventory;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * Stock movements of a product in a warehouse.
 */
public class MyInventoryProductRecordPojo extends BaseNoResultResponse {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * A long read as sent; this code fixes no unit or zone for it, and an absent key gives 0.
         */
        private long createDate;
        /**
         * A free string as sent; no set of allowed values is checked here.
         */
        private String type;
        private int optValue; // quantity moved
        private int optAfterValue; // stock after the move

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getOptValue() {
            return optValue;
        }

        public void setOptValue(int optValue) {
            this.optValue = optValue;
        }

        public int getOptAfterValue() {
            return optAfterValue;
        }

        public void setOptAfterValue(int optAfterValue) {
            this.optAfterValue = optAfterValue;
        }
    }
}
