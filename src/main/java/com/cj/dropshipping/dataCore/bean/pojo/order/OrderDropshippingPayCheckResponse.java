/*
 * Extends BaseResponse, whose result text holds a JSON document that getResultBean turns into a
 * ResultBean with Gson and keeps for later calls. ResultBean lists SKUs whose check failed or
 * succeeded, order ids short of stock, a map of order logs keyed by string, low-stock packaging
 * entries, and the deductible amount, service fee, postage and service flag. isRESULT_500 reads
 * the status code kept by the base type. Parsing waits for the first getResultBean call, so
 * nothing is parsed before that.
 */
package com.cj.dropshipping.dataCore.bean.pojo.order;

import android.text.TextUtils;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import moudle.cj.common.base.pojo.BaseResponse;

/**
 * Inventory check before paying a dropshipping order; result holds the JSON text of ResultBean.
 */
public class OrderDropshippingPayCheckResponse extends BaseResponse {

    /**
     * Cache for getResultBean: null until the first call, then set for good, so a later change to
     * result is never parsed again.
     */
    private ResultBean resultBean;

    /**
     * Parsed from the result text on first call and cached; never returns null.
     */
    public ResultBean getResultBean() {
        // Parses only when result has text and nothing is cached yet; TextUtils.isEmpty is true
        // for null or empty text, so those cases skip Gson. Malformed JSON makes Gson throw
        // JsonSyntaxException out of this method.
        if (!TextUtils.isEmpty(result) && resultBean == null) {
            resultBean = new Gson().fromJson(result, ResultBean.class);
        }
        // Fallback for empty result text or a null parse: an empty ResultBean whose lists and map
        // are null, doubles 0 and server false, so callers must still null-check the lists.
        if (resultBean == null) {
            resultBean = new ResultBean();
        }
        return resultBean;
    }

    /**
     * The server answers 500 when the check could not run; the pay screen shows its own notice.
     */
    public boolean isRESULT_500() {
        // Compares the base type's status code to 500 on each call and does not look at result, so
        // it works even when the body is empty.
        return getStatusCode() == 500;
    }

    public static class ResultBean {

        /**
         * Lists and the map stay null when their keys are absent from the JSON, since Gson leaves
         * such fields unset.
         */
        private List<LogInfoBean> errorLogInfo;
        private List<LogInfoBean> successLogInfo;
        private List<String> stockoutOrderId;
        /**
         * Gson builds this from a JSON object: each string key maps to a list of order log
         * entries, and the key order of the JSON is kept.
         */
        private Map<String, List<AllOrderLogMapBean>> allOrderLogMap;
        private List<LowStocksPackListBean> lowStocksPackList;
        private double dikouPrice; // deductible amount
        private double serverPrice; // service fee
        private double postage;
        /**
         * Gson reads the JSON key server into this boolean and a missing key leaves false; the
         * getter is named isServer.
         */
        private boolean server; // the service fee is charged

        public List<LogInfoBean> getErrorLogInfo() {
            return errorLogInfo;
        }

        public void setErrorLogInfo(List<LogInfoBean> errorLogInfo) {
            this.errorLogInfo = errorLogInfo;
        }

        public List<LogInfoBean> getSuccessLogInfo() {
            return successLogInfo;
        }

        public void setSuccessLogInfo(List<LogInfoBean> successLogInfo) {
            this.successLogInfo = successLogInfo;
        }

        public List<String> getStockoutOrderId() {
            return stockoutOrderId;
        }

        public void setStockoutOrderId(List<String> stockoutOrderId) {
            this.stockoutOrderId = stockoutOrderId;
        }

        public Map<String, List<AllOrderLogMapBean>> getAllOrderLogMap() {
            return allOrderLogMap;
        }

        public void setAllOrderLogMap(Map<String, List<AllOrderLogMapBean>> allOrderLogMap) {
            this.allOrderLogMap = allOrderLogMap;
        }

        public List<LowStocksPackListBean> getLowStocksPackList() {
            return lowStocksPackList;
        }

