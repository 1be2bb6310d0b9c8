/*
 * Requests an email verification code from the server for the forum password setting flow, then
 * checks the entered code on the device. sendCapcha posts the email through the model on the
 * RxUtils schedulers and either reports success to the view or shows a toast. verify never
 * contacts the server and accepts any six-character string.
 */
package com.cj.dropshipping.general.mvp.presenter.forum.setting;

import android.text.TextUtils;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.forum.setting.ForumPasswordSettingSendCapchaContract;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.utils.RxUtils;

/**
 * CJ版: 论坛密码设置, 发送并校验邮箱验证码
 */

public class ForumPasswordSettingSendCapchaAppPresenter extends BaseAppPresenter<ForumPasswordSettingSendCapchaContract.View>
        implements ForumPasswordSettingSendCapchaContract.Presenter {

    @Override
    public void sendCapcha(String email) {
        final StringKeyValueHashMap params = new StringKeyValueHashMap().
                addParam("email", email);
        addSubscribe(getModel().getForumEmailAuthCode(params)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView) {
                    @Override
                    public void onNext(BaseNoResultResponse response) {
                        // There are three outcomes: a successful response shows the sent state, a
                        // failed one shows its own server message, and a null response falls back
                        // to a fixed message.
                        if (response != null && response.bResponseSuccess()) {
                            mView.showCapchaSendOk();
                        } else if (response != null) {
                            toastErrorMsg(response.getMessage());
                        } else {
                            toastErrorMsg("Request failed");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void verify(String capcha) {
        // Only the length is checked, so "123456" and "abcdef" both pass, while "12345" or an
        // empty string fails.
        if (TextUtils.isEmpty(capcha) || capcha.length() != 6) {
            mView.showCapchaVerifyFailed();
        } else {
            mView.showCapchaVerifySuccessed();
        }
    }
}
