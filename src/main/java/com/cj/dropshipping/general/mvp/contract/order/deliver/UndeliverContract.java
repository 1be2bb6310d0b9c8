package com.cj.dropshipping.general.mvp.contract.order.deliver;

import com.cj.dropshipping.dataCore.bean.pojo.order.BuildOrderPayInfoPojo;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseRefreshView;

/**
 * Contract for orders not yet delivered, with refresh support.
 */
public interface UndeliverContract {
    interface View extends BaseRefreshView {
        void showNotifyOrderSucceedView();

        /**
         * Receives only the ResultBean part of the payment info.
         */
        void showOrderPayInfoView(BuildOrderPayInfoPojo.ResultBean resultBean);

    }

    interface Presenter extends AbstractPresenter<UndeliverContract.View> {

    }
}
