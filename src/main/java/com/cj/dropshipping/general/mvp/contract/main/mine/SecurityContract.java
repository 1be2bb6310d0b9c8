/*
 * Pairs a security view, which has one success callback taking no arguments, with a presenter that
 * adds no methods.
 */
package com.cj.dropshipping.general.mvp.contract.main.mine;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface SecurityContract {
    interface View extends BaseView {
        void submitSuccess();
    }

    interface Presenter extends AbstractPresenter<View> {

    }

}
