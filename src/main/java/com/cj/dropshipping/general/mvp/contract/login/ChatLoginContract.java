/*
 * Pairs a chat-login screen with a presenter bound to this View, which can report back either a
 * temporary result with the user's name and email or an already-registered prompt.
 */
package com.cj.dropshipping.general.mvp.contract.login;

import com.cj.dropshipping.dataCore.bean.pojo.chat.ChatLoginBean;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface ChatLoginContract {
    interface View extends BaseView {

        /**
         * The user name and email arrive together with the result data.
         */
        void showTemporary(ChatLoginBean.ResultBean data, String userName, String email);

        void showAlreadyRegisterDialogView();

    }

    interface Presenter extends AbstractPresenter<ChatLoginContract.View> {

    }

}
