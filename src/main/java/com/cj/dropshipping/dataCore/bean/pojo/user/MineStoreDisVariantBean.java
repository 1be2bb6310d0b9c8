/*
 * Wraps a response whose raw result text is one JSON object holding two lists: variant rows
 * (CJListBean) and shop listing rows (ShopListBean). getResultBean parses that text once with a
 * default Gson, caches the result, and returns an empty ResultBean when there is nothing to parse.
 * The nested beans only store values. Gson binds each JSON key to the field with exactly the same
 * name, so field names, not accessor names, decide which keys are read.
 */
package com.cj.dropshipping.dataCore.bean.pojo.user;

import android.text.TextUtils;

import com.cj.dropshipping.dataCore.bean.base.CJBaseProductInfoPojo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

import moudle.cj.common.base.pojo.BaseResponse;

public class MineStoreDisVariantBean extends BaseResponse {

    /**
     * Cache for the parsed result, null until getResultBean first runs.
     */
    private ResultBean resultBean;

    public ResultBean getResultBean() {
        // Parses only while the cache is null and result is non-empty, so later changes to result
        // are ignored once a value is cached. A TypeToken of this non-generic class behaves the
        // same as passing ResultBean.class. Malformed JSON makes Gson throw from this getter.
        if (!TextUtils.isEmpty(result) && resultBean == null) {
            resultBean = new Gson().fromJson(result, new TypeToken<ResultBean>() {
            }.getType());
        }
        // Also covers a result that is the literal JSON null. The fallback ResultBean has both
        // lists null, so callers of getShopList and getCJList still need a null check even though
        // this getter never returns null.
        if (resultBean == null) {
            resultBean = new ResultBean();
        }
        return resultBean;
    }

    /**
     * Both lists come straight from the JSON and are null when their key is missing. Nothing here
     * links an entry in one list to an entry in the other.
     */
    public static class ResultBean {
        private List<ShopListBean> shopList;
        /**
         * Gson fills this only from a key spelled exactly CJList, so a key such as cjList would
         * leave it null.
         */
        private List<CJListBean> CJList;

        public List<ShopListBean> getShopList() {
            return shopList;
        }

        public void setShopList(List<ShopListBean> shopList) {
            this.shopList = shopList;
        }

        public List<CJListBean> getCJList() {
            return CJList;
        }

        public void setCJList(List<CJListBean> CJList) {
            this.CJList = CJList;
        }


        /**
         * Fields declared in CJBaseProductInfoPojo are written out by Java serialization only if
         * that class is itself Serializable. Otherwise its no-arg constructor runs again on
         * reading and those fields are reset.
         */
        public static class CJListBean extends CJBaseProductInfoPojo implements Serializable {



            /**
             * Upper-case names bind only to upper-case JSON keys, so a key ID fills this field
             * while id does not.
             */
            private String ID;
            private String SKU;
            /**
             * Fields typed Object take whatever Gson's default mapping yields: a JSON string
             * becomes a String, a number a Double (so 5 reads back as 5.0), an object a map and an
             * array a list. Code reading them must check the runtime type before casting.
             */
            private Object NAME;
            private String NAMEEN;
            private String STANDARD;
            private Object CURRENCY;
            private String PID;
            private String PACKWEIGHT;
            private Object LOCATIONID;
            private Object LOCATIONNAME;
            private Object BARCODE;
            private Object TRANSDAY;
            /**
             * Price and weight values stay as text and nothing here converts them. Any arithmetic
             * needs parsing by the caller, which must also handle null or non-numeric text.
             */
            private String COSTPRICE;
            private Object BUYDATE;
            private Object DESCRIPTION;
            private Object AREA;
            private Object REMARK;
            private Object CREATER;
            private Object CREATERID;
            private Object CREATEDATE;
            private Object UPDATER;
            private Object UPDATERID;
            private Object UPDATEDATE;
            private String WEIGHT;
            private String IMG;
            private Object VARIANT;
            private Object BUIER;
            private Object BUIERID;
            private Object AUTHORITYSTATUS;
            private Object STORAGEID;
            private Object STORAGENAME;
            private Object UNIT;
            private Object IMGREADY;
            private Object AUTACCID;
            private Object AUTACCNAME;
            private Object STORAGEDATE;
            private Object STORAGEINORDER;
            /**
             * Gson matches this field, like bSelect below, under its own name pSku. The accessor
             * names getpSku and isbSelect play no part in parsing.
             */
            private String pSku; //父sku
            /**
             * Defaults to false when the JSON has no bSelect key, and the setter lets code change
             * it after parsing.
             */
            private boolean bSelect; //是否选中

            // 父产品的ID
            private Object payproductId;
            // 自定义一句话
            private Object customMessage;



            public String getpSku() {
                return pSku;
            }

            public void setpSku(String pSku) {
                this.pSku = pSku;
            }

