/*
 * Holds the reply that lists the packing variants already connected to a product variant, together
 * with the cap on how many may be connected; result wraps maxCount and checkedList. Each
 * CheckedListBean is Parcelable: writeToParcel writes its seven fields, the Parcel constructor
 * reads them back in the same order, and CREATOR is how Android rebuilds the bean on the receiving
 * side.
 */
package com.cj.dropshipping.dataCore.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * Packing variants connected to a product variant, and how many may be connected.
 */
public class ConnectCheckedListResponse extends BaseNoResultResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private int maxCount;
        /**
         * Typed as ArrayList, the type that Bundle.putParcelableArrayList accepts.
         */
        private ArrayList<CheckedListBean> checkedList;

        public int getMaxCount() {
            return maxCount;
        }

        public void setMaxCount(int maxCount) {
            this.maxCount = maxCount;
        }

        public ArrayList<CheckedListBean> getCheckedList() {
            return checkedList;
        }

        public void setCheckedList(ArrayList<CheckedListBean> checkedList) {
            this.checkedList = checkedList;
        }

        /**
         * One packing variant; passed between screens in the Intent.
         */
        public static class CheckedListBean implements Parcelable {

            private String packVid;
            private String name;
            private String sku;
            private String imgUrl;
            /**
             * The price is kept as text, so it must be parsed before any arithmetic.
             */
            private String sellPrice;
            private String size;
            private int remain;

            /**
             * Leaves every string null and remain 0, for filling through the setters.
             */
            public CheckedListBean() {
            }

            public String getPackVid() {
                return packVid;
            }

            public void setPackVid(String packVid) {
                this.packVid = packVid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSku() {
                return sku;
            }

            public void setSku(String sku) {
                this.sku = sku;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getSellPrice() {
                return sellPrice;
            }

            public void setSellPrice(String sellPrice) {
                this.sellPrice = sellPrice;
            }

            public String getSize() {
                return size;
            }

            public void setSize(String size) {
                this.size = size;
            }

            public int getRemain() {
                return remain;
            }

            public void setRemain(int remain) {
                this.remain = remain;
            }

            @Override
            public int describeContents() {
                // 0 because no field holds a file descriptor.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The write order here is a contract with the Parcel constructor below, both going
                // packVid, name, sku, imgUrl, sellPrice, size, remain; adding, dropping or moving
                // a field on one side only makes every later read take the wrong value.
                dest.writeString(this.packVid);
                dest.writeString(this.name);
                dest.writeString(this.sku);
                dest.writeString(this.imgUrl);
                dest.writeString(this.sellPrice);
                dest.writeString(this.size);
                // writeString accepts null, so a bean with unset strings still parcels; an unset
                // remain travels as 0.
                dest.writeInt(this.remain);
            }

            /**
             * Reached through CREATOR; it reads in exactly the order writeToParcel wrote.
             */
            protected CheckedListBean(Parcel in) {
                this.packVid = in.readString();
                this.name = in.readString();
                this.sku = in.readString();
                this.imgUrl = in.readString();
                this.sellPrice = in.readString();
                this.size = in.readString();
                this.remain = in.readInt();
            }

            /**
             * Android looks this field up by the exact name CREATOR when it unparcels the bean, so
             * it must stay public, static, final and keep that name.
             */
            public static final Creator<CheckedListBean> CREATOR = new Creator<CheckedListBean>() {
                @Override
                public CheckedListBean createFromParcel(Parcel source) {
                    return new CheckedListBean(source);
                }

                @Override
                public CheckedListBean[] newArray(int size) {
                    // Only allocates; the slots stay null until filled.
                    return new CheckedListBean[size];
                }
            };
        }
    }
}
