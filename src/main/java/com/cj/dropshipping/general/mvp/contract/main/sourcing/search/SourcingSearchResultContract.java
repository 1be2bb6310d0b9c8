/*
 * Pairs a refreshable view with a presenter typed on it. Refresh and load-more take the same
 * search, type and status arguments, and delete results come back through the view.
 */
package com.cj.dropshipping.general.mvp.contract.main.sourcing.search;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseRefreshView;

public interface SourcingSearchResultContract {
    /**
     * Row 0 is also a valid row, so read position only when isSucceed is true.
     */
    interface View extends BaseRefreshView {
        /**
         * The position is the deleted row; it is 0 when the delete failed.
         */
        void showDeleteSucceedView(boolean isSucceed, int position);
    }
    interface Presenter extends AbstractPresenter<View> {
        void getReFreshData(String search, int type, int status);
        void getLoadMoreData(String search, int type, int status);
        void deleteSourcing(int deletePosition, String sourcingId, String sourceType);
    }
}
