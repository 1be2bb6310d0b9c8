/*
 * Submits a service product application made of a text outline and photos.
 * confirmApplyServiceProduct shows the loader and uploads the local photos first. When the upload
 * completes, applyServiceProduct posts the message with the returned server URLs as a JSON array.
 * The loader is hidden when the post returns or errors, or when the upload fails.
 */
package com.cj.dropshipping.general.mvp.presenter.main.product;

import android.text.TextUtils;

import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.product.ServiceProductContract;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.UploadImageUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

public class ApplyServiceProductPresenter extends ServiceProductContract.AbsApplyServiceProductPresenter {

    /**
     * Created on the first confirm and reused for later submissions.
     */
    private UploadImageUtils uploadImageUtils;

    @Override
    public void applyServiceProduct(String problemOutline, List<String> serverPictureUrls) {
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("customerMessage",problemOutline);
        // A null or empty URL list is sent as "[]" rather than "null"; two URLs, for example,
        // become a two-element JSON string array.
        map.addParam("customerImage", new Gson().toJson(CommonUtils.listIsEmpty(serverPictureUrls) ? new ArrayList<>(0) : serverPictureUrls));

        // No loader is shown here because confirmApplyServiceProduct has already shown it, but
        // hideLoading is still called on every outcome.
        addSubscribe(getModel().applyServiceProduct(map)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView) {
                    @Override
                    public void onNext(BaseNoResultResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        if (response.bResponseSuccess()){
                            mView.showSuccApply();
                        }else{
                            if (!TextUtils.isEmpty(response.getMessage())){
                                ToastHelper.warningWithicon(response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }
                }));
    }

    public void confirmApplyServiceProduct(String problemOutline, List<String> photoList) {
        if (uploadImageUtils == null){
            uploadImageUtils = UploadImageUtils.getInstance();
        }
        mView.showLoading();
        uploadImageUtils.updatePhotoList(photoList, new UploadImageUtils.OnUploadedCallback() {
            @Override
            public void onUploadCompleted(List<String> serverList) {
                // The upload and the post form one chain, so the loader shown before the upload
                // stays up until the post finishes.
                applyServiceProduct(problemOutline, serverList);
            }

            @Override
            public void onUploadFailed() {
                super.onUploadFailed();
                mView.hideLoading();
                // A failed upload ends the flow without calling applyServiceProduct.
                mView.showFailedApply();
            }

            @Override
            public void onProgress(int progress, int total, int failedCount) {
                super.onProgress(progress, total, failedCount);
                // Progress counts are passed straight through so the view can show how many photos
                // are done and how many failed.
                mView.showUploadedProgress(progress, total, failedCount);
            }
        });
    }
}
