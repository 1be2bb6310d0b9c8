/*
 * Declares an empty refreshable view and an empty presenter typed on it, so all behaviour comes
 * from BaseRefreshView and AbstractPresenter.
 */
package com.cj.dropshipping.general.mvp.contract.main.subscribe;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseRefreshView;

public interface SubscribeProductSearchResultContract {
    interface View extends BaseRefreshView {

    }

    interface Presenter extends AbstractPresenter<View> {

    }
}
