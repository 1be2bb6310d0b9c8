/*
 * MVP contract between the video feed screen and its presenter. The presenter takes feed requests
 * keyed by a product id and comment and block actions. It answers through View callbacks for feed
 * pages, comments, block and collect results, loading overlays, single video paths and login
 * prompts.
 */
package com.cj.videoplayer.ui.mvp.contract;

import com.cj.videoplayer.bean.pojo.ProductVideoPathBean;
import com.cj.videoplayer.bean.pojo.VideoPlayerInfoBean;
import com.cj.videoplayer.bean.pojo.comment.VideoProductCommentPojo;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface NewVideoPlayContract {

    interface View extends BaseView {

        void showOriCommentCount(String productId, int count);

        void showNeedUnBlock(boolean show);

        void showCommentRefreshData(List<VideoProductCommentPojo.ResultBean.ListBean> commentList);

        void showCommentLoadMoreData(List<VideoProductCommentPojo.ResultBean.ListBean> commentList);

        void getCommentDataFinish();

        void showCommentChangedView(VideoPlayerInfoBean videoPlayerInfoBean);

        void showCommentNoMoreData();

        void showEmptyView();

        void showRefreshData(List<VideoPlayerInfoBean> videoList);

        void showLoadMoreData(List<VideoPlayerInfoBean> videoList);

        void showBlockSucceed(VideoPlayerInfoBean videoPlayerInfoBean);

        void showNoMoreData();

        /**
         * BaseVideoPlayFragment clears its in-flight guard here, so this must follow every refresh
         * or load-more request, whether it succeeds or fails.
         */
        void getDataFinish();

        void showCommentBlockSucceedView(VideoPlayerInfoBean videoPlayerInfoBean);

        void showEmptyComment();

        void showCollectResultView(VideoPlayerInfoBean videoProductInfoPojo);

        void showUnsubscribed();

        void showRootLoading();

        void hideRootLoading();

        void showSingleVideoPath(ProductVideoPathBean productVideoPathBean);

        void showUserHaveComment(boolean haveComment);

        void showSingleVideoPathFailed(String msg);


        void showNeedLogin();
       /**
        * Supplies the product id of the video whose comments are being shown.
        */
       String getCommentProductId();
    }


    interface Presenter extends AbstractPresenter<View> {
        /**
         * The refresh reply goes to showRefreshData or showEmptyView, and then to getDataFinish.
         */
        void getReFreshData(String productId);
        /**
         * Appends the next page through showLoadMoreData, or signals the end through
         * showNoMoreData.
         */
        void getLoadMoreData(String productId);
        void sendComment(VideoPlayerInfoBean productInfo, int score, String content);
        void block(String shieldAccountId, VideoPlayerInfoBean videoPlayerInfoBean);
    }
}
