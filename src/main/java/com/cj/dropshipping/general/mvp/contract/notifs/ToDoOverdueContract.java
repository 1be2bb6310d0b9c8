/*
 * Pairs an empty refreshable view with a presenter typed on it, whose refresh and load-more calls
 * take no arguments.
 */
package com.cj.dropshipping.general.mvp.contract.notifs;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseRefreshView;

public interface ToDoOverdueContract {
    interface View extends BaseRefreshView {

    }

    interface Presenter extends AbstractPresenter<View> {

        void getReFreshData();
        void getLoadMoreData();
    }
}
