/*
 * Holds a category-tree response whose payload arrives as a JSON string in the inherited result
 * field and is turned into typed objects only on demand. getResultList uses Gson to parse that
 * string once into a DataBean and caches it, so later calls return the same object. A DataBean
 * carries two lists. One is a recursive category tree, where each node can hold child nodes of its
 * own type. The other is a list of logistics channels, each with nested weight limits and maximum
 * item dimensions. The shopId and userId fields are independent plain values.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.list;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

import moudle.cj.common.base.pojo.BaseResponse;

/**
 * <span>@description: 多级类目</span>
 */
public class ShopeeMultiCategoryBean extends BaseResponse {
    private String shopId;
    private String userId;
    /**
     * Lazily filled cache of the parsed result. It stays null until getResultList parses a
     * non-empty result or the setter assigns it.
     */
    private DataBean shopeeCategpryResultBeanList;

    /**
     * Returns the cached DataBean, parsing result only when the cache is empty and result is
     * non-empty. For example, with result holding a category JSON object, the first call parses
     * and stores it and a second call skips parsing. With result null or empty, it returns null.
     * After the first successful parse, later changes to result are ignored. Malformed JSON makes
     * Gson throw instead of returning null.
     */
    public DataBean getResultList() {
        if (shopeeCategpryResultBeanList == null && !TextUtils.isEmpty(this.result)) {
            // The anonymous TypeToken subclass supplies the target type. For this non-generic
            // class it gives the same result as passing DataBean.class.
            this.shopeeCategpryResultBeanList = new Gson().fromJson(this.result, new TypeToken<DataBean>() {
            }.getType());
        }

        return this.shopeeCategpryResultBeanList;
    }

