/*
 * Pairs a refreshable view with a presenter typed on it. The view switches between no-type and
 * has-type states, and paging takes a type name plus search text.
 */
package com.cj.dropshipping.general.mvp.contract.main.subscribe;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseRefreshView;

public interface SubscribeContract {
    interface View extends BaseRefreshView {
        void showNoSubscribeTypeView();
        void showHasSubscribeTypeView();
        void clearUnReadCount();
    }
    interface Presenter extends AbstractPresenter<View> {
        void getMineSubscribeTypes();
        void getReFreshData(String typeName, String search);
        void getLoadMoreData(String typeName, String search);
    }
}
