/*
 * Contract for the forum message list. Presenter loads, refreshes and pages the list with no
 * arguments. View, a BaseRefreshView, shows the mark-all-read result and two separate counts.
 */
package com.cj.dropshipping.general.mvp.contract.forum.mine;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseRefreshView;

public interface ForumMineMessageListContract {

    interface Presenter extends AbstractPresenter<View>{

        void getDataList();

        // 下拉刷新
        void getReFreshData();

        // 上拉刷新
        void getLoadMoreData();

    }
    interface View extends BaseRefreshView {
        // 全部已读
        void showMarkAllMessageReadStatusSucceedView();
        // 通知
        void showNotReadMsgCount(int count);

        // 消息
        void showMessageCount(int count);

    }
}
