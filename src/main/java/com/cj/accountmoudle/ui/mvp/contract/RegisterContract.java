/*
 * Groups the registration contracts. One is an email verification view with an abstract presenter
 * that sends and checks codes. The other is a registration view built on the third-party login
 * view.
 */
package com.cj.accountmoudle.ui.mvp.contract;

import com.cj.accountmoudle.api.BaseAccountPresenter;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

/**
 * description: 注册
 */
public interface RegisterContract {
    interface VerifyEmailView extends BaseView {
        void showSendAuthCodeSucceedView();
        void showAuthCodeSucceedView();
        void showAuthCodeTips(String errorTips);
        void showErrorMsg(String msg);
        void showErrorMsg(int code);
        void showVerifyCodeInterval(long time);
    }

    /**
     * View here resolves to RegisterContract.View, declared below, so this presenter is typed to
     * the third-party login view and not to VerifyEmailView.
     */
    interface Presenter extends AbstractPresenter<View> {

    }

    /**
     * Subclasses send a code for a loginId and verify a code with a loginId and userId; they
     * report results through VerifyEmailView.
     */
    abstract class AbsVerifyEmailPresenter extends BaseAccountPresenter<VerifyEmailView> {

        /**
         * 发送验证码
         */
        public abstract void sendEmailAuthCode(String loginId);

        /**
         * 验证邮箱验证码
         */
        public abstract void verifyEmailAuthCode(String loginId, String code, String userId);

    }

    interface View extends ThirdLoginContract.View{
        void showAuthUserNameAndEmailSucceedView();
        void showPostGetuiEndView();
        void showAuthEmailExist();
        void showAuthUsernameTips(String msg);

    }

}
