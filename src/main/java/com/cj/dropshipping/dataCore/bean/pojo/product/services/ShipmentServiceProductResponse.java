/*
 * Carries one page of shipment records as a total count and a list of entries. Each entry holds
 * order, product, SKU, batch, tracking and status strings, several timestamps both raw and as
 * separate display strings, quantity counts, a rejection reason and paging fields. Each entry also
 * serves as a multi-type list item of the BaseRecyclerViewAdapterHelper library, exposing a view
 * type and an expand flag that hold list state beside the parsed data.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.services;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * 出货 response
 *
 */

public class ShipmentServiceProductResponse extends BaseNoResultResponse {

    /**
     * Gson accepts either result or data as the key for this object. getResult may return null, so
     * check it before calling getTotal or getdPPointList.
     */
    @SerializedName(value = "result", alternate = "data")
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {


        /**
         * The total is stored as parsed and never computed from dPPointList here, so the two are
         * not kept in step.
         */
        private int total;
        private List<DPPointListBean> dPPointList;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * The getter name keeps the field's lower-case d. A null list yields a new empty list that
         * is not stored, so adding to it has no effect on this bean.
         */
        public List<DPPointListBean> getdPPointList() {
            return dPPointList == null ? new ArrayList<>() : dPPointList;
        }

        public void setdPPointList(List<DPPointListBean> dPPointList) {
            this.dPPointList = dPPointList;
        }

        /**
         * Implementing MultiItemEntity lets a multiple-item adapter of that library ask
         * getItemType for each entry and inflate the layout registered for that value.
         */
        public static class DPPointListBean implements MultiItemEntity {
            /**
             * Defaults to 0 and is filled only by setViewType or by a viewType key in the JSON, so
             * entries that never get one all share the layout registered for 0.
             */
            private int viewType;

            private String id;
            private String createTime;
            private String signforTime;
            private String orderName;
            private String storagedoId;
            private String dbProductId;
            private String trackingNumber;
            private String status;
            private String dbProductName;
            private String dbProductNameen;
            private String dbSku;
            private String batchNumber;
            private String batchUrl;
            private String deliveryTime;
            /**
             * Quantities and paging values are ints, so each missing key leaves 0, which the
             * getters return as is.
             */
            private int num;
            private int isDownload;
            private int pageNo;
            private int pageSize;
            private String storeId;

            /**
             * These Str getters read fields declared further down; Java resolves fields anywhere
             * in the class, so the order has no effect.
             */
            public String getCreateTimeStr() {
                return createTimeStr == null ? "" : createTimeStr;
            }

            public void setCreateTimeStr(String createTimeStr) {
                this.createTimeStr = createTimeStr;
            }

            public String getSignforTimeStr() {
                return signforTimeStr == null ? "" : signforTimeStr;
            }

            public void setSignforTimeStr(String signforTimeStr) {
                this.signforTimeStr = signforTimeStr;
            }

            public String getDeliveryTimeStr() {
                return deliveryTimeStr == null ? "" : deliveryTimeStr;
            }

            public void setDeliveryTimeStr(String deliveryTimeStr) {
                this.deliveryTimeStr = deliveryTimeStr;
            }

            /**
             * The expand flag starts false for each entry because Gson builds entries through the
             * implicit no-arg constructor, which runs this initializer.
             */
            private boolean isExpandReason = false;
            /**
             * The three Str fields are kept apart from createTime, signforTime and deliveryTime.
             * Nothing here derives one from the other, so each must be filled on its own.
             */
            private String createTimeStr;
            private String signforTimeStr;
            private String deliveryTimeStr;

            private int validNum;

            /**
             * This state is kept per entry, so toggling one entry leaves the others unchanged.
             */
            public boolean isExpandReason() {
                return isExpandReason;
            }

            public void setExpandReason(boolean expandReason) {
                isExpandReason = expandReason;
            }

            public String getSignforTime() {
                return signforTime == null ? "" : signforTime;
            }

            public void setSignforTime(String signforTime) {
                this.signforTime = signforTime;
            }


            //驳回原因
            private String reason;


            public String getReason() {
                return reason == null ? "" : reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            private String storeTypeName;

            public String getStoreTypeName() {
                return storeTypeName == null ? "" : storeTypeName;
            }

            public void setStoreTypeName(String storeTypeName) {
                this.storeTypeName = storeTypeName;
            }

            /**
             * isDownload is an int flag as parsed, and no getter maps it to a boolean, so callers
             * compare the number themselves.
             */
            public int getIsDownload() {
                return isDownload;
            }

            public void setIsDownload(int isDownload) {
                this.isDownload = isDownload;
            }

            /**
             * dbImages is a single string that is returned empty when absent; this class does not
             * split it into several images.
             */
            private String dbImages;

            public String getDbImages() {
                return dbImages == null ? "" : dbImages;
            }

            public void setDbImages(String dbImages) {
                this.dbImages = dbImages;
            }

            /**
             * validNum is declared apart from num and damageNum and is never computed from them
             * here.
             */
            public int getValidNum() {
                return validNum;
            }

            public void setValidNum(int validNum) {
                this.validNum = validNum;
            }

            /**
             * The raw time getters return an empty string for a missing key, so an empty value
             * means absent, not zero.
             */
            public String getDeliveryTime() {
                return deliveryTime == null ? "" : deliveryTime;
            }

            public void setDeliveryTime(String deliveryTime) {
                this.deliveryTime = deliveryTime;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getPageSize() {
                return pageSize;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public String getStoreId() {
                return storeId == null ? "" : storeId;
            }

            public void setStoreId(String storeId) {
                this.storeId = storeId;
            }

            public String getBatchUrl() {
                return batchUrl == null ? "" : batchUrl;
            }

            public void setBatchUrl(String batchUrl) {
                this.batchUrl = batchUrl;
            }

            public String getDbProductNameen() {
                return dbProductNameen == null ? "" : dbProductNameen;
            }

            public void setDbProductNameen(String dbProductNameen) {
                this.dbProductNameen = dbProductNameen;
            }

            public String getDbSku() {
                return dbSku == null ? "" : dbSku;
            }

            public void setDbSku(String dbSku) {
                this.dbSku = dbSku;
            }

            public String getDbProductName() {
                return dbProductName == null ? "" : dbProductName;
            }

            public void setDbProductName(String dbProductName) {
                this.dbProductName = dbProductName;
            }

            public String getStoragedoId() {
                return storagedoId == null ? "" : storagedoId;
            }

            public void setStoragedoId(String storagedoId) {
                this.storagedoId = storagedoId;
            }

            public String getCreateTime() {
                return createTime == null ? "" : createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getPageNo() {
                return pageNo;
            }

            public void setPageNo(int pageNo) {
                this.pageNo = pageNo;
            }

            public String getId() {
                return id == null ? "" : id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTrackingNumber() {
                return trackingNumber == null ? "" : trackingNumber;
            }

            public void setTrackingNumber(String trackingNumber) {
                this.trackingNumber = trackingNumber;
            }

            public String getStatus() {
                return status == null ? "" : status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getDbProductId() {
                return dbProductId == null ? "" : dbProductId;
            }

            public void setDbProductId(String dbProductId) {
                this.dbProductId = dbProductId;
            }

            public String getBatchNumber() {
                return batchNumber == null ? "" : batchNumber;
            }

            public void setBatchNumber(String batchNumber) {
                this.batchNumber = batchNumber;
            }

            public String getOrderName() {
                return orderName == null ? "" : orderName;
            }

            public void setOrderName(String orderName) {
                this.orderName = orderName;
            }

            private int damageNum;    //损坏数量

            public int getDamageNum() {
                return damageNum;
            }

            public void setDamageNum(int damageNum) {
                this.damageNum = damageNum;
            }

            private int residualNum;    //剩余数量

            private int actualNum;    //入库数量


            public int getResidualNum() {
                return residualNum;
            }

            public void setResidualNum(int residualNum) {
                this.residualNum = residualNum;
            }

            public int getActualNum() {
                return actualNum;
            }

            public void setActualNum(int actualNum) {
                this.actualNum = actualNum;
            }

            /**
             * Returns viewType for the adapter, so a view type must be set before the list is
             * shown if entries need different layouts.
             */
            @Override
            public int getItemType() {
                return viewType;
            }

            public void setViewType(int viewType) {
                this.viewType = viewType;
            }
        }
    }
}
