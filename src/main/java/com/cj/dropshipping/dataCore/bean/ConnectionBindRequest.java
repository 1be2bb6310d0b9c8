/*
 * Request body that binds packing variants to one connected product variant: pid and vid name that
 * variant, shopId the store, and packList holds one entry per packing variant with its packVid and
 * matching choice. The caller fills it through the setters before sending.
 */
package com.cj.dropshipping.dataCore.bean;

import java.util.List;

/**
 * Binds packing variants to a connected product variant (pid/vid) of a store.
 */
public class ConnectionBindRequest {

    private String pid;
    private String vid;
    private String shopId;
    private List<PackListBean> packList;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public List<PackListBean> getPackList() {
        return packList;
    }

    public void setPackList(List<PackListBean> packList) {
        this.packList = packList;
    }

    /**
     * One packing variant; matchingType 1 = automatic matching, 0 = not.
     */
    public static class PackListBean {

        /**
         * An int that is never set stays 0, which means not matched automatically.
         */
        private int matchingType;
        private String packVid;

        public int getMatchingType() {
            return matchingType;
        }

        public void setMatchingType(int matchingType) {
            this.matchingType = matchingType;
        }

        public String getPackVid() {
            return packVid;
        }

        public void setPackVid(String packVid) {
            this.packVid = packVid;
        }
    }
}
