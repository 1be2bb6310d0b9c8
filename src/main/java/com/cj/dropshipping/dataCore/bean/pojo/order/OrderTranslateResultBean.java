/*
 * Response whose result is already a typed list of ResultBean entries, unlike
 * OrderDropshippingResponse, which keeps a raw string and parses it later. Each entry describes
 * one order's shop, logistics and shipping state, and its route list holds RouteBean steps made of
 * a time string and a remark. The classes only hold values; no formatting, parsing or validation
 * happens here.
 */
package com.cj.dropshipping.dataCore.bean.pojo.order;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

public class OrderTranslateResultBean extends BaseNoResultResponse {


    /**
     * Null until set, and nothing here replaces null with an empty list, so callers must check it
     * before iterating.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * shopName, shopType and shopLink are free text; shopLink is not checked to be a
         * well-formed link.
         */
        private String shopName;
        private String shopType;
        private String shopLink;
        /**
         * Field names such as cjorder_id, ORDERWEIGHT and LOGISTIC_NAME keep their mixed styles,
         * and any mapping by field name depends on them as written.
         */
        private String cjorder_id;
        private String paymentDate;
        /**
         * deliveryDay is a number while deliveryTime is text. The two are stored separately and
         * not kept consistent with each other.
         */
        private int deliveryDay;
        private String deliveryTime;
        /**
         * Weight and postage are doubles that default to 0.0, so an unset value looks the same as
         * a real zero.
         */
        private double ORDERWEIGHT;
        private String LOGISTIC_NAME;
        private double POSTAGE;
        /**
         * status and orderStatus are two distinct string fields, and neither is limited to a fixed
         * set of values here.
         */
        private String status;
        private String fromCode;
        private String orderStatus;
        /**
         * destcode and destName are held separately, with no check that they describe the same
         * place.
         */
        private String destcode;
        private String destName;
        /**
         * Check-in and check-out dates stay as strings, so ordering or comparing them needs
         * parsing by the caller.
         */
        private String cocheckoutdate;
        private String cocheckindate;
        private String mailno;
        /**
         * Route steps are kept in whatever order they were supplied; this class neither sorts them
         * by acceptTime nor replaces a null list.
         */
        private List<RouteBean> route;

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopType() {
            return shopType;
        }

        public void setShopType(String shopType) {
            this.shopType = shopType;
        }

        public String getShopLink() {
            return shopLink;
        }

        public void setShopLink(String shopLink) {
            this.shopLink = shopLink;
        }

        public String getLOGISTIC_NAME() {
            return LOGISTIC_NAME;
        }

        public void setLOGISTIC_NAME(String LOGISTIC_NAME) {
            this.LOGISTIC_NAME = LOGISTIC_NAME;
        }

        public double getORDERWEIGHT() {
            return ORDERWEIGHT;
        }

        public void setORDERWEIGHT(double ORDERWEIGHT) {
            this.ORDERWEIGHT = ORDERWEIGHT;
        }

        public double getPOSTAGE() {
            return POSTAGE;
        }

        public void setPOSTAGE(double POSTAGE) {
            this.POSTAGE = POSTAGE;
        }

        public String getCjorder_id() {
            return cjorder_id;
        }

        public void setCjorder_id(String cjorder_id) {
            this.cjorder_id = cjorder_id;
        }

        public String getDestName() {
            return destName;
        }

        public void setDestName(String destName) {
            this.destName = destName;
        }

        public String getDestcode() {
            return destcode;
        }

        public void setDestcode(String destcode) {
            this.destcode = destcode;
        }

        public String getFromCode() {
            return fromCode;
        }

        public void setFromCode(String fromCode) {
            this.fromCode = fromCode;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getMailno() {
            return mailno;
        }

        public void setMailno(String mailno) {
            this.mailno = mailno;
        }

        public String getPaymentDate() {
            return paymentDate;
        }

        public void setPaymentDate(String paymentDate) {
            this.paymentDate = paymentDate;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public String getCocheckindate() {
            return cocheckindate;
        }

        public void setCocheckindate(String cocheckindate) {
            this.cocheckindate = cocheckindate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCocheckoutdate() {
            return cocheckoutdate;
        }

        public void setCocheckoutdate(String cocheckoutdate) {
            this.cocheckoutdate = cocheckoutdate;
        }

        public int getDeliveryDay() {
            return deliveryDay;
        }

        public void setDeliveryDay(int deliveryDay) {
            this.deliveryDay = deliveryDay;
        }

        public List<RouteBean> getRoute() {
            return route;
        }

        public void setRoute(List<RouteBean> route) {
            this.route = route;
        }

        /**
         * One tracking step. acceptTime is kept as text, so any time comparison must parse it
         * first.
         */
        public static class RouteBean {

            private String acceptTime;
            private String remark;

            public String getAcceptTime() {
                return acceptTime;
            }

            public void setAcceptTime(String acceptTime) {
                this.acceptTime = acceptTime;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

        }
    }
}
