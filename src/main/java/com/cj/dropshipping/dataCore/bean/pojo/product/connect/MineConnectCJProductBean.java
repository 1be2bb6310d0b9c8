package com.cj.dropshipping.dataCore.bean.pojo.product.connect;

import android.text.TextUtils;

import com.cj.dropshipping.dataCore.bean.base.CJBaseProductInfoPojo;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineStoreDisVariantBean;
import com.google.gson.Gson;

import java.util.List;

import moudle.cj.common.base.pojo.BaseResponse;

/**
 * CJ products the user can connect a store product to. The inherited result string holds the
 * page as JSON and is parsed on first use by getResultBean.
 */
public class MineConnectCJProductBean extends BaseResponse {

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

        private List<RootBean> root;

        public List<RootBean> getRoot() {
            return root;
        }

        public void setRoot(List<RootBean> root) {
            this.root = root;
        }

        /**
         * One CJ product; the prices come from CJBaseProductInfoPojo. PRODUCTTYPE tells a
         * supplier's own product apart. bFlod, localVariantList and localAniChanged are local
         * state of the list: whether the variants are unfolded, the variants once loaded, and
         * the variant row to refresh.
         */
        public static class RootBean extends CJBaseProductInfoPojo {

            private String ID;
            private String SKU;
            private String NAMEEN;
            private String IMG;
            private String PRODUCTTYPE;
            private String MATERIALKEY;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getSKU() {
                return SKU;
            }

            public void setSKU(String SKU) {
                this.SKU = SKU;
            }

            public String getNAMEEN() {
                return NAMEEN;
            }

            public void setNAMEEN(String NAMEEN) {
                this.NAMEEN = NAMEEN;
            }

            public String getIMG() {
                return IMG;
            }

            public void setIMG(String IMG) {
                this.IMG = IMG;
            }

            public String getPRODUCTTYPE() {
                return PRODUCTTYPE;
            }

            public void setPRODUCTTYPE(String PRODUCTTYPE) {
                this.PRODUCTTYPE = PRODUCTTYPE;
            }

            public String getMATERIALKEY() {
                return MATERIALKEY;
            }

            public void setMATERIALKEY(String MATERIALKEY) {
                this.MATERIALKEY = MATERIALKEY;
            }

            private boolean bFlod;
            private List<MineStoreDisVariantBean.ResultBean.CJListBean> localVariantList;
            private int localAniChanged;

            public boolean isbFlod() {
                return bFlod;
            }

            public void setbFlod(boolean bFlod) {
                this.bFlod = bFlod;
            }

            public List<MineStoreDisVariantBean.ResultBean.CJListBean> getLocalVariantList() {
                return localVariantList;
            }

            public void setLocalVariantList(List<MineStoreDisVariantBean.ResultBean.CJListBean> localVariantList) {
                this.localVariantList = localVariantList;
            }

            public int getLocalAniChanged() {
                return localAniChanged;
            }

            public void setLocalAniChanged(int localAniChanged) {
                this.localAniChanged = localAniChanged;
            }
        }
    }
}
