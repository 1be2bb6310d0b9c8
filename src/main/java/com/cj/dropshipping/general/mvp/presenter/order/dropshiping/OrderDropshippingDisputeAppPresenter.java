/*
 * Presenter for a dispute screen. getData loads an existing dispute and routes it to the view,
 * while openDispute uploads the chosen images and videos and then builds and posts the dispute
 * request. Images go through OSSService, each under a fresh UUID key. Videos go through a VOD
 * upload client that needs an upload auth from getUploadVideoToken before it can send. openDispute
 * zips the two upload lists, so the request is built only after every file in both lists has
 * finished, and any failed upload goes to the single "Upload Failed!" path. When the dispute opens
 * and there is no supplier id, the same parameter map is posted again with a few extra fields.
 */
package com.cj.dropshipping.general.mvp.presenter.order.dropshiping;

import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.app.DropShippingApplication;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.DisputeInfo;
import com.cj.dropshipping.dataCore.bean.OpenDisputeBean;
import com.cj.dropshipping.dataCore.bean.base.BaseResultResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.video.VideoDisputeInfo;
import com.cj.dropshipping.dataCore.bean.pojo.product.video.VideoUploadAuthBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.order.dropshipping.OrderDropshippingDisputeContract;
import com.cj.dropshipping.oss.OSSService;
import com.cj.dropshipping.utils.CommonUtils;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.DateUtils;
import moudle.cj.common.utils.LogHelper;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.RxUtils;

