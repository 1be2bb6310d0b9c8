package com.cj.dropshipping.general.mvp.contract.order.as;

import com.cj.dropshipping.dataCore.bean.pojo.notify.ToDoDispute;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseRefreshView;

public interface OrderASServiceContract {
    interface View extends BaseRefreshView {

        void refresh();

        void showBlockView(Boolean isBlock);

        void showData(ToDoDispute data);
    }

    interface Presenter extends AbstractPresenter<OrderASServiceContract.View> {


        /**
         * Load-more and refresh take the same type, end date and order arguments.
         */
        void getLoadMoreData(int type, String endDate, String order);
        void getRefreshData(int type, String endDate, String order);
    }
}
