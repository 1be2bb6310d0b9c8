/*
 * Pairs a refreshable view with a presenter for paged listing, filtered by a search key and two
 * int indexes, and for deleting one entry by id and sourceType. The delete position comes back to
 * the view with a delete flag.
 */
package com.cj.dropshipping.general.mvp.contract.main.sourcing;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseRefreshView;

public interface SourcingContract {
    interface View extends BaseRefreshView {
        void showDeleteSucceedView(boolean delete,int position);
    }

    interface Presenter extends AbstractPresenter<View> {

        void getReFreshData(String searchKey, int typeIndex, int statusIndex);
        void getLoadMoreData(String searchKey, int typeIndex, int statusIndex);
        void deleteSourcing(int deletePosition, String id, String sourceType);
    }
}
