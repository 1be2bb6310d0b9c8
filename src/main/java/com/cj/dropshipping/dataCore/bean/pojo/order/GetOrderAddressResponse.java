/*
 * Holds an address object and a list of products side by side at the top level, not inside a
 * result wrapper. The address carries the recipient, location, a freight value and a logistics
 * name; each product carries its name, SKU, quantity and image. No field links the two parts, so
 * the products belong with the address only because they come in the same response.
 */
package com.cj.dropshipping.dataCore.bean.pojo.order;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * Address and products of the order a dispute would resend.
 */
public class GetOrderAddressResponse extends BaseNoResultResponse {

    /**
     * Both top-level fields are null until set, so a response with no address leaves address null
     * rather than empty.
     */
    private AddressBean address;
    private List<ProductsBean> products;

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    public static class AddressBean {

        private String id;
        private String customerName;
        private String shippingAddress;
        /**
         * Spelled with a lower-case a, unlike shippingAddress above; the two are separate fields
         * and neither falls back to the other.
         */
        private String shippingaddress2;
        private String city;
        private String province;
        private String zip;
        private String countryCode;
        /**
         * Freight is held as text, not as a number, so it must be parsed before any sum, and a
         * null or non-numeric value has to be handled by the reader.
         */
        private String replacementFreight;
        private String logisticName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getShippingAddress() {
            return shippingAddress;
        }

        public void setShippingAddress(String shippingAddress) {
            this.shippingAddress = shippingAddress;
        }

        public String getShippingaddress2() {
            return shippingaddress2;
        }

        public void setShippingaddress2(String shippingaddress2) {
            this.shippingaddress2 = shippingaddress2;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getZip() {
            return zip;
        }

        public void setZip(String zip) {
            this.zip = zip;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getReplacementFreight() {
            return replacementFreight;
        }

        public void setReplacementFreight(String replacementFreight) {
            this.replacementFreight = replacementFreight;
        }

        public String getLogisticName() {
            return logisticName;
        }

        public void setLogisticName(String logisticName) {
            this.logisticName = logisticName;
        }
    }

    /**
     * Product entries hold only display data and a quantity; no price is kept here.
     */
    public static class ProductsBean {

        private String cjProductName;
        private String sku;
        /**
         * An int quantity reads 0 when not set, the same as an explicit zero.
         */
        private int quantity;
        private String availableImage;

        public String getCjProductName() {
            return cjProductName;
        }

        public void setCjProductName(String cjProductName) {
            this.cjProductName = cjProductName;
        }

        public String getSku() {
            return sku;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getAvailableImage() {
            return availableImage;
        }

        public void setAvailableImage(String availableImage) {
            this.availableImage = availableImage;
        }
    }
}