    /**
     * Overwrites the cache, so a value set here wins over anything in result. Setting null lets
     * the next getResultList call parse result again.
     */
    public void setShopeeCategpryResultBeanList(DataBean shopeeCategpryResultBeanList) {
        this.shopeeCategpryResultBeanList = shopeeCategpryResultBeanList;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Typed form of the parsed payload. Gson fills fields by field name, not accessor name, so the
     * JSON keys must be categList and logistics, even though the logistics accessors use another
     * name. Either list is null when its key is absent. Every nested type implements Serializable,
     * so a whole DataBean tree can be Java-serialized.
     */
    public static class DataBean implements Serializable {
        private List<ShopeeCategpryResultBean> categList;
        private List<ShopeeCategoryLogistic> logistics;

        public List<ShopeeCategoryLogistic> getShopeeCategoryLogisticList() {
            return logistics;
        }

        public void setShopeeCategoryLogisticList(List<ShopeeCategoryLogistic> logistics) {
            this.logistics = logistics;
        }

        public List<ShopeeCategpryResultBean> getCategList() {
            return categList;
        }

        public void setCategList(List<ShopeeCategpryResultBean> categList) {
            this.categList = categList;
        }

        /**
         * One node of the category tree. children holds nested nodes of the same type, so the tree
         * can be any depth. A node without a children key has null rather than an empty list. The
         * snake_case field names double as the JSON keys.
         */
        public static class ShopeeCategpryResultBean implements Serializable {

            /**
             * category_id : 1
             * category_name : Dummy Category
             * expanded : true
             * has_children : true
             * iconCls : ""
             * leaf : false
             */
            private String category_id;
            private String category_name;
            private String parent_id;
            /**
             * Booleans missing from the JSON stay false, so an absent has_children or leaf reads
             * the same as an explicit false.
             */
            private boolean expanded;
            private boolean has_children;
            private String iconCls;
            private boolean leaf;
            private List<ShopeeCategpryResultBean> children;

            public String getCategory_id() {
                return category_id;
            }

            public void setCategory_id(String category_id) {
                this.category_id = category_id;
            }

            public String getCategory_name() {
                return category_name;
            }

            public void setCategory_name(String category_name) {
                this.category_name = category_name;
            }

            public boolean isExpanded() {
                return expanded;
            }

            public void setExpanded(boolean expanded) {
                this.expanded = expanded;
            }

            public boolean isHas_children() {
                return has_children;
            }

            public void setHas_children(boolean has_children) {
                this.has_children = has_children;
            }

            public String getIconCls() {
                return iconCls;
            }

            public void setIconCls(String iconCls) {
                this.iconCls = iconCls;
            }

            public boolean isLeaf() {
                return leaf;
            }

            public void setLeaf(boolean leaf) {
                this.leaf = leaf;
            }

            public String getParent_id() {
                return parent_id;
            }

            public void setParent_id(String parent_id) {
                this.parent_id = parent_id;
            }

            public List<ShopeeCategpryResultBean> getChildren() {
                return children;
            }

            public void setChildren(List<ShopeeCategpryResultBean> children) {
                this.children = children;
            }
        }

        /**
         * One logistics channel. weight_limits and item_max_dimension are nested objects and are
         * null when the JSON omits them.
         */
        public static class ShopeeCategoryLogistic implements Serializable {

            private String logistic_id;
            private String  logistic_name;
            private boolean enabled;
            private boolean has_cod;
            private boolean preferred;
            private WeightLimitsBean weight_limits;
            private ItemMaxDimensionBean item_max_dimension;
            private String fee_type;

            public WeightLimitsBean getWeight_limits() {
                return weight_limits;
            }

            public void setWeight_limits(WeightLimitsBean weight_limits) {
                this.weight_limits = weight_limits;
            }

            public boolean isHas_cod() {
                return has_cod;
            }

            public void setHas_cod(boolean has_cod) {
                this.has_cod = has_cod;
            }

            public ItemMaxDimensionBean getItem_max_dimension() {
                return item_max_dimension;
            }

            public void setItem_max_dimension(ItemMaxDimensionBean item_max_dimension) {
                this.item_max_dimension = item_max_dimension;
            }

            public String getLogistic_name() {
                return logistic_name;
            }

            public void setLogistic_name(String logistic_name) {
                this.logistic_name = logistic_name;
            }

            public boolean isEnabled() {
                return enabled;
            }

            public void setEnabled(boolean enabled) {
                this.enabled = enabled;
            }

            public String getLogistic_id() {
                return logistic_id;
            }

            public void setLogistic_id(String logistic_id) {
                this.logistic_id = logistic_id;
            }

            public boolean isPreferred() {
                return preferred;
            }

            public void setPreferred(boolean preferred) {
                this.preferred = preferred;
            }

            public String getFee_type() {
                return fee_type;
            }

            public void setFee_type(String fee_type) {
                this.fee_type = fee_type;
            }

            /**
             * Maximum item size. The three measures are doubles that stay 0 when absent, and unit
             * is carried as a separate string with no conversion applied to the numbers.
             */
            public static class ItemMaxDimensionBean implements Serializable{

                /**
                 * height : 0
                 * length : 800
                 * unit : CM
                 * width : 500
                 */

                private double height;
                private double length;
                private String unit;
                private double width;

                public double getWidth() {
                    return width;
                }

                public void setWidth(double width) {
                    this.width = width;
                }

                public double getLength() {
                    return length;
                }

                public void setLength(double length) {
                    this.length = length;
                }

                public String getUnit() {
                    return unit;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }

                public double getHeight() {
                    return height;
                }

                public void setHeight(double height) {
                    this.height = height;
                }
            }

            /**
             * Minimum and maximum item weight as doubles, each 0 when its key is absent, so a
             * missing maximum cannot be told apart from a real zero.
             */
            public static class WeightLimitsBean implements Serializable{

                /**
                 * item_max_weight : 30000
                 * item_min_weight : 0
                 */

                private double item_min_weight;
                private double item_max_weight;

                public double getItem_min_weight() {
                    return item_min_weight;
                }

                public void setItem_min_weight(double item_min_weight) {
                    this.item_min_weight = item_min_weight;
                }

                public double getItem_max_weight() {
                    return item_max_weight;
                }

                public void setItem_max_weight(double item_max_weight) {
                    this.item_max_weight = item_max_weight;
                }
            }
        }
    }
}
