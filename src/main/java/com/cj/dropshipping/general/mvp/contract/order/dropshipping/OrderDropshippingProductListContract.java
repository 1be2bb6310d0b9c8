/*
 * Lists the products of a dropshipping order with refresh. The presenter pages by order id and
 * status and returns an OrderBean list through getOrderList. That is the same element type the
 * view receives in showOrderListBean.
 */
package com.cj.dropshipping.general.mvp.contract.order.dropshipping;

import com.cj.dropshipping.dataCore.bean.pojo.order.OrderDropshippingProductDetailResponse;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseRefreshView;

public interface OrderDropshippingProductListContract {
    interface View extends BaseRefreshView {

        void showOrderListBean(List<OrderDropshippingProductDetailResponse.OrderBean> dataBean);
    }

    interface Presenter extends AbstractPresenter<OrderDropshippingProductListContract.View> {

        List<OrderDropshippingProductDetailResponse.OrderBean> getOrderList();
        void getLoadMoreData(String orderId, String status);
        void getRefreshData(String orderId, String status);
    }
}
