/*
 * Parses the variant inventory, sent as JSON text in the inherited result field, into a ResultBean
 * whose list holds one entry per variant. getVariantIntoryDetail parses once and caches, as the
 * getter in MyInventoryPojo does. Each variant's raw inventory element is decoded on demand
 * through MyInventoryPojo's InventoryDataBean.parse, so both responses accept the same stock
 * shapes.
 */
package com.cj.dropshipping.dataCore.bean.pojo.user.inventory;

import android.text.TextUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;

import moudle.cj.common.base.pojo.BaseResponse;

/**
 * Inventory of the variants of a product; result holds the JSON text of ResultBean.
 */
public class MyVariantInventoryDetailPojo extends BaseResponse {

    /**
     * Cached parse; it is set once and not refreshed if result changes afterwards.
     */
    private ResultBean variantIntoryDetail;

    /**
     * Parsed from the result text on first call and cached; never returns null.
     */
    public ResultBean getVariantIntoryDetail() {
        // Malformed text throws from Gson to the caller; the text "null" leaves the cache null and
        // the fallback below applies.
        if (!TextUtils.isEmpty(result) && variantIntoryDetail == null) {
            variantIntoryDetail = new Gson().fromJson(result, ResultBean.class);
        }
        if (variantIntoryDetail == null) {
            // Empty fallback keeps the getter non-null; its list is null.
            variantIntoryDetail = new ResultBean();
        }
        return variantIntoryDetail;
    }

    public static class ResultBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String sku;
            /**
             * Carried here but not in MyInventoryPojo's entries, which have pid instead.
             */
            private String storageId;
            private String nameEn;
            private String img;
            private String money;
            private JsonElement inventory; // stock per warehouse: an object, or its JSON text

            public String getSku() {
                return sku;
            }

            public void setSku(String sku) {
                this.sku = sku;
            }

            public String getStorageId() {
                return storageId;
            }

            public void setStorageId(String storageId) {
                this.storageId = storageId;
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
            public MyInventoryPojo.InventoryResultBean.ListBean.InventoryDataBean getRealInventory() {
                // Delegates, so any change to the accepted stock shapes applies to both inventory
                // responses; a new object is parsed on each call.
                return MyInventoryPojo.InventoryResultBean.ListBean.InventoryDataBean.parse(inventory);
            }
        }
    }
}
