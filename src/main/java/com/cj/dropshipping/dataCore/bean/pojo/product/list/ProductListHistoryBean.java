package com.cj.dropshipping.dataCore.bean.pojo.product.list;

import android.text.TextUtils;

import com.cj.dropshipping.dataCore.bean.base.CJBaseProductInfoPojo;
import com.google.gson.Gson;

import java.util.List;

import moudle.cj.common.base.pojo.BaseResponse;

/**
 * The products the user has listed to stores. The inherited result string holds the page as
 * JSON and is parsed on first use by getResultBean.
 */
public class ProductListHistoryBean extends BaseResponse {

    /**
     * Filled lazily from result and then cached.
     */
    private ResultBean resultBean;

    /**
     * Never returns null: an empty result, or one that parses to null, gives an empty bean.
     * Malformed JSON makes Gson throw to the caller.
     */
    public ResultBean getResultBean() {
        if (!TextUtils.isEmpty(result) && resultBean == null) {
            resultBean = new Gson().fromJson(result, ResultBean.class);
        }
        if (resultBean == null) {
            resultBean = new ResultBean();
        }
        return resultBean;
    }

    public static class ResultBean {

        private List<ProductsBean> products;

        public List<ProductsBean> getProducts() {
            return products;
        }

        public void setProducts(List<ProductsBean> products) {
            this.products = products;
        }

        /**
         * One listing: the CJ product (PID) and its CJ prices, the store type it went to, the
         * logistics and the price it was listed at (ACCPRICE, in currency).
         */
        public static class ProductsBean extends CJBaseProductInfoPojo {

            private String PID;
            private String NAMEEN;
            private String BIGIMG;
            private String SHOPTYPE;
            private String LOGISTICS;
            private String ACCPRICE;
            private String currency;

            public String getPID() {
                return PID;
            }

            public void setPID(String PID) {
                this.PID = PID;
            }

            public String getNAMEEN() {
                return NAMEEN;
            }

            public void setNAMEEN(String NAMEEN) {
                this.NAMEEN = NAMEEN;
            }

            public String getBIGIMG() {
                return BIGIMG;
            }

            public void setBIGIMG(String BIGIMG) {
                this.BIGIMG = BIGIMG;
            }

            public String getSHOPTYPE() {
                return SHOPTYPE;
            }

            public void setSHOPTYPE(String SHOPTYPE) {
                this.SHOPTYPE = SHOPTYPE;
            }

            public String getLOGISTICS() {
                return LOGISTICS;
            }

            public void setLOGISTICS(String LOGISTICS) {
                this.LOGISTICS = LOGISTICS;
            }

            public String getACCPRICE() {
                return ACCPRICE;
            }

            public void setACCPRICE(String ACCPRICE) {
                this.ACCPRICE = ACCPRICE;
            }

            public String getCurrency() {
                return currency;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }
        }
    }
}
