/*
 * Models one page of held orders: result wraps a list of DataBean rows, each with counts, a hold
 * time, an amount, a status pair and image links. DataBean sits beside ResultBean, not inside it,
 * so it is named OrderShelvingInfoListResponse.DataBean.
 */
package com.cj.dropshipping.dataCore.bean.pojo.notify;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * One page of orders on hold.
 */
public class OrderShelvingInfoListResponse extends BaseNoResultResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<DataBean> list;

        public List<DataBean> getList() {
            return list;
        }

        public void setList(List<DataBean> list) {
            this.list = list;
        }
    }

    public static class DataBean {

        private String id;
        private int typeNum; // number of variants
        /**
         * typeNum and quantity are primitive ints, so absent values read 0.
         */
        private int quantity;
        /**
         * Boxed Long, so it can be null; unboxing it into a long or passing it to new Date(long)
         * throws NullPointerException when the value is absent.
         */
        private Long date; // when it was put on hold
        /**
         * The amount is text, not a number, so it must be parsed before any arithmetic.
         */
        private String amount;
        /**
         * status and statusStr arrive separately; neither is derived from the other here.
         */
        private String status;
        private String statusStr;
        /**
         * imgs may be null or empty, so check both before showing a first image.
         */
        private List<String> imgs;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getTypeNum() {
            return typeNum;
        }

        public void setTypeNum(int typeNum) {
            this.typeNum = typeNum;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public Long getDate() {
            return date;
        }

        public void setDate(Long date) {
            this.date = date;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }
    }
}
