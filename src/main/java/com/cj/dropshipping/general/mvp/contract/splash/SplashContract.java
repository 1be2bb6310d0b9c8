/*
 * startTimeDown begins a splash countdown. The view receives the remaining time as a long, plus a
 * separate call to enter the main screen.
 */
package com.cj.dropshipping.general.mvp.contract.splash;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface SplashContract {
    interface View extends BaseView {

        void timeDown(long timeDown);

        void enterMain();
    }

    interface Presenter extends AbstractPresenter<View> {
        public void startTimeDown();
    }
}
