/*
 * Runs three separate MFC calls: fetching the secret key, fetching the QR code image, and
 * submitting a code to bind. Each call builds a parameter map, runs the model call through
 * RxUtils.rxSchedulerHelper, and registers the subscription with addSubscribe. Only the key call
 * and the bind call show loading, and both hide it on success and on error.
 */
package com.cj.accountmoudle.ui.mvp.presnter;

import android.text.TextUtils;

import com.cj.accountmoudle.api.BaseAccountPresenter;
import com.cj.accountmoudle.dataCore.bean.pojo.MFCBindCodePojo;
import com.cj.accountmoudle.ui.mvp.contract.AccountAuthMFCContract;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.dataCore.data.StringKeyValueHashMap;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

import okhttp3.ResponseBody;

public class AccountAuthMFCAppPresenter extends BaseAccountPresenter<AccountAuthMFCContract.View>
        implements AccountAuthMFCContract.Presenter{

    /**
     * Sends an empty parameter map. If the key is missing or empty, showSecretCode is still
     * called, with null, before showError.
     */
    public void getMFCCode() {
        mView.showLoading();
        StringKeyValueHashMap hashMap=new StringKeyValueHashMap();

        addSubscribe(getModel()
                .getMFCBindCode(hashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<MFCBindCodePojo>(mView,true) {
                    @Override
                    public void onNext(MFCBindCodePojo response) {
                        super.onNext(response);
                        mView.hideLoading();
                        // All three checks must pass: the success flag, a non-null result, and a
                        // non-empty key. TextUtils.isEmpty counts null as empty, so a null key
                        // takes the else branch.
                        if(response.bResponseSuccess() && response.getResult() != null  && !TextUtils.isEmpty(response.getResult().getSecretKey())){
                            mView.showSecretCode(response.getResult().getSecretKey());
                        }else {
                            mView.showSecretCode(null);
                            mView.showError();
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
     * Unlike the other two calls, this one shows no loading indicator. onNext hands the raw body
     * to the view without checking the response or calling super.onNext.
     */
    public void getMFCQRCode() {
        StringKeyValueHashMap hashMap=new StringKeyValueHashMap();
        addSubscribe(getModel()
                .getMFCBindQRCode(hashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ResponseBody>(mView,false) {
                    @Override
                    public void onNext(ResponseBody response) {
                        mView.showQRCodeView(response);

                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));

    }

    /**
     * Sends the user's code under "code". On success the view switches to its bound state and a
     * toast reports the link. A server failure only shows a toast and leaves the view as it was.
     */
    public void startOpenMFC(String code) {
        StringKeyValueHashMap hashMap=new StringKeyValueHashMap();
        hashMap.addParam("code",code);
        mView.showLoading();
        addSubscribe(getModel()
                .bindMFCCode(hashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView,false) {
                    @Override
                    public void onNext(BaseNoResultResponse response) {
                        // Loading is hidden before the success check, so it clears on both
                        // outcomes; onError hides it as well.
                        mView.hideLoading();
                        if(response.bResponseSuccess()){
                            mView.showBindMFCSucceedView();
                            ToastHelper.warningWithicon("Link Success");
                        }else{
                            ToastHelper.warningWithicon("Link Failed");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }
                }));
    }
}
