/*
 * Response listing the user's warehouses as ListBean entries, each with an id and three name
 * strings. Unlike the sibling responses, the entries are read from a top-level list key, not from
 * result.
 */
package com.cj.dropshipping.dataCore.bean.pojo.user.inventory;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * Warehouses that hold the user's inventory.
 */
public class MyInventoryProductStorePojo extends BaseNoResultResponse {

    /**
     * Null when the response has no list key.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String id;
        /**
         * The three name fields are filled independently, so any of them may be null while the
         * others are set; a caller picking one to show needs a fallback.
         */
        private String storageName;
        private String storageEnName;
        private String cjStorageName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStorageName() {
            return storageName;
        }

        public void setStorageName(String storageName) {
            this.storageName = storageName;
        }

        public String getStorageEnName() {
            return storageEnName;
        }

        public void setStorageEnName(String storageEnName) {
            this.storageEnName = storageEnName;
        }

        public String getCjStorageName() {
            return cjStorageName;
        }

        public void setCjStorageName(String cjStorageName) {
            this.cjStorageName = cjStorageName;
        }
    }
}
