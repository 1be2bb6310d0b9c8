/*
 * Uses the same lazy parse as CJConnectVarianttBean: on the first getResultBean call, Gson turns
 * the inherited result string into a ResultBean, which is then cached. ResultBean carries total
 * and outCount as text, a conList of ConListBean entries and a remark list of RemarkBean rows.
 * Each ConListBean nests its own localVariantList of CJConnectVarianttBean entries, so one parse
 * fills two levels of lists. Each entry also adds two flags, bFlod and bConnect, whose starting
 * values come from field initializers.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.connect;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

import moudle.cj.common.base.pojo.BaseResponse;

public class TerraceStoreProductBean extends BaseResponse {


    /**
     * Cache for the parsed result, shared by all calls. Once set it is never rebuilt, even if
     * result changes afterwards.
     */
    private ResultBean resultBean;

    // Lazily parses the raw JSON "result" string into a ResultBean; never returns null.
    public ResultBean getResultBean() {
        // Skips parsing for a null or empty result and whenever a bean is already cached. A call
        // made before result is filled therefore caches the empty fallback below, and later calls
        // keep returning that empty bean.
        if (!TextUtils.isEmpty(result) && resultBean == null) {
            // Malformed JSON makes Gson throw JsonSyntaxException out of this method. resultBean
            // stays null, so the next call tries again.
            resultBean = new Gson().fromJson(result, new TypeToken<ResultBean>() {
            }.getType());
        }

        // The fallback has a null total, outCount, conList and remark, so callers must still
        // null-check those.
        if (resultBean == null) {
            resultBean = new ResultBean();
        }
        return resultBean;
    }

    public static class ResultBean {
        /**
         * Counts are kept as strings: parse them before arithmetic and expect null when the key is
         * missing.
         */
        private String total;
        private String outCount;
        private List<ConListBean> conList;
        /**
         * Shares its name with the remark string inside RemarkBean, but sits one level up and
         * holds a list.
         */
        private List<RemarkBean> remark;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getOutCount() {
            return outCount;
        }

        public void setOutCount(String outCount) {
            this.outCount = outCount;
        }

        public List<ConListBean> getConList() {
            return conList;
        }

        public void setConList(List<ConListBean> conList) {
            this.conList = conList;
        }

        public List<RemarkBean> getRemark() {
            return remark;
        }

        public void setRemark(List<RemarkBean> remark) {
            this.remark = remark;
        }

        /**
         * A row of three strings; each is null when its key is absent.
         */
        public static class RemarkBean {

            private String namecn;
            private String nameen;
            private String remark;

            public String getNamecn() {
                return namecn;
            }

            public void setNamecn(String namecn) {
                this.namecn = namecn;
            }

            public String getNameen() {
                return nameen;
            }

            public void setNameen(String nameen) {
                this.nameen = nameen;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }

        /**
         * One conList entry. It is Serializable, and the CJConnectVarianttBean entries in its
         * localVariantList are Serializable too, so the nested entries do not stop Java
         * serialization. Unlike that class, this one does not extend CJBaseProductInfoPojo.
         */
        public static class ConListBean implements Serializable {
            private String BIGIMG;
            private String ID;
            private String ACCPID;
            private String ACCVID;
            private String dbAccId;
            private String promoter;
            /**
             * Typed Object here, while the same name is a String in CJConnectVarianttBean's entry.
             * Gson picks the runtime type from the JSON value, so a number such as 2 arrives as
             * the Double 2.0; check the type before casting.
             */
            private Object productType;
            private String shopId;
            private String shopName;
            private String shopType;
            private String title;
            private String tags;
            /**
             * Also Object, unlike the String of the same name in CJConnectVarianttBean's entry, so
             * the same type check applies.
             */
            private Object decountryCode;
            private String NAMEEN;
            private String SKU;
            /**
             * Lower-case here, while CJConnectVarianttBean names its field PACKWEIGHT. Gson keys
             * are case-sensitive, so each field picks up only its own spelling.
             */
            private String packweight;
            private String SALESTATUS;
            private String MATERIALKEY;
            private String SELLPRICE;
            private String image;
            private String STANDARD;
            private String isPackConnection;//是否有包材
            private String prices;
            private String inventoryItemStatus;
            /**
             * Object as well, so a numeric price comes back as a Double and a text price as a
             * String.
             */
            private Object deltPrice;
            private String isSoldOut;
            private String packVid;
            private String FREIGHTDISCOUNT;
            /**
             * Nested entries are parsed in the same Gson pass as this entry. The list is null when
             * the key is absent, so check it before iterating.
             */
            private List<CJConnectVarianttBean.ResultBean.ConListBean> localVariantList;
            private String PID;
            private String SELLDISCOUNT;
            private String LOGISTICS;

            /**
             * bFlod starts false and bConnect, two lines down, starts true. Gson builds the entry
             * through the implicit no-argument constructor, so both initializers run. Each value
             * holds unless the JSON carries that key or its setter is called. The flag of the same
             * name in CJConnectVarianttBean's entry starts false instead.
             */
            private boolean bFlod = false;
            //是否关联
            private boolean bConnect = true;

            public String getIsPackConnection() {
                return isPackConnection;
            }

            public void setIsPackConnection(String isPackConnection) {
                this.isPackConnection = isPackConnection;
            }

            public String getInventoryItemStatus() {
                return inventoryItemStatus;
            }

            public void setInventoryItemStatus(String inventoryItemStatus) {
                this.inventoryItemStatus = inventoryItemStatus;
            }

            /**
             * These accessor names skip the usual isBConnect form. Gson binds the field, not these
             * methods, so renaming them does not affect parsing.
             */
            public boolean isbConnect() {
                return bConnect;
            }

            public void setbConnect(boolean bConnect) {
                this.bConnect = bConnect;
            }

            public String getSTANDARD() {
                return STANDARD;
            }

            public void setSTANDARD(String STANDARD) {
                this.STANDARD = STANDARD;
            }

            public boolean isbFlod() {
                return bFlod;
            }

            public void setbFlod(boolean bFlod) {
                this.bFlod = bFlod;
            }

            /**
             * Returns the stored list itself, so changes a caller makes to it show up in this
             * entry.
             */
            public List<CJConnectVarianttBean.ResultBean.ConListBean> getLocalVariantList() {
                return localVariantList;
            }

            public void setLocalVariantList(List<CJConnectVarianttBean.ResultBean.ConListBean> localVariantList) {
                this.localVariantList = localVariantList;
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

            public String getACCPID() {
                return ACCPID;
            }

            public void setACCPID(String ACCPID) {
                this.ACCPID = ACCPID;
            }

            public Object getDecountryCode() {
                return decountryCode;
            }

            public void setDecountryCode(Object decountryCode) {
                this.decountryCode = decountryCode;
            }

            public Object getDeltPrice() {
                return deltPrice;
            }

            public void setDeltPrice(Object deltPrice) {
                this.deltPrice = deltPrice;
            }

            public String getACCVID() {
                return ACCVID;
            }

            public void setACCVID(String ACCVID) {
                this.ACCVID = ACCVID;
            }

            public String getPromoter() {
                return promoter;
            }

            public void setPromoter(String promoter) {
                this.promoter = promoter;
            }

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public String getDbAccId() {
                return dbAccId;
            }

            public void setDbAccId(String dbAccId) {
                this.dbAccId = dbAccId;
            }

            public String getPackVid() {
                return packVid;
            }

            public void setPackVid(String packVid) {
                this.packVid = packVid;
            }

            public String getPrices() {
                return prices;
            }

            public void setPrices(String prices) {
                this.prices = prices;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getShopType() {
                return shopType;
            }

            public void setShopType(String shopType) {
                this.shopType = shopType;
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

            public String getPackweight() {
                return packweight;
            }

            public void setPackweight(String packweight) {
                this.packweight = packweight;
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

            public String getSALESTATUS() {
                return SALESTATUS;
            }

            public void setSALESTATUS(String SALESTATUS) {
                this.SALESTATUS = SALESTATUS;
            }

            public String getMATERIALKEY() {
                return MATERIALKEY;
            }

            public void setMATERIALKEY(String MATERIALKEY) {
                this.MATERIALKEY = MATERIALKEY;
            }

            public String getSELLPRICE() {
                return SELLPRICE;
            }

            public void setSELLPRICE(String SELLPRICE) {
                this.SELLPRICE = SELLPRICE;
            }

            public String getBIGIMG() {
                return BIGIMG;
            }

            public void setBIGIMG(String BIGIMG) {
                this.BIGIMG = BIGIMG;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            /**
             * Returns whatever Gson produced; see the field for the types to expect.
             */
            public Object getProductType() {
                return productType;
            }

            public void setProductType(Object productType) {
                this.productType = productType;
            }

            public String getIsSoldOut() {
                return isSoldOut;
            }

            public void setIsSoldOut(String isSoldOut) {
                this.isSoldOut = isSoldOut;
            }
        }


    }
}
