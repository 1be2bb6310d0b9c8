/*
 * Holds a product search response: data wraps a list of ContentBean blocks, and each block carries
 * the found products, the warehouses they ship from and two category lists. Warehouse entries
 * double as filter choices: bLocalSelected marks the user's pick, and copy lets a filter hold its
 * own instances, so toggling them does not change the entries shown in the list. Products reuse
 * NormalCJProductInfoPojo and categories CategoryResultRealmBean instead of local types.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.search;

import com.cj.dropshipping.dataCore.bean.pojo.product.NormalCJProductInfoPojo;
import com.cj.dropshipping.dataCore.bean.realm.CategoryResultRealmBean;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * The result of a product search: the products and what the results can be filtered by.
 */
public class ProductSearchPojo extends BaseNoResultResponse {

    /**
     * Null until set, so a reader checks it before calling getContent.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A list of blocks, each complete on its own, so a caller decides whether to read only the
         * first or merge them, and must handle null or empty.
         */
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /**
         * The found products with the warehouses (storeList) and categories they come from.
         */
        public static class ContentBean {

            private List<NormalCJProductInfoPojo> productList;
            private List<StoreListBean> storeList;
            /**
             * Both category lists share one type and either may be null, independently of the
             * other.
             */
            private List<CategoryResultRealmBean> relatedCategoryList;
            private List<CategoryResultRealmBean> allCategoryList;

            public List<NormalCJProductInfoPojo> getProductList() {
                return productList;
            }

            public void setProductList(List<NormalCJProductInfoPojo> productList) {
                this.productList = productList;
            }

            public List<StoreListBean> getStoreList() {
                return storeList;
            }

            public void setStoreList(List<StoreListBean> storeList) {
                this.storeList = storeList;
            }

            public List<CategoryResultRealmBean> getRelatedCategoryList() {
                return relatedCategoryList;
            }

            public void setRelatedCategoryList(List<CategoryResultRealmBean> relatedCategoryList) {
                this.relatedCategoryList = relatedCategoryList;
            }

            public List<CategoryResultRealmBean> getAllCategoryList() {
                return allCategoryList;
            }

            public void setAllCategoryList(List<CategoryResultRealmBean> allCategoryList) {
                this.allCategoryList = allCategoryList;
            }

            /**
             * A warehouse products ship from. bLocalSelected is local filter state.
             */
            public static class StoreListBean {

                private String countryCode;
                private String nameEn;
                private String areaEn;
                /**
                 * Local state only, not part of the warehouse data; copy carries it across, so a
                 * copy starts with the same selection as its source.
                 */
                private boolean bLocalSelected;

                public String getCountryCode() {
                    return countryCode;
                }

                public void setCountryCode(String countryCode) {
                    this.countryCode = countryCode;
                }

                public String getNameEn() {
                    return nameEn;
                }

                public void setNameEn(String nameEn) {
                    this.nameEn = nameEn;
                }

                public String getAreaEn() {
                    return areaEn;
                }

                public void setAreaEn(String areaEn) {
                    this.areaEn = areaEn;
                }

                public boolean isbLocalSelected() {
                    return bLocalSelected;
                }

                public void setbLocalSelected(boolean bLocalSelected) {
                    this.bLocalSelected = bLocalSelected;
                }

                /**
                 * A new bean with the same values, so a filter can keep its choice apart from
                 * the list's item.
                 */
                public StoreListBean copy() {
                    // Fields are assigned directly, not through setters; a field added to this
                    // class must be added here as well, or copies will drop it without any error.
                    StoreListBean bean = new StoreListBean();
                    bean.countryCode = countryCode;
                    bean.nameEn = nameEn;
                    bean.areaEn = areaEn;
                    // The copy is shallow, but every field is a String or a boolean, so the two
                    // beans share nothing that one could change under the other.
                    bean.bLocalSelected = bLocalSelected;
                    return bean;
                }
            }
        }
    }
}
