/*
 * Updates an imported order's shipping method by order id, method name and int type. It shares the
 * updateOrderImport call and success callback of the other import update contracts.
 */
package com.cj.dropshipping.general.mvp.contract.order.impt;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface OrderImportUpdateShippingMethodContract {
    interface View extends BaseView {

        void updateSucceed();
    }

    interface Presenter extends AbstractPresenter<OrderImportUpdateShippingMethodContract.View> {

        void update(String orderId, String shippingMethod, int type);
        void updateOrderImport(String orderNum, int type);
    }
}
