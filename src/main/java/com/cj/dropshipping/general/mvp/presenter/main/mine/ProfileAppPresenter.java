/*
 * Presenter for the profile screen. It loads the logged-in user's profile and agent details,
 * uploads a chosen header photo to object storage, and saves the resulting image address to the
 * user's profile. Each network call builds a string map, runs through the shared scheduler helper
 * and is registered with addSubscribe. Results and loading or progress states go back to the
 * attached view. The photo change takes two steps: updateHeaderPhoto hands an image address to the
 * view through showUploadPhotoSucc, and updateProfileHeader stores a given address on the server
 * and in the cached user data.
 */
package com.cj.dropshipping.general.mvp.presenter.main.mine;

import android.text.TextUtils;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.accountmoudle.dataCore.bean.pojo.AgentInfoResponse;
import com.cj.accountmoudle.dataCore.bean.pojo.UserInfoBean;
import com.cj.dropshipping.R;
import com.cj.dropshipping.app.DropShippingApplication;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.main.mine.ProfileContract;
import com.cj.dropshipping.oss.OSSService;
import com.cj.dropshipping.utils.FileUtils;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

public class ProfileAppPresenter extends BaseAppPresenter<ProfileContract.View>
        implements ProfileContract.Presenter {


    /**
     * Requests the logged-in user's profile by user id. getUserInfo() is dereferenced without a
     * check, so user info must already be loaded before this is called.
     */
    public void getMineInfo() {
        mView.showLoading();

        StringKeyValueHashMap requestHash = new StringKeyValueHashMap();
        requestHash.addParam("userId",
                UserDataManager.instance().getUserInfo().getId());

        addSubscribe(getModel()
                .postMineInfo(requestHash)
                .compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<UserInfoBean>(mView, true) {
                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        super.onNext(userInfoBean);
                        mView.hideLoading();
                        // Only a successful response with a non-empty result list reaches the
                        // view. Any other response just hides the loading indicator and shows
                        // nothing.
                        if (userInfoBean.bResponseSuccess()
                                && userInfoBean.getResultBean() != null
                                && userInfoBean.getResultBean().size() > 0) {

                            mView.showMineInfo(userInfoBean.getResultBean());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }
                }));
    }

    /**
     * Looks up agent details by the current login name. Unlike getMineInfo, it does not show a
     * loading indicator first, although it hides one on completion.
     */
    public void getAgentInfo() {
        StringKeyValueHashMap requestHash = new StringKeyValueHashMap();
        requestHash.addParam("loginName",
                UserDataManager.instance().getUserInfo().getLoginName());

        addSubscribe(getModel()
                .getAgentInfo(requestHash)
                .compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<AgentInfoResponse>(mView, false) {
                    @Override
                    public void onNext(AgentInfoResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        // Success is judged by the status code string "CODE_200" together with
                        // non-null data. Any other response, including that code with null data,
                        // calls showAgentFailed.
                        if (TextUtils.equals(response.getStatusCode(), "CODE_200")
                                && response.getData() != null) {

                            mView.showAgent(response.getData());
                        } else {
                            mView.showAgentFailed();
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                    }
                }));
    }

    /**
     * Uploads the picture at the given path under a fresh UUID key and reports percentage progress
     * to the view. The same UUID later forms the image address, so it stays fixed for the whole
     * upload.
     */
    public void updateHeaderPhoto(String selectPhotoPath) {
        String uuid = MathUtils.getUUID();
        mView.showUploadPhotoProgress("0%");
        // The one-element array lets the anonymous observer store the Disposable it gets in
        // onSubscribe and dispose it from its later callbacks.
        final Disposable[] sub = new Disposable[1];
        // Emits the single path on an IO thread and delivers it on the main thread, so the
        // file-existence check and the upload start both run on the main thread.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            emitter.onNext(selectPhotoPath);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        sub[0] = d;
                    }

                    @Override
                    public void onNext(String path) {
                        File file = new File(path);
                        if (file.exists()) {

                            // The upload runs outside this Rx chain, so disposing sub[0] below
                            // does not stop it. Its listener reports results on its own.
                            OSSService.asyncPutImage(uuid, path,
                                    new OSSService.OSSUploadListener() {
                                        @Override
                                        public void succeed() {
                                            // The view can be detached by the time the upload
                                            // ends, so every listener callback returns early when
                                            // mView is null.
                                            if (mView == null ) {
                                                return;
                                            }
                                            mView.hideUploadPhotoProgress();
                                            String imageUploadUrl = getImageUploadUrl(uuid);
                                            mView.showUploadPhotoSucc(imageUploadUrl);
                                        }

                                        @Override
                                        public void failed() {
                                            if (mView == null) {
                                                return;
                                            }
                                            mView.hideUploadPhotoProgress();
                                            mView.showUploadPhotoFailed("Upload Failed");
                                        }

                                        @Override
                                        public void progress(int progress) {
                                            Logger.d("=====Upload Profile Header======"+" progress: %d", progress);
                                            if (mView == null) {
                                                return;
                                            }
                                            // Progress is shown as a whole-number percentage
                                            // string; for example, 42 becomes "42%".
                                            mView.showUploadPhotoProgress(progress+ "%");
                                        }
                                    });

                        } else {
                            // A missing file only shows a warning toast, and no upload listener is
                            // created.
                            ToastHelper.warningWithicon(DropShippingApplication.getInstance().getString(R.string.forum_compress_not_found_picture));
                        }
                        // The subscription is released as soon as the single path is handled,
                        // while any upload that was started keeps running.
                        sub[0].dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        sub[0].dispose();
                        mView.hideUploadPhotoProgress();
                        mView.showUploadPhotoFailed(DropShippingApplication.getInstance().getString(R.string.forum_compress_not_found_picture));
                    }

                    @Override
                    public void onComplete() {
                        sub[0].dispose();
                    }
                });
    }

    /**
     * Saves headerUrl on the server as the user's "img" field, with a loading indicator shown
     * until the response or error arrives.
     */
    public void updateProfileHeader(String headerUrl) {
        mView.showLoading();
        StringKeyValueHashMap requestHash = new StringKeyValueHashMap();
        requestHash.addParam("img", headerUrl);

        addSubscribe(getModel()
                .postEditPersonInfo(requestHash)
                .compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView, true) {
                    @Override
                    public void onNext(BaseNoResultResponse baseNoResultResponse) {
                        super.onNext(baseNoResultResponse);
                        mView.hideLoading();
                        // On success, both cached user records are updated so screens that read
                        // UserDataManager show the new picture without reloading. On failure, the
                        // server's message is toasted.
                        if (baseNoResultResponse.bResponseSuccess()) {
                            UserDataManager.instance().getUserInfo().setUserHeadImg(headerUrl);
                            UserDataManager.instance().getUserInfoFull().setImg(headerUrl);
                            mView.showUpdateHeaderSucc(headerUrl);
                        } else {
                            toastErrorMsg(baseNoResultResponse.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }
                }));
    }


    private static String getComPressImagePath(String postId) {
        return FileUtils.getSDCacheImageFileDir() + File.separator + postId + ".jpg";
    }



    /**
     * Builds the public address of an uploaded image by appending its key to a fixed base; for
     * example, key "abc" gives the base followed by "abc".
     */
    private static String getImageUploadUrl(String imageId) {
        return "https://image-bucket.example/" + imageId;
    }




}
