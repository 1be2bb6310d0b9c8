/*
 * Contract for the account security screen. The view shows the MFC status as a string, and
 * AccountSecurityAppPresenter passes "0" when the server returns none.
 */
package com.cj.accountmoudle.ui.mvp.contract;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

/**
 * description: 账号安全
 */
public interface AccountSecurityContract {
    interface View extends BaseView {
        void showMFCAuthStatus(String status);

    }

    interface Presenter extends AbstractPresenter<AccountSecurityContract.View> {

    }

}
