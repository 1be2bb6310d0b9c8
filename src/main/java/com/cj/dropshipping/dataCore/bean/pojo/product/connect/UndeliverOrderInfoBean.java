/*
 * Holds one page of undelivered orders: the response's result wraps a rows list, and each RowsBean
 * is one order with its receiver address plus two fields the app sets itself. Only RowsBean is
 * Serializable; the page and result wrappers are not, so only single rows can go into an Intent
 * this way. Every field is a plain getter and setter pair with no checks, so strings stay null and
 * numbers 0 until set.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.connect;

import java.io.Serializable;
import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * A page of undelivered orders.
 */
public class UndeliverOrderInfoBean extends BaseNoResultResponse {

    /**
     * The page body; null until set, so check it before calling getRows.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * The orders of this page in the order they were set; null until set.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One undelivered order with its receiver address. deadline and updatedTime are in
         * milliseconds. mineSortType and bMineSelect are local: the list tab the order was
         * loaded for ("Pending", "Processed" ...) and its selection. Serializable, as it is
         * passed to the detail screens in an Intent.
         */
        public static class RowsBean implements Serializable {

            /**
             * Three identifiers are kept side by side: this id, cjorderNo and storeOrderNo;
             * nothing here links or checks them against each other.
             */
            private String id;
            private String cjorderNo;
            private String storeOrderNo;
            private String store;
            /**
             * Held as a double, so a value such as 0.1 is not exact; rounding is left to whoever
             * displays it.
             */
            private double fee;
            /**
             * Milliseconds; 0 when unset, which would read as 1 January 1970 if formatted as a
             * date.
             */
            private long deadline;
            /**
             * Same unit as deadline, and likewise 0 when unset.
             */
            private long updatedTime;
            private String resendType;
            private String localTn;
            private String localContact;
            private String note;
            /**
             * The receiver fields from here to telephone are separate free-text strings; country
             * is plain text here, not a CountryBean.
             */
            private String nameOfTheAddressee;
            private String address;
            private String city;
            private String province;
            private String country;
            private String zipcode;
            private String telephone;
            /**
             * Not part of the server data; it holds the tab text set when the page is loaded and,
             * being non-transient, is serialized along with the row.
             */
            private String mineSortType;
            /**
             * Starts false; being non-transient, it travels with the row through serialization, so
             * a detail screen sees the selection the row had when it was sent.
             */
            private boolean bMineSelect;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCjorderNo() {
                return cjorderNo;
            }

            public void setCjorderNo(String cjorderNo) {
                this.cjorderNo = cjorderNo;
            }

            public String getStoreOrderNo() {
                return storeOrderNo;
            }

            public void setStoreOrderNo(String storeOrderNo) {
                this.storeOrderNo = storeOrderNo;
            }

            public String getStore() {
                return store;
            }

            public void setStore(String store) {
                this.store = store;
            }

            public double getFee() {
                return fee;
            }

            public void setFee(double fee) {
                this.fee = fee;
            }

            public long getDeadline() {
                return deadline;
            }

            public void setDeadline(long deadline) {
                this.deadline = deadline;
            }

            public long getUpdatedTime() {
                return updatedTime;
            }

            public void setUpdatedTime(long updatedTime) {
                this.updatedTime = updatedTime;
            }

            public String getResendType() {
                return resendType;
            }

            public void setResendType(String resendType) {
                this.resendType = resendType;
            }

            public String getLocalTn() {
                return localTn;
            }

            public void setLocalTn(String localTn) {
                this.localTn = localTn;
            }

            public String getLocalContact() {
                return localContact;
            }

            public void setLocalContact(String localContact) {
                this.localContact = localContact;
            }

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public String getNameOfTheAddressee() {
                return nameOfTheAddressee;
            }

            public void setNameOfTheAddressee(String nameOfTheAddressee) {
                this.nameOfTheAddressee = nameOfTheAddressee;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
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

            public String getCountry() {
                return country;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public String getZipcode() {
                return zipcode;
            }

            public void setZipcode(String zipcode) {
                this.zipcode = zipcode;
            }

            public String getTelephone() {
                return telephone;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public String getMineSortType() {
                return mineSortType;
            }

            public void setMineSortType(String mineSortType) {
                this.mineSortType = mineSortType;
            }

            public boolean isbMineSelect() {
                return bMineSelect;
            }

            public void setbMineSelect(boolean bMineSelect) {
                this.bMineSelect = bMineSelect;
            }
        }
    }
}
