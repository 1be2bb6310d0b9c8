/*
 * Presenter base that supplies the shared AppModel singleton, resolves string resources through
 * the application instance instead of a view context, and shows every error message as a warning
 * toast with an icon.
 */
package com.cj.dropshipping.base;

import com.cj.dropshipping.R;
import com.cj.dropshipping.api.AppModel;
import com.cj.dropshipping.app.DropShippingApplication;

import moudle.cj.common.base.mvp.presenter.BasePresenter;
import moudle.cj.common.base.mvp.view.BaseView;
import moudle.cj.common.utils.ToastHelper;

/**
 * Presenter 基类
 * 说明： 持有AppModel
 */
public class BaseAppPresenter<T extends BaseView> extends BasePresenter<T> {

    @Override
    public AppModel getModel() {
        return AppModel.getInstance();
    }

    @Override
    protected String getString(int resId){
        return DropShippingApplication.getInstance().getString(resId);
    }

    @Override
    public void toastErrorMsg(String msg) {
        ToastHelper.warningWithicon(msg);
    }

    protected void toastErrorMsg(int strId) {
        ToastHelper.warningWithicon(getString(strId));
    }

    /**
     * Shows the generic request-failure toast, with its text resolved from the application's
     * resources.
     */
    protected void showNormalNetRequestFailedToast() {
        ToastHelper.warningWithicon(getString(R.string.toast_request_error));
    }
}
