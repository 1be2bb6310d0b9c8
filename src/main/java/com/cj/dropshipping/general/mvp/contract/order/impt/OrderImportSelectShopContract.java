/*
 * Pairs a shop selection view with a presenter that loads first and next pages without arguments.
 */
package com.cj.dropshipping.general.mvp.contract.order.impt;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface OrderImportSelectShopContract {
    interface View extends BaseView {

    }

    interface Presenter extends AbstractPresenter<OrderImportSelectShopContract.View> {

        void getLoadMoreData();
        void getRefreshData();
    }
}
