/*
 * Models the storage-fee billing detail as a result object with a list of fee items and a list of
 * retention entries that give days per product and store. Fee items add client-side choice state:
 * only items whose feeSign is 1 count as selectable, and each item starts as accepted. Lists come
 * back through getters that substitute empty lists for null.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.services;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * 服务产品 保管费计费明细 response
 *
 */
public class WarehouseFeeResponse extends BaseNoResultResponse {


    /**
     * Parsed from a result or data key. The field is declared through the outer class name, which
     * names the same nested ResultBean.
     */
    @SerializedName(value = "result", alternate = "data")
    private WarehouseFeeResponse.ResultBean result;

    public WarehouseFeeResponse.ResultBean getResult() {
        return result;
    }

    public void setResult(WarehouseFeeResponse.ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private List<MoneyListBean> moneyList;
        private List<RetentionListBean> retentionList;


        /**
         * A null list gives a new empty list on each call that is not stored, so changes to it are
         * lost unless passed to the setter.
         */
        public List<MoneyListBean> getMoneyList() {
            return moneyList == null ? new ArrayList<>() : moneyList;
        }

        public void setMoneyList(List<MoneyListBean> moneyList) {
            this.moneyList = moneyList;
        }

        public List<RetentionListBean> getRetentionList() {
            return retentionList == null ? new ArrayList<>() : retentionList;
        }

        public void setRetentionList(List<RetentionListBean> retentionList) {
            this.retentionList = retentionList;
        }

        public static class RetentionListBean {

            /**
             * days and id are ints and read as 0 when missing, while dbProductId and storeId fall
             * back to empty strings.
             */
            private int days;
            private int id;
            private String dbProductId;

            private String storeId;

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

            public String getStoreId() {
                return storeId == null ? "" : storeId;
            }

            public void setStoreId(String storeId) {
                this.storeId = storeId;
            }

            public String getDbProductId() {
                return dbProductId == null ? "" : dbProductId;
            }

            public void setDbProductId(String dbProductId) {
                this.dbProductId = dbProductId;
            }
        }

        public static class MoneyListBean {

            private String itemName;
            private String itemNameen;
            /**
             * serverMoneyId is an int, but serverMoneyTypeId and type are strings, so comparisons
             * between these ids must respect their differing types.
             */
            private int serverMoneyId;
            private double moneys;
            private String type;
            private String serverMoneyTypeId;
            private int feeSign;

            public String getItemName() {
                return itemName == null ? "" : itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public String getItemNameen() {
                return itemNameen == null ? "" : itemNameen;
            }

            public void setItemNameen(String itemNameen) {
                this.itemNameen = itemNameen;
            }

            public int getServerMoneyId() {
                return serverMoneyId;
            }

            public void setServerMoneyId(int serverMoneyId) {
                this.serverMoneyId = serverMoneyId;
            }

            public double getMoneys() {
                return moneys;
            }

            public void setMoneys(double moneys) {
                this.moneys = moneys;
            }

            public String getType() {
                return type == null ? "" : type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getServerMoneyTypeId() {
                return serverMoneyTypeId == null ? "" : serverMoneyTypeId;
            }

            public void setServerMoneyTypeId(String serverMoneyTypeId) {
                this.serverMoneyTypeId = serverMoneyTypeId;
            }

            public int getFeeSign() {
                return feeSign;
            }

            public void setFeeSign(int feeSign) {
                this.feeSign = feeSign;
            }

            /**
             * This flag is kept separate from bCanSelected, so it can be true even when the item
             * is not selectable, as it is for every freshly parsed item.
             */
            public boolean isbSelAccept() {
                return bSelAccept;
            }

            public void setbSelAccept(boolean bSelAccept) {
                this.bSelAccept = bSelAccept;
            }

            /**
             * An item is selectable only when feeSign equals 1: a feeSign of 1 gives true, while
             * 0, a missing key or 2 gives false.
             */
            public boolean bCanSelected() {
                return 1 == feeSign;
            }

            /**
             * Starts true because Gson creates each item through the no-arg constructor, which
             * runs this initializer. Unless the JSON has a bSelAccept key, every parsed item stays
             * accepted until setbSelAccept changes it.
             */
            private boolean bSelAccept = true;//是否接受该费用


        }
    }
}
