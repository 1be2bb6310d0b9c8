/*
 * Defines the shipping-address edit contract. The presenter either creates a new address or
 * updates one from the same ResultBean type, and the view is told only updateSucceed.
 */
package com.cj.dropshipping.general.mvp.contract.order.zf;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFUserAddressResponse;

public interface OrderZFUpdateShippingInfoContract {
    interface Presenter extends AbstractPresenter<View> {

        void createNew(OrderZFUserAddressResponse.ResultBean resultBean);
        void update(OrderZFUserAddressResponse.ResultBean resultBean);
    }

    interface View extends BaseView {

        void updateSucceed();
    }
}
