/*
 * Holds one list of sub-order rows. Each row carries the store and order number, quantity, amounts
 * and postage, coupon amounts, logistics and tracking, status, the recipient's address and phone,
 * packaging data, a dispute id and supplier data. Every field is stored as given with no derived
 * values, except bUsedCoupon, which reads couponAmount. The list is null until set, and ints and
 * doubles default to zero.
 */
package com.cj.dropshipping.dataCore.bean.pojo.order;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * One page of the CJ sub-orders of a dropshipping (shipment) order.
 */
public class OrderDropshippingSuborderResponse extends BaseNoResultResponse {

    private List<ProductsListBean> productsList;

    public List<ProductsListBean> getProductsList() {
        return productsList;
    }

    public void setProductsList(List<ProductsListBean> productsList) {
        this.productsList = productsList;
    }

    public static class ProductsListBean {

        /**
         * Upper-case fields such as ID and ORDER_NUMBER sit beside camel-case ones like
         * couponAmount, and each getter follows its field's spelling exactly, e.g.
         * getORDER_NUMBER.
         */
        private String ID;
        private String STORE_NAME;
        private String ORDER_NUMBER;
        private int ORDER_QUANTITY;
        /**
         * AMOUNT, ORDER_AMOUNT and POSTAGE are separate doubles that nothing here sums: adding
         * ORDER_AMOUNT 10.0 to POSTAGE 3.5 to get 13.5 is left to the reader, as is any check
         * against AMOUNT.
         */
        private double AMOUNT;
        private double ORDER_AMOUNT;
        private double POSTAGE;
        private double couponAmount; // total after the coupon
        private double couponOrderAmount; // product cost after the coupon
        /**
         * The three coupon values are separate doubles with no link kept between them; none is
         * subtracted from another in this class.
         */
        private double couponOrderProductAmount; // coupon on the products
        private String LOGISTIC_NAME;
        private String TRACKINGNUMBER;
        /**
         * STATUS is free text, not an enum, so it must be compared against exact strings, and it
         * is null when unset.
         */
        private String STATUS;
        private String CUSTOMER_NAME;
        private String SHIPPING_ADDRESS;
        /**
         * Camel case, unlike SHIPPING_ADDRESS above; the two are separate fields and neither falls
         * back to the other.
         */
        private String shippingAddress2;
        private String CITY;
        private String PROVINCE;
        private String ZIP;
        private String COUNTRY_CODE;
        private String PHONE;
        /**
         * Kept as an int, not a boolean, so the test is isContainPack == 1, and getIsContainPack
         * returns the raw number, 0 by default.
         */
        private int isContainPack; // 1 when packaging is included
        /**
         * Stored whether or not isContainPack is 1; nothing here sets it to zero when packaging is
         * left out.
         */
        private double packPrice;
        private String disputeId;
        /**
         * supplierCount and supplierId are set separately, and nothing here checks that a count
         * above 1 fits a single id.
         */
        private int supplierCount;
        private String supplierId;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getSTORE_NAME() {
            return STORE_NAME;
        }

        public void setSTORE_NAME(String STORE_NAME) {
            this.STORE_NAME = STORE_NAME;
        }

        public String getORDER_NUMBER() {
            return ORDER_NUMBER;
        }

        public void setORDER_NUMBER(String ORDER_NUMBER) {
            this.ORDER_NUMBER = ORDER_NUMBER;
        }

        public int getORDER_QUANTITY() {
            return ORDER_QUANTITY;
        }

        public void setORDER_QUANTITY(int ORDER_QUANTITY) {
            this.ORDER_QUANTITY = ORDER_QUANTITY;
        }

        public double getAMOUNT() {
            return AMOUNT;
        }

        public void setAMOUNT(double AMOUNT) {
            this.AMOUNT = AMOUNT;
        }

        public double getORDER_AMOUNT() {
            return ORDER_AMOUNT;
        }

        public void setORDER_AMOUNT(double ORDER_AMOUNT) {
            this.ORDER_AMOUNT = ORDER_AMOUNT;
        }

        public double getPOSTAGE() {
            return POSTAGE;
        }

        public void setPOSTAGE(double POSTAGE) {
            this.POSTAGE = POSTAGE;
        }

        public double getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(double couponAmount) {
            this.couponAmount = couponAmount;
        }

        public double getCouponOrderAmount() {
            return couponOrderAmount;
        }

        public void setCouponOrderAmount(double couponOrderAmount) {
            this.couponOrderAmount = couponOrderAmount;
        }

        public double getCouponOrderProductAmount() {
            return couponOrderProductAmount;
        }

        public void setCouponOrderProductAmount(double couponOrderProductAmount) {
            this.couponOrderProductAmount = couponOrderProductAmount;
        }

        public String getLOGISTIC_NAME() {
            return LOGISTIC_NAME;
        }

        public void setLOGISTIC_NAME(String LOGISTIC_NAME) {
            this.LOGISTIC_NAME = LOGISTIC_NAME;
        }

        public String getTRACKINGNUMBER() {
            return TRACKINGNUMBER;
        }

        public void setTRACKINGNUMBER(String TRACKINGNUMBER) {
            this.TRACKINGNUMBER = TRACKINGNUMBER;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getCUSTOMER_NAME() {
            return CUSTOMER_NAME;
        }

        public void setCUSTOMER_NAME(String CUSTOMER_NAME) {
            this.CUSTOMER_NAME = CUSTOMER_NAME;
        }

        public String getSHIPPING_ADDRESS() {
            return SHIPPING_ADDRESS;
        }

        public void setSHIPPING_ADDRESS(String SHIPPING_ADDRESS) {
            this.SHIPPING_ADDRESS = SHIPPING_ADDRESS;
        }

        public String getShippingAddress2() {
            return shippingAddress2;
        }

        public void setShippingAddress2(String shippingAddress2) {
            this.shippingAddress2 = shippingAddress2;
        }

        public String getCITY() {
            return CITY;
        }

        public void setCITY(String CITY) {
            this.CITY = CITY;
        }

        public String getPROVINCE() {
            return PROVINCE;
        }

        public void setPROVINCE(String PROVINCE) {
            this.PROVINCE = PROVINCE;
        }

        public String getZIP() {
            return ZIP;
        }

        public void setZIP(String ZIP) {
            this.ZIP = ZIP;
        }

        public String getCOUNTRY_CODE() {
            return COUNTRY_CODE;
        }

        public void setCOUNTRY_CODE(String COUNTRY_CODE) {
            this.COUNTRY_CODE = COUNTRY_CODE;
        }

        public String getPHONE() {
            return PHONE;
        }

        public void setPHONE(String PHONE) {
            this.PHONE = PHONE;
        }

        public int getIsContainPack() {
            return isContainPack;
        }

        public void setIsContainPack(int isContainPack) {
            this.isContainPack = isContainPack;
        }

        public double getPackPrice() {
            return packPrice;
        }

        public void setPackPrice(double packPrice) {
            this.packPrice = packPrice;
        }

        public String getDisputeId() {
            return disputeId;
        }

        public void setDisputeId(String disputeId) {
            this.disputeId = disputeId;
        }

        public int getSupplierCount() {
            return supplierCount;
        }

        public void setSupplierCount(int supplierCount) {
            this.supplierCount = supplierCount;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        /**
         * A coupon counts as used only for a coupon amount above zero.
         */
        public boolean bUsedCoupon() {
            // Strictly above zero, so 0.0 gives false and 12.5 gives true; it reads couponAmount
            // only, not couponOrderAmount or couponOrderProductAmount.
            return couponAmount > 0;
        }
    }
}
