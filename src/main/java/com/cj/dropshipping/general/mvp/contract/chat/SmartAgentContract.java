/*
 * Pairs a view that receives an unread message count with a presenter adding nothing.
 */
package com.cj.dropshipping.general.mvp.contract.chat;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface SmartAgentContract {

    interface View extends BaseView {
        void showUnReadMessageCount(int unReadCount);
    }

    interface Presenter extends AbstractPresenter<View> {
    }
}
