/*
 * Lists the areas that have warehouses. Each entry gives a numeric area id, two name fields and a
 * country code.
 */
package com.cj.dropshipping.dataCore.bean.pojo.order;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * Countries (areas) that have CJ warehouses.
 */
public class OrderZFCJWarehouseCountryResponse extends BaseNoResultResponse {

    /**
     * Null until set. An empty list and an absent one are distinct states, and the caller must
     * handle both.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A primitive int, so an entry whose area id was never set reads as 0 rather than null.
         * That cannot be told apart from a real id of 0.
         */
        private int areaId;
        private String areaEn;
        private String nameEn;
        private String countryCode;

        public int getAreaId() {
            return areaId;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public String getAreaEn() {
            return areaEn;
        }

        public void setAreaEn(String areaEn) {
            this.areaEn = areaEn;
        }

        public String getNameEn() {
            return nameEn;
        }

        public void setNameEn(String nameEn) {
            this.nameEn = nameEn;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }
    }
}
