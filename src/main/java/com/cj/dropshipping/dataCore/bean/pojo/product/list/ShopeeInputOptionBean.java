/*
 * Carries what a Shopee category requires before a product can be listed, together with the user's
 * answers to it. Parsing this object does not fill getShopeeOptionResultBean; the caller turns the
 * result text into a ShopeeOptionResultBean and stores it back through the setter. That bean holds
 * the package weight and sizes, the attributes with the user's entries in mineInputValue, the
 * logistics the category allows and the one picked in mineSelectLogistic. Both nested types are
 * Serializable, so by Java's serialization rules each non-transient field they hold must be
 * Serializable too, or writing them throws NotSerializableException.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.list;

import java.io.Serializable;
import java.util.List;

import moudle.cj.common.base.pojo.BaseResponse;

/**
 * The input a Shopee category asks for when listing. The inherited result string holds it as
 * JSON; the caller parses it and stores the bean back with setShopeeOptionResultBean. Status 506
 * means the category cannot be used.
 */
public class ShopeeInputOptionBean extends BaseResponse {

    /**
     * Stays null until a caller passes a parsed bean to setShopeeOptionResultBean, so readers
     * check for null first.
     */
    private ShopeeOptionResultBean shopeeOptionResultBean;

    public ShopeeOptionResultBean getShopeeOptionResultBean() {
        return shopeeOptionResultBean;
    }

    public void setShopeeOptionResultBean(ShopeeOptionResultBean shopeeOptionResultBean) {
        this.shopeeOptionResultBean = shopeeOptionResultBean;
    }

    /**
     * The package size and weight, the category attributes, and the logistics the category
     * allows with the one the user picked (local). Serializable, as it is kept in the selected
     * category.
     */
    public static class ShopeeOptionResultBean implements Serializable {

        /**
         * Weight and the three package sizes are all kept as text, so a caller parses them before
         * any arithmetic, and any of them may be null.
         */
        private String weight;
        private String package_length;
        private String package_width;
        private String package_height;
        private List<AttributesBean> attributes;
        /**
         * mineSelectLogistic is set separately from this list, and nothing in this class ties the
         * picked entry to the offered ones.
         */
        private List<ShopeeMultiCategoryBean.DataBean.ShopeeCategoryLogistic> shopeeCategoryLogisticList;
        private ShopeeMultiCategoryBean.DataBean.ShopeeCategoryLogistic mineSelectLogistic;

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getPackage_length() {
            return package_length;
        }

        public void setPackage_length(String package_length) {
            this.package_length = package_length;
        }

        public String getPackage_width() {
            return package_width;
        }

        public void setPackage_width(String package_width) {
            this.package_width = package_width;
        }

        public String getPackage_height() {
            return package_height;
        }

        public void setPackage_height(String package_height) {
            this.package_height = package_height;
        }

        public List<AttributesBean> getAttributes() {
            return attributes;
        }

        public void setAttributes(List<AttributesBean> attributes) {
            this.attributes = attributes;
        }

        public List<ShopeeMultiCategoryBean.DataBean.ShopeeCategoryLogistic> getShopeeCategoryLogisticList() {
            return shopeeCategoryLogisticList;
        }

        public void setShopeeCategoryLogisticList(List<ShopeeMultiCategoryBean.DataBean.ShopeeCategoryLogistic> shopeeCategoryLogisticList) {
            this.shopeeCategoryLogisticList = shopeeCategoryLogisticList;
        }

        public ShopeeMultiCategoryBean.DataBean.ShopeeCategoryLogistic getMineSelectLogistic() {
            return mineSelectLogistic;
        }

        public void setMineSelectLogistic(ShopeeMultiCategoryBean.DataBean.ShopeeCategoryLogistic mineSelectLogistic) {
            this.mineSelectLogistic = mineSelectLogistic;
        }

        /**
         * One category attribute with its options. mineInputValue is what the user entered.
         */
        public static class AttributesBean implements Serializable {

            private String attribute_id;
            private String attribute_name;
            /**
             * A primitive, so an attribute sent without the flag reads as not mandatory; the
             * getter built from this name is isIs_mandatory.
             */
            private boolean is_mandatory;
            /**
             * Null until set, so a reader handles null as well as an empty list.
             */
            private List<String> options;
            /**
             * A plain non-transient field, so it is serialized with the attribute and a category
             * passed on keeps the user's entry.
             */
            private String mineInputValue;

            public String getAttribute_id() {
                return attribute_id;
            }

            public void setAttribute_id(String attribute_id) {
                this.attribute_id = attribute_id;
            }

            public String getAttribute_name() {
                return attribute_name;
            }

            public void setAttribute_name(String attribute_name) {
                this.attribute_name = attribute_name;
            }

            public boolean isIs_mandatory() {
                return is_mandatory;
            }

            public void setIs_mandatory(boolean is_mandatory) {
                this.is_mandatory = is_mandatory;
            }

            public List<String> getOptions() {
                return options;
            }

            public void setOptions(List<String> options) {
                this.options = options;
            }

            public String getMineInputValue() {
                return mineInputValue;
            }

            public void setMineInputValue(String mineInputValue) {
                this.mineInputValue = mineInputValue;
            }
        }
    }
}
