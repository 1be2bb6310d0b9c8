/*
 * Models a list of service-product rows with a total count, and makes each row usable both in a
 * multi-type list adapter and across Android components. Gson fills result from either a result or
 * a data key, and ResultBean holds the total and the row list. Each DPPointListBean row carries
 * product and order fields from JSON plus client-side state: two expand flags, a formatted time
 * string and a view type that getItemType reports. Rows are Parcelable and are written and read
 * field by field in one fixed order.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.services;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

public class MineServiceProductResponse extends BaseNoResultResponse {

    /**
     * The alternate name lets Gson fill this field from a data key as well as a result key. When
     * serialized, the field is written back only under result.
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
         * dPPointList : [{"dbServeOrderId":"3418312985114169344","$pageSize":0,"dbProductNameen":"B-P0606","dbSku":"CJDSEKCTBYN230272","dbProductName":"电商平台商品图片 P0606","createTime":"2020/09/15 13:19:19","$pageNo":0,"days":"62","id":"3552125535520260096","time":"62","dbImage":"https://img.example/upload/sample.png","status":"WEITIJAO","dbProductId":"3631336543823581184"}]
         * total : 1
         */

        private int total;
        /**
         * The field name doubles as the JSON key dPPointList. Renaming it without adding a
         * SerializedName annotation stops Gson from filling it.
         */
        private List<DPPointListBean> dPPointList;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Never returns null. A missing list yields a new empty list that is not stored, so rows
         * added to it are lost.
         */
        public List<DPPointListBean> getdPPointList() {
            return dPPointList == null ? new ArrayList<>() : dPPointList;
        }

        public void setdPPointList(List<DPPointListBean> dPPointList) {
            this.dPPointList = dPPointList;
        }

        /**
         * One row. getItemType lets a MultiItemEntity-based adapter pick a layout per row from
         * viewType, which stays 0 until setViewType is called. Parcelable support copies every
         * field except the expand flags and createTimeStr.
         */
        public static class DPPointListBean implements MultiItemEntity, Parcelable {

            /**
             * dbServeOrderId : 3418312985114169344
             * $pageSize : 0
             * dbProductNameen : B-P0606
             * dbSku : CJDSEKCTBYN230272
             * dbProductName : 电商平台商品图片 P0606
             * createTime : 2020/09/15 13:19:19
             * $pageNo : 0
             * days : 62
             * id : 3552125535520260096
             * time : 62
             * dbImage : https://img.example/upload/sample.png
             * status : WEITIJAO
             * dbProductId : 3631336543823581184
             */
            private boolean isExpandReason = false;
            /**
             * The two expand flags, like createTimeStr, are client-side display state and are not
             * written to the parcel. A row rebuilt from a parcel starts with both flags false and
             * createTimeStr reading as an empty string.
             */
            private boolean isExpandMsg = false;

            private String dbServeOrderId;

            private String customerMessage;
            /**
             * pageSize and pageNo are ints, so they read 0 when absent, while the string fields
             * read as empty strings through their getters.
             */
            private int pageSize;
            private String dbProductNameen;
            private String dbSku;
            private String dbProductName;
            private String createTime;
            private int pageNo;
            private String days;
            private String id;
            private String time;
            private String dbImage;
            private String status;
            private String dbProductId;
            private String createTimeStr;
            private List<String> customerImage;
            private String reason;

            /**
             * Layout type reported to the adapter. It is assigned through setViewType and carried
             * through the parcel.
             */
            private int viewType;

            /**
             * Reads fields in exactly the order writeToParcel writes them: dbServeOrderId and
             * customerMessage, then pageSize, more strings, then pageNo, and so on. Adding,
             * removing or reordering a field on one side without the other shifts every later read
             * and corrupts the row.
             */
            protected DPPointListBean(Parcel in) {
                dbServeOrderId = in.readString();
                customerMessage = in.readString();
                pageSize = in.readInt();
                dbProductNameen = in.readString();
                dbSku = in.readString();
                dbProductName = in.readString();
                createTime = in.readString();
                pageNo = in.readInt();
                days = in.readString();
                id = in.readString();
                time = in.readString();
                dbImage = in.readString();
                status = in.readString();
                dbProductId = in.readString();
                // createStringArrayList returns null when the written list was null, and
                // getCustomerImage then reports that as an empty list.
                customerImage = in.createStringArrayList();
                reason = in.readString();
                viewType = in.readInt();
            }

            public boolean isExpandMsg() {
                return isExpandMsg;
            }

            public void setExpandMsg(boolean expandMsg) {
                isExpandMsg = expandMsg;
            }

            public String getCreateTimeStr() {
                return createTimeStr == null ? "" : createTimeStr;
            }

            public void setCreateTimeStr(String createTimeStr) {
                this.createTimeStr = createTimeStr;
            }

            public boolean isExpandReason() {
                return isExpandReason;
            }

            public void setExpandReason(boolean expandReason) {
                isExpandReason = expandReason;
            }

            public String getReason() {
                return reason == null ? "" : reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getDbServeOrderId() {
                return dbServeOrderId == null ? "" : dbServeOrderId;
            }

            public void setDbServeOrderId(String dbServeOrderId) {
                this.dbServeOrderId = dbServeOrderId;
            }

            public String getCustomerMessage() {
                return customerMessage == null ? "" : customerMessage;
            }

            public void setCustomerMessage(String customerMessage) {
                this.customerMessage = customerMessage;
            }

            public int getPageSize() {
                return pageSize;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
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

            public String getDays() {
                return days == null ? "" : days;
            }

            public void setDays(String days) {
                this.days = days;
            }

            public String getId() {
                return id == null ? "" : id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTime() {
                return time == null ? "" : time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getDbImage() {
                return dbImage == null ? "" : dbImage;
            }

            public void setDbImage(String dbImage) {
                this.dbImage = dbImage;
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

            public List<String> getCustomerImage() {
                return customerImage == null ? new ArrayList<>() : customerImage;
            }

            public void setCustomerImage(List<String> customerImage) {
                this.customerImage = customerImage;
            }

            /**
             * Returns viewType for the adapter, so an unset value gives type 0.
             */
            @Override
            public int getItemType() {
                return viewType;
            }

            public void setViewType(int viewType) {
                this.viewType = viewType;
            }

            /**
             * Writes fields in the same order the Parcel constructor reads them, leaving out
             * createTimeStr and the two expand flags.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(dbServeOrderId);
                dest.writeString(customerMessage);
                dest.writeInt(pageSize);
                dest.writeString(dbProductNameen);
                dest.writeString(dbSku);
                dest.writeString(dbProductName);
                dest.writeString(createTime);
                dest.writeInt(pageNo);
                dest.writeString(days);
                dest.writeString(id);
                dest.writeString(time);
                dest.writeString(dbImage);
                dest.writeString(status);
                dest.writeString(dbProductId);
                dest.writeStringList(customerImage);
                dest.writeString(reason);
                dest.writeInt(viewType);
            }

            /**
             * Returning 0 means the parcel holds no special objects such as file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Required by Parcelable. Android calls createFromParcel to rebuild a row through the
             * protected constructor, and newArray returns an array of nulls of the requested size.
             */
            public static final Creator<DPPointListBean> CREATOR = new Creator<DPPointListBean>() {
                @Override
                public DPPointListBean createFromParcel(Parcel in) {
                    return new DPPointListBean(in);
                }

                @Override
                public DPPointListBean[] newArray(int size) {
                    return new DPPointListBean[size];
                }
            };
        }
    }
}
