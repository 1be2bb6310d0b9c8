/*
 * Describes a refreshable order list view. It renders OrderImportQueryOrderResponse results, shows
 * or hides a blocking state, refreshes on demand and reports a successful add to cart.
 */
package com.cj.dropshipping.general.mvp.contract.order.createorder;

import com.cj.dropshipping.dataCore.bean.pojo.order.OrderImportQueryOrderResponse;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseRefreshView;

public interface OrderListContract {
    interface View extends BaseRefreshView {
        void showData(OrderImportQueryOrderResponse.ResultBean data);

        void showBlockView(Boolean isBlock);

        void refresh();

        void onAddToCartOk();
    }

    interface Presenter extends AbstractPresenter<OrderListContract.View> {


    }
}
