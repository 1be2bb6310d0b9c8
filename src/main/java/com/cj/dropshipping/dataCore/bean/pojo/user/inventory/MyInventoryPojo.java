/*
 * Turns one inventory page, which arrives as JSON text in the inherited result field, into typed
 * beans on demand. getInventoryResultBean parses that text once with Gson and caches the outcome.
 * Each listed product keeps its stock as a raw JsonElement, which getRealInventory passes to
 * InventoryDataBean.parse on every call. parse accepts the stock either as an embedded object or
 * as a string holding the same JSON, so both shapes end up as one InventoryDataBean.
 */
package com.cj.dropshipping.dataCore.bean.pojo.user.inventory;

import android.text.TextUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;

import moudle.cj.common.base.pojo.BaseResponse;

/**
 * One page of the user's inventory; result holds the JSON text of InventoryResultBean.
 */
public class MyInventoryPojo extends BaseResponse {

    /**
     * Cache of the parsed result; once set it is returned as is, so a later change to result is
     * not picked up.
     */
    private InventoryResultBean inventoryResultBean;

    /**
     * Parsed from the result text on first call and cached; never returns null.
     */
    public InventoryResultBean getInventoryResultBean() {
        // Parses only when there is text and nothing is cached yet; a null or empty result skips
        // Gson.
        if (!TextUtils.isEmpty(result) && inventoryResultBean == null) {
            // Malformed text makes Gson throw here, and the exception reaches the caller; the text
            // "null" yields null and falls through to the empty bean below.
            inventoryResultBean = new Gson().fromJson(result, InventoryResultBean.class);
        }
        // Fallback so callers never need a null check: an empty result gives a bean whose list is
        // null.
        if (inventoryResultBean == null) {
            inventoryResultBean = new InventoryResultBean();
        }
        return inventoryResultBean;
    }

    public static class InventoryResultBean {

        /**
         * Null when the JSON has no list key; the getter does not swap it for an empty list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String pid;
            private String sku;
            private String nameEn;
            private String img;
            private String money;
            private JsonElement inventory; // stock per warehouse: an object, or its JSON text

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getSku() {
                return sku;
            }

            public void setSku(String sku) {
                this.sku = sku;
            }

            public String getNameEn() {
                return nameEn;
            }

            public void setNameEn(String nameEn) {
                this.nameEn = nameEn;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            /**
             * The stock per warehouse, parsed from inventory; null when there is none.
             */
            public InventoryDataBean getRealInventory() {
                // Parses again on each call and returns a new object, so a caller that reads it
                // repeatedly should keep the result.
                return InventoryDataBean.parse(inventory);
            }

            public static class InventoryDataBean {

                /**
                 * Null when the stock JSON has no ckList key.
                 */
                private List<CKDataBean> ckList;

                public List<CKDataBean> getCkList() {
                    return ckList;
                }

                public void setCkList(List<CKDataBean> ckList) {
                    this.ckList = ckList;
                }

                /**
                 * Reads an inventory value sent as an object or as its JSON text; null for anything else.
                 */
                public static InventoryDataBean parse(JsonElement inventory) {
                    // A missing key (Java null) and an explicit JSON null both mean no stock data.
                    if (inventory == null || inventory.isJsonNull()) {
                        return null;
                    }
                    // Object form, e.g. {"ckList":[...]}, maps straight onto the bean.
                    if (inventory.isJsonObject()) {
                        return new Gson().fromJson(inventory, InventoryDataBean.class);
                    }
                    // String form, e.g. "{\"ckList\":[...]}", is parsed as JSON text, and an empty
                    // string counts as no data; a number or boolean also passes this test, and
                    // Gson then throws because its text is not an object.
                    if (inventory.isJsonPrimitive() && !TextUtils.isEmpty(inventory.getAsString())) {
                        return new Gson().fromJson(inventory.getAsString(), InventoryDataBean.class);
                    }
                    // Arrays end here and yield null.
                    return null;
                }

                /**
                 * Stock in one warehouse.
                 */
                public static class CKDataBean {

                    private String ckNmae;
                    private int ckshu;

                    public String getCkNmae() {
                        return ckNmae;
                    }

                    public void setCkNmae(String ckNmae) {
                        this.ckNmae = ckNmae;
                    }

                    public int getCkshu() {
                        return ckshu;
                    }

                    public void setCkshu(int ckshu) {
                        this.ckshu = ckshu;
                    }
                }
            }
        }
    }
}
