/*
 * Pairs an empty refreshable view with a presenter typed on it, whose refresh and load-more calls
 * each take only a search string.
 */
package com.cj.dropshipping.general.mvp.contract.main.subscribe;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseRefreshView;

public interface SubscribePushListSearchResultContract {
    interface View extends BaseRefreshView {

    }

    interface Presenter extends AbstractPresenter<View> {

        void getReFreshData(String search);
        void getLoadMoreData(String search);
    }
}
