/*
 * Runs the in-app password change: it checks the old password, submits the change, emails a
 * verification code, validates that code and runs a 60-second resend countdown. Requests go
 * through the model with RxUtils.rxSchedulerHelper and are registered with addSubscribe. A
 * successful code send starts the countdown itself. Only checkPwd keeps its subscription in a
 * field, so a new check can cancel one that is still running. The old password is sent as an MD5
 * digest for the check, and both passwords are encrypted with a public key string for the update.
 */
package com.cj.accountmoudle.ui.mvp.presnter;

import android.text.TextUtils;

import com.cj.accountmoudle.R;
import com.cj.accountmoudle.api.BaseAccountPresenter;
import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.accountmoudle.dataCore.bean.pojo.ChangePasswordAuthEmailCodePojo;
import com.cj.accountmoudle.ui.mvp.contract.ChangePasswordContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import moudle.cj.common.Constants;
import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.dataCore.data.StringKeyValueHashMap;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.RxUtils;

public class ChangePasswordAppPresenter extends BaseAccountPresenter<ChangePasswordContract.View> implements ChangePasswordContract.Presenter {

    /**
     * Countdown length in seconds. startTimeDown emits countDownTime + 1 values so that both the
     * starting value and zero are shown.
     */
    private final long countDownTime = 60;
    /**
     * Subscription of the most recent old-password check, kept so the next call can dispose of it
     * first.
     */
    Disposable lastCheckPwd;

    @Override
    public void checkPwd(String oldPasss) {
        // Disposing the earlier check means only the result for the latest password entered
        // reaches the observer.
        if (lastCheckPwd != null && !lastCheckPwd.isDisposed()) {
            lastCheckPwd.dispose();
        }
        // The old password is sent as its MD5 digest together with the literal "2". The assignment
        // inside addSubscribe stores the same Disposable that gets registered.
        addSubscribe(lastCheckPwd = getModel().checkOldPwd(MathUtils.getStringMD5(oldPasss), String.valueOf(2))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView, false) {
                    @Override
                    public void onNext(BaseNoResultResponse baseNoResultResponse) {
                        // Only the base observer's onNext runs, so no view method in this class
                        // reacts to the check result.
                        super.onNext(baseNoResultResponse);
                    }
                }));
    }


    /**
     * The request carries the stored user name and the global Constants.token. Both passwords are
     * encrypted with the same key string, and the resulting bytes are turned back into Strings
     * with the platform default charset.
     */
    @Override
    public void updatePwd(String oldpass, String passwd) {
        mView.showLoading();
        StringKeyValueHashMap keyValue = new StringKeyValueHashMap();
        keyValue.addParam("isEncryption", "2");
        keyValue.addParam("isLazada", "1");
        keyValue.addParam("name", UserDataManager.instance().getAccountSPHelper().getMineUSerName());
        keyValue.addParam("oldpass", new String(MathUtils.encryptByPublicKey(oldpass.getBytes(), "MIGfMA0GCSiTCSy1IAIIYWMSG9HYAXBWpCMMlBYxmKRASKZ1DMrC4e8nXvFO+Lmx8yuNq86OM11W2gUt74cANeMVQZvx1LPbdxgPWrK4qQE6Rm+Rdy5GSMBchlj7kq7HmPdxygk6dsic2jfwyIDjqF4O7k9ixqQX9UkDtjWdOnRIaW93uv32FaTXFDTvKI+NXuj1M4LSNJ/lGUD4TlLUTGTL".getBytes())));
        keyValue.addParam("passwd", new String(MathUtils.encryptByPublicKey(passwd.getBytes(), "MIGfMA0GCSiTCSy1IAIIYWMSG9HYAXBWpCMMlBYxmKRASKZ1DMrC4e8nXvFO+Lmx8yuNq86OM11W2gUt74cANeMVQZvx1LPbdxgPWrK4qQE6Rm+Rdy5GSMBchlj7kq7HmPdxygk6dsic2jfwyIDjqF4O7k9ixqQX9UkDtjWdOnRIaW93uv32FaTXFDTvKI+NXuj1M4LSNJ/lGUD4TlLUTGTL".getBytes())));
        keyValue.addParam("token", Constants.token);
        addSubscribe(getModel().updatepwd(keyValue)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView) {
                    @Override
                    public void onNext(BaseNoResultResponse baseNoResultResponse) {
                        // A failed response shows a generic error toast unless its status is 607.
                        // A success produces no view callback here.
                        if (!baseNoResultResponse.bResponseSuccess() && baseNoResultResponse.getStatusCode() != 607) {
                            toastErrorMsg(getString(R.string.toast_request_error));
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.hideLoading();
                    }
                }));
    }

    @Override
    public void startTimeDown() {
        // interval fires at once and then every second. take(61) keeps ticks 0 to 60, and the map
        // turns them into 60 down to 0, so tick 15 shows 45. Each call starts a new countdown
        // without stopping an earlier one.
        addSubscribe(Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(countDownTime + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return countDownTime - aLong;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        mView.showCDTime(aLong);
                    }
                }));
    }

    @Override
    public void postSendResetAuthCode(String email) {
        mView.showLoading();
        StringKeyValueHashMap kvHashMap = new StringKeyValueHashMap();
        kvHashMap.addParam("email", email);
        addSubscribe(getModel().postAuthEmailByChangePassword(kvHashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView, false) {
                    @Override
                    public void onNext(BaseNoResultResponse response) {
                        mView.hideLoading();
                        if (response.bResponseSuccess()) {
                            // On success the countdown starts before the view switches to its
                            // code-sent state. A failure only shows a toast.
                            startTimeDown();
                            mView.showSendAuthCodeSucceedView();
                        } else {
                            toastErrorMsg(getString(R.string.toast_send_failed_and_try_again));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.hideLoading();
                    }
                }));
    }

    @Override
    public void postCheckVerificationCode(String email, String code) {
        StringKeyValueHashMap kvHashMap = new StringKeyValueHashMap();
        // addParam returns the map, which lets the two parameters be chained.
        kvHashMap.addParam("email", email).addParam("code", code);
        mView.showLoading();
        addSubscribe(getModel().checkChangePwdVerificationCode(kvHashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ChangePasswordAuthEmailCodePojo>(mView, false) {
                    @Override
                    public void onNext(ChangePasswordAuthEmailCodePojo response) {
                        mView.hideLoading();
                        // Status 200 passes only when the result has a non-empty string form,
                        // which is then handed to the view. Status 402 means the code has expired,
                        // and 403 or 404 means it is wrong. Anything else, including a 200 with an
                        // empty result, shows a generic load error.
                        if (response.getStatusCode() == 200 && response.getResult() != null && !TextUtils.isEmpty(response.getResult().toString())) {
                            mView.showValidVerificationCodeSucceed(response.getResult().toString());
                        } else if (response.getStatusCode() == 402) {
                            mView.showAuthCodeTips("Verification code expired.");
                        } else if (response.getStatusCode() == 403 || response.getStatusCode() == 404) {
                            mView.showAuthCodeTips("Incorrect verification code, please enter it again.");
                        } else {
                            mView.showErrorMsg(getString(R.string.toast_failed_to_load_try_again_later));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.hideLoading();
                    }
                }));
    }

}
