/*
 * Presenter for an order's after-sales dispute screen: it loads the dispute that matches an order,
 * sends refund, resend, cancel and refuse actions, loads resend address details, posts replies
 * with uploaded images and videos, and looks up video playback data. Most requests follow one
 * pattern: show loading on the view, run through RxUtils' scheduler helper, hide loading on result
 * or error, and register the subscription with addSubscribe. State-changing actions that succeed
 * post an OrderASServiceStateEvent on EventBus and then finish the view. A reply first uploads all
 * its files, then sends the whole message thread as JSON.
 */
package com.cj.dropshipping.general.mvp.presenter.order.as;

import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.cj.dropshipping.R;
import com.cj.dropshipping.app.DropShippingApplication;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.base.BaseResultResponse;
import com.cj.dropshipping.dataCore.bean.events.OrderASServiceStateEvent;
import com.cj.dropshipping.dataCore.bean.pojo.notify.ToDoDispute;
import com.cj.dropshipping.dataCore.bean.pojo.order.GetOrderAddressResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.video.VideoAuthBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.video.VideoUploadAuthBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.order.as.OrderASServiceViewContract;
import com.cj.dropshipping.oss.OSSService;
import com.cj.videoplayer.bean.pojo.ProductVideoPathBean;
import com.cj.videoplayer.bean.pojo.VideoPlayerInfoBean;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.DateUtils;
import moudle.cj.common.utils.LogHelper;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.RxUtils;

import org.greenrobot.eventbus.EventBus;

public class OrderASServiceViewAppPresenter extends BaseAppPresenter<OrderASServiceViewContract.View> implements OrderASServiceViewContract.Presenter {
    /**
     * Holds the most recent getData subscription so that a new query can drop the one before it.
     */
    private Disposable lastGetDataRequest;

