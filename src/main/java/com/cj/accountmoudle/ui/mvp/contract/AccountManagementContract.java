/*
 * Contract for the sub-account list screen. The view inherits refresh handling and is told of a
 * status change by account id and the new status value.
 */
package com.cj.accountmoudle.ui.mvp.contract;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseRefreshView;

/**
 * description: 账号管理—子账号管理
 */
public interface AccountManagementContract {
    interface View extends BaseRefreshView {

        void onUpdateOk(String id, int status);
    }

    interface Presenter extends AbstractPresenter<AccountManagementContract.View> {

    }
}
