/*
 * Contract for the verification step of a password reset. The view shows a countdown, code tips,
 * confirmation that a code was sent for a login id, a valid-code result, and errors.
 */
package com.cj.accountmoudle.ui.mvp.contract;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

/**
 * description: 重置密码
 */
public interface ResetPasswordAuthContract {
    interface View extends BaseView {
        void showCDTime(Long time);
        void showAuthCodeTips(String tips);
        void showSendAuthCodeSucceedView(String loginid);
        void showErrorMsg(String msg);
        void showErrorMsg(int code);
        void showValidVerificationCodeSucceed();
    }

    interface Presenter extends AbstractPresenter<View> {

    }

}
