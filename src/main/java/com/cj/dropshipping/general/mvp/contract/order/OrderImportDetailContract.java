/*
 * Pairs a plain view with a presenter typed on it. The presenter fetches an order by status and
 * id, lists warehouses, or changes an order's warehouse, and the view shows one order or all
 * warehouses.
 */
package com.cj.dropshipping.general.mvp.contract.order;

import com.cj.dropshipping.dataCore.bean.pojo.order.OrderImportQueryOrderResponse;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;
import moudle.cj.common.dataCore.pojo.ProductStoreInventoryPojo;

public interface OrderImportDetailContract {
    interface View extends BaseView {
        void showOrderDetail(OrderImportQueryOrderResponse.ResultBean.OrderList orderList);
        void showAllWareHouse(List<ProductStoreInventoryPojo.DataBean> dataBeanList);
    }
    interface Presenter extends AbstractPresenter<View> {

        void getData(int status, String orderId);
        void getWarehouse();
        /**
         * The arguments run order id, transfer area id, then status, unlike getData, which puts
         * status first.
         */
        void changeOrderWarehouse(String orderId, String transferAreaId, int status);
    }
}
