/*
 * Downloads background music through the model, saves it to a file and reports each outcome with
 * the list position of the item that asked for it. downloadMusic fetches the body. saveFile writes
 * it with FileUtils.saveFile on the io scheduler and reports on the main thread. updateDraftPath
 * passes a new video path for stored drafts through to VideoManager.
 */
package com.cj.dropshipping.general.mvp.presenter.video;

import android.annotation.SuppressLint;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.realm.VideoManagementBean;
import com.cj.dropshipping.dataCore.sql.RealmOperateHelper;
import com.cj.dropshipping.dataCore.video.VideoManager;
import com.cj.dropshipping.general.mvp.contract.video.VideoAudioMixContract;
import com.cj.dropshipping.utils.FileUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

import okhttp3.ResponseBody;

public class VideoAudioMixAppPresenter extends BaseAppPresenter<VideoAudioMixContract.View> implements VideoAudioMixContract.Presenter {

    private RxPermissions permissions;
    /**
     * Created when the field is initialised and used only by updateDraftPath.
     */
    VideoManager videoManager = new VideoManager(new RealmOperateHelper());

    /**
     * position is carried unchanged into every showDownloadMusicResultView call, so the view can
     * match each result to the row that started it.
     */
    public void downloadMusic(String url, String savePath, int position) {
        addSubscribe(getModel().downloadMusic(url)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ResponseBody>(mView) {
                    @Override
                    public void onNext(ResponseBody bean) {
                        // The body goes to saveFile, which moves the blocking write onto the io
                        // scheduler.
                        saveFile(bean, savePath, position);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.showDownloadMusicResultView(false, position, null);
                    }
                })
        );
    }

    @SuppressLint("CheckResult")
    private void saveFile(ResponseBody response, String fileSavePath, int position) {
        // Both a null File and an exception from FileUtils.saveFile end in a failure result.
        // RxJava's create emitter turns a null item into onError, and onError reports false with
        // no path.
        Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                emitter.onNext(FileUtils.saveFile(fileSavePath, response));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<File>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(File file) {
                        if (file != null) {
                            mView.showDownloadMusicResultView(true, position, file.getAbsolutePath());
                        } else {
                            mView.showDownloadMusicResultView(false, position, null);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showDownloadMusicResultView(false, position, null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Returns the manager's Observable without subscribing, so the caller picks the schedulers and
     * owns the subscription.
     */
    public Observable<VideoManagementBean> updateDraftPath(String path,String draftIds){
        return videoManager.updateVideoPath(path,draftIds);
    }
}
