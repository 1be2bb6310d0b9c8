/*
 * Pairs a plain view with a presenter whose three calls each take a ticket id string. The view
 * receives the detail as a list of ResultBean entries or a close signal.
 */
package com.cj.dropshipping.general.mvp.contract.main.ticket;

import com.cj.dropshipping.dataCore.bean.pojo.notify.TicketDetailBean;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface TicketDetailContract {
    interface  View extends BaseView {
        void showTicketDetailView(List<TicketDetailBean.ResultBean> detailList);
        void showTicketCloseView();
    }
    interface Presenter extends AbstractPresenter<View> {
        void getTicketDetail(String id);
        void closeTicket(String id);
        void finishTicket(String id);
    }
}
