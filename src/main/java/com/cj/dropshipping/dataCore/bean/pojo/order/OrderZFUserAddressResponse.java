/*
 * Holds the user's shipping addresses as ResultBean entries. Each entry carries names, two address
 * lines, city, province, zip, country, phone and a default marker. It also has two id fields and
 * two country-code fields that differ only in letter case.
 */
package com.cj.dropshipping.dataCore.bean.pojo.order;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * The user's shipping addresses.
 */
public class OrderZFUserAddressResponse extends BaseNoResultResponse {

    /**
     * Stays null until set, so callers must handle null as well as an empty list.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One address; passed between screens as Gson JSON. The server names the id ID, and takes it
     * back as id on update; it keeps the country code under both spellings.
     */
    public static class ResultBean {

        /**
         * ID and id are separate fields with separate getters. Nothing here copies one into the
         * other, so code that reads an address and sends it back must move the value across
         * itself.
         */
        private String ID;
        private String id;
        /**
         * userId is independent of both id fields.
         */
        private String userId;
        private String firstname;
        private String lastname;
        private String address;
        private String addressNew; // second address line
        private String city;
        private String province;
        /**
         * zip is text, so leading zeros, as in 02134, are kept.
         */
        private String zip;
        private String country;
        /**
         * countrycode and countryCode are likewise independent. Setting one leaves the other
         * unchanged, so an edit that sets only one leaves the other stale.
         */
        private String countrycode;
        private String countryCode;
        /**
         * phone is free text; no format is checked here.
         */
        private String phone;
        /**
         * A String rather than a boolean. Deciding the default means comparing text, and null, "0"
         * or anything else simply fails that comparison.
         */
        private String isDefault; // "1" for the default address

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getFirstname() {
            return firstname;
        }

        public void setFirstname(String firstname) {
            this.firstname = firstname;
        }

        public String getLastname() {
            return lastname;
        }

        public void setLastname(String lastname) {
            this.lastname = lastname;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddressNew() {
            return addressNew;
        }

        public void setAddressNew(String addressNew) {
            this.addressNew = addressNew;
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

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getCountrycode() {
            return countrycode;
        }

        public void setCountrycode(String countrycode) {
            this.countrycode = countrycode;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }
    }
}
