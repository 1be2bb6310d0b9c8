/*
 * Downloads a music file from a URL, writes it to disk and reports back through a
 * FileDownLoadObserver the caller supplies. downloadMusic does not use the presenter's model. It
 * builds its own Retrofit instance with a new OkHttpClient and fetches the body on the io
 * scheduler. The observer's saveFile then writes the body on the computation scheduler, and the
 * resulting File or any error reaches that same observer on the main thread.
 */
package com.cj.dropshipping.general.mvp.presenter.video;

import com.cj.dropshipping.api.Apis;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.general.helper.FileDownLoadObserver;
import com.cj.dropshipping.general.mvp.contract.video.MusicSelectContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import moudle.cj.common.Constants;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class MusicSelectAppPresenter extends BaseAppPresenter<MusicSelectContract.View> implements MusicSelectContract.Presenter {

    private RxPermissions permissions;

    /**
     * savePath is passed straight to the observer's saveFile, so the observer decides how the path
     * is used.
     */
    public void downloadMusic(String url, String savePath, FileDownLoadObserver<File> fileDownLoadObserver) {
        Retrofit retrofit = new Retrofit.Builder()
                .client(new OkHttpClient())
                .baseUrl(Constants.defaultServiceAddress.BASE_URL_APP)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Apis utilService = retrofit.create(Apis.class);

        utilService.downloadFile(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(@NonNull ResponseBody response) throws Exception {
                        // saveFile both writes the body and returns the File. An exception thrown
                        // here skips the rest of the chain and goes to the observer's onError.
                        return fileDownLoadObserver.saveFile(response, savePath);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fileDownLoadObserver);
    }
}
