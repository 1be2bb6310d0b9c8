/*
 * The presenter here is an abstract class extending BaseAppPresenter typed on the view.
 * Implementations subclass it and supply refresh and load-more.
 */
package com.cj.dropshipping.general.mvp.contract.notifs;

import com.cj.dropshipping.base.BaseAppPresenter;

import moudle.cj.common.base.mvp.view.BaseRefreshView;

public interface ToDoOrderHoldContract {
    interface ToDoOrderHoldView extends BaseRefreshView {
    }

    abstract class AbsToDoOrderHoldPresenter extends BaseAppPresenter<ToDoOrderHoldView> {
        public abstract void getRefreshData();
        public abstract void getLoadMore();
    }
}
