/*
 * Contract for the login screen. Its view extends the third-party login view and redeclares two of
 * that view's default no-op methods as abstract, so every login view must implement MFA
 * verification and the blocked-user view.
 */
package com.cj.accountmoudle.ui.mvp.contract;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;

/**
 * description: 登录
 */
public interface LoginContract {
    interface View extends ThirdLoginContract.View {
        void showPostGetuiEndView();
        void showMfaErrorTip();

        @Override
        void showMfaVerification(String tempToken);

        @Override
        void showBlockUserView();
    }

    interface Presenter extends AbstractPresenter<View> {
        void onLogin(String username, String password, String thirdEmail, int type, String thirdId);

        void onMfaLogin(String code, String userId, String username, String password, int type, String extra);
    }

}