        public void setLowStocksPackList(List<LowStocksPackListBean> lowStocksPackList) {
            this.lowStocksPackList = lowStocksPackList;
        }

        public double getDikouPrice() {
            return dikouPrice;
        }

        public void setDikouPrice(double dikouPrice) {
            this.dikouPrice = dikouPrice;
        }

        public double getServerPrice() {
            return serverPrice;
        }

        public void setServerPrice(double serverPrice) {
            this.serverPrice = serverPrice;
        }

        public double getPostage() {
            return postage;
        }

        public void setPostage(double postage) {
            this.postage = postage;
        }

        public boolean isServer() {
            return server;
        }

        public void setServer(boolean server) {
            this.server = server;
        }

        public static class LogInfoBean {

            /**
             * Upper-case field names such as SKU are the exact keys Gson matches, so their case
             * must stay as it is.
             */
            private String SKU;
            private String img;
            private String type;
            private int buyNum;
            /**
             * Ints default to 0 when their key is absent, so a 0 here looks the same as a missing
             * value.
             */
            private int totalDeductionNum;
            /**
             * The three totals are text, not numbers: parse them before any maths, and expect null
             * when a key is absent.
             */
            private String totalProductPrice;
            private String totalOnProductPrice;
            private String totalServerPrice;

            public String getSKU() {
                return SKU;
            }

            public void setSKU(String SKU) {
                this.SKU = SKU;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getBuyNum() {
                return buyNum;
            }

            public void setBuyNum(int buyNum) {
                this.buyNum = buyNum;
            }

            public int getTotalDeductionNum() {
                return totalDeductionNum;
            }

            public void setTotalDeductionNum(int totalDeductionNum) {
                this.totalDeductionNum = totalDeductionNum;
            }

            public String getTotalProductPrice() {
                return totalProductPrice;
            }

            public void setTotalProductPrice(String totalProductPrice) {
                this.totalProductPrice = totalProductPrice;
            }

            public String getTotalOnProductPrice() {
                return totalOnProductPrice;
            }

            public void setTotalOnProductPrice(String totalOnProductPrice) {
                this.totalOnProductPrice = totalOnProductPrice;
            }

            public String getTotalServerPrice() {
                return totalServerPrice;
            }

            public void setTotalServerPrice(String totalServerPrice) {
                this.totalServerPrice = totalServerPrice;
            }
        }

        public static class AllOrderLogMapBean {

            private String id;
            /**
             * A long read from a JSON number; a number with a fraction, or one too large for a
             * long, makes Gson fail the whole parse.
             */
            private long createDate;
            private String storageName;
            /**
             * The snake-case name logistic_name is the key Gson matches here.
             */
            private String logistic_name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public String getStorageName() {
                return storageName;
            }

            public void setStorageName(String storageName) {
                this.storageName = storageName;
            }

            public String getLogistic_name() {
                return logistic_name;
            }

            public void setLogistic_name(String logistic_name) {
                this.logistic_name = logistic_name;
            }
        }

        public static class LowStocksPackListBean {

            private String cjOrderId;
            private String cjProductId;
            private String packSku;
            private String productSku;
            private int quantity;
            /**
             * quantity and currentInventory are plain ints that nothing here compares, so a
             * shortfall is left to the reader: quantity 5 against currentInventory 3 leaves 2
             * short.
             */
            private int currentInventory;

            public String getCjOrderId() {
                return cjOrderId;
            }

            public void setCjOrderId(String cjOrderId) {
                this.cjOrderId = cjOrderId;
            }

            public String getCjProductId() {
                return cjProductId;
            }

            public void setCjProductId(String cjProductId) {
                this.cjProductId = cjProductId;
            }

            public String getPackSku() {
                return packSku;
            }

            public void setPackSku(String packSku) {
                this.packSku = packSku;
            }

            public String getProductSku() {
                return productSku;
            }

            public void setProductSku(String productSku) {
                this.productSku = productSku;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public int getCurrentInventory() {
                return currentInventory;
            }

            public void setCurrentInventory(int currentInventory) {
                this.currentInventory = currentInventory;
            }
        }
    }
}
