package com.cj.dropshipping.general.mvp.contract.forum.setting;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public class ForumPasswordSettingContract {

    public interface View extends BaseView {

        void showChangePasswordSuccessed();

        void showChangePasswordFailed();

    }

    public interface Presenter extends AbstractPresenter<View> {

        /**
         * Sends the account email together with the new password and the emailed verification
         * code.
         */
        void changePassword(String email, String newPassword, String verifyCode);

    }

}
