/*
 * Pairs a refreshable ticket list view with a presenter typed on it. Paging takes an input string,
 * and a single ticket requested by serial reaches the view as one IssuesBean.
 */
package com.cj.dropshipping.general.mvp.contract.main.ticket;

import com.cj.dropshipping.dataCore.bean.pojo.notify.TicketListBean;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseRefreshView;

public interface TicketContract {
    interface View extends BaseRefreshView {
        void updateSingleTicketItem(TicketListBean.ResultBean.IssuesBean ticket);
    }
    interface Presenter extends AbstractPresenter<View> {
        void getReFreshData(String inputStr);
        void getLoadMoreData(String inputStr);
        void getSingleTicketItem(String serial);
    }
}
