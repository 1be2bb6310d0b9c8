/*
 * Declares a view and presenter pair that add no methods beyond BaseView and AbstractPresenter,
 * with the presenter bound to this View.
 */
package com.cj.dropshipping.general.mvp.contract.main;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

/**
 * describe：选品App 页面
 */
public interface ElitesAppContract {

    interface View extends BaseView {

    }

    interface Presenter extends AbstractPresenter<View> {

    }

}
