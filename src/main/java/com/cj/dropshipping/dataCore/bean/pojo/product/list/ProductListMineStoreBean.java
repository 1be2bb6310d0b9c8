package com.cj.dropshipping.dataCore.bean.pojo.product.list;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

import moudle.cj.common.base.pojo.BaseResponse;

/**
 * The user's stores products can be listed to. The inherited result string holds them as JSON
 * and is parsed on first use by getResultBean.
 */
public class ProductListMineStoreBean extends BaseResponse {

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

        private List<ShoplistBean> shoplist;

        public List<ShoplistBean> getShoplist() {
            return shoplist;
        }

        public void setShoplist(List<ShoplistBean> shoplist) {
            this.shoplist = shoplist;
        }

        /**
         * One store. TYPE names the platform (shopify, ebay, lazada, shopee ...); STATUS 1 means
         * usable. themeId and marketplaceUrl are kept as the server sends them and read as text;
         * is_cb 0 or null means a global (cross-border) Shopee store. Serializable, as it is
         * passed between screens in an Intent.
         */
        public static class ShoplistBean implements Serializable {

            private String ID;
            private String NAME;
            private String TYPE;
            private int STATUS;
            private Object themeId;
            private Integer is_cb;
            private Object marketplaceUrl;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getNAME() {
                return NAME;
            }

            public void setNAME(String NAME) {
                this.NAME = NAME;
            }

            public String getTYPE() {
                return TYPE;
            }

            public void setTYPE(String TYPE) {
                this.TYPE = TYPE;
            }

            public int getSTATUS() {
                return STATUS;
            }

            public void setSTATUS(int STATUS) {
                this.STATUS = STATUS;
            }

            public Object getThemeId() {
                return themeId;
            }

            public void setThemeId(Object themeId) {
                this.themeId = themeId;
            }

            public Integer getIs_cb() {
                return is_cb;
            }

            public void setIs_cb(Integer is_cb) {
                this.is_cb = is_cb;
            }

            public Object getMarketplaceUrl() {
                return marketplaceUrl;
            }

            public void setMarketplaceUrl(Object marketplaceUrl) {
                this.marketplaceUrl = marketplaceUrl;
            }
        }
    }
}
