/*
 * Holds one page of the user's sourcing requests and lets each request travel to another screen.
 * The result text is parsed once with Gson into a ResultBean and cached, giving the total count
 * and this page's list of ListBean entries. Each ListBean is Parcelable: writeToParcel writes its
 * eight strings, and CREATOR rebuilds it through the Parcel constructor, which reads them back in
 * the same order.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.sourcing;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.List;

import moudle.cj.common.base.pojo.BaseResponse;

/**
 * A page of the user's sourcing requests. The inherited result string holds the page as JSON and
 * is parsed on first use by getSourcingDataResultBean.
 */
public class SourcingDataBean extends BaseResponse {

    /**
     * Filled lazily from result and then cached.
     */
    private ResultBean resultBean;

    /**
     * Never returns null: an empty result, or one that parses to null, gives an empty bean.
     * Malformed JSON makes Gson throw to the caller.
     */
    public ResultBean getSourcingDataResultBean() {
        // Parsing runs only while the cache is empty, so once a bean is built, later changes to
        // result are not seen.
        if (!TextUtils.isEmpty(result) && resultBean == null) {
            resultBean = new Gson().fromJson(result, ResultBean.class);
        }
        // Also reached when result is empty, so callers always get a bean, though its list may
        // still be null and its count 0.
        if (resultBean == null) {
            resultBean = new ResultBean();
        }
        return resultBean;
    }

    /**
     * The requests and the total count.
     */
    public static class ResultBean {

        /**
         * The total across all pages, not the size of list; for example, with pages of 20, a count
         * of 45 means three pages, the last holding 5.
         */
        private int count;
        /**
         * Only this page's requests; Gson leaves it null when the JSON has no such key.
         */
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One request. sourcetype tells who started it ("2" the seller); status and
         * supplier_id feed LocalDataUtils.getSourcingStatus. Parcelable, as it is passed to the
         * detail screen in an Intent.
         */
        public static class ListBean implements Parcelable {

            private String ID;
            private String sourcetype;
            private String status;
            private String supplier_id;
            private String cjproductId;
            private String productName;
            private String imageUrl;
            private String price;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getSourcetype() {
                return sourcetype;
            }

            public void setSourcetype(String sourcetype) {
                this.sourcetype = sourcetype;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getSupplier_id() {
                return supplier_id;
            }

            public void setSupplier_id(String supplier_id) {
                this.supplier_id = supplier_id;
            }

            public String getCjproductId() {
                return cjproductId;
            }

            public void setCjproductId(String cjproductId) {
                this.cjproductId = cjproductId;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            /**
             * Needed explicitly because declaring the Parcel constructor stops Java from adding a
             * default no-argument one.
             */
            public ListBean() {
            }

            /**
             * Reads the fields in exactly the order writeToParcel writes them; adding, removing or
             * reordering a field on only one side shifts every later value into the wrong field.
             */
            protected ListBean(Parcel in) {
                ID = in.readString();
                sourcetype = in.readString();
                status = in.readString();
                supplier_id = in.readString();
                cjproductId = in.readString();
                productName = in.readString();
                imageUrl = in.readString();
                price = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The order must match the Parcel constructor; writeString accepts null, so unset
                // fields come back as null after the round trip.
                dest.writeString(ID);
                dest.writeString(sourcetype);
                dest.writeString(status);
                dest.writeString(supplier_id);
                dest.writeString(cjproductId);
                dest.writeString(productName);
                dest.writeString(imageUrl);
                dest.writeString(price);
            }

            @Override
            public int describeContents() {
                // No file descriptors are written, so no special contents flag is reported.
                return 0;
            }

            /**
             * Android finds this public static field by its name, CREATOR, to rebuild a ListBean
             * from a Parcel, so its name and type must stay as they are.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    // Supplies a typed array when Android unparcels an array of these.
                    return new ListBean[size];
                }
            };
        }
    }
}
