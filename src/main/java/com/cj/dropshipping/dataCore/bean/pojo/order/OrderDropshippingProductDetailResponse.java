/*
 * Holds two top-level lists: products, each tagged with a CJOrderId, and orders, each with an ID
 * and a coupon price. A product marked as mixProduct carries child products that have their own
 * SKU, name and image. Coupon values sit on products at two levels and on orders at one, and
 * OrderBean.bUsedCoupon turns an order's coupon price into a yes or no.
 */
package com.cj.dropshipping.dataCore.bean.pojo.order;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * Products of one dropshipping (shipment) order, with the CJ orders they belong to.
 */
public class OrderDropshippingProductDetailResponse extends BaseNoResultResponse {

    /**
     * Both lists are null until set and this class never links them, so any grouping of products
     * under orders has to be done by the reader.
     */
    private List<ProductBean> product;
    private List<OrderBean> order;

    public List<ProductBean> getProduct() {
        return product;
    }

    public void setProduct(List<ProductBean> product) {
        this.product = product;
    }

    public List<OrderBean> getOrder() {
        return order;
    }

    public void setOrder(List<OrderBean> order) {
        this.order = order;
    }

    public static class ProductBean {

        private String CJOrderId;
        private String SKU;
        private String cj_product_name;
        private String availableImage;
        /**
         * PRICE is a double and QUANTITY an int; a line total is not stored, so 2.5 with QUANTITY
         * 3 must be multiplied out to 7.5 by the reader.
         */
        private double PRICE;
        private int QUANTITY;
        private double GRAMS;
        private double couponPrice; // coupon per unit
        /**
         * Both coupon fields are set independently and nothing checks one against the other: 0.5
         * per unit with QUANTITY 4 would pair with 2.0, but the code holds whatever values it is
         * given.
         */
        private double couponProductPrice; // coupon for the whole quantity
        /**
         * mixProduct and childProductList are set separately; a false flag with a filled list, or
         * a true flag with a null list, is not ruled out here.
         */
        private boolean mixProduct;
        private List<ChildProductBean> childProductList;

        public String getCJOrderId() {
            return CJOrderId;
        }

        public void setCJOrderId(String CJOrderId) {
            this.CJOrderId = CJOrderId;
        }

        public String getSKU() {
            return SKU;
        }

        public void setSKU(String SKU) {
            this.SKU = SKU;
        }

        public String getCj_product_name() {
            return cj_product_name;
        }

        public void setCj_product_name(String cj_product_name) {
            this.cj_product_name = cj_product_name;
        }

        public String getAvailableImage() {
            return availableImage;
        }

        public void setAvailableImage(String availableImage) {
            this.availableImage = availableImage;
        }

        public double getPRICE() {
            return PRICE;
        }

        public void setPRICE(double PRICE) {
            this.PRICE = PRICE;
        }

        public int getQUANTITY() {
            return QUANTITY;
        }

        public void setQUANTITY(int QUANTITY) {
            this.QUANTITY = QUANTITY;
        }

        public double getGRAMS() {
            return GRAMS;
        }

        public void setGRAMS(double GRAMS) {
            this.GRAMS = GRAMS;
        }

        public double getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(double couponPrice) {
            this.couponPrice = couponPrice;
        }

        public double getCouponProductPrice() {
            return couponProductPrice;
        }

        public void setCouponProductPrice(double couponProductPrice) {
            this.couponProductPrice = couponProductPrice;
        }

        public boolean isMixProduct() {
            return mixProduct;
        }

        public void setMixProduct(boolean mixProduct) {
            this.mixProduct = mixProduct;
        }

        public List<ChildProductBean> getChildProductList() {
            return childProductList;
        }

        public void setChildProductList(List<ChildProductBean> childProductList) {
            this.childProductList = childProductList;
        }

        /**
         * Child entries carry only identity and display fields, with no price or quantity of their
         * own.
         */
        public static class ChildProductBean {

            private String SKU;
            private String cj_product_name;
            private String availableImage;

            public String getSKU() {
                return SKU;
            }

            public void setSKU(String SKU) {
                this.SKU = SKU;
            }

            public String getCj_product_name() {
                return cj_product_name;
            }

            public void setCj_product_name(String cj_product_name) {
                this.cj_product_name = cj_product_name;
            }

            public String getAvailableImage() {
                return availableImage;
            }

            public void setAvailableImage(String availableImage) {
                this.availableImage = availableImage;
            }
        }
    }

    public static class OrderBean {

        private String ID;
        /**
         * Defaults to 0.0, so an order without coupon data counts as unused through bUsedCoupon.
         */
        private double couponPrice;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public double getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(double couponPrice) {
            this.couponPrice = couponPrice;
        }

        /**
         * A coupon counts as used only for a price above zero.
         */
        public boolean bUsedCoupon() {
            // Strictly greater than zero, so 0.0 and any negative price give false, while 0.01
            // gives true.
            return couponPrice > 0;
        }
    }
}
