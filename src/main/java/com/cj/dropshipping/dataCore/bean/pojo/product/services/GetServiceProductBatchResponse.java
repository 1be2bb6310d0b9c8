/*
 * Holds a batch number and a batch URL as strings. Both getters return an empty string instead of
 * null, so a missing value cannot be told apart from an empty one.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.services;

/**
 * <span>@description: 获取服务商品批量下单大图二维码实体类</span>
 */
public class GetServiceProductBatchResponse {

    /**
     * batchNumber : 231
     * batchUrl : https
     */

    private String batchNumber;
    private String batchUrl;

    public String getBatchNumber() {
        return batchNumber == null ? "" : batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public String getBatchUrl() {
        return batchUrl == null ? "" : batchUrl;
    }

    public void setBatchUrl(String batchUrl) {
        this.batchUrl = batchUrl;
    }
}
