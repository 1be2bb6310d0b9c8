/*
 * Parses a page of store products lazily from the inherited result text. Each ListBean joins the
 * product and store fields from the server with two local fields, a fold flag and the variants
 * loaded for that product. Both local fields live only on the cached parsed objects, so they last
 * only while this bean is reused.
 */
package com.cj.dropshipping.dataCore.bean.pojo.user;

import android.text.TextUtils;
import com.google.gson.Gson;

import java.util.List;

import moudle.cj.common.base.pojo.BaseResponse;

/**
 * One page of store products not connected to CJ products; result holds the JSON text of ResultBean.
 */
public class MineStoreDisProductBean extends BaseResponse {

    /**
     * Cached so that the fold state and loaded variants on each ListBean survive repeated calls.
     * If result is empty on the first call, an empty bean is cached and a later result is never
     * parsed.
     */
    private ResultBean resultBean;

    /**
     * Parsed from the result text on first call and cached; never returns null.
     */
    public ResultBean getResultBean() {
        // Parsing again would replace every ListBean and drop bFlod and localVariantList, so the
        // parse runs only while resultBean is null.
        if (!TextUtils.isEmpty(result) && resultBean == null) {
            resultBean = new Gson().fromJson(result, ResultBean.class);
        }
        // Reached on an empty result or a JSON null, so getList() on the returned bean may still
        // return null.
        if (resultBean == null) {
            resultBean = new ResultBean();
        }
        return resultBean;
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

            private String id;
            private String pid;
            private String shopId;
            private String shopName;
            private String title;
            private String image;
            private String prices;
            /**
             * Stays false until set, so each product starts with its variants hidden.
             */
            private boolean bFlod; // variants unfolded on this side
            /**
             * Stays null until setLocalVariantList is called; Gson fills it only if the JSON has a
             * key of that name.
             */
            private List<MineStoreDisVariantBean.ResultBean.ShopListBean> localVariantList; // variants loaded on this side

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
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

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getPrices() {
                return prices;
            }

            public void setPrices(String prices) {
                this.prices = prices;
            }

            public boolean isbFlod() {
                return bFlod;
            }

            public void setbFlod(boolean bFlod) {
                this.bFlod = bFlod;
            }

            public List<MineStoreDisVariantBean.ResultBean.ShopListBean> getLocalVariantList() {
                return localVariantList;
            }

            public void setLocalVariantList(List<MineStoreDisVariantBean.ResultBean.ShopListBean> localVariantList) {
                this.localVariantList = localVariantList;
            }
        }
    }
}
