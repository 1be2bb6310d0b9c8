/*
 * Models a response whose result arrives as a JSON string. getResultBean turns that string into a
 * ResultBean with Gson on the first call and keeps it in a field, so every later call returns the
 * same object. A ResultBean carries a list of ConListBean entries plus a syncInventory number.
 * Each entry adds its own fields, mostly strings, to what CJBaseProductInfoPojo already holds.
 * Gson fills each field by matching its exact name, case included, to a JSON key, so a missing key
 * leaves strings and objects null and ints 0.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.connect;

import android.text.TextUtils;

import com.cj.dropshipping.dataCore.bean.base.CJBaseProductInfoPojo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

import moudle.cj.common.base.pojo.BaseResponse;

public class CJConnectVarianttBean extends BaseResponse {
    /**
     * Cache for the parsed result. It stays null until the first getResultBean call and is then
     * reused, so later changes to result are not seen.
     */
    private ResultBean resultBean;

    // Lazily parses the raw JSON "result" string into a ResultBean; never returns null.
    public ResultBean getResultBean() {
        // Parsing runs only when result is neither null nor empty and nothing is cached yet. The
        // order of calls matters: if result is empty on the first call, the fallback below caches
        // an empty bean. A later call made after result is filled still returns that empty bean,
        // because resultBean is no longer null.
        if (!TextUtils.isEmpty(result) && resultBean == null) {
            // Gson throws JsonSyntaxException on malformed text and nothing here catches it, so
            // the error reaches the caller. resultBean then stays null, and the next call tries
            // again.
            resultBean = new Gson().fromJson(result, new TypeToken<ResultBean>() {
            }.getType());
        }

        // Covers an empty result and a parse that yields null. The fresh bean has a null conList
        // and a syncInventory of 0, so callers still have to null-check getConList.
        if (resultBean == null) {
            resultBean = new ResultBean();
        }
        return resultBean;
    }

    /**
     * Top level of the parsed result. The syncInventory here is read from the outer JSON object
     * and is separate from the per-entry syncInventory in ConListBean, so the two values can
     * differ.
     */
    public static class ResultBean {
        /**
         * Null, not an empty list, when the JSON has no conList key.
         */
        private List<ConListBean> conList;
        private int syncInventory;

        public List<ConListBean> getConList() {
            return conList;
        }

        public void setConList(List<ConListBean> conList) {
            this.conList = conList;
        }

        public int getSyncInventory() {
            return syncInventory;
        }

        public void setSyncInventory(int syncInventory) {
            this.syncInventory = syncInventory;
        }

        /**
         * One entry of conList. Being Serializable lets the localVariantList inside
         * TerraceStoreProductBean's Serializable entries serialize as well. The upper-case field
         * names must stay exactly as written, because Gson matches them to JSON keys by exact
         * case.
         */
        public static class ConListBean extends CJBaseProductInfoPojo implements Serializable {
            private String PROPERTYKEY;
            private String areaCountryCode;
            private String productType;
            /**
             * Flag held as text, so callers compare strings rather than booleans; it is null when
             * the key is absent.
             */
            private String isPackConnection;
            private int syncInventory;

            /**
             * Starts false here, unlike the flag of the same name in TerraceStoreProductBean's
             * entry, which starts true. Gson sets it only if the JSON has a bConnect key;
             * otherwise only setbConnect changes it.
             */
            private boolean bConnect;

            private String NAMEEN;
            private String SKU;
            private String IMG;
            private String PACKWEIGHT;
            private String FREIGHTDISCOUNT;
            private String LOGISTICS;
            private String PID;
            private String SELLDISCOUNT;
            private String prices;
            private String ACCPID;
            private String ACCVID;
            private String image;
            private String shopId;
            private String shopName;
            private String title;
            private String tags;
            private String decountry;
            private String decountryCode;
            /**
             * Typed Object, so Gson picks the Java type from the JSON value: a number such as 3.5
             * becomes a Double, text becomes a String and a JSON object becomes a map. Callers
             * must check the type before casting.
             */
            private Object deltPrice;
            private String id;
            private String VID;
            private String STANDARD;
            private String packVid;
            private String isSoldOut;
            private String vsku;
            private String inventoryItemStatus;

            public void setPROPERTYKEY(String PROPERTYKEY) {
                this.PROPERTYKEY = PROPERTYKEY;
            }

            public String getPROPERTYKEY() {
                return PROPERTYKEY;
            }

            public String getAreaCountryCode() {
                return areaCountryCode;
            }

            public void setAreaCountryCode(String areaCountryCode) {
                this.areaCountryCode = areaCountryCode;
            }

            public String getProductType() {
                return productType;
            }

            public void setProductType(String productType) {
                this.productType = productType;
            }

            public String getIsPackConnection() {
                return isPackConnection;
            }

            public void setIsPackConnection(String isPackConnection) {
                this.isPackConnection = isPackConnection;
            }

            public int getSyncInventory() {
                return syncInventory;
            }

            public void setSyncInventory(int syncInventory) {
                this.syncInventory = syncInventory;
            }

            /**
             * These accessor names do not follow the isBConnect pattern. Gson reads and writes the
             * field directly, so the names do not affect parsing.
             */
            public boolean isbConnect() {
                return bConnect;
            }

            public void setbConnect(boolean bConnect) {
                this.bConnect = bConnect;
            }

            public String getNAMEEN() {
                return NAMEEN;
            }

            public void setNAMEEN(String NAMEEN) {
                this.NAMEEN = NAMEEN;
            }

            public String getSKU() {
                return SKU;
            }

            public void setSKU(String SKU) {
                this.SKU = SKU;
            }

            public String getIMG() {
                return IMG;
            }

            public void setIMG(String IMG) {
                this.IMG = IMG;
            }

            public String getPACKWEIGHT() {
                return PACKWEIGHT;
            }

            public void setPACKWEIGHT(String PACKWEIGHT) {
                this.PACKWEIGHT = PACKWEIGHT;
            }

            public String getFREIGHTDISCOUNT() {
                return FREIGHTDISCOUNT;
            }

            public void setFREIGHTDISCOUNT(String FREIGHTDISCOUNT) {
                this.FREIGHTDISCOUNT = FREIGHTDISCOUNT;
            }

            public String getLOGISTICS() {
                return LOGISTICS;
            }

            public void setLOGISTICS(String LOGISTICS) {
                this.LOGISTICS = LOGISTICS;
            }

            public String getPID() {
                return PID;
            }

            public void setPID(String PID) {
                this.PID = PID;
            }

            public String getSELLDISCOUNT() {
                return SELLDISCOUNT;
            }

            public void setSELLDISCOUNT(String SELLDISCOUNT) {
                this.SELLDISCOUNT = SELLDISCOUNT;
            }

            public String getPrices() {
                return prices;
            }

            public void setPrices(String prices) {
                this.prices = prices;
            }

            public String getACCPID() {
                return ACCPID;
            }

            public void setACCPID(String ACCPID) {
                this.ACCPID = ACCPID;
            }

            public String getACCVID() {
                return ACCVID;
            }

            public void setACCVID(String ACCVID) {
                this.ACCVID = ACCVID;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTags() {
                return tags;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }

            public String getDecountry() {
                return decountry;
            }

            public void setDecountry(String decountry) {
                this.decountry = decountry;
            }

            public String getDecountryCode() {
                return decountryCode;
            }

            public void setDecountryCode(String decountryCode) {
                this.decountryCode = decountryCode;
            }

            public Object getDeltPrice() {
                return deltPrice;
            }

            public void setDeltPrice(Object deltPrice) {
                this.deltPrice = deltPrice;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getVID() {
                return VID;
            }

            public void setVID(String VID) {
                this.VID = VID;
            }

            public String getSTANDARD() {
                return STANDARD;
            }

            public void setSTANDARD(String STANDARD) {
                this.STANDARD = STANDARD;
            }

            public String getPackVid() {
                return packVid;
            }

            public void setPackVid(String packVid) {
                this.packVid = packVid;
            }

            public String getIsSoldOut() {
                return isSoldOut;
            }

            public void setIsSoldOut(String isSoldOut) {
                this.isSoldOut = isSoldOut;
            }

            public String getVsku() {
                return vsku;
            }

            public void setVsku(String vsku) {
                this.vsku = vsku;
            }

            public String getInventoryItemStatus() {
                return inventoryItemStatus;
            }

            public void setInventoryItemStatus(String inventoryItemStatus) {
                this.inventoryItemStatus = inventoryItemStatus;
            }
        }
    }
}
