/*
 * Completes a Facebook sign-in. It sends an email code, logs in with the Facebook profile data and
 * that code, stores the resulting session, runs a 60-second code countdown and reports the push
 * client id. A login response flows from goRegister into onParseLoginInfo, which posts a
 * LoginEvent on the default EventBus and writes the token to Constants.token and to
 * UserDataSPHelper, so later requests see the new session. Server status codes choose the view
 * callback, and 811 from either request leads to showEmailByFbAndGoogleAuth. postGetui ends with
 * the same view call whether its request succeeds or fails.
 */
package com.cj.accountmoudle.ui.mvp.presnter;

import android.text.TextUtils;

import com.cj.accountmoudle.R;
import com.cj.accountmoudle.api.BaseAccountPresenter;
import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.accountmoudle.dataCore.bean.event.LoginEvent;
import com.cj.accountmoudle.dataCore.bean.pojo.LoginUserInfoBean;
import com.cj.accountmoudle.dataCore.bean.pojo.RegisterBean;
import com.cj.accountmoudle.dataCore.sp.UserDataSPHelper;
import com.cj.accountmoudle.ui.mvp.contract.FacebookLoginContact;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import moudle.cj.common.Constants;
import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.dataCore.data.StringKeyValueHashMap;
import moudle.cj.common.utils.CommonUtils;
import moudle.cj.common.utils.DateUtils;
import moudle.cj.common.utils.RxUtils;

import org.greenrobot.eventbus.EventBus;

public class FacebookLoginPresenter extends BaseAccountPresenter<FacebookLoginContact.View> implements FacebookLoginContact.Presenter {

    /**
     * Requests an email code for the given address and sends the device's Android id as phoneId.
     */
    @Override
    public void sendFacebookEmailCode(String email) {
        StringKeyValueHashMap kvHashMap = new StringKeyValueHashMap();
        kvHashMap.addParam("email", email).addParam("phoneId", CommonUtils.getAndoirdId());
        mView.showLoading();
        addSubscribe(getModel().postFacebookEmailCode(kvHashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<RegisterBean>(mView, false) {
                    @Override
                    public void onNext(RegisterBean checkEmailPop) {
                        super.onNext(checkEmailPop);
                        // The code is compared as a string. "200" shows the success view, "4001"
                        // opens an error dialog with that code, and "811" opens the email
                        // authentication view. "4002" or "4003" shows the server message, and
                        // anything else shows a generic toast. Loading is hidden after the branch
                        // runs.
                        if (checkEmailPop != null && TextUtils.equals(checkEmailPop.getCode(), "200")) {
                            mView.showAuthUserNameAndEmailSucceedView();
                        } else if (checkEmailPop != null && TextUtils.equals(checkEmailPop.getCode(), "4001")) {
                            mView.showErrorDialog(checkEmailPop.getCode());
                        } else if (checkEmailPop != null && TextUtils.equals(checkEmailPop.getCode(), "811")) {
                            mView.showEmailByFbAndGoogleAuth(email);
                        } else if (checkEmailPop != null && TextUtils.equals(checkEmailPop.getCode(), "4002") || TextUtils.equals(checkEmailPop.getCode(), "4003")) {
                            mView.showErrorMsg(checkEmailPop.getMessage());
                        } else {
                            toastErrorMsg(getString(R.string.toast_request_error));
                        }
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.hideLoading();
                    }
                }));
    }

    /**
     * Sends the Facebook profile fields and the mail code, plus fixed client fields: platform
     * "android", systemType "2", isEncryption "2", the app version and the device model.
     */
    @Override
    public void goRegister(String email, String mailCode, String name, String first_name, String last_name, String id) {
        StringKeyValueHashMap kvHashMap = new StringKeyValueHashMap();
        kvHashMap.addParam("email", email)
                .addParam("mailCode",mailCode)
                .addParam("id", id)
                .addParam("name", name)
                .addParam("first_name", first_name)
                .addParam("last_name", last_name)
                .addParam("platform", "android")
                .addParam("systemType", "2")
                .addParam("appVersion", Constants.getLocalVersionName())
                .addParam("deviceName", CommonUtils.getSystemModel())

                .addParam("isEncryption", "2");

        mView.showLoading();
        addSubscribe(getModel().postFacebookLogin(kvHashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<LoginUserInfoBean>(mView, false) {
                    @Override
                    public void onNext(LoginUserInfoBean loginUserInfoBean) {
                        super.onNext(loginUserInfoBean);
                        // A null response shows the generic error. Otherwise onParseLoginInfo
                        // decides the outcome, and loading is hidden once it returns.
                        if (loginUserInfoBean != null) {
                            onParseLoginInfo(loginUserInfoBean,id);
                        } else {
                            mView.showErrorMsg(getString(R.string.toast_request_error));
                        }
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.hideLoading();
                    }
                }));
    }

