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
         * The confirm value also goes to the presenter, so any match check against the new
         * password can happen there.
         */
        void changePassword(String oldPassword, String newPassword, String confirmPassword);

    }

}
