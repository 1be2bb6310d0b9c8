package com.cj.dropshipping.general.mvp.contract.main.ticket;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface TicketReplyContract {
    interface View extends BaseView {
        /**
         * Only a success callback is declared here, and the presenter adds nothing.
         */
        void showReplySucceedView();
    }
    interface Presenter extends AbstractPresenter<View> {

    }
}
