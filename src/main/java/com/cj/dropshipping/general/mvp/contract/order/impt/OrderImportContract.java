/*
 * Manages a refreshable list of imported orders. The presenter pages by status, begin date, order
 * number and store number. It moves checked orders through inventory checks, a repeat check,
 * adding to cart and committing. It also cancels, deletes, reprocesses, updates and recovers
 * orders. The view receives the page and a separate success or failure callback for each cart or
 * reprocess step.
 */
package com.cj.dropshipping.general.mvp.contract.order.impt;

import com.cj.dropshipping.dataCore.adapter.OrderImportAdapt;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderImportQueryOrderResponse;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseRefreshView;

public interface OrderImportContract {
    interface View extends BaseRefreshView {
        void showData(OrderImportQueryOrderResponse.ResultBean resultBean);

        void showBlockView(Boolean isBlock);

        void refresh();

        void onReprocessOk();

        /**
         * Hands back the checked orders together with the count from the server's repeat check.
         */
        void onOrderRepeatFailed(List<OrderImportAdapt.DataBean> checkedOrderList, int count);

        void onAddToCartOk();

        void onAddToCartCheckInventoryFailed();

        void onReprocessFailed(String msg);

        void onCartCommitCheckInventoryFailed();

        /**
         * Passes all checked orders together with those whose inventory check failed.
         */
        void onCartCommitCheckInventoryFailedContinue(List<OrderImportAdapt.DataBean> checkedOrderList,
                                                      List<OrderImportAdapt.DataBean> failOrderList);

        void onCartConfirmOk();
    }

    interface Presenter extends AbstractPresenter<OrderImportContract.View> {

        void getLoadMoreData(int status, String cjOrderDateBegin, String orderNumber, String storeNumber);
        void getRefreshData(int status, String cjOrderDateBegin, String orderNumber, String storeNumber);
        void continueOrderAll(List<OrderImportAdapt.DataBean> checked);
        void addToCart(List<OrderImportAdapt.DataBean> orders);
        void cartCommitCheckInventory(List<OrderImportAdapt.DataBean> checked);
        /**
         * Takes both the full list and the checked subset. cartRepeatCheck does the same and also
         * takes the ids found to be repeated.
         */
        void addCartCheckInventory(List<OrderImportAdapt.DataBean> all, List<OrderImportAdapt.DataBean> checked);
        void cartRepeatCheck(List<OrderImportAdapt.DataBean> allOrders, List<OrderImportAdapt.DataBean> checked, List<String> repeatIds);
        void cartCommit(List<OrderImportAdapt.DataBean> list);
        /**
         * This and the following order actions take their order numbers as one string, not as a
         * list.
         */
        void cancelOrder(String orderNums);
        void deleteOrder(String orderNums);
        /**
         * Unlike the other single-string actions, reprocessing also takes an int type, and its
         * failure reaches the view as a message string.
         */
        void reprocessOrder(String orderNums, int type);
        void updateOrder(String orderNums);
        void recoveryOrder(String orderNums);
    }
}
