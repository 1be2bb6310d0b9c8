/*
 * Gets a playable URL for a video id and passes it to the view. getVideoPath shows loading, asks
 * the model for the play URL on the schedulers set by RxUtils.rxSchedulerHelper, and registers the
 * subscription with addSubscribe. The view gets showVideoPath only for a non-empty file URL; an
 * empty URL or a stream error ends in showError.
 */
package com.cj.dropshipping.general.mvp.presenter.video;

import android.text.TextUtils;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.general.mvp.contract.video.CommonAliVideoPlayContract;
import com.cj.videoplayer.bean.pojo.ProductVideoPathBean;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

public class CommonAliVideoPlayAppPresenter extends BaseAppPresenter<CommonAliVideoPlayContract.View> implements CommonAliVideoPlayContract.Presenter {

    public void getVideoPath(String videoId) {
        mView.showLoading();
        addSubscribe(getModel().getVideoPlayUrl(videoId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ProductVideoPathBean>(mView,true) {
                    @Override
                    public void onNext(ProductVideoPathBean pathBean) {
                        mView.hideLoading();
                        // An empty or null file URL counts as a failure, so the view gets
                        // showError rather than an unplayable path. Loading has already been
                        // hidden by this point on both branches.
                        if(!TextUtils.isEmpty(pathBean.getFileURL())){
                            mView.showVideoPath(pathBean.getFileURL());
                        }else {
                            mView.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.showError();
                        mView.hideLoading();
                    }
                })
        );
    }
}
