/*
 * Gives the video presenters one shared, lazily created object that turns each call into a request
 * on the VideoPlayerApis service built by CommonApiInitHelper. Every method passes Constants.token
 * as read at the moment of the call, together with the full address that getWholeUrl makes from a
 * relative path. Each then passes either the raw video id or a JSON body from getJsonDataBody, and
 * returns the service's Observable unchanged. Creating the instance needs CommonModule to be
 * initialised already, because the constructor hands getAppApplication to the service builder.
 */
package com.cj.videoplayer.api;

import android.app.Application;

import com.cj.videoplayer.bean.pojo.ProductVideoPathBean;
import com.cj.videoplayer.bean.pojo.ServiceVideoListBean;
import com.cj.videoplayer.bean.pojo.comment.AddCommentResultPojo;
import com.cj.videoplayer.bean.pojo.comment.VideoProductCommentPojo;

import io.reactivex.Observable;

import java.util.HashMap;

import moudle.cj.common.Constants;
import moudle.cj.common.app.CommonModule;
import moudle.cj.common.base.http.BaseApiModel;
import moudle.cj.common.base.http.CommonApiInitHelper;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.dataCore.data.StringKeyValueHashMap;

/**
 * The video player module's model: one method per {@link VideoPlayerApis} call the video
 * presenters make, each with its path and its request wrapped under "data".
 */
public class VideoPlayerModel extends BaseApiModel {
    /**
     * volatile makes the double-checked locking in getInstance sound, so no thread sees a partly
     * built instance.
     */
    private static volatile VideoPlayerModel videoPlayerModel;

    private final VideoPlayerApis videoPlayerApis;

    private VideoPlayerModel() {
        // Runs once per process. If CommonModule has not been initialised yet, a null Application
        // is passed here.
        videoPlayerApis = CommonApiInitHelper.getCommonApiInitHelper().provideApiModel(VideoPlayerApis.class, getAppApplication());
    }

    public static VideoPlayerModel getInstance() {
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two racing threads from each creating one.
        if (videoPlayerModel == null) {
            synchronized (VideoPlayerModel.class) {
                if (videoPlayerModel == null) {
                    videoPlayerModel = new VideoPlayerModel();
                }
            }
        }
        return videoPlayerModel;
    }

    /**
     * The Application given to CommonModule.init; null before that has run.
     */
    public static Application getAppApplication() {
        return CommonModule.getCommonApplication();
    }

    public Observable<ProductVideoPathBean> getVideoPlayPath(String videoId) {
        // This is the only call that sends its argument as a plain value rather than as a JSON
        // body.
        return videoPlayerApis.getVideoPlayPath(Constants.token, getWholeUrl("app/video/getVideoPlayPath"), videoId);
    }

    public Observable<ServiceVideoListBean> getRecommendVideoList(HashMap<String, Object> params) {
        // This call takes a HashMap of objects, while the other body calls take a
        // StringKeyValueHashMap.
        return videoPlayerApis.getRecommendVideoList(Constants.token, getWholeUrl("app/video/getRecommendVideoList"), getJsonDataBody(params));
    }

    public Observable<VideoProductCommentPojo> getVideoProductComments(StringKeyValueHashMap params) {
        return videoPlayerApis.getProductComments(Constants.token, getWholeUrl("app/video/getVideoComments"), getJsonDataBody(params));
    }

    public Observable<AddCommentResultPojo> addProductComment(StringKeyValueHashMap params) {
        return videoPlayerApis.addProductComment(Constants.token, getWholeUrl("app/video/addVideoComment"), getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> maiDian(StringKeyValueHashMap params) {
        return videoPlayerApis.maiDian(Constants.token, getWholeUrl("app/video/trackEvent"), getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> collectVideo(StringKeyValueHashMap params) {
        return videoPlayerApis.collectVideo(Constants.token, getWholeUrl("app/video/collectVideo"), getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> cancelCollectionVideo(StringKeyValueHashMap params) {
        return videoPlayerApis.cancelCollectionVideo(Constants.token, getWholeUrl("app/video/cancelCollectVideo"), getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> addShieldAccountVideo(StringKeyValueHashMap params) {
        // Unlike the other calls, this path lies under app/account rather than app/video.
        return videoPlayerApis.addShieldAccountVideo(Constants.token, getWholeUrl("app/account/block/blockAccount"), getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> dislikeVideo(StringKeyValueHashMap params) {
        return videoPlayerApis.dislikeVideo(Constants.token, getWholeUrl("app/video/dislikeVideo"), getJsonDataBody(params));
    }
}
