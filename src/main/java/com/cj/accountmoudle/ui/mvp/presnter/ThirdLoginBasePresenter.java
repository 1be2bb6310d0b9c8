/*
 * Base presenter for password login and for Google or Facebook login. onGoogleLogin and
 * onFacebookLogin post profile fields and pass the reply, the provider constant and the provider
 * id to onParseThirdLoginInfo. getEmailFacebookId first asks the server for a Facebook account's
 * email and moves on to onFacebookLogin only when a valid one comes back. A status 811 reply sends
 * the email, provider constant and id to the view. onLocalLogin can carry an email and provider id
 * as extra fields keyed by provider. On success both paths set Constants.token, store the user in
 * UserDataManager and the preferences helper, and post a LoginEvent.
 */
package com.cj.accountmoudle.ui.mvp.presnter;

import android.text.TextUtils;

import com.cj.accountmoudle.R;
import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.accountmoudle.dataCore.bean.event.LoginEvent;
import com.cj.accountmoudle.dataCore.bean.pojo.GetFacebookEmailBean;
import com.cj.accountmoudle.dataCore.bean.pojo.LoginUserInfoBean;
import com.cj.accountmoudle.dataCore.sp.UserDataSPHelper;
import com.cj.accountmoudle.ui.mvp.contract.ThirdLoginContract;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import moudle.cj.common.Constants;
import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.event.NormalSingleEvent;
import moudle.cj.common.dataCore.data.StringKeyValueHashMap;
import moudle.cj.common.utils.CommonUtils;
import moudle.cj.common.utils.DateUtils;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.MineLogUtils;
import moudle.cj.common.utils.RxUtils;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * 第三方登录基类P
 */
public class ThirdLoginBasePresenter<T extends ThirdLoginContract.View> extends ThirdLoginContract.AbsThirdLoginBasePresenter<T> {
    /**
     * Provider constants: onLocalLogin uses them to choose the extra-field key, and
     * onParseThirdLoginInfo passes them to the view with an 811 reply.
     */
    public static final int KEY_THIRD_LOGIN_TYPE_GOOGLE = 106;
    public static final int KEY_THIRD_LOGIN_TYPE_FACEBOOK = 262;

