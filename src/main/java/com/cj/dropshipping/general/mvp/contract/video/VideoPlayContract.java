/*
 * Declares a video feed contract whose presenter loads recommended pages and acts on single
 * videos, and whose refreshable view gets the list plus many one-off hint callbacks.
 */
package com.cj.dropshipping.general.mvp.contract.video;

import com.cj.videoplayer.bean.pojo.VideoPlayerInfoBean;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseRefreshView;

/**
 * mvp 契约
 */
public interface VideoPlayContract {

    interface View extends BaseRefreshView {

        /**
         * Passes the list size from before the new items alongside the result list, so the view
         * can tell where the new items start.
         */
        void showRecommendVideoList(int preListSize, List<VideoPlayerInfoBean> result);

        void showNonWiFiHint();

        void showDownloadHint();

        void showGuide();

        void showDislikeHint();

        void showBlockSucceed();

        void showNeedLogin();

        /**
         * The boolean separates the case where the blocked item belongs to the same store.
         */
        void showNeedUnBlock(boolean isSameStore);

        void showUnsubscribed();

        void showEmptyVideoList();

        void updateFavorite();
    }

    interface Presenter extends AbstractPresenter<View> {

        /**
         * Takes only a page number; the other presenter methods each act on one video bean.
         */
        void getRecommendVideoList(int page);

        void playCount(VideoPlayerInfoBean videoPlayerInfoBean);

        void addFavorite(VideoPlayerInfoBean videoPlayerInfoBean);

        void download(VideoPlayerInfoBean videoPlayerInfoBean);
    }

}
