/*
 * Presenter for a video feed screen and its product comment panel. It loads recommended videos,
 * drops entries with empty or already seen video ids, and then resolves each kept video's playable
 * path in a separate request. It also handles favorite, cancel-favorite, dislike and block
 * actions, reports play and download counters through maiDian, and pages a product's comments. The
 * feed and the comments each keep their own page counter, and the feed also keeps a first-request
 * flag, a set of seen ids and its last request handle. Most requests go through getModel(),
 * RxUtils.rxSchedulerHelper() and a BaseAppObserver registered with addSubscribe, and their
 * callbacks return early once mView is null.
 */
package com.cj.videoplayer.ui.mvp.presenter;

import android.text.TextUtils;

import com.cj.videoplayer.R;
import com.cj.videoplayer.api.BaseVideoPlayerPresenter;
import com.cj.videoplayer.bean.pojo.ProductVideoPathBean;
import com.cj.videoplayer.bean.pojo.ServiceVideoListBean;
import com.cj.videoplayer.bean.pojo.VideoPlayerInfoBean;
import com.cj.videoplayer.bean.pojo.comment.AddCommentResultPojo;
import com.cj.videoplayer.bean.pojo.comment.VideoProductCommentPojo;
import com.cj.videoplayer.ui.mvp.contract.NewVideoPlayContract;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.dataCore.data.StringKeyValueHashMap;
import moudle.cj.common.utils.CommonUtils;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

/**
 * Binds mView to NewVideoPlayContract.View; the comment-related overrides come from
 * NewVideoPlayContract.Presenter, and the feed and action methods are public extras.
 */
public class NewVideoPlayAppPresenter extends BaseVideoPlayerPresenter<NewVideoPlayContract.View> implements NewVideoPlayContract.Presenter {

    /**
     * Handle of the newest feed request, kept so the next getDataList can dispose it before
     * starting another.
     */
    Disposable lastGetDataRequest;

    /**
     * Feed page counter, where 1 means refresh. It is never sent to the server; it only picks
     * refresh or load-more display and the empty versus no-more outcome.
     */
    private int nowCurrent = 1;
    /**
     * True only until the first getDataList call of this presenter, so "start" is true once and
     * false for every later refresh or load-more.
     */
    private boolean bFirst = true;

    /**
     * Video ids already handed to the view. Nothing in this class clears it, so a refresh also
     * filters out ids seen earlier.
     */
    private Set<String> videoIDSet = new HashSet<>();

    /**
     * Comment page number, sent as pageNum and independent of the feed counter.
     */
    private int nowCommentCurrent = 1;

    /**
     * Resetting to 1 makes the response replace the list through showRefreshData instead of
     * appending to it.
     */
    public void getReFreshData() {
        nowCurrent = 1;
        getDataList();
    }

    /**
     * The increment is rolled back in getDataList when the response fails or errors, so a failed
     * load-more leaves the counter where it was.
     */
    public void getLoadMoreData() {
        nowCurrent++;
        getDataList();
    }

    public Disposable getLastGetDataRequest() {
        return lastGetDataRequest;
    }

