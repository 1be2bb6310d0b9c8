/*
 * Pairs the view and presenter for the MFC binding screen: the view shows a secret key, a QR code
 * response body and a bind success state.
 */
package com.cj.accountmoudle.ui.mvp.contract;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

import okhttp3.ResponseBody;

/**
 * description: 账号管理-账号认证
 */
public interface AccountAuthMFCContract {
    interface View extends BaseView {
        void showSecretCode(String code);
        void showQRCodeView(ResponseBody responseBody);
        void showBindMFCSucceedView();

    }

    interface Presenter extends AbstractPresenter<AccountAuthMFCContract.View> {

    }

}
