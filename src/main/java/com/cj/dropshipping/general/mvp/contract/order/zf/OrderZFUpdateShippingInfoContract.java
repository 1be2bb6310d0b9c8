package com.cj.dropshipping.general.mvp.contract.order.zf;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface OrderZFUpdateShippingInfoContract {
    interface Presenter extends AbstractPresenter<View> {

    }

    interface View extends BaseView {

        /**
         * The only callback this contract adds; no failure callback is declared here.
         */
        void updateSucceed();
    }
}