    /**
     * The request carries only the device id and the start flag. Paging is decided here by
     * nowCurrent, and duplicates are filtered by videoIDSet.
     */
    public  void getDataList() {
        // Disposing the old request keeps an earlier, slower response from reaching the view after
        // a newer call has changed nowCurrent.
        if (lastGetDataRequest != null && !lastGetDataRequest.isDisposed()) {
            lastGetDataRequest.dispose();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("equipmentId", CommonUtils.getAndoirdId());
        // Reads bFirst before clearing it, so the first call sends true and every later call sends
        // false.
        map.put("start", bFirst);
        if (bFirst) {
            bFirst = false;
        }
        // The assignment happens inside the call, so lastGetDataRequest already holds this
        // subscription when the next getDataList checks it.
        addSubscribe(lastGetDataRequest = getModel().getRecommendVideoList(map).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ServiceVideoListBean>(mView, true) {
                    @Override
                    public void onNext(@NonNull ServiceVideoListBean bean) {
                        if(mView==null)
                            return;
                        super.onNext(bean);
                        // Runs on every response, success or not: status code 121 passes true and
                        // any other code passes false.
                        mView.showNeedUnBlock(bean.getStatusCode() == 121);
                        if (bean.bResponseSuccess()) {
                            List<VideoPlayerInfoBean> list = bean.getResult();
                            List<VideoPlayerInfoBean> resultList = new ArrayList<>();
                            if (list != null) {
                                for (VideoPlayerInfoBean item : list) {
                                    // Keeps an item only if its id is non-empty and unseen, and
                                    // records it at once. Example: seen {A} and a response [A, B,
                                    // B] give resultList [B] and seen {A, B}.
                                    if(!TextUtils.isEmpty(item.getVideoId()) && !videoIDSet.contains(item.getVideoId())){
                                        resultList.add(item);
                                        videoIDSet.add(item.getVideoId());
                                    }
                                }
                            }
                            // An empty page after filtering leaves nowCurrent unchanged. On page 1
                            // it shows a toast and the empty view; on later pages it shows only
                            // the no-more-data state.
                            if (resultList.size() == 0) {
                                if (nowCurrent == 1) {
                                    toastErrorMsg(getString(R.string.toast_there_no_recommended_video));
                                    mView.showEmptyView();
                                } else {
                                    mView.showNoMoreData();
                                }
                            } else {
                                // Path lookups start before the list is shown, but their results
                                // come back asynchronously through showSingleVideoPath or
                                // showSingleVideoPathFailed, so the view must match them to rows
                                // already displayed.
                                for(VideoPlayerInfoBean video : resultList){
                                    getVideoPath(video);
                                }
                                if (nowCurrent == 1) {
                                    mView.showRefreshData(resultList);
                                } else {
                                    mView.showLoadMoreData(resultList);
                                }
                                if (resultList.size() == 0) {
                                    mView.showNoMoreData();
                                }
                            }
                        } else {
                            // Undoes the increment from getLoadMoreData; page 1 is never lowered
                            // below 1.
                            if(nowCurrent > 1)
                                nowCurrent--;
                            // Status 666 calls showNeedLogin and 888 calls showUnsubscribed; any
                            // other failure code gets no view call here beyond what the base
                            // observer does.
                            if(bean.getStatusCode() == 666){
                                mView.showNeedLogin();
                            }else if(bean.getStatusCode() == 888){
                                mView.showUnsubscribed();
                            }
                        }
                        // onComplete also calls getDataFinish, so for one successful request the
                        // view can receive it twice and must tolerate repeats.
                        mView.getDataFinish();
                    }

                    @Override
                    public void onComplete() {
                        if(mView==null)
                            return;
                        super.onComplete();
                        mView.getDataFinish();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if(mView==null)
                            return;
                        super.onError(e);
                        // Same rollback as a failed response, so a load-more that errors can be
                        // retried as the same page.
                        if(nowCurrent > 1)
                            nowCurrent--;
                        mView.getDataFinish();
                    }
                }));
        addSubscribe(lastGetDataRequest);
    }

    /**
     * Resolves the playable path for one video. An empty file URL or a request error is reported
     * as a failure for that video id.
     */
    public void getVideoPath(VideoPlayerInfoBean info){
        // Each video gets its own subscription, and the callbacks use the captured info for the
        // id. One failing lookup therefore affects only that video.
        addSubscribe(getModel().getVideoPlayPath(info.getVideoId())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ProductVideoPathBean>(mView) {
                    @Override
                    public void onNext(@NonNull ProductVideoPathBean bean) {
                        if (mView == null)
                            return;
                        if(!TextUtils.isEmpty(bean.getFileURL())){
                            mView.showSingleVideoPath(bean);
                        }else{
                            mView.showSingleVideoPathFailed(info.getVideoId());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // failures to resolve a single video path are reported for that video
                        if (mView == null)
                            return;
                        mView.showSingleVideoPathFailed(info.getVideoId());
                    }
                }));
    }

