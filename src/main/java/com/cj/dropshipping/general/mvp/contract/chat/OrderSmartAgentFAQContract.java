package com.cj.dropshipping.general.mvp.contract.chat;

import com.cj.dropshipping.dataCore.bean.pojo.chat.SmartAgentFAQResponse;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface OrderSmartAgentFAQContract {

    interface View extends BaseView {

        void showFaqData(SmartAgentFAQResponse faqResponse);

        /**
         * Unread count arrives as an int, but the total count arrives as a String.
         */
        void showCount(int unreadSmartAgentCount, String smartAgentTotalCount, boolean isDifferentDate);

    }

    interface Presenter extends AbstractPresenter<View> {
    }
}
