/*
 * Pairs a refreshable notification list view with a presenter typed on it. The presenter's three
 * calls take no arguments, and the view gets a delete result, a mark-all-read signal and two
 * counts.
 */
package com.cj.dropshipping.general.mvp.contract.notifs;

import com.cj.dropshipping.dataCore.bean.pojo.notify.QueryGetCjNotificationListResponse;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseRefreshView;

public interface CJNotificationContract {
    interface View extends BaseRefreshView {
        /**
         * After a delete, the view gets the list of result beans rather than a bare success flag.
         */
        void showDeleteSucceed(List<QueryGetCjNotificationListResponse.DataBean.ResultBean> dataBeanList);
        void showMarkAllMessageReadStatusSucceedView();
        void showMessageCount(int count);
        void showNotReadMsgCount(int msgCount);
    }

    interface Presenter extends AbstractPresenter<View> {
        void getReFreshData();
        void getLoadMoreData();
        void getDataList();
    }
}
