/*
 * Holds a cart-checkout reply: two boolean flags and a cart made of a total price string plus a
 * list of item beans. It inherits from BaseNoResultResponse and adds only accessors. The total is
 * not computed from the items, so it can differ from the sum of their SELLPRICE values. Unset
 * booleans read false and the unset item list stays null.
 */
package com.cj.dropshipping.dataCore.bean.pojo.order;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

public class OrderZFShoppingCartCheckoutResponse extends BaseNoResultResponse {

    /**
     * The accessor pair is isIsSupplier/setIsSupplier; the doubled Is is part of the method name,
     * and callers must use it that way.
     */
    private boolean isSupplier;

    public boolean isIsSupplier() {
        return isSupplier;
    }

    public void setIsSupplier(boolean isSupplier) {
        this.isSupplier = isSupplier;
    }

    private ShoppingCartBean shoppingCart;

    public ShoppingCartBean getShoppingCart() {
        return shoppingCart;
    }

    public void setShoppingCart(ShoppingCartBean shoppingCart) {
        this.shoppingCart = shoppingCart;
    }

    /**
     * checkFlag reads false when unset, the same as an explicit false.
     */
    private boolean checkFlag;

    public boolean isCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(boolean checkFlag) {
        this.checkFlag = checkFlag;
    }

    /**
     * Cart body; totalPrice and cartDataLsit are independent values with no check that they match.
     */
    public static class ShoppingCartBean {
        private String totalPrice;

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        /**
         * Item list under the name cartDataLsit as spelled; its getter returns the stored list
         * itself, not a copy.
         */
        private List<CartDataLsitBean> cartDataLsit;

        public List<CartDataLsitBean> getCartDataLsit() {
            return cartDataLsit;
        }

        public void setCartDataLsit(List<CartDataLsitBean> cartDataLsit) {
            this.cartDataLsit = cartDataLsit;
        }

        /**
         * One cart item. SELLPRICE and discountPrice are strings, so any total or saving needs
         * parsing by the caller, and nothing here checks their format.
         */
        public static class CartDataLsitBean {
            private String CollectID;
            //商品id
            private String ID;
            //sku编号
            private String SKU;
            //价格
            private String SELLPRICE;
            //图片,都拿的大图
            private String BIGIMG;
            private String NAMEEN;

            //折扣
            private String discountPrice;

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

            public String getBIGIMG() {
                return BIGIMG;
            }

            public void setBIGIMG(String BIGIMG) {
                this.BIGIMG = BIGIMG;
            }

            public String getNAMEEN() {
                return NAMEEN;
            }

            public void setNAMEEN(String NAMEEN) {
                this.NAMEEN = NAMEEN;
            }

            public String getDiscountPrice() {
                return discountPrice;
            }

            public void setDiscountPrice(String discountPrice) {
                this.discountPrice = discountPrice;
            }

            /**
             * isCollect is a string rather than a boolean, unlike checked, so callers compare its
             * text.
             */
            private String isCollect;

            /**
             * checked reads false until set.
             */
            private boolean checked;

            /**
             * itemcount is an int here, while OrderZFShoppingCartResponse holds the item count as
             * a long.
             */
            private int itemcount;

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

            public int getItemcount() {
                return itemcount;
            }

            public void setItemcount(int itemcount) {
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

            public String getSELLPRICE() {
                return SELLPRICE;
            }

            public void setSELLPRICE(String SELLPRICE) {
                this.SELLPRICE = SELLPRICE;
            }
        }
    }
}
