/*
 * Parses the stores reply on demand. Gson turns the inherited result text into a ResultBean the
 * first time getResultBean is called, and each ShoplistBean gives one store's id, name and
 * platform.
 */
package com.cj.dropshipping.dataCore.bean.pojo.user;

import android.text.TextUtils;
import com.google.gson.Gson;

import java.util.List;

import moudle.cj.common.base.pojo.BaseResponse;

/**
 * The user's stores; result holds the JSON text of ResultBean.
 */
public class MineShopBean extends BaseResponse {

    /**
     * Holds the cached parse. If result is empty on the first call, an empty bean is cached and a
     * result set afterwards is never parsed.
     */
    private ResultBean resultBean;

    /**
     * Parsed from the result text on first call and cached; never returns null.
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

        /**
         * Null on the empty bean that getResultBean builds, so the list can be null even when the
         * bean is not.
         */
        private List<ShoplistBean> shoplist;

        public List<ShoplistBean> getShoplist() {
            return shoplist;
        }

        public void setShoplist(List<ShoplistBean> shoplist) {
            this.shoplist = shoplist;
        }

        public static class ShoplistBean {

            /**
             * The upper-case names must match the JSON keys, because Gson binds by field name; a
             * renamed field would stay null.
             */
            private String ID;
            private String NAME;
            private String TYPE; // platform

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
        }
    }
}
