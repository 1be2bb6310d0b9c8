/*
 * Contract for changing a password. It works either by checking the old password and updating it,
 * or by emailing a verification code and checking that code. The view also receives a countdown
 * value through showCDTime, code tips, and errors as text or as codes.
 */
package com.cj.accountmoudle.ui.mvp.contract;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

/**
 * description: 更改密码
 */
public interface ChangePasswordContract {
    interface View extends BaseView {
        void showCDTime(Long time);
        void showAuthCodeTips(String tips);
        void showSendAuthCodeSucceedView();
        void showErrorMsg(String msg);
        void showErrorMsg(int code);
        void showValidVerificationCodeSucceed(String code);

    }

    interface Presenter extends AbstractPresenter<View> {

        void checkPwd(String oldPasss);
        void updatePwd(String oldpass, String passwd);
        void startTimeDown();
        void postSendResetAuthCode(String email);
        void postCheckVerificationCode(String email, String code);
    }

}
