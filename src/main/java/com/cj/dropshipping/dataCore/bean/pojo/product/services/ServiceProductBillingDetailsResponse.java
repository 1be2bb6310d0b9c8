/*
 * Holds the parsed billing-detail reply for a service product. The base response type is extended
 * with a single result object that carries two lists: retMoney entries with store, product, user
 * and day-count fields, and moneyList entries that pair item names with a store type and an
 * amount. Callers read everything through getters that replace null strings and null lists with
 * empty ones.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.services;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * 服务产品 单备共计费费用明细 response
 *
 */
public class ServiceProductBillingDetailsResponse extends BaseNoResultResponse {


    /**
     * Gson fills this field from a JSON key named either result or data, and writes it back as
     * result. The getter returns it unchanged, so it is null when neither key was present.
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
         * Under Gson's default naming, the field names here and in the nested beans are the exact
         * JSON keys, so renaming a field changes which key it reads.
         */
        private List<RetMoneyBean> retMoney;


        private List<MoneyListBean> moneyList;

        /**
         * When the list is absent, each call returns a new empty list that is not stored, so items
         * added to it are lost; use setRetMoney to keep a list.
         */
        public List<RetMoneyBean> getRetMoney() {
            return retMoney == null ? new ArrayList<>(1) : retMoney;
        }

        public void setRetMoney(List<RetMoneyBean> retMoney) {
            this.retMoney = retMoney;
        }

        public List<MoneyListBean> getMoneyList() {
            return moneyList == null ? new ArrayList<>(1) : moneyList;
        }

        public void setMoneyList(List<MoneyListBean> moneyList) {
            this.moneyList = moneyList;
        }

        public static class RetMoneyBean {

            private String db_product_id;
            private String storeTypeName;
            /**
             * Numeric fields stay 0 when their key is missing, because Gson leaves an int at its
             * default, so 0 cannot be told apart from an absent value.
             */
            private int days;
            private int id;
            private int store_id;
            private String user_id;
            private String create_time;
            private String create_user_id;

            public int getStore_id() {
                return store_id;
            }

            public void setStore_id(int store_id) {
                this.store_id = store_id;
            }

            public String getCreate_user_id() {
                return create_user_id == null ? "" : create_user_id;
            }

            public void setCreate_user_id(String create_user_id) {
                this.create_user_id = create_user_id;
            }

            public String getCreate_time() {
                return create_time == null ? "" : create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }


            public String getUser_id() {
                return user_id == null ? "" : user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getDb_product_id() {
                return db_product_id == null ? "" : db_product_id;
            }

            public void setDb_product_id(String db_product_id) {
                this.db_product_id = db_product_id;
            }

            public String getStoreTypeName() {
                return storeTypeName == null ? "" : storeTypeName;
            }

            public void setStoreTypeName(String storeTypeName) {
                this.storeTypeName = storeTypeName;
            }

            public int getDays() {
                return days;
            }

            public void setDays(int days) {
                this.days = days;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }

        public static class MoneyListBean {

            private String itemName;
            private String itemNameen;
            private int storeType;
            /**
             * The amount is a double, and a missing moneys key reads back as 0.0.
             */
            private double moneys;

            public String getItemName() {
                return itemName == null ? "" : itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public int getStoreType() {
                return storeType;
            }

            public void setStoreType(int storeType) {
                this.storeType = storeType;
            }

            public String getItemNameen() {
                return itemNameen == null ? "" : itemNameen;
            }

            public void setItemNameen(String itemNameen) {
                this.itemNameen = itemNameen;
            }

            public double getMoneys() {
                return moneys;
            }

            public void setMoneys(double moneys) {
                this.moneys = moneys;
            }
        }
    }
}
