/*
 * Carries a store's products for sourcing in two parts. One is the inherited result text, which
 * Gson parses lazily into ResultBean. The other is repeatResult, a separate list that holds only
 * product ids. Products relate to that list only through pid, and this class does no matching
 * itself. Each ShopProductBean also keeps a local tick in bChecked, which lasts as long as the
 * cached bean.
 */
package com.cj.dropshipping.dataCore.bean.pojo.user;

import android.text.TextUtils;
import com.google.gson.Gson;

import java.util.List;

import moudle.cj.common.base.pojo.BaseResponse;

/**
 * Products of a store for sourcing; result holds the JSON text of ResultBean. repeatResult lists
 * the products already sent for sourcing.
 */
public class MineShopSoucingBean extends BaseResponse {

    /**
     * Unlike resultBean, it is not parsed from result; it stays null until setRepeatResult sets it
     * or the whole reply is deserialised into it.
     */
    private RepeatResult repeatResult;

    /**
     * Holds the cached parse. If result is empty on the first call, an empty bean is cached and
     * later calls never reparse, even if result changes.
     */
    private ResultBean resultBean;

    /**
     * Parsed from the result text on first call and cached; never returns null.
     */
    public ResultBean getResultBean() {
        // The null check stops a parsed bean from being rebuilt, which would replace every
        // ShopProductBean and lose the bChecked flags set on them.
        if (!TextUtils.isEmpty(result) && resultBean == null) {
            resultBean = new Gson().fromJson(result, ResultBean.class);
        }
        // Covers both an empty result and a JSON null, for which Gson returns null; malformed JSON
        // throws instead of reaching this point.
        if (resultBean == null) {
            resultBean = new ResultBean();
        }
        return resultBean;
    }

    public RepeatResult getRepeatResult() {
        return repeatResult;
    }

    public void setRepeatResult(RepeatResult repeatResult) {
        this.repeatResult = repeatResult;
    }

    public static class ResultBean {

        /**
         * Null when the JSON has no shopProduct key, even though the bean itself is not null.
         */
        private List<ShopProductBean> shopProduct;

        public List<ShopProductBean> getShopProduct() {
            return shopProduct;
        }

        public void setShopProduct(List<ShopProductBean> shopProduct) {
            this.shopProduct = shopProduct;
        }

        public static class ShopProductBean {

            private String pid;
            private String title;
            private String image;
            private String prices;
            private String shopId;
            private String shopName;
            private String userid;
            /**
             * Stays false unless the JSON has a bChecked key; because getResultBean caches its
             * bean, a tick stays set across calls.
             */
            private boolean bChecked; // checked on this side

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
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

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public boolean isbChecked() {
                return bChecked;
            }

            public void setbChecked(boolean bChecked) {
                this.bChecked = bChecked;
            }
        }
    }

    public static class RepeatResult {

        /**
         * Null until set; each ListResult carries only a pid.
         */
        private List<ListResult> repeatList;

        public List<ListResult> getRepeatList() {
            return repeatList;
        }

        public void setRepeatList(List<ListResult> repeatList) {
            this.repeatList = repeatList;
        }

        public static class ListResult {

            private String pid;

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }
        }
    }
}
