/*
 * Contract for the password reset screen. The view shows success or errors as text or as a numeric
 * code, and the presenter declares no methods.
 */
package com.cj.accountmoudle.ui.mvp.contract;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

/**
 * description: 重置密码
 */
public interface ResetPasswordContract {
    interface View extends BaseView {
        void showResetPasswordSucceedView();
        void showErrorMsg(String msg);
        void showErrorMsg(int code);
    }

    interface Presenter extends AbstractPresenter<View> {

    }

}
