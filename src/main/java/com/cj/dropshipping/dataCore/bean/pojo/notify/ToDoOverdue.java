/*
 * Holds a response whose result is a list of order products, each with its SKU, shipping method
 * name, product image and payment date.
 */
package com.cj.dropshipping.dataCore.bean.pojo.notify;

import java.util.Date;
import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * Overdue (observed) order products.
 */
public class ToDoOverdue extends BaseNoResultResponse {

    /**
     * Null until set; the getter returns the stored list itself, so a caller that changes it
     * changes this object's list too.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String sku;
        private String shippingName;
        private String product_img;
        /**
         * A java.util.Date holds both day and time and is mutable, and the getter hands out the
         * stored object, so changing the returned Date changes this bean.
         */
        private Date paymentDate;

        public String getSku() {
            return sku;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public String getShippingName() {
            return shippingName;
        }

        public void setShippingName(String shippingName) {
            this.shippingName = shippingName;
        }

        public String getProduct_img() {
            return product_img;
        }

        public void setProduct_img(String product_img) {
            this.product_img = product_img;
        }

        public Date getPaymentDate() {
            return paymentDate;
        }

        public void setPaymentDate(Date paymentDate) {
            this.paymentDate = paymentDate;
        }
    }
}
