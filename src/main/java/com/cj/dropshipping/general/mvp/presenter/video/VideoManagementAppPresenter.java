/*
 * Backs a video management screen. It pages through server lists (type 1, 3 or 4) and through
 * local drafts kept by VideoManager, ten items per page. It also cancels favorites singly or in a
 * batch, deletes uploads by setting their status to 0, and deletes drafts. getData and getDrafts
 * share lastGetDataRequest, so starting either one hands the other's pending list request to
 * deleteSubscribe. Both wrap each item in a VideoManagementAdapt.DataBean and apply the same
 * rules: page 1 refreshes the list and later pages append.
 */
package com.cj.dropshipping.general.mvp.presenter.video;

import android.text.TextUtils;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.adapter.VideoManagementAdapt;
import com.cj.dropshipping.dataCore.bean.pojo.user.UserUploadVideoListBean;
import com.cj.dropshipping.dataCore.bean.realm.VideoManagementBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.dataCore.sql.RealmOperateHelper;
import com.cj.dropshipping.dataCore.video.VideoManager;
import com.cj.dropshipping.general.mvp.contract.video.VideoManagementContract;
import com.cj.videoplayer.bean.pojo.VideoPlayerInfoBean;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.utils.RxUtils;

public class VideoManagementAppPresenter extends BaseAppPresenter<VideoManagementContract.View> implements VideoManagementContract.Presenter {
    /**
     * Local draft store built in the constructor. getDrafts, getDraft and deleteDrafts all go
     * through it.
     */
    VideoManager videoManager;
    /**
     * The latest list request from either getData or getDrafts. It is replaced on each call.
     */
    private Disposable lastGetDataRequest;

    public VideoManagementAppPresenter() {
        videoManager = new VideoManager(new RealmOperateHelper());
    }

    /**
     * The map arrives already carrying the list type, and this method adds the paging keys to it.
     * For pageNo 1 an empty result shows the empty view. For later pages an empty result shows
     * no-more-data.
     */
    public void getData(StringKeyValueHashMap hashMap, int pageNo) {
        // The previous list request is passed to deleteSubscribe before a new one starts, so only
        // the newest request is kept in lastGetDataRequest.
        if (lastGetDataRequest != null) deleteSubscribe(lastGetDataRequest);
        hashMap.addParam("pageNo", String.valueOf(pageNo));
        // The page size is fixed at 10, here and in the short-page check below.
        hashMap.addParam("pageSize", String.valueOf(10));
        lastGetDataRequest = getModel().selectUserUploadVideoList(hashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<UserUploadVideoListBean>(mView) {
                    @Override
                    public void onNext(UserUploadVideoListBean pageNetBean) {
                        super.onNext(pageNetBean);
                        // A failed response shows its message and still calls getDataFinish, so
                        // the view can stop its refresh or load-more indicator.
                        if (!pageNetBean.bResponseSuccess()) {
                            toastErrorMsg(pageNetBean.getMessage());
                            mView.getDataFinish();
                            return;
                        }
                        List<VideoPlayerInfoBean> listData = pageNetBean.getResult();
                        if (listData == null || listData.size() == 0) {
                            if (pageNo == 1) {
                                mView.showEmptyView();
                            } else {
                                mView.showNoMoreData();
                            }
                        } else {
                            List<VideoManagementAdapt.DataBean> list = new ArrayList<>();
                            for (VideoPlayerInfoBean bean : listData) {
                                VideoManagementAdapt.DataBean dataBean = new VideoManagementAdapt.DataBean();
                                dataBean.infoBean = bean;
                                list.add(dataBean);
                            }
                            if (pageNo == 1) {
                                mView.showRefreshData(list);
                            } else {
                                mView.showLoadMoreData(list);
                            }
                            // A page shorter than 10 is treated as the last one. For example, 7
                            // items on page 3 are appended and then showNoMoreData is called. A
                            // full page of 10 leaves paging open, and the next, empty page
                            // triggers no-more-data instead.
                            if (listData.size() < 10) {
                                mView.showNoMoreData();
                            }
                        }
                        // Reached on every non-error path except the early return above, which
                        // calls getDataFinish itself. onError calls it too.
                        mView.getDataFinish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.getDataFinish();
                        super.onError(t);
                    }
                });
        // The request is stored in the field first and then registered, so the field and the
        // tracked subscriptions hold the same request.
        addSubscribe(lastGetDataRequest);
    }

