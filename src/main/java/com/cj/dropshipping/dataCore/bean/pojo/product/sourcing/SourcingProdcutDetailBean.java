package com.cj.dropshipping.dataCore.bean.pojo.product.sourcing;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.List;

import moudle.cj.common.base.pojo.BaseResponse;

/**
 * The detail of a product that can be sourced. The inherited result string holds it as JSON and
 * is parsed on first use by getResultBean.
 */
public class SourcingProdcutDetailBean extends BaseResponse {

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

        private List<ProductBean> product;

        public List<ProductBean> getProduct() {
            return product;
        }

        public void setProduct(List<ProductBean> product) {
            this.product = product;
        }

        /**
         * The product and its variants. isCollect "0" means not collected (its getter returns ""
         * in place of null); bCollect is the local collected state.
         */
        public static class ProductBean {

            private String id;
            private String categoryId;
            private String english;
            private String bigImg;
            private String price;
            private String videoUrl;
            private String isCollect;
            private List<StanProductsBean> stanProducts;
            private boolean bCollect;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public String getEnglish() {
                return english;
            }

            public void setEnglish(String english) {
                this.english = english;
            }

            public String getBigImg() {
                return bigImg;
            }

            public void setBigImg(String bigImg) {
                this.bigImg = bigImg;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public String getIsCollect() {
                return isCollect == null ? "" : isCollect;
            }

            public void setIsCollect(String isCollect) {
                this.isCollect = isCollect;
            }

            public List<StanProductsBean> getStanProducts() {
                return stanProducts;
            }

            public void setStanProducts(List<StanProductsBean> stanProducts) {
                this.stanProducts = stanProducts;
            }

            public boolean isbCollect() {
                return bCollect;
            }

            public void setbCollect(boolean bCollect) {
                this.bCollect = bCollect;
            }

            /**
             * One variant. bTypeSelected is local selection state.
             */
            public static class StanProductsBean {

                private String english;
                private String bigImg;
                private boolean bTypeSelected;

                public String getEnglish() {
                    return english;
                }

                public void setEnglish(String english) {
                    this.english = english;
                }

                public String getBigImg() {
                    return bigImg;
                }

                public void setBigImg(String bigImg) {
                    this.bigImg = bigImg;
                }

                public boolean isbTypeSelected() {
                    return bTypeSelected;
                }

                public void setbTypeSelected(boolean bTypeSelected) {
                    this.bTypeSelected = bTypeSelected;
                }
            }
        }
    }
}
