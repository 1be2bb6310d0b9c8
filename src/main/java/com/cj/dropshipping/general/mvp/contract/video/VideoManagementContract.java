/*
 * Declares a paged video list contract: the presenter loads pages through four loaders and deletes
 * or unfavorites items, while the view extends BaseRefreshView and gets the affected beans back.
 */
package com.cj.dropshipping.general.mvp.contract.video;

import com.cj.dropshipping.dataCore.adapter.VideoManagementAdapt;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseRefreshView;

public interface VideoManagementContract {

    interface View extends BaseRefreshView {

        void deleteData(List<VideoManagementAdapt.DataBean> data);

        void onCancelFavorites(List<VideoManagementAdapt.DataBean> data);
    }

    interface Presenter extends AbstractPresenter<View> {

        void deleteVideos(List<VideoManagementAdapt.DataBean> data);

        /**
         * Takes a single bean, while the view callback onCancelFavorites receives a list.
         */
        void cancelFavorite(VideoManagementAdapt.DataBean data);

        /**
         * Each loader below takes only a page number; no page size is passed.
         */
        void getData(int page);

        void getFavorite(int page);

        void getDrafts(int page);

        void getReviews(int page);
    }
}
