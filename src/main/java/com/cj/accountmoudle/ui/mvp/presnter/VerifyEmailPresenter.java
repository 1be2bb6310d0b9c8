package com.cj.accountmoudle.ui.mvp.presnter;

import android.text.TextUtils;

import com.cj.accountmoudle.R;
import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.accountmoudle.dataCore.bean.pojo.RegisterBean;
import com.cj.accountmoudle.ui.mvp.contract.RegisterContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.event.NormalSingleEvent;
import moudle.cj.common.dataCore.data.StringKeyValueHashMap;
import moudle.cj.common.utils.RxUtils;

/**
 * Presenter for verifying the signed-in user's email: sends the code, checks it and drives the
 * resend countdown.
 */
public class VerifyEmailPresenter extends RegisterContract.AbsVerifyEmailPresenter {

    /**
     * Sends a verification code to the email. "200" means it was sent; anything else shows the
     * generic request-error toast.
     */
    @Override
    public void sendEmailAuthCode(String loginId) {
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("email", loginId);
        mView.showLoading();
        addSubscribe(getModel().postEmailAuthCode(map).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<RegisterBean>(mView, false) {

            @Override
            public void onNext(RegisterBean registerBean) {
                super.onNext(registerBean);
                mView.hideLoading();
                if (registerBean != null && TextUtils.equals(registerBean.getCode(), "200")) {
                    mView.showSendAuthCodeSucceedView();
                } else {
                    mView.showErrorMsg(R.string.toast_request_error);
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
     * Checks the code for the email. "200" stores the user as verified, tells the home screen and
     * shows the success panel, "208" marks the code as wrong
     * under the code field, and anything else shows the server's message (or a generic failure).
     * The third argument is the current user's id.
     */
    @Override
    public void verifyEmailAuthCode(String loginId, String code, String userId) {
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("email", loginId).addParam("code", code).addParam("id", userId);
        mView.showLoading();
        addSubscribe(getModel().postCheckAuthCode(map).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<RegisterBean>(mView, false) {

            @Override
            public void onNext(RegisterBean registerBean) {
                super.onNext(registerBean);
                mView.hideLoading();
                if (registerBean != null && TextUtils.equals(registerBean.getCode(), "200")) {
                    UserDataManager.instance().getUserInfo().setStatus("1");
                    UserDataManager.instance().getAccountSPHelper().saveUserInfo(UserDataManager.instance().getUserInfo());
                    EventBus.getDefault().postSticky(new NormalSingleEvent("EVENT_NAME_EMAIL_ALREADY_VERIFIED"));
                    mView.showAuthCodeSucceedView();
                } else if (registerBean != null && TextUtils.equals(registerBean.getCode(), "208")) {
                    //验证码有误
                    mView.showAuthCodeTips(getString(R.string.toast_email_auth_failed));
                } else if (registerBean != null && !TextUtils.isEmpty(registerBean.getMessage())) {
                    mView.showErrorMsg(registerBean.getMessage());
                } else {
                    mView.showErrorMsg(R.string.toast_auth_failed);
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
     * The resend countdown: 60 down to 0, one tick a second, the first at once.
     */
    public void startSendCodeInterval() {
        addSubscribe(Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .subscribeOn(Schedulers.io())
                .map(v -> 60 - v)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(second -> {
                    mView.showVerifyCodeInterval(second);
                }));
    }
}
