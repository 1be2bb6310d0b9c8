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
        void showEmailByFbAndGoogleAuth(String email, int type, String userId);
        void postFacebookEmailFail(String token, String fbId, String fbName, String fbEmail);
        /**
         * Optional callbacks default to no-ops; LoginContract.View declares two of them again to
         * make them required.
         */
        default void showSuccLocalLogin() {}
        default void showMfaVerification(String s) {}
        default void showBlockUserView() {}
    }

    /**
     * Shared base for Facebook and Google login; T lets each screen keep its own View subtype.
     */
    abstract class AbsThirdLoginBasePresenter<T extends View> extends BaseAccountPresenter<T> {
        /**
         * facebook三方登录
         */
        public abstract void onFacebookLogin(String token, String fbId, String fbName, String fbEmail, String extra);

        /**
         * facebook登录发送邮箱
         */
        public abstract void getEmailFacebookId(String userName, String loginEmail, String login_userid, String type);

        /**
         * google三方登录
         */
        public abstract void onGoogleLogin(String email, String userId, String userName, String idToken, String extra);

    }

}
