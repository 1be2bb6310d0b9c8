/*
 * Shared base for screens that sign in through Facebook or Google. The view reports errors and the
 * email found by a provider. The abstract presenter declares the two provider logins and the
 * Facebook email lookup.
 */
package com.cj.accountmoudle.ui.mvp.contract;

import com.cj.accountmoudle.api.BaseAccountPresenter;

import moudle.cj.common.base.mvp.view.BaseView;

/**
 * description: 第三方登录
 */
public interface ThirdLoginContract {
    interface View extends BaseView {
        void showErrorMsg(String msg);
        void showErrorMsg(int code);
        void showEmailByFbAndGoogleAuth(String email, int type, String thirdId);
        void postFacebookEmailFail(String id, String name, String firstName, String lastName);
        /**
         * These three defaults do nothing, so views that do not need them can omit them.
         * LoginContract.View redeclares the last two as abstract.
         */
        default void showSuccLocalLogin() {}
        default void showMfaVerification(String s) {}
        default void showBlockUserView() {}
    }

    abstract class AbsThirdLoginBasePresenter<T extends View> extends BaseAccountPresenter<T> {
        /**
         * facebook三方登录
         */
        public abstract void onFacebookLogin(String id, String name, String email, String firstName, String lastName);

        /**
         * facebook登录发送邮箱
         */
        public abstract void getEmailFacebookId(String id, String name, String firstName, String lastName);

        /**
         * google三方登录
         */
        public abstract void onGoogleLogin(String email, String name, String familyName, String givenName, String id);

    }

}
