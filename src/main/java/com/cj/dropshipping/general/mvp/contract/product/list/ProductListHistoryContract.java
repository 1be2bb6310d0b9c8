/*
 * Binds the listing-history screen, a refreshable view, to a presenter; neither side declares
 * methods beyond its base types.
 */
package com.cj.dropshipping.general.mvp.contract.product.list;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseRefreshView;

/**
 * description：上架历史
 */

public interface ProductListHistoryContract {

    interface View extends BaseRefreshView {
    }

    interface Presenter extends AbstractPresenter<View> {
    }
}