public class OrderDropshippingDisputeAppPresenter extends BaseAppPresenter<OrderDropshippingDisputeContract.View>
        implements OrderDropshippingDisputeContract.Presenter {

    @Override
    public void getData(String id, String orderSource) {
        // Both onNext and onError hide this loading state.
        mView.showLoading();
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.put("id", id);
        map.put("orderSource", orderSource);

        addSubscribe(getModel().getDisputeInfoById(map)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<DisputeInfo>(mView, true) {
                    @Override
                    public void onNext(DisputeInfo disputeInfo) {
                        super.onNext(disputeInfo);
                        mView.hideLoading();
                        // The dispute counts as loaded only when its code is the string "200". A
                        // null body or any other code shows both the failure state and the generic
                        // error view, while a thrown error below shows only the failure state.
                        if (disputeInfo != null && "200".equals(disputeInfo.getCode())) {
                            mView.showDispute(disputeInfo);
                        } else {
                            mView.showDisputeFailed();
                            mView.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mView.showDisputeFailed();
                        mView.hideLoading();
                    }
                })

        );
    }

    @Override
    public void openDispute(final String id, final String refundTo, final String orderNumber, final String price,
                            final String reasonName, final String message, final String nextAction,
                            final String supplierId, List<File> images, List<File> videos, int refundType) {
        // Loading stays visible through both upload stages and the request. Each exit (upload
        // error, request reply, request error) calls hideLoading.
        mView.showLoading();
        //1、上传图片和视频到阿里云，获取每一个上传之后的最终URL
        addSubscribe(Observable.fromIterable(images)
                .flatMap((Function<File, ObservableSource<String>>) file -> {
                    return uploadImage(file.getAbsolutePath()).toObservable();
                })
                .compose(RxUtils.rxSchedulerHelper())
                .toList()
                .zipWith(Observable.fromIterable(videos)
                        .flatMap((Function<File, ObservableSource<String>>) file -> {
                            // The file name is passed as both the VOD file name and the title.
                            return uploadVideo(file.getName(), file.getName(), file.getAbsolutePath()).toObservable();
                        })
                        .toList(), Pair::new)
                .subscribe(pair -> {
                    List<String> imageUrl = pair.first;
                    List<String> videoIds = pair.second;

                    //2、组装请求参数
                    String reason = reasonName;
                    List<VideoDisputeInfo> videoUrls = new ArrayList<>();

                    // uploadVideo emits the VOD video id, not a URL. Each id is wrapped as a
                    // VideoDisputeInfo with only vid set.
                    if (!CommonUtils.listIsEmpty(videoIds)) {
                        for (String videoId : videoIds) {
                            List<VideoDisputeInfo> info = new ArrayList<>();
                            VideoDisputeInfo videoInfo = new VideoDisputeInfo();
                            videoInfo.setVid(videoId);
                            info.add(videoInfo);
                            videoUrls.addAll(info);
                        }
                    }

                    // The message field is a JSON array holding one entry with the images, videos,
                    // remark and a timestamp, serialized by Gson further down.
                    List<Map<String, Object>> mapList = new ArrayList<>();
                    Map<String, Object> paramMap = new HashMap<>();
                    paramMap.put("userName", "0");
                    paramMap.put("image", imageUrl);
                    paramMap.put("videoUrl", videoUrls);
                    paramMap.put("remark", message);
                    paramMap.put("date", DateUtils.getDateToStringDetail(DateUtils.getCurrentTime()));
                    mapList.add(paramMap);
                    Map<String, Object> params = new HashMap<>();
                    params.put("id", id); //订单的CJ id
                    params.put("expectResult", refundTo);
                    // Two reason labels are rewritten to other spellings before sending. For
                    // example, "Lack of Inventory" becomes "Lack Of Inventory". Any other value
                    // passes through unchanged.
                    if (TextUtils.equals(reason, "Lack of Inventory")) {
                        reason = "Lack Of Inventory";
                    } else if (TextUtils.equals(reason, "Unfulfilled Orders Cancellation")) {
                        reason = "Unfilled Orders Cancellation";
                    }
                    // An empty or null reason falls back to reasonName, which is the value it
                    // started from, so it is sent as given.
                    reason = TextUtils.isEmpty(reason) ? reasonName : reason;
                    params.put("type", reason);//原因
                    params.put("refundType", refundType);
                    params.put("message", new Gson().toJson(mapList));

                    // When nextAction is present, it fills both disputeType and orderSource.
                    if (!TextUtils.isEmpty(nextAction)) {
                        params.put("disputeType", nextAction);  //下一步动作
                        params.put("orderSource", nextAction);
                    }

                    if (!TextUtils.isEmpty(supplierId)) {
                        params.put("supplierId", supplierId);  //供应商id
                    }

                    // orderNumber is sent as an int when it parses ("3" becomes 3) and otherwise
                    // as the raw string. A null value also lands in the catch, so the field's JSON
                    // type can vary.
                    try {
                        params.put("orderNumber", Integer.parseInt(orderNumber));  //订单的数量
                    } catch (Exception e) {
                        e.printStackTrace();
                        params.put("orderNumber", orderNumber);  //订单的数量
                    }
                    // The same fallback applies to price: "12.50" is sent as 12.5, while an
                    // unparsable or null price is sent as the original string.
                    try {
                        params.put("orderMoney", Double.parseDouble(price));  //订单的总金额
                    } catch (Exception e) {
                        e.printStackTrace();
                        params.put("orderMoney", price);  //订单的总金额
                    }

                    addSubscribe(getModel().openDispute(params)
                            .compose(RxUtils.rxSchedulerHelper())
                            .subscribeWith(new BaseAppObserver<OpenDisputeBean>(mView) {
                                @Override
                                public void onNext(OpenDisputeBean disputeBean) {
                                    super.onNext(disputeBean);
                                    // Success needs the result to be exactly "true". Any other
                                    // non-null result toasts the server message, and a null body
                                    // or result toasts "Request Error".
                                    if (disputeBean != null && disputeBean.getResult() != null) {
                                        if ("true".equals(disputeBean.getResult())) {
                                            mView.showOpenDisputeSucceed();

                                            // Only disputes without a supplier id take this path.
                                            // The params map is reused, with cjOrderId, refundType
                                            // and the current user's name added, and posted to
                                            // newDisputeOrder. That call's reply and errors are
                                            // ignored.
                                            if (TextUtils.isEmpty(supplierId)) {
                                                params.put("cjOrderId", id);
                                                params.put("refundType", refundType);
                                                params.put("userName", UserDataManager.instance().getUserInfo().getName());
                                                getModel().newDisputeOrder(params)
                                                        .compose(RxUtils.rxSchedulerHelper())
                                                        .subscribeWith(new BaseAppObserver<BaseResultResponse>(mView, false) {
                                                            @Override
                                                            public void onError(Throwable e) {
                                                            }

                                                            @Override
                                                            public void onNext(BaseResultResponse baseResultResponse) {
                                                            }
                                                        });
                                            }
                                        } else {
                                            toastErrorMsg(disputeBean.getMessage());
                                        }
                                    } else {
                                        toastErrorMsg("Request Error");
                                    }
                                    // Runs after every reply branch, so loading ends whether or
                                    // not the dispute opened.
                                    mView.hideLoading();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    mView.hideLoading();
                                }
                            }));

                }, throwable -> {
                    // A failure in either upload stream ends here, and the dispute request is
                    // never sent.
                    toastErrorMsg("Upload Failed!");
                    mView.hideLoading();
                }));
    }

    /**
     * Uploads one image under a new UUID key and emits a URL built from that key. If the upload
     * fails, the create block runs up to three more times. Because uuid is taken outside the
     * block, every retry reuses the same key.
     */
    public Single<String> uploadImage(final String absolutePath) {
        String uuid = MathUtils.getUUID();
        return Single.create((SingleOnSubscribe<String>) e -> OSSService.asyncPutImage(uuid, absolutePath, new OSSService.OSSUploadListener() {

            @Override
            public void progress(int progress) {
            }

            @Override
            public void succeed() {
                // The URL comes only from the key, so it can be built without any reply data.
                String url = getImageUploadUrl(uuid);
                e.onSuccess(url);
            }

            @Override
            public void failed() {
                e.onError(new Exception("Upload Failed"));
            }
        }))
                .retry(3)
                .compose(RxUtils.rxSingleSchedulerHelper());
    }

    /**
     * Appends the key to a fixed host address. For example, key "abc" gives that address followed
     * by "abc".
     */
    private static String getImageUploadUrl(final String imageUuid) {
        return "https://cc-west-usa.oss-us-west-1.aliyuncs.com/" + imageUuid;
    }

    /**
     * The callers pass the file name as videoTitle too. setCateId is called twice, and the later
     * value, 3, is the one left on vodInfo.
     */
    public Single<String> uploadVideo(String fileName, final String videoTitle, String videoPath) {
        VodInfo vodInfo = new VodInfo();
        vodInfo.setFileName(fileName);
        vodInfo.setTitle(videoTitle);
        vodInfo.setDesc("describe." + videoTitle);
        vodInfo.setCateId(1);
        vodInfo.setIsProcess(true);
        vodInfo.setCateId(3);
        vodInfo.setIsShowWaterMark(false);
        vodInfo.setPriority(7);

        // A new client is created for each video, so separate uploads do not share a queue.
        VODUploadClient uploader = new VODUploadClientImpl(DropShippingApplication.getInstance());
        // Each part is 1024 * 1024 = 1,048,576 bytes.
        uploader.setPartSize(1024 * 1024);

        // The file is queued now, but sending starts only in initUploaderCallBack, after an auth
        // has been fetched.
        uploader.addFile(videoPath, vodInfo);

        // Fetches an upload auth first, then uploads with it. On success, the Single emits the
        // video id carried by the auth.
        return getUploadVideoToken(fileName, videoTitle)
                .flatMap(resultBean -> initUploaderCallBack(uploader, resultBean, fileName, videoTitle));
    }

    /**
     * Turns the client's callbacks into a Single. init registers the callback, start begins
     * sending, and disposing the Single stops the client.
     */
    private Single<String> initUploaderCallBack(VODUploadClient uploader, VideoUploadAuthBean.ResultBean bean,
                                                String fileName, String videoTitle) {
        return Single.<String>create(emitter -> {
            uploader.init(new VODUploadCallback() {

                // Holds the auth currently in use. Token expiry replaces it, so onUploadSucceed
                // reads whichever auth was fetched last.
                public VideoUploadAuthBean.ResultBean resultBean = bean;
                // Set in onUploadStarted. A refreshed auth is reapplied to this same file.
                public UploadFileInfo uploadFileInfo;

                @Override
                public void onUploadFailed(UploadFileInfo uploadFileInfo, String errorCode, String errorMessage) {
                    LogHelper.e("VODUploadCallback", "onUploadFailed:[" + errorCode + "]:" + errorMessage);
                    // An upload failure ends the Single with the SDK's error message.
                    emitter.onError(new Exception(errorMessage));
                }

                @Override
                public void onUploadProgress(UploadFileInfo uploadFileInfo, long uploadedSize, long totalSize) {
                    LogHelper.e("VODUploadCallback", String.format("update video %s:%d", uploadFileInfo
                            .getFilePath(), uploadedSize * 1L / totalSize));
                }

                @Override
                public void onUploadTokenExpired() {
                    LogHelper.e("VODUploadCallback", "onUploadTokenExpired");
                    // 凭证过期后重新获取上传凭证并继续上传
                    addSubscribe(getUploadVideoToken(fileName, videoTitle)
                            .subscribe(resultBean -> {
                                this.resultBean = resultBean;
                                uploader.setUploadAuthAndAddress(this.uploadFileInfo, this.resultBean
                                        .getUploadAuth(), this.resultBean.getUploadAddress());
                                uploader.start();
                            }, emitter::tryOnError));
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
                    this.uploadFileInfo = uploadFileInfo;
                    // The auth and address must be applied when the file starts, taken from the
                    // current resultBean.
                    uploader.setUploadAuthAndAddress(uploadFileInfo, resultBean.getUploadAuth(), resultBean
                            .getUploadAddress());
                }

                @Override
                public void onUploadSucceed(UploadFileInfo uploadFileInfo) {
                    LogHelper.e("VODUploadCallback", "onUploadSucceed");
                    super.onUploadSucceed(uploadFileInfo);
                    // Emits the video id of the auth in use, which becomes the vid in the dispute
                    // message.
                    emitter.onSuccess(resultBean.getVideoId());
                }
            });
            // Disposing the zipped upload, for example when the subscription is cleared, stops
            // this client.
            emitter.setCancellable(uploader::stop);
            // Starts only after the callback and cancel hook are in place, so no event is missed.
            uploader.start();
            LogHelper.e("init", "inited call back");
        }).compose(RxUtils.rxSingleSchedulerHelper());

    }


    /**
     * Requests a VOD upload auth with type "3", the file name and the title. The reply is mapped
     * to its ResultBean and must emit exactly one item. If it emits none or more than one, the
     * Single errors.
     */
    public Single<VideoUploadAuthBean.ResultBean> getUploadVideoToken(String fileName, String videoTitle) {
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("type", "3")
                .addParam("fileName", fileName)
                .addParam("title", videoTitle);

        // Nothing here hides this loading state. In openDispute, the final reply and error
        // handlers hide it.
        mView.showLoading();
        return getModel().getVideoUploadAuth(map.getHashMap())
                .compose(RxUtils.rxSchedulerHelper())
                .map(VideoUploadAuthBean::getResult)
                .singleOrError();
    }


}
