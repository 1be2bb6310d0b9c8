/*
 * Connects the forum list screen to its presenter. Presenter loads, refreshes and pages the list
 * with a search text and a topic id. View, a BaseRefreshView, shows per-row results for collect,
 * praise and follow, plus topic selection, unread counts and followed topics. Unlike the article
 * contracts, Presenter here is an interface over AbstractPresenter<View> rather than an abstract
 * class.
 */
package com.cj.dropshipping.general.mvp.contract.forum;

import com.cj.dropshipping.dataCore.bean.pojo.forum.ForumAttentionTopicContentListBean;
import com.cj.dropshipping.general.dialog.ForumTopicSelectDialog;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseRefreshView;

public interface ForumMainContract {

    interface Presenter extends AbstractPresenter<View> {
        /**
         * All three loading methods take the same searchContent and topic_id, so refresh and load
         * more can repeat the first load's filter.
         */
        void getDataList(String searchContent, String topic_id);

        // 下拉刷新
        void getReFreshData(String searchContent, String topic_id);

        // 上拉刷新
        void getLoadMoreData(String searchContent, String topic_id);
    }

    interface View extends BaseRefreshView {

        /**
         * Each of these three callbacks takes a position and the state that was set, letting one
         * row change without reloading the list.
         */
        void showSuccCollect(int position, boolean collect);

        void showSuccPraise(int position, boolean praise);

        void showSuccFollow(int position, boolean follow);

        void showResultSelectTopicDailog(boolean isAdd, ForumTopicSelectDialog.TopicLabelBean topic, int position);

        // 显示未读的消息条数
        void showMessageCountView(int count);
        // forum论坛列表页面显示‘关注话题’ tab
        void showTopicAttentionView();

        void updateSingleForum(ForumAttentionTopicContentListBean.DataBean.ListBean forum);

        // 显示用户关注的话题列表
        void showMineAttentionTopicArray(String[] names, String[] ids);

        void showEditMineAttentionTopicListSucceedView();

        void showTopicSelectDialogLoading();

        void hideTopicSelectDialogLoading();

        void showErrorBreakView();

        void showJudeTopicFollow();

    }


}
