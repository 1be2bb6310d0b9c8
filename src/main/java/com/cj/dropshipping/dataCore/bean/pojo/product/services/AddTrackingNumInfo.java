/*
 * Plain holder for a service product's tracking-number entry: product identity and images, batch
 * details, order and storage ids, the tracking number, a quantity, a delivery time and a list of
 * money entries. Every String getter turns null into an empty string, and getMoneylist turns null
 * into an empty list, so readers need no null checks.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.services;

import java.util.ArrayList;
import java.util.List;

/**
 * <span>@description: 服务商品添加trackingNum</span>
 */
public class AddTrackingNumInfo {
    private String dbProductId;
    private String dbProductName;
    private String dbProductNameen;
    private String dbServeProductId;
    private String dbSku;
    private String dbImages;

    /**
     * The batch fields share their names with those in GetServiceProductBatchResponse and follow
     * the same null-to-empty-string rule.
     */
    private String batchUrl;
    private String batchNumber;
    /**
     * Int fields, unlike the strings, have no null state and read 0 when never set.
     */
    private int status;
    private String orderName;
    private int storeId;
    private String storagedoId;
    private String trackingNumber;
    /**
     * The quantity is kept as a String, so callers must parse it before arithmetic. An unset value
     * reads as an empty string, which does not parse as a number.
     */
    private String num;
    private String deliveryTime;
    private int isDownload;

    /**
     * Stored exactly as passed to setMoneylist, possibly null.
     */
    private List<MoneylistBean> moneylist;

    public String getDbProductId() {
        return dbProductId == null ? "" : dbProductId;
    }

    public void setDbProductId(String dbProductId) {
        this.dbProductId = dbProductId;
    }

    public String getDbProductName() {
        return dbProductName == null ? "" : dbProductName;
    }

    public void setDbProductName(String dbProductName) {
        this.dbProductName = dbProductName;
    }

    public String getDbProductNameen() {
        return dbProductNameen == null ? "" : dbProductNameen;
    }

    public void setDbProductNameen(String dbProductNameen) {
        this.dbProductNameen = dbProductNameen;
    }

    public String getDbServeProductId() {
        return dbServeProductId == null ? "" : dbServeProductId;
    }

    public void setDbServeProductId(String dbServeProductId) {
        this.dbServeProductId = dbServeProductId;
    }

    public String getDbSku() {
        return dbSku == null ? "" : dbSku;
    }

    public void setDbSku(String dbSku) {
        this.dbSku = dbSku;
    }

    public String getDbImages() {
        return dbImages == null ? "" : dbImages;
    }

    public void setDbImages(String dbImages) {
        this.dbImages = dbImages;
    }

    public String getBatchUrl() {
        return batchUrl == null ? "" : batchUrl;
    }

    public void setBatchUrl(String batchUrl) {
        this.batchUrl = batchUrl;
    }

    public String getBatchNumber() {
        return batchNumber == null ? "" : batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOrderName() {
        return orderName == null ? "" : orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getStoragedoId() {
        return storagedoId == null ? "" : storagedoId;
    }

    public void setStoragedoId(String storagedoId) {
        this.storagedoId = storagedoId;
    }

    public String getTrackingNumber() {
        return trackingNumber == null ? "" : trackingNumber;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public String getNum() {
        return num == null ? "" : num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getDeliveryTime() {
        return deliveryTime == null ? "" : deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public int getIsDownload() {
        return isDownload;
    }

    public void setIsDownload(int isDownload) {
        this.isDownload = isDownload;
    }

    /**
     * When the field is null, each call returns a new empty list that is not stored, so entries
     * added to it are lost. Attach entries with setMoneylist instead.
     */
    public List<MoneylistBean> getMoneylist() {
        return moneylist == null ? new ArrayList<>() : moneylist;
    }

    public void setMoneylist(List<MoneylistBean> moneylist) {
        this.moneylist = moneylist;
    }

    /**
     * One money entry pairing an int id with a string status. The no-arg constructor leaves the id
     * 0 and the status null, which getStatus reports as an empty string.
     */
    public static class MoneylistBean {

        private int serverMoneyId;
        private String status;

        public MoneylistBean() {
        }

        public MoneylistBean(int serverMoneyId, String status) {
            this.serverMoneyId = serverMoneyId;
            this.status = status;
        }

        public int getServerMoneyId() {
            return serverMoneyId;
        }

        public void setServerMoneyId(int serverMoneyId) {
            this.serverMoneyId = serverMoneyId;
        }

        public String getStatus() {
            return status == null ? "" : status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
