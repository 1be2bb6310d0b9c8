package com.cj.dropshipping.general.mvp.contract.main;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

/**
 * Neither type adds anything to BaseView or AbstractPresenter.
 */
public interface SourcingOptionContract {
    interface View extends BaseView {

    }

    interface Presenter extends AbstractPresenter<View> {

    }

}
