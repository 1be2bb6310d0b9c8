/*
 * Holds one level of a category tree: data lists the categories at that level, and each
 * EbayCategoryBean may carry children of its own type, so the shape can nest to any depth. Nothing
 * here walks the tree or checks that a leaf has no children.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.list;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * One level of the eBay (also used for Lazada) category tree.
 */
public class EbayCategoryListBean extends BaseNoResultResponse {

    private List<EbayCategoryBean> data;

    public List<EbayCategoryBean> getData() {
        return data;
    }

    public void setData(List<EbayCategoryBean> data) {
        this.data = data;
    }

    /**
     * A category; a category that is not a leaf has children to pick from.
     */
    public static class EbayCategoryBean {

        private String categoryId;
        private String categoryName;
        /**
         * A primitive, so an entry without a value reads false and is treated as a non-leaf.
         */
        private boolean leafCategory;
        /**
         * Same element type as data, so a child level can be shown by passing this list wherever
         * data would go; null until set.
         */
        private List<EbayCategoryBean> childrenCategoryList;

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public boolean isLeafCategory() {
            return leafCategory;
        }

        public void setLeafCategory(boolean leafCategory) {
            this.leafCategory = leafCategory;
        }

        public List<EbayCategoryBean> getChildrenCategoryList() {
            return childrenCategoryList;
        }

        public void setChildrenCategoryList(List<EbayCategoryBean> childrenCategoryList) {
            this.childrenCategoryList = childrenCategoryList;
        }
    }
}
