/*
 * Defines a paged product-list contract keyed by order id, with separate load-more and refresh
 * calls. Its view adds nothing to BaseRefreshView.
 */
package com.cj.dropshipping.general.mvp.contract.order.zf;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseRefreshView;

public interface OrderZFProductListContract {
    interface Presenter extends AbstractPresenter<View> {

        void getLoadMoreData(String orderId);
        void getRefreshData(String orderId);
    }

    interface View extends BaseRefreshView {

    }
}
