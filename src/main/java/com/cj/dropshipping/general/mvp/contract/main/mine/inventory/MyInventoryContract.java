/*
 * Declares an empty refreshable view and an empty presenter, so any call between them comes from
 * BaseRefreshView and AbstractPresenter.
 */
package com.cj.dropshipping.general.mvp.contract.main.mine.inventory;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseRefreshView;

public interface MyInventoryContract {
    interface View extends BaseRefreshView {

    }

    interface Presenter extends AbstractPresenter<View> {

    }
}
