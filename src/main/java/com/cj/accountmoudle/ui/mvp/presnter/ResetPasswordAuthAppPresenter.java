/*
 * Runs the forgot-password flow on top of the model's reset endpoints. authEmail checks the email
 * first, and only a 207 reply chains into postSendResetAuthCode. That call starts the resend
 * countdown on success and passes the result's getEk value to the view. postCheckVerificationCode
 * then submits the email and code and turns the status code into a view outcome. Every stream is
 * registered through addSubscribe, and all results reach the screen only through mView.
 */
package com.cj.accountmoudle.ui.mvp.presnter;

import com.cj.accountmoudle.R;
import com.cj.accountmoudle.api.BaseAccountPresenter;
import com.cj.accountmoudle.dataCore.bean.pojo.ResetPasswordAuthCodeBean;
import com.cj.accountmoudle.ui.mvp.contract.ResetPasswordAuthContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.dataCore.data.StringKeyValueHashMap;
import moudle.cj.common.utils.RxUtils;

/**
 * description：忘记密码的一系列接口
 */

public class ResetPasswordAuthAppPresenter extends BaseAccountPresenter<ResetPasswordAuthContract.View> implements ResetPasswordAuthContract.Presenter {

    /**
     * Countdown length in seconds, fixed at 60 by the constructor; startTimeDown emits
     * countDownTime + 1 values so that zero is shown last.
     */
    private final long countDownTime;

    public ResetPasswordAuthAppPresenter() {
        countDownTime = 60L;
    }

    /**
     * interval starts at once and ticks every second, and take(61) stops it after the 61st tick,
     * so the stream completes by itself with no extra disposal.
     */
    public void startTimeDown() {
        //发送60秒倒计时
        addSubscribe(Observable
                .interval(0L, 1L, TimeUnit.SECONDS)
                .take(countDownTime + 1L)
                .map(new Function<Long, Long>() {

                    @Override
                    public Long apply(Long aLong) throws Exception {
                        // Turns the tick index into seconds left: tick 0 gives 60, tick 59 gives 1
                        // and tick 60 gives 0.
                        return countDownTime - aLong;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Runs on the Android main thread because of observeOn, so the view can
                        // update widgets directly.
                        mView.showCDTime(aLong);
                    }
                })
        );
    }

    /**
     * Loading is shown here and, on a 207 reply, stays visible until the chained
     * postSendResetAuthCode hides it, so the two requests appear as one busy period.
     */
    public void authEmail(String email) {
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("email", email);
        mView.showLoading();
        addSubscribe(getModel().postAuthEmailByResetPassword(map)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView, false) {
                    @Override
                    public void onNext(BaseNoResultResponse bResponse) {
                        super.onNext(bResponse);
                        // 207 means the address can proceed to a code send; 204 is shown as an
                        // unregistered address.
                        if (bResponse.getStatusCode() == 207) {
                            postSendResetAuthCode(email);
                        } else if (bResponse.getStatusCode() == 204) {
                            mView.hideLoading();
                            mView.showErrorMsg(getString(R.string.toast_the_email_address_is_not_registered));
                        } else {
                            // Any other status only hides loading; no message is shown from this
                            // method.
                            mView.hideLoading();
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
     * Called only from authEmail after a 207 reply; it shows no loading of its own and relies on
     * the indicator authEmail left up.
     */
    private void postSendResetAuthCode(final String email) {
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("email", email);
        addSubscribe(getModel().postSendResetAuthCode(map)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ResetPasswordAuthCodeBean>(mView, false) {
                    @Override
                    public void onNext(ResetPasswordAuthCodeBean bResponse) {
                        super.onNext(bResponse);
                        mView.hideLoading();
                        // Only a successful reply starts the countdown and shows the success view;
                        // an unsuccessful one just ends the loading hidden above.
                        if (bResponse.bResponseSuccess()) {
                            //发送成功
                            startTimeDown();
                            mView.showSendAuthCodeSucceedView(bResponse.getResult().getEk());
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
     * Sends both fields in one map; status 200 means the code matched, 208 and 506 go to the
     * inline code tip, and anything else shows a generic failure message.
     */
    public void postCheckVerificationCode(String email, String verification) {
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("email", email)
                .addParam("code", verification);
        mView.showLoading();
        addSubscribe(getModel().checkForgotPwdVerificationCode(map)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView, false) {
                    @Override
                    public void onNext(BaseNoResultResponse bResponse) {
                        super.onNext(bResponse);
                        mView.hideLoading();
                        if (bResponse.getStatusCode() == 200) {
                            //验证正确
                            mView.showValidVerificationCodeSucceed();
                        } else if (bResponse.getStatusCode() == 208) {
                            //验证码错误
                            mView.showAuthCodeTips(getString(R.string.toast_incorrect_verification_code));
                        }else if (bResponse.getStatusCode() == 506) {
                            //验证码无效
                            mView.showAuthCodeTips(getString(R.string.toast_invalid_verification_code));
                        } else {
                            //验证失败
                            mView.showErrorMsg(getString(R.string.toast_failed_to_load_try_again_later));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // super.onError runs first so the shared observer can report the error
                        // before loading is hidden.
                        mView.hideLoading();
                    }
                }));
    }


}
