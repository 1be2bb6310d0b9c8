/*
 * Holds one page of wallet transactions: the response wraps a DataBean whose list contains
 * TransactionInfo entries. TransactionInfo implements Parcelable so a single entry can be handed
 * to another screen. Its writeToParcel and Parcel constructor move the same five fields in the
 * same order, and CREATOR rebuilds an entry from a Parcel.
 */
package com.cj.dropshipping.dataCore.bean.pojo.pay;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * One page of wallet transactions.
 */
public class WalletTransactionResponse extends BaseNoResultResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Reaching an entry takes two steps, data then list, and either can be null.
         */
        private List<TransactionInfo> list;

        public List<TransactionInfo> getList() {
            return list;
        }

        public void setList(List<TransactionInfo> list) {
            this.list = list;
        }
    }

    /**
     * One transaction; passed to the detail screen in the Intent.
     */
    public static class TransactionInfo implements Parcelable {

        private String id;
        private String type;
        private double copeMoney; // the amount
        private long createDate; // seconds
        private String status;

        /**
         * Needed for building entries without a Parcel. Fields start null or 0.
         */
        public TransactionInfo() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public double getCopeMoney() {
            return copeMoney;
        }

        public void setCopeMoney(double copeMoney) {
            this.copeMoney = copeMoney;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so 0.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written in the order id, type, amount, time, status. The constructor below must read
            // them in the same order, because a Parcel keeps no field names.
            dest.writeString(this.id);
            dest.writeString(this.type);
            // writeDouble and writeLong keep the full value, so the amount and time survive the
            // round trip unchanged.
            dest.writeDouble(this.copeMoney);
            dest.writeLong(this.createDate);
            dest.writeString(this.status);
        }

        protected TransactionInfo(Parcel in) {
            this.id = in.readString();
            this.type = in.readString();
            this.copeMoney = in.readDouble();
            this.createDate = in.readLong();
            this.status = in.readString();
        }

        /**
         * Required by Parcelable to recreate a TransactionInfo from a Parcel. newArray sizes
         * arrays of it.
         */
        public static final Creator<TransactionInfo> CREATOR = new Creator<TransactionInfo>() {
            @Override
            public TransactionInfo createFromParcel(Parcel source) {
                return new TransactionInfo(source);
            }

            @Override
            public TransactionInfo[] newArray(int size) {
                return new TransactionInfo[size];
            }
        };
    }
}
