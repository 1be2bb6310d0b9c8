/*
 * Defines the order-confirmation contract. The presenter fetches cart data and the user's
 * addresses, gets logistics options for a postcode, country and product list, and creates the
 * order. The view shows the data, addresses, logistics, warehouses and tips, and on success gets
 * the created order with its detail. getAddressSilently sits beside getAddress as a second way to
 * load addresses. Warehouse items use the StorageItem type nested in OrderZFConfirmAppPresenter,
 * so this contract depends on that presenter class.
 */
package com.cj.dropshipping.general.mvp.contract.order.zf;

import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFCreateResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFDetailResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFShippingMethodResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFShoppingCartResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFUserAddressResponse;
import com.cj.dropshipping.general.mvp.presenter.order.zf.OrderZFConfirmAppPresenter;

import java.util.HashMap;
import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface OrderZFConfirmContract {
    interface Presenter extends AbstractPresenter<View> {

        void getData();
        void getAddressSilently();
        void getAddress();
        void getLogistics(String postcode, String countryCode, List<OrderZFShoppingCartResponse.ResultBean.ProductListBean> list);
        void createOrder(List<OrderZFShoppingCartResponse.ResultBean.ProductListBean> list, String storageId);
        /**
         * This overload takes an address id and a logistic name where the other takes a storage
         * id.
         */
        void createOrder(List<OrderZFShoppingCartResponse.ResultBean.ProductListBean> list, String addressId, String logisticName);
    }

    interface View extends BaseView {

        void showData(OrderZFShoppingCartResponse resultBeans);

        void showAddress(List<OrderZFUserAddressResponse.ResultBean> resultBeans);

        void showLogistics(List<OrderZFShippingMethodResponse.LogisticListBean> showList);

        void showWarehouse(List<OrderZFConfirmAppPresenter.StorageItem> showList);

        void showTips(String shippingMethodTips, String freeShippingTips, HashMap tips7DSCBean);

        void onCreateOrderSucceed(OrderZFCreateResponse result, OrderZFDetailResponse detailResult);

    }
}