            public boolean isbSelect() {
                return bSelect;
            }

            public void setbSelect(boolean bSelect) {
                this.bSelect = bSelect;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public Object getAREA() {
                return AREA;
            }

            public void setAREA(Object AREA) {
                this.AREA = AREA;
            }


            public Object getAUTACCID() {
                return AUTACCID;
            }

            public void setAUTACCID(Object AUTACCID) {
                this.AUTACCID = AUTACCID;
            }

            public Object getAUTACCNAME() {
                return AUTACCNAME;
            }

            public void setAUTACCNAME(Object AUTACCNAME) {
                this.AUTACCNAME = AUTACCNAME;
            }

            public Object getAUTHORITYSTATUS() {
                return AUTHORITYSTATUS;
            }

            public void setAUTHORITYSTATUS(Object AUTHORITYSTATUS) {
                this.AUTHORITYSTATUS = AUTHORITYSTATUS;
            }

            public Object getBARCODE() {
                return BARCODE;
            }

            public void setBARCODE(Object BARCODE) {
                this.BARCODE = BARCODE;
            }

            public Object getBUIER() {
                return BUIER;
            }

            public void setBUIER(Object BUIER) {
                this.BUIER = BUIER;
            }

            public Object getBUIERID() {
                return BUIERID;
            }

            public void setBUIERID(Object BUIERID) {
                this.BUIERID = BUIERID;
            }

            public Object getBUYDATE() {
                return BUYDATE;
            }

            public void setBUYDATE(Object BUYDATE) {
                this.BUYDATE = BUYDATE;
            }

            public String getCOSTPRICE() {
                return COSTPRICE;
            }

            public void setCOSTPRICE(String COSTPRICE) {
                this.COSTPRICE = COSTPRICE;
            }

            public Object getCREATEDATE() {
                return CREATEDATE;
            }

            public void setCREATEDATE(Object CREATEDATE) {
                this.CREATEDATE = CREATEDATE;
            }

            public Object getCREATER() {
                return CREATER;
            }

            public void setCREATER(Object CREATER) {
                this.CREATER = CREATER;
            }

            public Object getCREATERID() {
                return CREATERID;
            }

            public void setCREATERID(Object CREATERID) {
                this.CREATERID = CREATERID;
            }

            public Object getCURRENCY() {
                return CURRENCY;
            }

            public void setCURRENCY(Object CURRENCY) {
                this.CURRENCY = CURRENCY;
            }

            public Object getDESCRIPTION() {
                return DESCRIPTION;
            }

            public void setDESCRIPTION(Object DESCRIPTION) {
                this.DESCRIPTION = DESCRIPTION;
            }


            public String getIMG() {
                return IMG;
            }

            public void setIMG(String IMG) {
                this.IMG = IMG;
            }

            public Object getIMGREADY() {
                return IMGREADY;
            }

            public void setIMGREADY(Object IMGREADY) {
                this.IMGREADY = IMGREADY;
            }

            public Object getLOCATIONID() {
                return LOCATIONID;
            }

            public void setLOCATIONID(Object LOCATIONID) {
                this.LOCATIONID = LOCATIONID;
            }

            public Object getLOCATIONNAME() {
                return LOCATIONNAME;
            }

            public void setLOCATIONNAME(Object LOCATIONNAME) {
                this.LOCATIONNAME = LOCATIONNAME;
            }

            /**
             * Returns the raw Object. Calling toString on it gives "5.0" for a numeric 5 and a
             * map's text for a JSON object, so check its type before showing it.
             */
            public Object getNAME() {
                return NAME;
            }

            public void setNAME(Object NAME) {
                this.NAME = NAME;
            }

            public String getNAMEEN() {
                return NAMEEN;
            }

            public void setNAMEEN(String NAMEEN) {
                this.NAMEEN = NAMEEN;
            }

            public String getPACKWEIGHT() {
                return PACKWEIGHT;
            }

            public void setPACKWEIGHT(String PACKWEIGHT) {
                this.PACKWEIGHT = PACKWEIGHT;
            }

            public String getPID() {
                return PID;
            }

            public void setPID(String PID) {
                this.PID = PID;
            }

            public Object getREMARK() {
                return REMARK;
            }

            public void setREMARK(Object REMARK) {
                this.REMARK = REMARK;
            }

            public String getSKU() {
                return SKU;
            }

            public void setSKU(String SKU) {
                this.SKU = SKU;
            }

            public String getSTANDARD() {
                return STANDARD;
            }

            public void setSTANDARD(String STANDARD) {
                this.STANDARD = STANDARD;
            }

            public Object getSTORAGEDATE() {
                return STORAGEDATE;
            }

            public void setSTORAGEDATE(Object STORAGEDATE) {
                this.STORAGEDATE = STORAGEDATE;
            }

            public Object getSTORAGEID() {
                return STORAGEID;
            }

            public void setSTORAGEID(Object STORAGEID) {
                this.STORAGEID = STORAGEID;
            }

            public Object getSTORAGEINORDER() {
                return STORAGEINORDER;
            }

            public void setSTORAGEINORDER(Object STORAGEINORDER) {
                this.STORAGEINORDER = STORAGEINORDER;
            }

            public Object getSTORAGENAME() {
                return STORAGENAME;
            }

            public void setSTORAGENAME(Object STORAGENAME) {
                this.STORAGENAME = STORAGENAME;
            }

            public Object getTRANSDAY() {
                return TRANSDAY;
            }

            public void setTRANSDAY(Object TRANSDAY) {
                this.TRANSDAY = TRANSDAY;
            }

            public Object getUNIT() {
                return UNIT;
            }

            public void setUNIT(Object UNIT) {
                this.UNIT = UNIT;
            }

            public Object getUPDATEDATE() {
                return UPDATEDATE;
            }

            public void setUPDATEDATE(Object UPDATEDATE) {
                this.UPDATEDATE = UPDATEDATE;
            }

            public Object getUPDATER() {
                return UPDATER;
            }

            public void setUPDATER(Object UPDATER) {
                this.UPDATER = UPDATER;
            }

            public Object getUPDATERID() {
                return UPDATERID;
            }

            public void setUPDATERID(Object UPDATERID) {
                this.UPDATERID = UPDATERID;
            }

            public Object getVARIANT() {
                return VARIANT;
            }

            public void setVARIANT(Object VARIANT) {
                this.VARIANT = VARIANT;
            }

            public String getWEIGHT() {
                return WEIGHT;
            }

            public void setWEIGHT(String WEIGHT) {
                this.WEIGHT = WEIGHT;
            }

            /**
             * A numeric id parsed into this Object field arrives as a Double, and a large one
             * prints in exponent form: 10000000000 shows as "1.0E10". Convert it before using it
             * as an id string.
             */
            public Object getPayproductId() {
                return payproductId;
            }

            public void setPayproductId(Object payproductId) {
                this.payproductId = payproductId;
            }

            public Object getCustomMessage() {
                return customMessage;
            }

            public void setCustomMessage(Object customMessage) {
                this.customMessage = customMessage;
            }

        }