    /**
     * productId falls back to the numeric id when the product id is empty. Example: productId ""
     * and id 42 send productId "42", and id is also sent as "42".
     */
    public void addFavorite(VideoPlayerInfoBean video) {
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        if(TextUtils.isEmpty(video.getProductId())){
            map.addParam("productId", String.valueOf(video.getId()));
        }else{
            map.addParam("productId", video.getProductId());
        }
        map.addParam("id", String.valueOf(video.getId()))
                .addParam("productName", video.getProductName())
                .addParam("productUrl", video.getProductUrl())
                .addParam("sourceSupply", video.getSourceSupply())
                .addParam("productDescription", video.getProductDescription())
                .addParam("videoId", video.getVideoId())
                .addParam("categoryName", video.getCategoryName())
                .addParam("type", video.getVideoType())
                .addParam("productUrl", video.getProductUrl());
        // Loading is shown before the request. Both callbacks then end in showCollectResultView
        // with the same video object.
        mView.showLoading();
        addSubscribe(getModel().collectVideo(map).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView, false) {
                    @Override
                    public void onNext(@NonNull BaseNoResultResponse response) {
                        if(mView == null)
                            return;
                        super.onNext(response);
                        // The bean is changed only on success: it is marked collected and its
                        // count goes up by one, for example 7 to 8. A failed response or an error
                        // returns it unchanged so the view can redraw its previous state.
                        if (response.bResponseSuccess()) {
                            video.setCollect(true);
                            video.setCollectCount(video.getCollectCount() + 1);
                            toastErrorMsg(getString(R.string.toast_add_favorite_successfully));
                        }
                        mView.showCollectResultView(video);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if(mView==null)
                            return;
                        super.onError(e);
                        mView.showCollectResultView(video);
                    }
                }));
    }


    /**
     * Builds the same parameters as addFavorite, with the same productId fallback, and calls
     * cancelCollectionVideo.
     */
    public void cancelFavorite(VideoPlayerInfoBean video) {
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        if(TextUtils.isEmpty(video.getProductId())){
            map.addParam("productId", String.valueOf(video.getId()));
        }else{
            map.addParam("productId", video.getProductId());
        }
        map.addParam("id", String.valueOf(video.getId()));
        map.addParam("productName", video.getProductName())
                .addParam("productUrl", video.getProductUrl())
                .addParam("sourceSupply", video.getSourceSupply())
                .addParam("productDescription", video.getProductDescription())
                .addParam("videoId", video.getVideoId())
                .addParam("categoryName", video.getCategoryName())
                .addParam("type", video.getVideoType());
        mView.showLoading();
        addSubscribe(getModel().cancelCollectionVideo(map).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView, false) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseNoResultResponse response) {
                        if(mView==null)
                            return;
                        super.onNext(response);
                        // Loading is hidden in both onNext and onError, before the view redraws
                        // the video.
                        mView.hideLoading();
                        if (response.bResponseSuccess()) {
                            video.setCollect(false);
                            // Clamps at zero: a count of 5 becomes 4, and a count of 0 stays 0.
                            int count = video.getCollectCount() - 1 >= 0 ? video.getCollectCount() - 1 : 0;
                            video.setCollectCount(count);
                        }
                        mView.showCollectResultView(video);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mView == null)
                            return;
                        super.onError(e);
                        mView.hideLoading();
                        mView.showCollectResultView(video);
                    }
                }));
    }

    /**
     * Sends only productId, using the same empty-id fallback, and the video type. Nothing is
     * changed locally, and only a successful response shows a toast.
     */
    public void disLike(VideoPlayerInfoBean bean) {
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        if(TextUtils.isEmpty(bean.getProductId())){
            map.addParam("productId", String.valueOf(bean.getId()));
        }else{
            map.addParam("productId", bean.getProductId());
        }
        map.addParam("type", bean.getVideoType());
        addSubscribe(getModel().dislikeVideo(map).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView, false) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseNoResultResponse response) {
                        if(mView==null)
                            return;
                        super.onNext(response);
                        if (response.bResponseSuccess()) {
                            ToastHelper.normalRectBg(getString(R.string.video_play_cancel_favorite));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if(mView==null)
                            return;
                        super.onError(e);
                    }
                }));

    }

    /**
     * The local play count goes up before the request and is never rolled back. Each call reports
     * playCount "1", and the video id is sent under videoUrl.
     */
    public void addVideoPlayCount(VideoPlayerInfoBean bean) {
        bean.setPlayCount(bean.getPlayCount() + 1);
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("type", bean.getVideoType());
        map.addParam("accId", bean.getCreateUserId());
        map.addParam("productId", bean.getProductId());
        map.addParam("productDescription", bean.getProductDescription());
        map.addParam("productName", bean.getProductName());
        map.addParam("productUrl", bean.getProductUrl());
        map.addParam("sourceSupply", bean.getSourceSupply());
        map.addParam("tabType", String.valueOf(bean.getTabType()));
        map.addParam("categoryName", bean.getCategoryName());
        map.addParam("videoUrl", bean.getVideoId());
        map.addParam("sku", bean.getSKU());
        map.addParam("playCount", String.valueOf(1));
        map.addParam("equipmentId", CommonUtils.getAndoirdId());
        // Registered through addObservable instead of subscribeWith, so no result or error
        // handling happens in this method.
        addObservable(getModel().maiDian(map).compose(RxUtils.rxSchedulerHelper()));
    }

    /**
     * For video type "2" the shielded account is a fixed literal id; for any other type it is the
     * creator's user id. The reason is always sent empty.
     */
    public void block(VideoPlayerInfoBean videoInfoBean) {
        mView.showLoading();
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        if("2".equals(videoInfoBean.getVideoType())){
            map.addParam("shieldAccountId", "CJ");
        }else{
            map.addParam("shieldAccountId", videoInfoBean.getCreateUserId());
        }
        map.addParam("reason", "");
        addSubscribe(getModel().addShieldAccountVideo(map).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseNoResultResponse response) {
                        if(mView==null)
                            return;
                        // On success the view gets showBlockSucceed; otherwise the server message
                        // is toasted. Loading is hidden in both cases and also in onError.
                        if (response.bResponseSuccess()) {
                            mView.showBlockSucceed(videoInfoBean);
                        } else {
                            toastErrorMsg(response.getMessage());
                        }
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mView==null)
                            return;
                        super.onError(e);
                        mView.hideLoading();
                    }
                }));
    }

    /**
     * Uses the same parameters as addVideoPlayCount but sends downloadCount "1" and leaves the
     * bean untouched.
     */
    public void downloadCount(VideoPlayerInfoBean bean) {
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("type", bean.getVideoType());
        map.addParam("accId", bean.getCreateUserId());
        map.addParam("productId", bean.getProductId());
        map.addParam("productDescription", bean.getProductDescription());
        map.addParam("productName", bean.getProductName());
        map.addParam("productUrl", bean.getProductUrl());
        map.addParam("sourceSupply", bean.getSourceSupply());
        map.addParam("tabType", String.valueOf(bean.getTabType()));
        map.addParam("categoryName", bean.getCategoryName());
        map.addParam("videoUrl", bean.getVideoId());
        map.addParam("sku", bean.getSKU());
        map.addParam("downloadCount", String.valueOf(1));
        map.addParam("equipmentId", CommonUtils.getAndoirdId());
        // onErrorReturnItem turns any request error into an empty response, so the bare
        // subscribe() without an error handler gets no error.
        addSubscribe(getModel().maiDian(map).onErrorReturnItem(new BaseNoResultResponse())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe());
    }

    //视频产品评论处理
    private final int PAGE_SIZE = 10;

    /**
     * Starts the comment list for productId again from page 1; the response then also refreshes
     * the "has commented" flag and the total count.
     */
    @Override
    public void getReFreshData(String productId) {
        nowCommentCurrent = 1;
        getDataList(productId);
    }

    /**
     * The increment is rolled back in getDataList when the response is a failure or errors.
     */
    @Override
    public void getLoadMoreData(String productId) {
        nowCommentCurrent++;
        getDataList(productId);
    }

    /**
     * Requests page nowCommentCurrent with PAGE_SIZE 10. productId is captured so the response can
     * be checked against the product the view currently shows.
     */
    private void getDataList(final String productId) {
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("productId", productId).addParam("pageNum", "" + nowCommentCurrent).addParam("pageSize", "" + PAGE_SIZE)
                .addParam("equipmentId", CommonUtils.getAndoirdId());
        addSubscribe(getModel().getVideoProductComments(map).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<VideoProductCommentPojo>(mView) {
                    @Override
                    public void onNext(@NonNull VideoProductCommentPojo pojo) {
                        if (mView == null)
                            return;
                        // ignore responses for a product that is no longer shown
                        if(!TextUtils.equals(productId, mView.getCommentProductId()))
                            return;
                        // A stale response has already returned above, so it changes neither the
                        // counter nor getCommentDataFinish. A null or failed result rolls back a
                        // load-more and shows a generic error toast.
                        if (pojo == null || !pojo.bResponseSuccess() || pojo.getResult() == null) {
                            if(nowCommentCurrent > 1)
                                nowCommentCurrent--;
                            toastErrorMsg(getString(R.string.toast_request_error));
                        } else {
                            List<VideoProductCommentPojo.ResultBean.ListBean> list = pojo.getResult().getList();
                            // Only page 1 updates whether the user has commented and the total
                            // comment count shown for productId.
                            if(nowCommentCurrent == 1) {
                                mView.showUserHaveComment(pojo.getResult().isIsComment());
                                mView.showOriCommentCount(productId, pojo.getResult().getTotalNumber());
                            }
                            // An empty list shows the empty state on page 1 and no-more-data on
                            // later pages.
                            if(list == null || list.size() == 0){
                                if(nowCommentCurrent == 1){
                                    mView.showEmptyComment();
                                }else{
                                    mView.showCommentNoMoreData();
                                }
                            }else{
                                if(nowCommentCurrent == 1){
                                    mView.showCommentRefreshData(list);
                                }else{
                                    mView.showCommentLoadMoreData(list);
                                }
                                // A short page ends paging. Example: 7 items shows no more data;
                                // exactly 10 allows another load-more, which may come back empty
                                // and then reach the no-more-data branch above.
                                if(list.size() < PAGE_SIZE){
                                    mView.showCommentNoMoreData();
                                }
                            }
                        }
                        mView.getCommentDataFinish();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if(mView==null)
                            return;
                        super.onError(e);
                        // Unlike onNext, this does not check the product id, so an error from an
                        // older product's request still rolls back the counter.
                        if (nowCommentCurrent > 1)
                            nowCommentCurrent--;
                        mView.getCommentDataFinish();
                    }
                }));
    }

    @Override
    public void sendComment(VideoPlayerInfoBean productInfo, int score, String content) {
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("dbLocproductId", productInfo.getProductId())
                .addParam("score", "" + score)
                .addParam("content", content)
                .addParam("dbLocproductLanguageId", "999");
        // Root loading is hidden in both onNext and onError.
        mView.showRootLoading();
        addSubscribe(getModel().addProductComment(map).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<AddCommentResultPojo>(mView, false) {
                    @Override
                    public void onNext(@NonNull AddCommentResultPojo pojo) {
                        if(mView==null)
                            return;
                        super.onNext(pojo);
                        mView.hideRootLoading();
                        // Only "200" counts as success and triggers showCommentChangedView.
                        // "CODE_509" shows the already-commented hint, and any other code shows a
                        // generic failure toast.
                        if (TextUtils.equals("200", pojo.getStatusCode())) {
                            mView.showCommentChangedView(productInfo);
                        } else if (TextUtils.equals("CODE_509", pojo.getStatusCode())) {
                            toastErrorMsg(R.string.hint_you_have_commented_it_before);
                        } else {
                            toastErrorMsg("Failed to add comment");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if(mView==null)
                            return;
                        super.onError(e);
                        mView.hideRootLoading();
                    }
                }));
    }

    @Override
    public void block(String shieldAccountId, VideoPlayerInfoBean videoPlayerInfoBean) {
        if (videoPlayerInfoBean == null)
            return;
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("shieldAccountId", shieldAccountId);
        map.addParam("reason", "");
        mView.showRootLoading();
        // Same block request as block(VideoPlayerInfoBean), but it uses the root loading indicator
        // and reports success through showCommentBlockSucceedView.
        addSubscribe(getModel().addShieldAccountVideo(map).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseNoResultResponse response) {
                        if(mView==null)
                            return;
                        if (response.bResponseSuccess()) {
                            mView.showCommentBlockSucceedView(videoPlayerInfoBean);
                        } else {
                            toastErrorMsg(response.getMessage());
                        }
                        mView.hideRootLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mView==null)
                            return;
                        super.onError(e);
                        mView.hideRootLoading();
                    }
                }));
    }
}