    @Override
    public void getData(int pageNo) {
        StringKeyValueHashMap hashMap = new StringKeyValueHashMap();
        // getFavorite and getReviews differ from this method only in sending type 3 and type 4.
        hashMap.addParam("type", String.valueOf(1));
        getData(hashMap, pageNo);
    }

    @Override
    public void getFavorite(int pageNo) {
        StringKeyValueHashMap hashMap = new StringKeyValueHashMap();
        hashMap.addParam("type", String.valueOf(3));
        getData(hashMap, pageNo);
    }

    @Override
    public void getReviews(int pageNo) {
        StringKeyValueHashMap hashMap = new StringKeyValueHashMap();
        hashMap.addParam("type", String.valueOf(4));
        getData(hashMap, pageNo);
    }

    @Override
    public void cancelFavorite(VideoManagementAdapt.DataBean bean) {
        VideoPlayerInfoBean item = bean.infoBean;
        StringKeyValueHashMap hashMap = new StringKeyValueHashMap();
        // When productId is empty, the item's numeric id is sent as productId instead.
        if (TextUtils.isEmpty(item.getProductId())) {
            hashMap.addParam("productId", String.valueOf(item.getId()));
        } else {
            hashMap.addParam("productId", item.getProductId());
        }
        hashMap.addParam("id", item.getId() + "").addParam("productName", item.getProductName())
                .addParam("productUrl", item.getProductUrl())
                .addParam("sourceSupply", item.getSourceSupply())
                .addParam("productDescription", item.getProductDescription())
                .addParam("videoId", item.getVideoId())
                .addParam("categoryName", item.getCategoryName())
                .addParam("type", String.valueOf(3));
        // The item is removed in the view once the stream completes. On error the whole list is
        // reloaded instead.
        mView.showLoading();
        addSubscribe(getModel().cancelCollectionVideo(hashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView,false) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mView.hideLoading();
                        List<VideoManagementAdapt.DataBean> listData = new ArrayList<>();
                        // The single item is wrapped in a one-element list so that this path and
                        // the batch path both end in onCancelFavorites.
                        listData.add(bean);
                        mView.onCancelFavorites(listData);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.hideLoading();
                        mView.reload();
                    }
                })
        );
    }

    /**
     * Cancels every given favorite in one request under videocollectionList, each entry with type
     * "3". Unlike cancelFavorite, productId is sent as it is even when empty, and no loading
     * indicator is shown.
     */
    public void cancelFavorites(List<VideoManagementAdapt.DataBean> listData) {
        HashMap<String, Object> hashMap = new HashMap<>();

        List<HashMap<String, String>> data = new ArrayList<>();
        for (VideoManagementAdapt.DataBean bean : listData) {
            // The capacity of 1 is only a starting size. The map grows to hold the nine keys put
            // below.
            HashMap<String, String> map = new HashMap<>(1);
            map.put("id", String.valueOf(bean.infoBean.getId()));
            map.put("productId", bean.infoBean.getProductId());
            map.put("productName", bean.infoBean.getProductName());
            map.put("productUrl", bean.infoBean.getProductUrl());
            map.put("sourceSupply", bean.infoBean.getSourceSupply());
            map.put("productDescription", bean.infoBean.getProductDescription());
            map.put("videoId", bean.infoBean.getVideoId());
            map.put("categoryName", bean.infoBean.getCategoryName());
            map.put("type", String.valueOf(3));
            data.add(map);
        }
        hashMap.put("videocollectionList", data);
        addSubscribe(getModel().piLiangCancelCollectionVideo(hashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView,false) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mView.onCancelFavorites(listData);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.reload();
                    }
                })
        );
    }

    @Override
    public void deleteVideos(List<VideoManagementAdapt.DataBean> listData) {
        HashMap<String, Object> hashMap = new HashMap<>();

        List<HashMap<String, String>> data = new ArrayList<>();
        for (VideoManagementAdapt.DataBean bean : listData) {
            HashMap<String, String> map = new HashMap<>(1);
            map.put("id", String.valueOf(bean.infoBean.getId()));
            data.add(map);
        }
        hashMap.put("videoList", data);
        hashMap.put("status", String.valueOf(0));
        mView.showLoading();
        addSubscribe(getModel().updateUserUploadVideo(hashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView,false) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mView.hideLoading();
                        mView.deleteData(listData);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.hideLoading();
                        mView.reload();
                    }
                })
        );
    }

    @Override
    public void getDrafts(int pageNo) {
        if (lastGetDataRequest != null) deleteSubscribe(lastGetDataRequest);
        lastGetDataRequest =
                videoManager.getDrafts(pageNo, 10)
                        .map(videoManagementBean -> {
                            VideoPlayerInfoBean bean = new VideoPlayerInfoBean(videoManagementBean.getProductName(), videoManagementBean.getVid(), videoManagementBean.getOrigin(), videoManagementBean.getProductLink(), videoManagementBean.getProductIntroduce(), videoManagementBean.getSelectCategory());
                            // Every draft bean gets fixed videoType "3" and type "2". videoId is
                            // set to the stored draft's id, the key that getDraft later passes
                            // back to VideoManager.
                            bean.setVideoType("3");
                            bean.setType("2");
                            bean.setVideoId(videoManagementBean.getId());
                            return bean;
                        }).toList()
                        .toObservable()
                        .subscribeWith(new BaseAppObserver<List<VideoPlayerInfoBean>>(mView) {
                            @Override
                            public void onNext(List<VideoPlayerInfoBean> listData) {
                                super.onNext(listData);
                                if (listData == null || listData.size() == 0) {
                                    if (pageNo == 1) {
                                        mView.showEmptyView();
                                    } else {
                                        mView.showNoMoreData();
                                    }
                                } else {
                                    List<VideoManagementAdapt.DataBean> list = new ArrayList<>();
                                    for (VideoPlayerInfoBean bean : listData) {
                                        VideoManagementAdapt.DataBean dataBean = new VideoManagementAdapt.DataBean();
                                        dataBean.infoBean = bean;
                                        list.add(dataBean);
                                    }
                                    if (pageNo == 1) {
                                        mView.showRefreshData(list);
                                    } else {
                                        mView.showLoadMoreData(list);
                                    }
                                    // The same short-page rule as getData: fewer than 10 drafts
                                    // means this is the last page.
                                    if (listData.size() < 10) {
                                        mView.showNoMoreData();
                                    }
                                }
                                mView.getDataFinish();
                            }

                            @Override
                            public void onError(Throwable t) {
                                mView.getDataFinish();
                                super.onError(t);
                            }
                        });
        addSubscribe(lastGetDataRequest);
    }

    /**
     * Looks up a draft by the id that getDrafts stored in videoId. The Observable is returned
     * without subscribing, for the caller to schedule.
     */
    public Observable<VideoManagementBean> getDraft(VideoPlayerInfoBean infoBean) {
        return videoManager.getDrafts(infoBean.getVideoId());
    }

    /**
     * Collects the info beans into one list and deletes them all in a single VideoManager call.
     * The view drops the rows only after the stream completes, and reloads the list on error.
     */
    public void deleteDrafts(List<VideoManagementAdapt.DataBean> listData) {
        mView.showLoading();
        addSubscribe(Observable.fromIterable(listData)
                .map(dataBean -> dataBean.infoBean)
                .toList()
                .toObservable()
                .flatMap(beans -> videoManager.deleteDrafts(beans))
                .subscribeWith(new BaseAppObserver<VideoManagementBean>(mView) {

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mView.hideLoading();
                        mView.deleteData(listData);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.hideLoading();
                        mView.reload();
                    }
                })
        );
    }


}
