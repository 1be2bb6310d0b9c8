/*
 * Defines the cart screen contract. The presenter loads cart products, edits them, moves a
 * selection to the wishlist and checks out. The view gets the product list, the moved products and
 * the checkout result.
 */
package com.cj.dropshipping.general.mvp.contract.order.zf;

import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFShoppingCartCheckoutResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFShoppingCartResponse;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseRefreshView;

public interface OrderZFCartContract {
    interface Presenter extends AbstractPresenter<View> {

        void getData();
        void editCart(List<OrderZFShoppingCartResponse.ResultBean.ProductListBean> lstData, boolean showProgress);
        /**
         * Takes only the selected products, while editCart and checkout each take whatever list
         * the caller passes.
         */
        void moveToWishlist(List<OrderZFShoppingCartResponse.ResultBean.ProductListBean> selectData);
        void checkout(List<OrderZFShoppingCartResponse.ResultBean.ProductListBean> dataList, int type);
    }

    interface View extends BaseRefreshView {

        //页面显示详情
        void updateData(List<OrderZFShoppingCartResponse.ResultBean.ProductListBean> productListBeans);

        void moveToWishList(List<OrderZFShoppingCartResponse.ResultBean.ProductListBean> products);

        void onCheckout(OrderZFShoppingCartCheckoutResponse result, int startActivitySign);
    }
}
