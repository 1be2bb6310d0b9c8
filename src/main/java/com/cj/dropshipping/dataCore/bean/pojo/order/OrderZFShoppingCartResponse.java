/*
 * Holds the cart list reply: a shoppingCart wrapper holding productList, whose items are
 * ProductListBean. ProductListBean extends CJBaseProductInfoPojo and adds cart fields such as
 * selection state and item count. OrderZFShoppingCartEditResponse reuses this item type, so
 * changing its fields changes both replies.
 */
package com.cj.dropshipping.dataCore.bean.pojo.order;

import com.cj.dropshipping.dataCore.bean.base.CJBaseProductInfoPojo;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * 购物车列表数据源
 */
public class OrderZFShoppingCartResponse extends BaseNoResultResponse {
    public ResultBean getShoppingCart() {
        return shoppingCart;
    }
/**
 * Public field declared between its getter and setter; its position has no effect, and callers may
 * bypass the accessors.
 */
public  ResultBean shoppingCart;
    public void setShoppingCart(ResultBean shoppingCart) {
        this.shoppingCart = shoppingCart;
    }

    public static class ResultBean {
        /**
         * Null until set; an empty list and null are different, so callers need both checks.
         */
        private List<ProductListBean> productList;

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public void setProductList(List<ProductListBean> productList) {
            this.productList = productList;
        }

        public static class ProductListBean extends CJBaseProductInfoPojo {

            private String CollectID;
            private String NAMEEN;
            private String BIGIMG;
            private String isCollect;
            /**
             * itemcount is a long here but an int in the checkout item bean, so casting a value
             * above the int range into that bean would lose its upper bits.
             */
            private long itemcount;
            /**
             * checked reads false until set.
             */
            private boolean checked;
            private String ID;
            private String SKU;

            public String getCollectID() {
                return CollectID;
            }

            /**
             * The parameter is named collectID, so the assignment reaches the field CollectID
             * without needing this.
             */
            public void setCollectID(String collectID) {
                CollectID = collectID;
            }

            public String getNAMEEN() {
                return NAMEEN;
            }

            public void setNAMEEN(String NAMEEN) {
                this.NAMEEN = NAMEEN;
            }

            public String getBIGIMG() {
                return BIGIMG;
            }

            public void setBIGIMG(String BIGIMG) {
                this.BIGIMG = BIGIMG;
            }

            public String getIsCollect() {
                return isCollect;
            }

            public void setIsCollect(String isCollect) {
                this.isCollect = isCollect;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public long getItemcount() {
                return itemcount;
            }

            public void setItemcount(long itemcount) {
                this.itemcount = itemcount;
            }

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
        }
    }
}
