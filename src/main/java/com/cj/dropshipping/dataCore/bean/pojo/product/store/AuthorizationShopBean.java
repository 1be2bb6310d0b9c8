/*
 * Turns the inherited result text into a list of shop records that can also be passed between
 * Android components. getResultBean parses the text with Gson once and caches a ResultBean, which
 * holds a total count and the root list of RootBean entries. RootBean is Parcelable: writeToParcel
 * and the Parcel constructor move its ten fields in one fixed order, and CREATOR rebuilds it.
 * getResultBean and getRoot never return null, even when the text is empty.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.store;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.pojo.BaseResponse;

/**
 * 授权过的店铺列表
 */

public class AuthorizationShopBean extends BaseResponse {

    /**
     * Cache for the parsed result; it stays null until the first getResultBean call.
     */
    private ResultBean resultBean;

    /**
     * Parses only while the cache is null, so a later change to result is not picked up after the
     * first parse. Gson returns null for text such as the JSON literal null, and the second check
     * covers that and empty text by caching a blank ResultBean. Malformed JSON makes fromJson
     * throw JsonSyntaxException instead.
     */
    public ResultBean getResultBean() {
        if (TextUtils.isEmpty(result) == false && resultBean == null) {
            resultBean = new Gson().fromJson(result, ResultBean.class);
        }
        if (resultBean == null) {
            resultBean = new ResultBean();
        }
        return resultBean;
    }

    /**
     * The default new Gson() fills these fields by their names, so renaming a field changes which
     * JSON key it reads.
     */
    public static class ResultBean {

        /**
         * Taken as sent in the JSON; nothing checks it against the size of root.
         */
        private int totalProperty;
        private List<RootBean> root;

        public int getTotalProperty() {
            return totalProperty;
        }

        public void setTotalProperty(int totalProperty) {
            this.totalProperty = totalProperty;
        }

        /**
         * A null root gives a fresh empty list on each call, so items added to that list are not
         * kept; a list is only stored through setRoot.
         */
        public List<RootBean> getRoot() {
            if (root == null) {
                return new ArrayList<>();
            }
            return root;
        }

        public void setRoot(List<RootBean> root) {
            this.root = root;
        }

        public static class RootBean implements Parcelable {

            private String consumerSecret;
            private String consumerkey;
            private String createDate;
            private String id;
            private String individuationNum;
            private String name;
            private int status;
            private String tokenDate;
            private String type;
            private int syncInventory;//是否同库存  0：否 1:是


            public int getSyncInventory() {
                return syncInventory;
            }

            public void setSyncInventory(int syncInventory) {
                this.syncInventory = syncInventory;
            }

            public String getConsumerSecret() {
                return consumerSecret;
            }

            public void setConsumerSecret(String consumerSecret) {
                this.consumerSecret = consumerSecret;
            }

            public String getConsumerkey() {
                return consumerkey;
            }

            public void setConsumerkey(String consumerkey) {
                this.consumerkey = consumerkey;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIndividuationNum() {
                return individuationNum;
            }

            public void setIndividuationNum(String individuationNum) {
                this.individuationNum = individuationNum;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getTokenDate() {
                return tokenDate;
            }

            public void setTokenDate(String tokenDate) {
                this.tokenDate = tokenDate;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * Returns 0 because no file descriptors are written into the parcel.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The write order here must match the reads in RootBean(Parcel). Strings and ints are
             * read back by position, so adding, removing or reordering a field on one side only
             * shifts every later value into the wrong field.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.consumerSecret);
                dest.writeString(this.consumerkey);
                dest.writeString(this.createDate);
                dest.writeString(this.id);
                dest.writeString(this.individuationNum);
                dest.writeString(this.name);
                dest.writeInt(this.status);
                dest.writeString(this.tokenDate);
                dest.writeString(this.type);
                dest.writeInt(this.syncInventory);
            }

            /**
             * Gson uses this no-argument constructor when it builds records from JSON.
             */
            public RootBean() {
            }

            /**
             * Reads the fields back in exactly the order writeToParcel wrote them; a null string
             * that was written comes back as null.
             */
            protected RootBean(Parcel in) {
                this.consumerSecret = in.readString();
                this.consumerkey = in.readString();
                this.createDate = in.readString();
                this.id = in.readString();
                this.individuationNum = in.readString();
                this.name = in.readString();
                this.status = in.readInt();
                this.tokenDate = in.readString();
                this.type = in.readString();
                this.syncInventory = in.readInt();
            }

            /**
             * Android looks up this static CREATOR field to rebuild RootBean objects from a
             * Parcel; newArray only allocates an array of nulls of the given size.
             */
            public static final Parcelable.Creator<RootBean> CREATOR = new Parcelable.Creator<RootBean>() {
                @Override
                public RootBean createFromParcel(Parcel source) {
                    return new RootBean(source);
                }

                @Override
                public RootBean[] newArray(int size) {
                    return new RootBean[size];
                }
            };
        }
    }
}
