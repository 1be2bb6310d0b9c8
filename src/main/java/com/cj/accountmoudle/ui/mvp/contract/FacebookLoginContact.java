/*
 * Contract for finishing a Facebook sign-in by email. The presenter emails a code and registers
 * with that code and the profile fields. It also starts a resend interval and calls postGetui,
 * whose end the view hears through showPostGetuiEndView.
 */
package com.cj.accountmoudle.ui.mvp.contract;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

/**
 * description: 授权用户信息及邮箱
 */
public interface FacebookLoginContact {

    interface View extends BaseView {
        void showAuthUserNameAndEmailSucceedView();
        void showEmailByFbAndGoogleAuth(String msg);
        void showErrorMsg(String msg);
        void showErrorMsg(int code);
        void showPostGetuiEndView();
        void showErrorDialog(String code);
        /** 显示验证码间隔 */
        void showVerifyCodeInterval(long time);
        void showLoginSucceedView();
    }

    interface Presenter extends AbstractPresenter<FacebookLoginContact.View> {

        void sendFacebookEmailCode(String email);
        void goRegister(String email, String mailCode, String name, String first_name, String last_name, String id);
        void startSendCodeInterval();
        void postGetui();
    }

}
