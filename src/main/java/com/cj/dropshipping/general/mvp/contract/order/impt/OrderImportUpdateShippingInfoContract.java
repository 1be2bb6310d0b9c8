/*
 * Updates an imported order's shipping info. The presenter takes the whole OrderList model instead
 * of separate fields, plus an int type, and the view gets a single success callback.
 */
package com.cj.dropshipping.general.mvp.contract.order.impt;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderImportQueryOrderResponse;

public interface OrderImportUpdateShippingInfoContract {
    interface View extends BaseView {

        void updateSucceed();
    }

    interface Presenter extends AbstractPresenter<OrderImportUpdateShippingInfoContract.View> {

        void update(OrderImportQueryOrderResponse.ResultBean.OrderList model, int type);
        void updateOrderImport(String orderNum, int type);
    }
}
