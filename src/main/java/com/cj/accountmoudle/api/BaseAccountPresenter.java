/*
 * Base presenter for account screens that wires BasePresenter's hooks to the account module. The
 * model is always the AccountModel singleton, and strings resolve through the AccountModel
 * application. Every error toast goes through ToastHelper's warning-with-icon style, and the added
 * overloads resolve a resource id first.
 */
package com.cj.accountmoudle.api;

import com.cj.accountmoudle.R;

import moudle.cj.common.base.mvp.presenter.BasePresenter;
import moudle.cj.common.base.mvp.view.BaseView;
import moudle.cj.common.utils.ToastHelper;

public class BaseAccountPresenter<T extends BaseView> extends BasePresenter<T> {
    public BaseAccountPresenter(){}


    @Override
    public AccountModel getModel() {
        return AccountModel.getInstance();
    }

    @Override
    protected String getString(int id) {
        return AccountModel.getAppApplication().getString(id);
    }

    @Override
    protected void toastErrorMsg(String msg) {
        ToastHelper.warningWithicon(msg);
    }


    protected void toastErrorMsg(int resId) {
        ToastHelper.warningWithicon(getString(resId));
    }

    /**
     * Shows the module's generic request-error string, for failures that have no more specific
     * message.
     */
    protected void showNormalNetRequestFailedToast() {
        ToastHelper.warningWithicon(getString(R.string.toast_request_error));
    }
}