    /**
     * When bBasePwd is false the raw password is encrypted with MathUtils.encryptByPublicKey
     * first; either way the string sent is the string saved. Extra fields are added only when both
     * the email and the provider id are non-empty; a loginType matching neither constant adds just
     * thirdEmail.
     */
    public void onLocalLogin(String accout, String password, boolean bBasePwd,
                             String emailByRequestAuth, int loginType, String thirdIdToken) {
        //app登录
        String newPwd = password;
        if (!bBasePwd) {
            newPwd = MathUtils.encryptByPublicKey(newPwd.getBytes());
        }
        // A separate local copy is needed because newPwd is reassigned above, so the io-thread
        // lambda cannot capture it; pwdToSave is effectively final.
        String pwdToSave = newPwd;
        HashMap<String, String> extpro = new HashMap<>();
        if (!TextUtils.isEmpty(emailByRequestAuth) && !TextUtils.isEmpty(thirdIdToken)) {
            extpro.put("thirdEmail", emailByRequestAuth);
            if (loginType == KEY_THIRD_LOGIN_TYPE_GOOGLE) {
                extpro.put("googleId", thirdIdToken);
            } else if (loginType == KEY_THIRD_LOGIN_TYPE_FACEBOOK) {
                extpro.put("facebookId", thirdIdToken);
            }
        }
        // doOnNext sits before compose, so this runs on the emitting thread ahead of the view
        // callback; the token is set at once, but saving is pushed onto the io scheduler and may
        // finish after onNext below has already run.
        addSubscribe(getModel().postLogin(accout, newPwd, extpro).doOnNext((LoginUserInfoBean network) -> {
            if (network.bResponseSuccess() && network.getResultBean() != null) {
                if (!TextUtils.isEmpty(network.getResultBean().getToken())) {
                    final String token = network.getResultBean().getToken();
                    MineLogUtils.e("onLocalLogin:", "token received");
                    // Set synchronously so requests made right after the success callback already
                    // carry the new token, even before it is saved.
                    Constants.token = token;
                    // 在子线程保存用户信息
                    Schedulers
                            .io()
                            .scheduleDirect(() -> {
                                // Unlike the third-party path, this saves the account as typed and
                                // the sent password string, not the server login name.
                                UserDataManager
                                        .instance()
                                        .setUserInfoBean(network.getResultBean());
                                UserDataSPHelper
                                        .getUserDataSpHelper()
                                        .saveToken(token);
                                UserDataSPHelper
                                        .getUserDataSpHelper()
                                        .saveUserInfo(network.getResultBean());
                                //更新上一次登录的用户名
                                UserDataSPHelper
                                        .getUserDataSpHelper()
                                        .saveLastLoginUserName(network.getResultBean().getLoginName());
                                //新增保存用户信息
                                UserDataSPHelper
                                        .getUserDataSpHelper()
                                        .saveMineUserName(accout);
                                UserDataSPHelper
                                        .getUserDataSpHelper()
                                        .saveMinePassword(pwdToSave);
                                UserDataSPHelper
                                        .getUserDataSpHelper()
                                        .saveMineLastLoginTime(DateUtils.getCurrentTime());
                            });
                }
            }
        })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<LoginUserInfoBean>(mView) {

                    @Override
                    public void onNext(@NotNull LoginUserInfoBean bResponse) {
                        // A success reply with a non-empty token counts as logged in; a success
                        // reply without a token falls through to the verification check below.
                        if (bResponse.bResponseSuccess() && bResponse.getResultBean() != null) {
                            if (!TextUtils.isEmpty(bResponse.getResultBean().getToken())) {
                                mView.showSuccLocalLogin();
                                EventBus.getDefault().post(new LoginEvent(bResponse.getResultBean()));
                                String rxUpdatePassword = bResponse.getResultBean().getUpdatePassword();
                                if (!TextUtils.isEmpty(rxUpdatePassword)) {
                                    // The server's update-password date is parsed into the same
                                    // time base as getCurrentTime. If now is later, a sticky event
                                    // is posted so a subscriber that registers after this still
                                    // receives it.
                                    long updatePwdTime = DateUtils.getCurrentTimeFormUSDataString(rxUpdatePassword);
                                    long currentTime = DateUtils.getCurrentTime();
                                    if (currentTime > updatePwdTime) {
                                        EventBus.getDefault().postSticky(new NormalSingleEvent
                                                ("EVENT_NAME_PASSWORD_NEED_UPDATE"));
                                    }
                                }
                                return;
                            }
                            // A tokenless success whose check field is "true" or "1" routes to the
                            // verification page, with an empty string when the user id is null;
                            // any other check value ends in the generic request error.
                            if (bResponse.getResultBean().getCheck().equals("true") || bResponse.getResultBean().getCheck().equals("1")) {
                                //跳转验证页
                                mView.hideLoading();
                                mView.showMfaVerification(bResponse.getResultBean().getUserId() == null ? "" : bResponse.getResultBean().getUserId());
                                return;
                            }
                            mView.hideLoading();
                            toastErrorMsg(getString(R.string.toast_request_error));
                        } else if (bResponse.getStatusCode() == 503) { //直接返回message
                            // Status 503 shows the server's own message instead of a local string.
                            mView.hideLoading();
                            toastErrorMsg(bResponse.getMessage());
                        } else if (bResponse.getStatusCode() == 519
                                || TextUtils.equals(bResponse.getMessage(), "Unfortunately, your account was blocked, please contact support!")) {//账号被封的
                            // Reached on status 519 or on that exact English blocked-account
                            // message, so both the code and the text lead to the blocked-user
                            // view.
                            mView.hideLoading();
                            mView.showBlockUserView();
                        } else {
                            //错误
                            mView.hideLoading();
                            // Every other failure shows the same generic request-error toast.
                            toastErrorMsg(getString(R.string.toast_request_error));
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
     * Uses a raw HashMap rather than the string map because isFacebookHave is put as a Boolean
     * while every other value is a string.
     */
    @Override
    public void onFacebookLogin(String id, String name, String email, String firstName, String lastName) {
        mView.showLoading();
        HashMap map = new HashMap<>();
        map.put("id", id);
        map.put("name", name);
        map.put("email", email);
        map.put("first_name", firstName);
        map.put("last_name", lastName);
        map.put("platform", "android");
        map.put("systemType", "2");
        map.put("appVersion", Constants.getLocalVersionName());
        map.put("deviceName", CommonUtils.getSystemModel());
        map.put("isEncryption", "2");
        map.put("isFacebookHave", Boolean.TRUE);
        addSubscribe(getModel().postFacebookLogin(map)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<LoginUserInfoBean>(mView) {

                    // The email is filled in before parsing, so an 811 reply hands the view the
                    // email passed to this call when the server returned none.
                    @Override
                    public void onNext(@NotNull LoginUserInfoBean bResponse) {
                        //设置邮箱
                        if (TextUtils.isEmpty(bResponse.getResultBean().getEmail())) {
                            bResponse.getResultBean().setEmail(email);
                        }
                        onParseThirdLoginInfo(bResponse, KEY_THIRD_LOGIN_TYPE_FACEBOOK, id);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }

                }));
    }

    /**
     * All values here are strings, so the chained string map is used; the provider id is passed on
     * to onParseThirdLoginInfo along with the Google constant.
     */
    @Override
    public void onGoogleLogin(String email, String name, String familyName, String givenName, String id) {
        mView.showLoading();
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("id", id)
                .addParam("name", name)
                .addParam("email", email)
                .addParam("familyName", familyName)
                .addParam("givenName", givenName)
                .addParam("platform", "android")
                .addParam("systemType", "2")
                .addParam("appVersion", Constants.getLocalVersionName())
                .addParam("deviceName", CommonUtils.getSystemModel())
                .addParam("isEncryption", "2");
        addSubscribe(getModel().postGoogleLogin(map)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<LoginUserInfoBean>(mView) {

                    @Override
                    public void onNext(@NotNull LoginUserInfoBean bResponse) {
                        //设置邮箱
                        if (TextUtils.isEmpty(bResponse.getResultBean().getEmail())) {
                            // Falls back to the email from the Google profile when the server's
                            // result has none.
                            bResponse.getResultBean().setEmail(email);
                        }
                        onParseThirdLoginInfo(bResponse, KEY_THIRD_LOGIN_TYPE_GOOGLE, id);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }

                }));
    }

    /**
     * Registered with addRxBindingSubscribe rather than addSubscribe. A valid email continues
     * straight into onFacebookLogin, which shows loading again. Status 204 asks the view to
     * collect the email itself, and any other reply only hides loading.
     */
    @Override
    public void getEmailFacebookId(String id, String name, String firstName, String lastName) {
        mView.showLoading();
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.put("facebookId", id);
        addRxBindingSubscribe(getModel().getEmailFacebookId(map)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<GetFacebookEmailBean>(mView) {


                    @Override
                    public void onNext(@NotNull GetFacebookEmailBean getFacebookEmailBean) {
                        mView.hideLoading();
                        //获取邮箱成功
                        if (getFacebookEmailBean != null
                                && getFacebookEmailBean.bResponseSuccess()
                                && CommonUtils.isValidEmail(getFacebookEmailBean.getResult())) {
                            onFacebookLogin(id, name, getFacebookEmailBean.getResult(), firstName, lastName);
                            //204 邮箱获取失败
                        } else if (getFacebookEmailBean != null && TextUtils.equals(String.valueOf(getFacebookEmailBean.getStatusCode()), "204")) {
                            // Hands back the profile fields so the view can ask for an email and
                            // call onFacebookLogin again with the same id and name values.
                            mView.postFacebookEmailFail(id, name, firstName, lastName);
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
     * 处理第三方登录信息返回
     *
     * @param network
     * @param loginType     登录类型
     * @param thirdId       第三方账号id
     */
    private void onParseThirdLoginInfo(LoginUserInfoBean network, int loginType, String thirdId) {
        //第三方登录返回
        if (network.bResponseSuccess()
                && network.getResultBean() != null
                && !TextUtils.isEmpty(network.getResultBean().getToken())) {
            // Unlike onLocalLogin, the view is told of success first and everything is saved
            // synchronously on the observer's thread. The server login name is saved as the user
            // name, and no password is stored.
            mView.showSuccLocalLogin();
            final String token = network.getResultBean().getToken();
            MineLogUtils.e("LoginAppPresenter", "token received");
            EventBus.getDefault().post(new LoginEvent(network.getResultBean()));
            UserDataManager
                    .instance()
                    .setUserInfoBean(network.getResultBean());
            // The token is set before it is saved, matching the order used in onLocalLogin.
            Constants.token = token;
            UserDataSPHelper
                    .getUserDataSpHelper()
                    .saveToken(token);
            UserDataSPHelper
                    .getUserDataSpHelper()
                    .saveUserInfo(network.getResultBean());
            //更新上一次登录的用户名
            UserDataSPHelper
                    .getUserDataSpHelper()
                    .saveLastLoginUserName(network.getResultBean()
                            .getLoginName());
            //新增保存用户信息
            UserDataSPHelper
                    .getUserDataSpHelper()
                    .saveMineUserName(network.getResultBean()
                            .getLoginName());
            UserDataSPHelper
                    .getUserDataSpHelper()
                    .saveMineLastLoginTime(DateUtils.getCurrentTime());
            return;
        }
        // Status 503 shows the server message through showErrorMsg instead of a toast.
        if (network.getStatusCode() == 503) {
            mView.hideLoading();
            mView.showErrorMsg(network.getMessage());
            return;
        }
        //811 需要验证邮箱
        if (network.getStatusCode() == 811) {
            // Status 811 asks the view to verify the email, passing along the provider constant
            // and id so a later login can attach them; the view is called before loading is
            // hidden.
            mView.showEmailByFbAndGoogleAuth(network.getResultBean().getEmail(), loginType, thirdId);
            mView.hideLoading();
            return;
        }
        //错误
        mView.hideLoading();
        // Any other reply, including a success without a token, ends with the generic
        // request-error message.
        mView.showErrorMsg(getString(R.string.toast_request_error));
    }


}
