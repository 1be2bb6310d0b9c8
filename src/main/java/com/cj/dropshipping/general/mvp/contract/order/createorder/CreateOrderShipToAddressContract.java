/*
 * Gives a ship-to address step in order creation its view callbacks. They cover the warehouse
 * inventory list, a successful update, a failed update and a loaded logistics list. The presenter
 * is typed to this view.
 */
package com.cj.dropshipping.general.mvp.contract.order.createorder;

import com.cj.dropshipping.dataCore.bean.pojo.product.list.LogisticsListBean;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;
import moudle.cj.common.dataCore.pojo.ProductStoreInventoryPojo;

public interface CreateOrderShipToAddressContract {
    interface View extends BaseView {
        void showWareHouseList(List<ProductStoreInventoryPojo.DataBean> dataBeans);

        void updateSucceed();

        void updateFailed();

        void getLogisticsSucceed(LogisticsListBean data);
    }

    interface Presenter extends AbstractPresenter<CreateOrderShipToAddressContract.View> {


    }
}
