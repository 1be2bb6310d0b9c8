/*
 * Holds the reply to a cart edit: a shoppingCart wrapper whose only content is a list typed as
 * OrderZFShoppingCartResponse.ResultBean.ProductListBean, so edited and listed cart items share
 * one bean type.
 */
package com.cj.dropshipping.dataCore.bean.pojo.order;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

public class OrderZFShoppingCartEditResponse extends BaseNoResultResponse {


    /**
     * Public field that also has accessors, so it can be read or replaced directly.
     */
    public ResultBean shoppingCart;

    public ResultBean getShoppingCart() {
        return shoppingCart;
    }

    public void setShoppingCart(ResultBean shoppingCart) {
        this.shoppingCart = shoppingCart;
    }

    public static class ResultBean {
        private List<OrderZFShoppingCartResponse.ResultBean.ProductListBean> cartProductListXZ;

        public List<OrderZFShoppingCartResponse.ResultBean.ProductListBean> getCartProductListXZ() {
            return cartProductListXZ;
        }

        public void setCartProductListXZ(
                List<OrderZFShoppingCartResponse.ResultBean.ProductListBean> cartProductListXZ) {
            this.cartProductListXZ = cartProductListXZ;
        }

    }
}