    /**
     * 解析登陆信息
     */
    private void onParseLoginInfo(LoginUserInfoBean baseLoginUserInfoBeanResponse,String id) {
        // A login counts only with a success status, a result bean and a non-empty token. On that
        // path the view is told first, the event is posted, and the in-memory user and global
        // token are set. Then the preferences are written: the token, the user info, the
        // last-login and own user name (both taken from loginName) and the current time.
        if (baseLoginUserInfoBeanResponse.bResponseSuccess() && baseLoginUserInfoBeanResponse.getResultBean() != null && !TextUtils.isEmpty(baseLoginUserInfoBeanResponse.getResultBean().getToken())) {
            mView.showLoginSucceedView();
            String token = baseLoginUserInfoBeanResponse.getResultBean().getToken();
            EventBus.getDefault().post(new LoginEvent(baseLoginUserInfoBeanResponse.getResultBean()));
            UserDataManager.instance().setUserInfoBean(baseLoginUserInfoBeanResponse.getResultBean());
            Constants.token = token;
            UserDataSPHelper.getUserDataSpHelper().saveToken(token);
            UserDataSPHelper.getUserDataSpHelper().saveUserInfo(baseLoginUserInfoBeanResponse.getResultBean());
            UserDataSPHelper.getUserDataSpHelper().saveLastLoginUserName(baseLoginUserInfoBeanResponse.getResultBean().getLoginName());
            UserDataSPHelper.getUserDataSpHelper().saveMineUserName(baseLoginUserInfoBeanResponse.getResultBean().getLoginName());
            UserDataSPHelper.getUserDataSpHelper().saveMineLastLoginTime(DateUtils.getCurrentTime());
        } else if(baseLoginUserInfoBeanResponse.getStatusCode() == 503 || baseLoginUserInfoBeanResponse.getStatusCode() == 4002 || baseLoginUserInfoBeanResponse.getStatusCode() == 4003) {
            mView.hideLoading();
            mView.showErrorMsg(baseLoginUserInfoBeanResponse.getMessage());
        }else if(baseLoginUserInfoBeanResponse.getStatusCode() == 811){
            // For 811 the email is read from the result bean, so this branch relies on the
            // response carrying one.
            mView.showEmailByFbAndGoogleAuth(baseLoginUserInfoBeanResponse.getResultBean().getEmail());
            mView.hideLoading();
        }
        else {
            mView.hideLoading();
            mView.showErrorMsg(getString(R.string.toast_request_error));
        }
    }

    @Override
    public void startSendCodeInterval() {
        // Works like the change-password countdown: 61 ticks, one per second, mapped to 60 down to
        // 0 and delivered on the main thread.
        addSubscribe(Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .subscribeOn(Schedulers.io())
                .map(v -> 60 - v)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(second -> {
                    mView.showVerifyCodeInterval(second);
                }));
    }

    /**
     * Reports the push client id stored in preferences, along with the device's Android id and the
     * same fixed platform fields used at login. The values go in with put instead of addParam.
     */
    @Override
    public void postGetui() {
        StringKeyValueHashMap kvHashMap = new StringKeyValueHashMap();
        kvHashMap.put("platform", "android");
        kvHashMap.put("systemType", "2");
        kvHashMap.put("appVersion", Constants.getLocalVersionName());
        kvHashMap.put("deviceId", CommonUtils.getAndoirdId());
        kvHashMap.put("clientId", UserDataSPHelper.getUserDataSpHelper().getGetuiClientId());
        // Registered through addRxBindingSubscribe, unlike the other requests in this class, which
        // use addSubscribe.
        addRxBindingSubscribe(getModel().postGetui(kvHashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView) {
                    @Override
                    public void onNext(BaseNoResultResponse baseNoResultResponse) {
                        mView.showPostGetuiEndView();
                    }

                    // onError does not call super, so the base observer's error handling is
                    // skipped, and the view gets the same end callback as on success.
                    @Override
                    public void onError(Throwable t) {
                        mView.showPostGetuiEndView();
                    }
                }));
    }
}
