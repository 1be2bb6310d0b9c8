/*
 * Contract for resetting a sub-account's password. The view shows success or an error as text or
 * as a numeric code, and the presenter declares no methods.
 */
package com.cj.accountmoudle.ui.mvp.contract;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

/**
 * description: 账号管理—子账号修改（重置）密码
 */
public interface ResetAccountPasswordContract {
    interface View extends BaseView {
        void showResetPasswordSucceedView();
        void showErrorMsg(String msg);
        void showErrorMsg(int code);
    }

    interface Presenter extends AbstractPresenter<View> {

    }

}
