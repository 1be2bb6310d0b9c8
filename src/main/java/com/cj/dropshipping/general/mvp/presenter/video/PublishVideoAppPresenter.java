/*
 * Drives video publishing. It fetches upload credentials, tells the server a finished upload's
 * product details, and saves or removes local drafts. getUploadVideoToken passes the credential
 * result to showUploadAuthCodeView. notifyServiceUploadVideoOK reports success or failure through
 * showUploadVideoResultView, and it first deletes the local draft when the upload came from one. A
 * single VideoManager backed by RealmOperateHelper is created in the constructor and used by both
 * the draft deletion and saveAsDrafts.
 */
package com.cj.dropshipping.general.mvp.presenter.video;

import android.annotation.SuppressLint;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.product.video.VideoUploadAuthBean;
import com.cj.dropshipping.dataCore.bean.realm.VideoManagementBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.dataCore.sql.RealmOperateHelper;
import com.cj.dropshipping.dataCore.video.VideoManager;
import com.cj.dropshipping.general.mvp.contract.video.PublishVideoContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.observers.ResourceObserver;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.utils.RxUtils;

public class PublishVideoAppPresenter extends BaseAppPresenter<PublishVideoContract.View> implements PublishVideoContract.Presenter {

    private RxPermissions permissions;
    private VideoManager videoManager;

    public PublishVideoAppPresenter() {
        this.videoManager = new VideoManager(new RealmOperateHelper());
    }

    /**
     * The request is sent with type "3" together with the file name and title. The view receives
     * the result only when the response reports success and carries a non-null result.
     */
    public void getUploadVideoToken(String fileName,String videoTitle) {
        StringKeyValueHashMap hashMap = new StringKeyValueHashMap();
        hashMap.addParam("type", "3").addParam("fileName", fileName).addParam("title", videoTitle);
        mView.showLoading();
        addSubscribe(getModel().getVideoUploadAuth(hashMap.getHashMap())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<VideoUploadAuthBean>(mView,true) {
                    @Override
                    public void onNext(VideoUploadAuthBean bean) {
                        super.onNext(bean);
                        mView.hideLoading();
                        // An unsuccessful response returns here after loading is hidden. Neither
                        // showError nor the auth view is called.
                        if(!bean.bResponseSuccess())return;
                        if(bean.getResult()==null){
                            mView.showError();
                        }else{
                            mView.showUploadAuthCodeView(bean.getResult());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Loading is hidden before the base observer's own error handling runs.
                        mView.hideLoading();
                        super.onError(t);
                    }
                })
        );

    }

    /**
     * The server receives the product fields with type and status fixed at "1". bFromDrafts and
     * draftsId are not sent to the server. They only decide whether a local draft is deleted
     * afterwards.
     */
    public void notifyServiceUploadVideoOK(String productName, String productUrl, String sourceSupply, String productDescription, String videoId,String categoryName,boolean bFromDrafts,String draftsId) {
        StringKeyValueHashMap hashMap = new StringKeyValueHashMap();
        hashMap.addParam("productName", productName).addParam("productUrl", productUrl).addParam("sourceSupply", sourceSupply).addParam("productDescription", productDescription).addParam("videoId", videoId).addParam("categoryName", categoryName).addParam("type", "1").addParam("status", "1");
        addSubscribe(getModel().notifyServiceUploadVideoOK(hashMap.getHashMap())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView,false) {
                    @Override
                    @SuppressLint("CheckResult")
                    public void onNext(BaseNoResultResponse baseNoResultResponse) {
                        super.onNext(baseNoResultResponse);
                        if(baseNoResultResponse.bResponseSuccess()){
                            // The server has already accepted the upload at this point. The draft
                            // is deleted, and success is shown both when the deletion completes
                            // and when it fails.
                            if(bFromDrafts){
                                videoManager.deleteDraft(draftsId).subscribeWith(new ResourceObserver<VideoManagementBean>() {
                                    @Override
                                    public void onError(Throwable throwable) {
                                        mView.showUploadVideoResultView(true);
                                    }

                                    @Override
                                    public void onComplete() {
                                        mView.showUploadVideoResultView(true);
                                    }

                                    @Override
                                    public void onNext(VideoManagementBean videoManagementBean) {

                                    }
                                });
                            }else {
                                mView.showUploadVideoResultView(true);
                            }
                        }else{
                            // The server answered but did not report success, so the view gets a
                            // failure result. onError does the same for transport errors.
                            mView.showUploadVideoResultView(false);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.showUploadVideoResultView(false);
                        super.onError(t);
                    }
                })
        );
    }

    public void setVideoUploadIntercepted() {

    }

    @Override
    public void saveAsDrafts(VideoManagementBean bean) {
        // The view is shown whatever Boolean the manager emits, and an error is shown as false.
        // onComplete does nothing, so a stream that completes without emitting leaves the view
        // uncalled.
        addSubscribe(videoManager.saveDraftsVideo(bean)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new ResourceObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.showSaveDrafts(aBoolean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showSaveDrafts(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }
}
