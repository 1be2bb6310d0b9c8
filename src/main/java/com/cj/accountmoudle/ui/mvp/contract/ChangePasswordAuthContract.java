/*
 * Contract for the password reset step. The presenter sends a nextCode value with the new
 * password, and the view shows success or an error, given either as text or as a numeric code.
 */
package com.cj.accountmoudle.ui.mvp.contract;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

/**
 * description: 忘记密码
 */
public interface ChangePasswordAuthContract {
    interface View extends BaseView {
        void showResetPasswordSucceedView();
        void showErrorMsg(String msg);

        void showErrorMsg(int code);
    }

    interface Presenter extends AbstractPresenter<View> {

        void resetPassword(String nextCode, String password);
    }

}