    /**
     * Fetches the first page of ten disputes for the order and status filter, then shows only the
     * first entry whose order id equals orderNum; a match beyond that page is never shown.
     */
    @Override
    public void getData(int position, final String orderNum) {
        // The earlier request is handed to deleteSubscribe before this field is overwritten, so
        // switching tabs quickly keeps only the newest query registered here.
        if (lastGetDataRequest != null) {
            deleteSubscribe(lastGetDataRequest);
        }
        HashMap<String, Object> reqBody = new HashMap<>();
        // The tab position picks a comma-separated status filter: 0 sends "1,2,4,6,7", 1 sends
        // "3,8", 2 sends "5"; any other position sends no status key at all.
        switch (position) {
            case 0:
                reqBody.put("status", "1,2,4,6,7");
                break;
            case 1:
                reqBody.put("status", "3,8");
                break;
            case 2:
                reqBody.put("status", "5");
                break;
            default:
                break;
        }
        reqBody.put("orderNumber", orderNum);
        // The remaining filters are sent as empty strings, and page 1 with limit 10 fixes the size
        // of the search.
        reqBody.put("responseType", "");
        reqBody.put("beginDate", "");
        reqBody.put("endDate", "");
        reqBody.put("code", "cj");
        reqBody.put("page", 1);
        reqBody.put("limit", 10);
        mView.showLoading();
        lastGetDataRequest = getModel().getDispute(reqBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ToDoDispute>(mView, true) {
                    @Override
                    public void onNext(ToDoDispute disputes) {
                        super.onNext(disputes);
                        mView.hideLoading();
                        if (disputes != null) {
                            List<ToDoDispute.ListBean> disputeList = disputes.getList();
                            // A null or empty list, or a list with no matching order id, leaves
                            // the view unchanged apart from the hidden loading indicator.
                            if (disputeList != null && disputeList.size() > 0)
                                for (ToDoDispute.ListBean dispute : disputeList) {
                                    if (TextUtils.equals(dispute.getOrderId(), orderNum)) {
                                        mView.showData(dispute);
                                        break;
                                    }
                                }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }
                });
        addSubscribe(lastGetDataRequest);
    }

    @Override
    public void refund(String id) {
        mView.showLoading();
        HashMap<String, Object> reqBody = new HashMap<>();
        reqBody.put("id", id);
        addSubscribe(
                getModel().OrderASServiceOrderRefund(reqBody)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<BaseResultResponse>(mView) {
                            @Override
                            public void onNext(BaseResultResponse response) {
                                super.onNext(response);
                                mView.hideLoading();
                                // The literal is compared first, so a null result string falls
                                // through both branches without throwing.
                                if ("true".equals(response.getResult())) {
                                    EventBus.getDefault().post(new OrderASServiceStateEvent());
                                    mView.doFinish();
                                } else if ("false".equals(response.getResult())) {
                                    toastErrorMsg(getString(R.string.toast_this_operation_is_not_supported_please_contact_your_agent_for_help));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                mView.hideLoading();
                            }
                        })
        );
    }

    @Override
    public void agreeResend(String id) {
        mView.showLoading();
        HashMap<String, Object> reqBody = new HashMap<>();
        reqBody.put("id", id);
        addSubscribe(
                getModel().orderASServiceaAreeReissueOrder(reqBody)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<BaseResultResponse>(mView) {
                            @Override
                            public void onNext(BaseResultResponse response) {
                                super.onNext(response);
                                mView.hideLoading();
                                if ("true".equals(response.getResult())) {
                                    EventBus.getDefault().post(new OrderASServiceStateEvent());
                                    mView.doFinish();
                                } else if ("false".equals(response.getResult())) {
                                    toastErrorMsg(getString(R.string.toast_this_operation_is_not_supported_please_contact_your_agent_for_help));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                mView.hideLoading();
                            }
                        })
        );
    }

    @Override
    public void cancelDispute(String id) {
        mView.showLoading();
        HashMap<String, Object> reqBody = new HashMap<>();
        reqBody.put("id", id);
        addSubscribe(
                getModel().OrderASServiceCancelDispute(reqBody)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<BaseResultResponse>(mView) {
                            @Override
                            public void onNext(BaseResultResponse response) {
                                super.onNext(response);
                                mView.hideLoading();
                                if ("true".equals(response.getResult())) {
                                    EventBus.getDefault().post(new OrderASServiceStateEvent());
                                    mView.doFinish();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                mView.hideLoading();
                            }
                        })
        );
    }

    @Override
    public void resendRefuse(String id, String refuseCause, List<ToDoDispute.ListBean.MessageBean> msgs) {
        refundRefuse(id, refuseCause, null, msgs);
    }

    @Override
    public void refundRefuse(String id, String remark, String refuseMoney, List<ToDoDispute.ListBean.MessageBean> msgs) {
        mView.showLoading();
        // Copying keeps the caller's list untouched while the request is in flight.
        List<ToDoDispute.ListBean.MessageBean> newMsgs = new ArrayList<>(msgs);
        HashMap<String, Object> reqBody = new HashMap<>();
        ToDoDispute.ListBean.MessageBean message = new ToDoDispute.ListBean.MessageBean();
        // Messages created in this presenter always use user name "0", as replayDispute does too.
        message.setUserName("0");
        message.setDate(DateUtils.getDateToStringDetail(DateUtils.getCurrentTime()));
        message.setRemark(remark);
        // The same text is stored both as remark and as refuse cause.
        message.setRefuseCause(remark);
        message.setRefuseMoney(refuseMoney);
        newMsgs.add(message);
        reqBody.put("id", id);
        reqBody.put("message", new Gson().toJson(newMsgs));
        addSubscribe(
                getModel().OrderASServiceRefuseProposal(reqBody)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<BaseResultResponse>(mView) {
                            @Override
                            public void onNext(BaseResultResponse response) {
                                super.onNext(response);
                                mView.hideLoading();
                                if ("true".equals(response.getResult())) {
                                    // Appends the very message object that was sent, keeping the
                                    // caller's list in step with the server copy.
                                    msgs.add(message);
                                    EventBus.getDefault().post(new OrderASServiceStateEvent());
                                    mView.doFinish();
                                } else if ("false".equals(response.getResult())) {
                                    toastErrorMsg(getString(R.string.toast_this_operation_is_not_supported_please_contact_your_agent_for_help));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                mView.hideLoading();
                            }
                        })
        );
    }

    @Override
    public void getResendOrderDetail(String id) {
        mView.showLoading();
        HashMap<String, Object> reqBody = new HashMap<>();
        reqBody.put("id", id);
        reqBody.put("type", "cj");
        addSubscribe(
                getModel().OrderASServiceGetOrderAddress(reqBody)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<GetOrderAddressResponse>(mView) {

                            @Override
                            public void onNext(GetOrderAddressResponse response) {
                                super.onNext(response);
                                mView.hideLoading();
                                if (response != null) {
                                    mView.showResendOrderDetail(response);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                mView.hideLoading();
                            }
                        })
        );
    }

    @Override
    public void replayDispute(String id, String remark, List<File> images
            , List<File> videos,
                              List<ToDoDispute.ListBean.MessageBean> msgs, ToDoDispute.ListBean oldDisputeData) {
        mView.showLoading();
        List<ToDoDispute.ListBean.MessageBean> newMsgs = new ArrayList<>(msgs);
        // Images and videos are each collected with toList and zipped into a Pair, first holding
        // image URLs and second video ids. flatMap merges results as they complete, so list order
        // follows completion order. Empty file lists yield empty lists, so a text-only reply still
        // proceeds, while any single upload error fails the whole Single.
        Single<Pair<List<String>, List<String>>> uploadObs =
                Observable.fromIterable(images)
                        .flatMap(file -> uploadImage(file.getAbsolutePath()).toObservable())
                        .compose(RxUtils.rxSchedulerHelper())
                        .toList()
                        .zipWith(
                                Observable.fromIterable(videos)
                                        .flatMap(file -> uploadVideo(file.getName(),
                                                file.getName(), file.getAbsolutePath()).toObservable())
                                        .toList(), Pair::new);
        addSubscribe(
                uploadObs.subscribe(urls -> {
                    // Copies the video ids into the list handed to setVideoUrl.
                    List videoReplyUrl = new ArrayList<>();
                    for (String videoId : urls.second) {
                        videoReplyUrl.add(videoId);
                    }
                    ToDoDispute.ListBean.MessageBean message = new ToDoDispute.ListBean.MessageBean();
                    message.setUserName("0");
                    message.setImage(urls.first);
                    message.setVideoUrl(videoReplyUrl);
                    message.setRemark(remark);
                    message.setDate(DateUtils.getDateToStringDetail(DateUtils.getCurrentTime()));
                    newMsgs.add(message);
                    HashMap<String, Object> reqBody = new HashMap<>();
                    reqBody.put("id", id);
                    // The reply is addressed to "supplier" when the old dispute has a non-empty
                    // supplier id, otherwise to "ERP".
                    reqBody.put("responseType", !TextUtils.isEmpty(oldDisputeData.getSupplierId()) ? "supplier" : "ERP");
                    reqBody.put("message", new Gson().toJson(newMsgs));
                    // This request is nested in the upload success handler, so it is registered
                    // separately once the uploads are done.
                    addSubscribe(
                            getModel().OrderASServiceReplyDispute(reqBody)
                                    .compose(RxUtils.rxSchedulerHelper())
                                    .subscribeWith(new BaseAppObserver<BaseResultResponse>(mView) {
                                        @Override
                                        public void onNext(BaseResultResponse response) {
                                            super.onNext(response);
                                            // Success for this endpoint is a result of "200", not
                                            // "true"; the view then receives the new thread
                                            // including this reply, and anything else shows a
                                            // generic toast.
                                            if (response != null && "200".equals(response.getResult())) {
                                                mView.showReplySucceed(newMsgs);
                                            } else {
                                                toastErrorMsg("Request Error");
                                            }
                                            mView.hideLoading();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            mView.hideLoading();
                                        }
                                    })
                    );
                }, e -> {
                    toastErrorMsg("Upload Failed!");
                    mView.hideLoading();
                }));

    }


    /**
     * Generates one random key per call, uploads the file under it through OSSService, and emits
     * the URL built from that key. retry(3) resubscribes up to three more times on failure, and
     * each attempt reuses the same key because uuid is taken outside the create block. Upload
     * progress is ignored.
     */
    public Single<String> uploadImage(String imagePath) {
        String uuid = MathUtils.getUUID();
        return Single.create((SingleOnSubscribe<String>) e -> OSSService.asyncPutImage(uuid, imagePath, new OSSService.OSSUploadListener() {
            @Override
            public void succeed() {
                // The URL is derived from the same key the upload used, so it points at the stored
                // object.
                String url = getImageUploadUrl(uuid);
                e.onSuccess(url);
            }

            @Override
            public void failed() {
                e.onError(new Exception("Upload Failed"));
            }

            @Override
            public void progress(int progress) {

            }
        })).retry(3)
                .compose(RxUtils.rxSingleSchedulerHelper());

    }

    /**
     * Builds the video metadata and a new upload client with 1048576-byte parts (1024 × 1024),
     * queues the file, then fetches an upload auth and starts the upload with it. The emitted
     * value is the video id from the auth bean, not data from the upload itself.
     */
    public Single<String> uploadVideo(String name, String title,
                                      String videoPath) {
        VodInfo vodInfo = new VodInfo();
        vodInfo.setFileName(name);
        vodInfo.setTitle(title);
        vodInfo.setDesc("describe." + title);
        vodInfo.setCateId(1);
        vodInfo.setIsProcess(true);
        vodInfo.setCateId(3);
        vodInfo.setIsShowWaterMark(false);
        vodInfo.setPriority(7);

        // Each call builds its own client and queues only its own file, so several videos from one
        // reply each get a separate client.
        VODUploadClient uploader = new VODUploadClientImpl(DropShippingApplication.getInstance());
        uploader.setPartSize(1048576L);
        uploader.addFile(videoPath, vodInfo);
        // Name and title are passed to the token request so that the auth matches the queued
        // file's metadata.
        return getUploadVideoToken(name, title)
                .flatMap(result -> initUploaderCallBack(uploader, result, name, title));
    }

    /**
     * Wraps the callback-based upload in a Single: it registers the callbacks, makes disposal stop
     * the client, and then starts it. Success emits the video id of the current auth bean;
     * failures use tryOnError, so an error arriving after the Single has already ended or been
     * disposed is not thrown.
     */
    private Single<String> initUploaderCallBack(VODUploadClient uploader, VideoUploadAuthBean.ResultBean resultBean, String mName, String mTitle) {
        return Single.create((SingleOnSubscribe<String>) e -> {
            uploader.init(new VODUploadCallback() {
                // These callback fields carry state between callbacks: uploadFileInfo is recorded
                // when the upload starts and reused on token refresh, and bean starts as the given
                // auth and is replaced when a new one is fetched.
                UploadFileInfo uploadFileInfo;
                VideoUploadAuthBean.ResultBean bean = resultBean;

                @Override
                public void onUploadSucceed(UploadFileInfo uploadFileInfo) {
                    LogHelper.e("VODUploadCallback", "onUploadSucceed");
                    super.onUploadSucceed(uploadFileInfo);
                    // Emits the id from bean as it is at success, which after a token refresh is
                    // the refreshed auth's id.
                    e.onSuccess(bean.getVideoId());
                }

                @Override
                public void onUploadFailed(UploadFileInfo uploadFileInfo, String code, String message) {
                    LogHelper.e("VODUploadCallback", "onUploadFailed" + ":[" + code + "]:" + message);
                    // The toast appears here in addition to the "Upload Failed!" toast that
                    // replayDispute shows when the error reaches it.
                    toastErrorMsg("Upload Failed!");
                    e.tryOnError(new Exception("Upload Failed:[" + code + "]:" + message));
                }

                @Override
                public void onUploadProgress(UploadFileInfo uploadFileInfo, long uploadedSize, long totalSize) {
                    LogHelper.e("VODUploadCallback", String.format("update video %s:%d",
                            uploadFileInfo.getFilePath(), uploadedSize * 1L / totalSize));
                }

                @Override
                public void onUploadTokenExpired() {
                    // On expiry a new auth is fetched with the same name and title, stored in
                    // bean, applied to the remembered file, and the upload is restarted; if that
                    // fetch fails, the Single errors.
                    LogHelper.e("VODUploadCallback", "onUploadTokenExpired");
                    // fetch a fresh upload auth and resume the upload with it
                    addSubscribe(getUploadVideoToken(mName,
                            mTitle).subscribe(r -> {
                        bean = r;
                        uploader.setUploadAuthAndAddress(uploadFileInfo,
                                bean.getUploadAuth(), bean.getUploadAddress());
                        uploader.start();
                    }, err -> e.tryOnError(err)));

                }

                @Override
                public void onUploadRetry(String code, String message) {
                    LogHelper.e("VODUploadCallback", "onUploadRetry");
                }

                @Override
                public void onUploadRetryResume() {
                    LogHelper.e("VODUploadCallback", "onUploadRetryResume");
                }

                @Override
                public void onUploadStarted(UploadFileInfo uploadFileInfo) {
                    LogHelper.e("VODUploadCallback", "onUploadStarted");
                    // The file info is kept so that the token-refresh path can reapply auth to the
                    // same file.
                    this.uploadFileInfo = uploadFileInfo;
                    // Auth and address are applied to the file as each upload starts.
                    uploader.setUploadAuthAndAddress(uploadFileInfo,
                            bean.getUploadAuth(), bean.getUploadAddress());
                }
            });
            // The cancellable is set before start, so disposing the subscription at any point
            // stops the client.
            e.setCancellable(uploader::stop);
            uploader.start();
            LogHelper.e("init", "inited call back");
        }).compose(RxUtils.rxSingleSchedulerHelper());
    }


    public Single<VideoUploadAuthBean.ResultBean> getUploadVideoToken(String fileName, String title) {
        // Requests an upload auth with type "3", the file name and the title, and maps the reply
        // to its result bean. singleOrError turns the stream into a Single that errors if it
        // completes empty or emits more than one item. In replayDispute the loading shown here is
        // hidden by the reply or upload-error handlers.
        StringKeyValueHashMap paramsMap = new StringKeyValueHashMap();
        paramsMap.addParam("type", "3")
                .addParam("fileName", fileName)
                .addParam("title", title);
        mView.showLoading();
        return getModel().getVideoUploadAuth(paramsMap.getHashMap())
                .compose(RxUtils.rxSchedulerHelper())
                .map(VideoUploadAuthBean::getResult)
                .singleOrError();
    }


    /**
     * The URL is the fixed prefix plus the image key created in uploadImage.
     */
    private static String getImageUploadUrl(String imageKey) {
        return "https://oss-bucket.example/" + imageKey;
    }

    @Override
    public Observable<VideoAuthBean> getVideoAuth(VideoPlayerInfoBean videoInfoBean) {
        return getModel().getVideoPlayAuth(videoInfoBean.getVideoId()).compose(RxUtils.rxSchedulerHelper())
                .map(bean -> {
                    bean.setVideoInfoBean(videoInfoBean);
                    return bean;
                });
    }

    @Override
    public void getVideoPath(int adapterTarget, String vid) {
        addSubscribe(getModel().getVideoPlayUrl(vid)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ProductVideoPathBean>(mView, true) {
                    @Override
                    public void onNext(ProductVideoPathBean productVideoPathBean) {
                        if (!TextUtils.isEmpty(productVideoPathBean.getFileURL())) {
                            mView.showVideoPath(adapterTarget, vid, productVideoPathBean.getFileURL());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }
                }));
    }

}
