/*
 * Handles the login screen's server calls. A plain login shows loading and hands off to the
 * inherited onLocalLogin. An MFA login sends the verification code with an optional Google or
 * Facebook binding id. On success it converts the result into a user info bean, announces it over
 * EventBus, and stores the token, user info and credentials in Constants and shared preferences.
 * If the password's update date has passed, it also posts a sticky event. Two device calls report
 * the app version, device id and push client id. Each request goes through
 * RxUtils.rxSchedulerHelper and is registered with addSubscribe or addRxBindingSubscribe.
 */
package com.cj.accountmoudle.ui.mvp.presnter;

import android.text.TextUtils;

import com.cj.accountmoudle.R;
import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.accountmoudle.dataCore.bean.event.LoginEvent;
import com.cj.accountmoudle.dataCore.bean.pojo.GoogleTwiceOathUserInfoBean;
import com.cj.accountmoudle.dataCore.bean.pojo.LoginUserInfoBean;
import com.cj.accountmoudle.dataCore.sp.UserDataSPHelper;
import com.cj.accountmoudle.ui.mvp.contract.LoginContract;
import com.google.gson.Gson;

import java.util.HashMap;

import moudle.cj.common.Constants;
import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.event.NormalSingleEvent;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.dataCore.data.StringKeyValueHashMap;
import moudle.cj.common.utils.CommonUtils;
import moudle.cj.common.utils.DateUtils;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.RxUtils;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class LoginAppPresenter extends ThirdLoginBasePresenter<LoginContract.View> implements LoginContract.Presenter {

    @Override
    public void onLogin(String userName, String psd, String thirdEmail, int bandtype, String thirdId) {
        // Loading is shown here rather than in onLocalLogin; the false flag and the third-party
        // fields are passed through unchanged.
        mView.showLoading();
        onLocalLogin(userName, psd, false, thirdEmail, bandtype, thirdId);
    }

    @Override
    public void onMfaLogin(String code, String userId, String userName, String pwd, int type, String binddata) {
        mView.showLoading();
        //获取加密的psd
        String newpsd = MathUtils.encryptByPublicKey(pwd.getBytes());
        // extpro is sent even when it is empty, which happens when binddata is empty or the type
        // matches neither third-party constant.
        HashMap<String, Object> extpro = new HashMap<>();
        if (!TextUtils.isEmpty(binddata)) {
            if (type == KEY_THIRD_LOGIN_TYPE_GOOGLE) {
                //叠加google账号绑定信息
                extpro.put("googleId", binddata);
            } else if (type == KEY_THIRD_LOGIN_TYPE_FACEBOOK) {
                //叠加facebook账号绑定信息
                extpro.put("facebookId", binddata);
            }
        }
        //请求mfa的值
        // On success, the password saved locally is the encrypted form built above, not the plain
        // pwd.
        addSubscribe(getModel().postMfaLogin(code, userId, extpro).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<GoogleTwiceOathUserInfoBean>(mView) {
            @Override
            public void onNext(@NotNull GoogleTwiceOathUserInfoBean response) {

                //登录成功
                if (response.bResponseSuccess() && response.getResult() != null && !TextUtils.isEmpty(new Gson().toJson(response.getResult()))) {

                    // The result is serialized back to JSON and parsed as
                    // LoginUserInfoBean.ResultBean, so it only fills fields whose JSON names match
                    // that class.
                    LoginUserInfoBean.ResultBean resultBean = new Gson().fromJson(new Gson().toJson(response.getResult()), LoginUserInfoBean.ResultBean.class);
                    //登陆成功
                    mView.showSuccLocalLogin();
                    String token = resultBean.getToken();
                    EventBus.getDefault().post(new LoginEvent(resultBean));
                    UserDataManager.instance().setUserInfoBean(resultBean);
                    //保存登录信息
                    Constants.token = token;
                    //存储token
                    UserDataSPHelper.getUserDataSpHelper().saveToken(token);
                    //存储用户信息
                    UserDataSPHelper.getUserDataSpHelper().saveUserInfo(resultBean);
                    //存储用户登录的名字
                    UserDataSPHelper.getUserDataSpHelper().saveLastLoginUserName(resultBean.getLoginName());
                    //存用户名和密码
                    UserDataSPHelper.getUserDataSpHelper().saveMineUserName(userName);
                    UserDataSPHelper.getUserDataSpHelper().saveMinePassword(newpsd);
                    //存上次登录上次登录时间
                    UserDataSPHelper.getUserDataSpHelper().saveMineLastLoginTime(DateUtils.getCurrentTime());
                    //检查密码是否过期
                    String updatePassword = resultBean.getUpdatePassword();
                    // updatePassword is a date string parsed by DateUtils. If the current time is
                    // later than the parsed value, the password is treated as expired.
                    if (!TextUtils.isEmpty(updatePassword)) {
                        long us = DateUtils.getCurrentTimeFormUSDataString(updatePassword);
                        // The event is posted sticky so that a subscriber which registers after
                        // this login still receives it.
                        if (DateUtils.getCurrentTime() > us) {
                            //密码过期
                            EventBus.getDefault().postSticky(new NormalSingleEvent("EVENT_NAME_PASSWORD_NEED_UPDATE"));
                        }
                    }
                } else if (response.getStatusCode() == 201) {
                    mView.hideLoading();
                    mView.showMfaErrorTip();
                } else {
                    mView.hideLoading();
                    toastErrorMsg(getString(R.string.toast_request_error));
                }
            }

            @Override
            public void onError(@NotNull Throwable e) {
                // The base observer's error handling runs first, then loading is hidden.
                super.onError(e);
                mView.hideLoading();
            }

        }));


    }

    /**
     * Reports the push client id with platform, system type, app version and device id. Registered
     * with addRxBindingSubscribe rather than addSubscribe.
     */
    public void postGetui() {
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.put("platform", "android");
        map.put("systemType", "2");
        map.put("appVersion", Constants.getLocalVersionName());
        map.put("deviceId", CommonUtils.getAndoirdId());
        map.put("clientId", UserDataSPHelper.getUserDataSpHelper().getGetuiClientId());
        addRxBindingSubscribe(getModel().postGetui(map).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView) {
            @Override
            public void onNext(@io.reactivex.annotations.NonNull BaseNoResultResponse response) {
                mView.showPostGetuiEndView();
            }

            // super.onError is skipped, so a failed request shows no base error handling. Both
            // paths call showPostGetuiEndView so the view always moves on.
            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                mView.showPostGetuiEndView();
            }

        }));
    }


    /**
     * Registers this device and app version with the server, sending the push client id as
     * appToken. The response is passed to the base observer only, and the view is not told of the
     * result.
     */
    public void saveOrUpdateAppClient() {
        StringKeyValueHashMap map = new StringKeyValueHashMap()
                .addParam("userSystem", "1")
                .addParam("system", "2")
                .addParam("appType", "2")
                .addParam("appVersion", Constants.getLocalVersionName())
                .addParam("deviceId", CommonUtils.getAndoirdId())
                .addParam("appToken", UserDataSPHelper.getUserDataSpHelper().getGetuiClientId());

        addSubscribe(getModel().saveOrUpdateAppClient(map)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView, false) {
                    @Override
                    public void onNext(@NotNull BaseNoResultResponse response) {
                        super.onNext(response);
                    }
                })
        );
    }


}
