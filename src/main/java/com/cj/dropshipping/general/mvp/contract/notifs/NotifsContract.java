/*
 * Pairs a refreshable view with a presenter that has only two argument-free calls. The view
 * receives separate response types for main data, messages, an undelivered-count dialog, an unread
 * count and the CJ map entry.
 */
package com.cj.dropshipping.general.mvp.contract.notifs;

import com.cj.dropshipping.dataCore.bean.pojo.notify.NotifsInfoResponse;
import com.cj.dropshipping.dataCore.bean.pojo.notify.NotifsMsgResponse;
import com.cj.dropshipping.dataCore.bean.pojo.notify.NotifsUpperApexResponse;
import com.cj.dropshipping.dataCore.bean.pojo.notify.QueryFromCJMapResponse;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseRefreshView;

public interface NotifsContract {
    interface View extends BaseRefreshView {
        void showData(NotifsInfoResponse data);
        void showMsgData(NotifsMsgResponse data);
        /**
         * Takes the same NotifsMsgResponse type as showMsgData, so the compiler won't stop a
         * load-more page from going to the first-page method.
         */
        void showMsgLoadMoreData(NotifsMsgResponse data);
        void showDialogUndeliveredCount(NotifsUpperApexResponse.DataBean.ResultBean resultBean);
        void showUnReadSubscribeCount(int count);
        /**
         * cjCount is the number of CJ notices, passed along with the newest one.
         */
        void showFromCJMap(QueryFromCJMapResponse.DataBean.ResultBean data, int cjCount);
    }

    interface Presenter extends AbstractPresenter<View> {
        void getData();
        void getLoadMoreMsg();
    }
}
