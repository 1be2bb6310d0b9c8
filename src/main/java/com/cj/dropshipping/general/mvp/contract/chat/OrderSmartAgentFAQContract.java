package com.cj.dropshipping.general.mvp.contract.chat;

import com.cj.dropshipping.dataCore.bean.pojo.chat.SmartAgentFAQResponse;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface OrderSmartAgentFAQContract {

    interface View extends BaseView {

        void showFaqData(SmartAgentFAQResponse faqResponse);

        /**
         * Reports whether counting the FAQ item with this id under this count type succeeded.
         */
        void showCount(int id, String type, boolean success);

    }

    interface Presenter extends AbstractPresenter<View> {
    }
}
