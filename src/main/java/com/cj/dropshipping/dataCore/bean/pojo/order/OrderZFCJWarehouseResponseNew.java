/*
 * Describes the warehouses a purchase order can be shipped from as a list of DataBean entries.
 * Each entry carries an id, an area, three name fields, a country code and a status string.
 */
package com.cj.dropshipping.dataCore.bean.pojo.order;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * CJ warehouses (storehouses) that purchase orders can ship from.
 */
public class OrderZFCJWarehouseResponseNew extends BaseNoResultResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        /**
         * Primitive int, so an unset area reads as 0, not null.
         */
        private int areaId;
        /**
         * Three separate name fields are kept side by side. None is derived from another, so each
         * must be read on its own and may be null independently.
         */
        private String storageName;
        private String cjStorageName;
        private String storageNo2Name;
        private String countryCode;
        /**
         * Compared as text. A null status and an empty one are different values here, so a check
         * for the in-use case must cover both.
         */
        private String storageStatus; // empty while the warehouse is in use

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getAreaId() {
            return areaId;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public String getStorageName() {
            return storageName;
        }

        public void setStorageName(String storageName) {
            this.storageName = storageName;
        }

        public String getCjStorageName() {
            return cjStorageName;
        }

        public void setCjStorageName(String cjStorageName) {
            this.cjStorageName = cjStorageName;
        }

        public String getStorageNo2Name() {
            return storageNo2Name;
        }

        public void setStorageNo2Name(String storageNo2Name) {
            this.storageNo2Name = storageNo2Name;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getStorageStatus() {
            return storageStatus;
        }

        public void setStorageStatus(String storageStatus) {
            this.storageStatus = storageStatus;
        }
    }
}
