package com.cj.dropshipping.general.mvp.contract.main.mine.connect;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseRefreshView;

public interface PackMethodListContract {
    interface View extends BaseRefreshView {
        /**
         * Takes no arguments, so only success is reported and no result data.
         */
        void showConnectPacketSucceedView();
    }

    interface Presenter extends AbstractPresenter<View> {
    }
}
