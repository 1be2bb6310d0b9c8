/*
 * Contract for a user's forum profile page. Presenter loads, refreshes and pages that user's
 * articles by user id and type, and loads profile info. It also acts on single articles and on the
 * user. View shows the results, mostly keyed by list position.
 */
package com.cj.dropshipping.general.mvp.contract.forum.mine;

import com.cj.accountmoudle.dataCore.bean.pojo.ForumPersonInfoBean;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseRefreshView;

public interface ForumMineArticleContract {

    interface Presenter extends AbstractPresenter<View>{

        void getDataList(String userId, int type);

        // 下拉刷新
        void getReFreshData(String userId, int type);

        // 上拉刷新
        void getLoadMoreData(String userId, int type);

        void getUserInfo(String userId, boolean isShowLoading);
        void setCollectType(int type);
        void attentionPerson(String userId, boolean attention);
        /**
         * showNeedApplyDeleteView receives the same articleId, searchType and position that
         * deleteArticle takes, and applyDeleteArticle takes that articleId.
         */
        void deleteArticle(String articleId, int searchType, int position);
        void applyDeleteArticle(String articleId);
        void praiseArticle(int position, String articleId, int type, boolean isPraise);
        void collectArticle(int position, String articleId, boolean isCollect);
        void followArticle(int position, String articleId, boolean isFollow);
        void blockingForumUser(String id);
    }
    interface View extends BaseRefreshView {

        void showPersonInfo(ForumPersonInfoBean.DataBean dataBean, boolean isShowLoading);

        void showSuccCollect(int position, boolean collect);

        void showSuccPraise(int position, boolean praise);

        void showSuccFollow(int position, boolean follow);

        void showNeedApplyDeleteView(String articleId, int searchType, int position);

        void showUpateBlockingUser(boolean block);

        void showAttentionChangedSucceedView(boolean  isAtten);

        void showDeleteSucceedView(int position);

    }
}
