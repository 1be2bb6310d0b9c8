/*
 * Updates an imported order's message. The presenter updates by order id, message and int type, or
 * updates the imported order by number and type. The view gets a single success callback.
 */
package com.cj.dropshipping.general.mvp.contract.order.impt;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface OrderImportUpdateMessageContract {
    interface View extends BaseView {

        void updateSucceed();
    }

    interface Presenter extends AbstractPresenter<OrderImportUpdateMessageContract.View> {

        void update(String orderId, String message, int type);
        void updateOrderImport(String orderNum, int type);
    }
}