        /**
         * Every field is a String or an int, so Java serialization of this class needs nothing
         * further.
         */
        public static class ShopListBean implements Serializable {

            /**
             * As a primitive int, a missing key or a JSON null leaves 0. A numeric string such as
             * "3" is read as 3, while text such as "yes" makes Gson throw and abort parsing the
             * whole result.
             */
            private int syncInventory;
            private String vsku;
            private String vid;
            private String product_id;
            private String sku;
            /**
             * Kept as text exactly as received, and nothing converts it to a number.
             */
            private String price;
            private String title;
            private String grams;

            private String id;

            /**
             * The old inventory quantity
             */
            private String old_inventory_quantity;

            private String image ;

            /**
             * 店铺的种类
             */
            private String type;

            /**
             * Any string the JSON provides is kept, and no set of allowed values is enforced here.
             */
            private String status ;

            /**
             * 店铺的名字
             */
            private String shopName;
            /**
             * 店铺的名字
             */
            private String accNameEn;
            /**
             * 店铺的id
             */
            private String shopId;

            /**
             * 变体的状态
             */
            private String inventoryItemStatus;


            /**
             * Returns 0 both when the key was absent and when the JSON held 0, so the two cases
             * cannot be told apart.
             */
            public int getSyncInventory() {
                return syncInventory;
            }

            public void setSyncInventory(int syncInventory) {
                this.syncInventory = syncInventory;
            }

            public String getVsku() {
                return vsku;
            }

            public void setVsku(String vsku) {
                this.vsku = vsku;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getAccNameEn() {
                return accNameEn;
            }

            public void setAccNameEn(String accNameEn) {
                this.accNameEn = accNameEn;
            }


            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getVid() {
                return vid;
            }

            public void setVid(String vid) {
                this.vid = vid;
            }

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public String getSku() {
                return sku;
            }

            public void setSku(String sku) {
                this.sku = sku;
            }

            /**
             * Returns null when the JSON had no inventoryItemStatus key, with no default applied.
             */
            public String getInventoryItemStatus() {
                return inventoryItemStatus;
            }

            public void setInventoryItemStatus(String inventoryItemStatus) {
                this.inventoryItemStatus = inventoryItemStatus;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getGrams() {
                return grams;
            }

            public void setGrams(String grams) {
                this.grams = grams;
            }

            public String getOld_inventory_quantity() {
                return old_inventory_quantity;
            }

            public void setOld_inventory_quantity(String old_inventory_quantity) {
                this.old_inventory_quantity = old_inventory_quantity;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            /**
             * Returns null when the JSON had no type key, so compare with a constant on the left
             * or check for null first.
             */
            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

        }
    }



}
