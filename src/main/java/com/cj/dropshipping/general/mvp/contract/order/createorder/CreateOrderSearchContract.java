/*
 * Covers a product search screen used while creating orders, with a keyword history. The abstract
 * presenter extends BaseAppPresenter for the search view and declares reading, adding and deleting
 * history entries alongside the product search. The view shows history strings and toggles the
 * clear button.
 */
package com.cj.dropshipping.general.mvp.contract.order.createorder;

import com.cj.dropshipping.base.BaseAppPresenter;

import java.util.List;

import moudle.cj.common.base.mvp.view.BaseRefreshView;

public interface CreateOrderSearchContract {
    interface CreateOrderSearchView extends BaseRefreshView {

        void showHistoryData(List<String> dataBeans);

        void showClearHistory(boolean isShowClearBtn);
    }

    abstract class AbsCreateOrderSearchPresenter extends BaseAppPresenter<CreateOrderSearchView> {

        // 展示历史记录
        public abstract void getHistorySearch();

        public abstract void searchProducts(String keyWord);

        public abstract void deleteHistoryData(String keyWord);

        public abstract void addHistoryData(String keyWord);
    }
}
