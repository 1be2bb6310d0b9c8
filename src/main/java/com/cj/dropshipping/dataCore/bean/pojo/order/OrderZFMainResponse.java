/*
 * Holds one page of purchase orders as OrderListBean entries. Each entry keeps the order's ids,
 * date, total and status, a storage flag that picks its kind, a warehouse name and a payment
 * marker.
 */
package com.cj.dropshipping.dataCore.bean.pojo.order;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * One page of the user's purchase (wholesale/inventory) orders.
 */
public class OrderZFMainResponse extends BaseNoResultResponse {

    /**
     * Null when the page carried no list. A caller paging through orders should treat null like an
     * empty page.
     */
    private List<OrderListBean> orderList;

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * One purchase order; passed to the detail screen as Gson JSON.
     */
    public static class OrderListBean {

        private String id;
        private String orderNumber;
        /**
         * Creation date kept as received text; nothing here parses or formats it.
         */
        private String createDate;
        /**
         * A double, so totals are held in binary floating point. Summing or comparing them can
         * show rounding: for example, 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double orderMoney;
        /**
         * Status is text, not a number or enum, so comparisons against it must match the server's
         * spelling exactly.
         */
        private String status;
        private String impStorageFlag; // empty: wholesale, "ISIMP": storage, other: inventory
        private String storageNo2Name;
        /**
         * An int default of 0 covers both an unset value and an explicit 0.
         */
        private int paymentSign; // 1 when a payment failed before

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public double getOrderMoney() {
            return orderMoney;
        }

        public void setOrderMoney(double orderMoney) {
            this.orderMoney = orderMoney;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getImpStorageFlag() {
            return impStorageFlag;
        }

        public void setImpStorageFlag(String impStorageFlag) {
            this.impStorageFlag = impStorageFlag;
        }

        public String getStorageNo2Name() {
            return storageNo2Name;
        }

        public void setStorageNo2Name(String storageNo2Name) {
            this.storageNo2Name = storageNo2Name;
        }

        public int getPaymentSign() {
            return paymentSign;
        }

        public void setPaymentSign(int paymentSign) {
            this.paymentSign = paymentSign;
        }
    }
}
