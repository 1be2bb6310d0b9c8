/*
 * Resets a forgotten password. The new password is encrypted and sent with the verification code
 * and the regdata value as "ek". Errors go to the view's showErrorMsg rather than toasts, with
 * distinct messages for a wrong code (401) and for reusing the old password (607).
 */
package com.cj.accountmoudle.ui.mvp.presnter;

import com.cj.accountmoudle.R;
import com.cj.accountmoudle.api.BaseAccountPresenter;
import com.cj.accountmoudle.ui.mvp.contract.ResetPasswordContract;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.dataCore.data.StringKeyValueHashMap;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.RxUtils;

import org.jetbrains.annotations.NotNull;

public class ResetPasswordAppPresenter extends BaseAccountPresenter<ResetPasswordContract.View> implements ResetPasswordContract.Presenter {

    public void resetPassword(String regdata, String authcode, String pwd) {

        mView.showLoading();
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        // The password bytes come from getBytes with the platform default charset. Encryption
        // happens after loading is shown, so a null pwd throws with loading still visible.
        map.addParam("passwd", MathUtils.encryptByPublicKey(pwd.getBytes()))
                .addParam("platForm", "app").addParam("isLazada", "1")
                .addParam("verificationCode", authcode).addParam("ek", regdata);
        addSubscribe(getModel().postResetPassword(map).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView, false) {


            @Override
            public void onNext(@NotNull BaseNoResultResponse response) {
                // The base observer's onNext runs before loading is hidden and the result is
                // checked.
                super.onNext(response);
                mView.hideLoading();
                if (response.bResponseSuccess()) {
                    //重置密码成功
                    mView.showResetPasswordSucceedView();
                } else {
                    // A status other than 401 or 607 falls through to the generic request-error
                    // message.
                    if (response.getStatusCode() == 401) {
                        mView.showErrorMsg(getString(R.string.toast_incorrect_verification_code));
                    } else if (response.getStatusCode() == 607) {
                        mView.showErrorMsg(getString(R.string.label_new_password_cant_be_the_same_as_the_old_password));
                    } else {
                        mView.showErrorMsg(getString(R.string.toast_request_error));
                    }
                }

            }


            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                // super.onError is not called, so the base observer's error handling is skipped;
                // loading is hidden and the generic error is shown.
                mView.hideLoading();
                mView.showErrorMsg(getString(R.string.toast_request_error));
            }
        }));
    }
}
