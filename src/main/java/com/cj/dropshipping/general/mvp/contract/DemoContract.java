/*
 * Pairs an empty view with an empty presenter, neither adding methods to its base.
 */
package com.cj.dropshipping.general.mvp.contract;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface DemoContract {

    interface View extends BaseView {

    }

    interface Presenter extends AbstractPresenter<DemoContract.View> {
    }
}
