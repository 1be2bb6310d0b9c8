/*
 * Gives account screens one shared gateway to the account server: getInstance builds a single
 * AccountModel whose AccountApis proxy comes from CommonApiInitHelper, and each request method
 * resolves its relative path with getWholeUrl and returns the Observable from the matching
 * AccountApis method. Most methods wrap their arguments with getJsonDataBody, while
 * checkChangePwdVerificationCode and checkOldPwd pass theirs as they are. Registration (except its
 * email-code check), password and MFA login, password reset and Facebook or Google sign-in send no
 * token; the rest pass Constants.token ahead of the URL. The methods keep no state apart from the
 * shared proxy, so they may be called in any order.
 */
package com.cj.accountmoudle.api;

import android.app.Application;

import com.cj.accountmoudle.dataCore.bean.pojo.AllMenuInfoResponse;
import com.cj.accountmoudle.dataCore.bean.pojo.AllSubAccountInfoResponse;
import com.cj.accountmoudle.dataCore.bean.pojo.ChangePasswordAuthEmailCodePojo;
import com.cj.accountmoudle.dataCore.bean.pojo.GetFacebookEmailBean;
import com.cj.accountmoudle.dataCore.bean.pojo.GetSubAccountInfoResponse;
import com.cj.accountmoudle.dataCore.bean.pojo.GoogleTwiceOathUserInfoBean;
import com.cj.accountmoudle.dataCore.bean.pojo.LoginUserInfoBean;
import com.cj.accountmoudle.dataCore.bean.pojo.MFCAuthStatusPojo;
import com.cj.accountmoudle.dataCore.bean.pojo.MFCBindCodePojo;
import com.cj.accountmoudle.dataCore.bean.pojo.RegisterBean;
import com.cj.accountmoudle.dataCore.bean.pojo.ResetPasswordAuthCodeBean;

import io.reactivex.Observable;

import java.util.HashMap;

import moudle.cj.common.Constants;
import moudle.cj.common.app.CommonModule;
import moudle.cj.common.base.http.BaseApiModel;
import moudle.cj.common.base.http.CommonApiInitHelper;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.dataCore.data.StringKeyValueHashMap;

import okhttp3.ResponseBody;

/**
 * The account module's model: one method per {@link AccountApis} call the account presenters
 * make, each with its path and its request wrapped under "data".
 */
public class AccountModel extends BaseApiModel {
    /**
     * Written only inside the lock; volatile makes a thread that reads it outside the lock see the
     * finished instance, not a partly built one.
     */
    private static volatile AccountModel accountModel;

    /**
     * Built once in the constructor from AccountApis.class and the Application; every request
     * method below goes through this one proxy.
     */
    private final AccountApis accountApis;

    /**
     * Private, so getInstance is the only way in. It reads getAppApplication at this moment, so
     * the first getInstance call fixes which Application the proxy is built with; calling it
     * before CommonModule.init hands provideApiModel null.
     */
    private AccountModel() {
        accountApis = CommonApiInitHelper.getCommonApiInitHelper().provideApiModel(AccountApis.class, getAppApplication());
    }

    public static AccountModel getInstance() {
        // First check skips the lock once the instance exists, so later calls cost one volatile
        // read.
        if (accountModel == null) {
            synchronized (AccountModel.class) {
                // Second check under the lock: a thread that waited while another built the
                // instance finds it set and does not build a second one.
                if (accountModel == null) {
                    accountModel = new AccountModel();
                }
            }
        }
        return accountModel;
    }

    /**
     * The Application given to CommonModule.init; null before that has run.
     */
    public static Application getAppApplication() {
        return CommonModule.getCommonApplication();
    }

    /**
     * Register step that mails a code; like postRegister, postCheckUserName and postCheckAuthCode
     * it answers with a RegisterBean.
     */
    public Observable<RegisterBean> postEmailAuthCode(StringKeyValueHashMap params) {
        return accountApis.postEmailAuthCode(getWholeUrl("app/account/register/sendEmailCode"), getJsonDataBody(params));
    }

    public Observable<RegisterBean> postRegister(StringKeyValueHashMap params) {
        return accountApis.postRegister(getWholeUrl("app/account/register"), getJsonDataBody(params));
    }

    /**
     * Sign-in; extpro carries the third-party account to bind (thirdEmail with googleId or
     * facebookId) and may be empty.
     */
    public Observable<LoginUserInfoBean> postLogin(String userName, String passWord, HashMap<String, String> extpro) {
        // Values are Object so extpro goes in as a nested map beside userName and passWord rather
        // than being merged into the top level; an empty extpro still adds the key.
        HashMap<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("userName", userName);
        bodyMap.put("passWord", passWord);
        bodyMap.put("extpro", extpro);
        return accountApis.postLogin(getWholeUrl("app/account/login"), getJsonDataBody(bodyMap));
    }

    public Observable<RegisterBean> postCheckUserName(StringKeyValueHashMap params) {
        return accountApis.postCheckUserName(getWholeUrl("app/account/register/checkUserName"), getJsonDataBody(params));
    }

    public Observable<RegisterBean> postCheckAuthCode(StringKeyValueHashMap params) {
        // The only register call that passes Constants.token, read when this method runs.
        return accountApis.postCheckAuthCode(Constants.token, getWholeUrl("app/account/register/checkEmailCode"), getJsonDataBody(params));
    }

    /**
     * Uses the app/account/updatePassword path, separate from the changePassword calls further
     * down, and sends the token.
     */
    public Observable<BaseNoResultResponse> updatepwd(StringKeyValueHashMap params) {
        return accountApis.updatepwd(Constants.token, getWholeUrl("app/account/updatePassword"), getJsonDataBody(params));
    }

    /**
     * Reset-password calls share app/account/resetPassword with the paths checkEmail,
     * sendEmailCode, checkCode (in checkForgotPwdVerificationCode) and reset. Nothing here
     * enforces an order or carries state between them, and none sends a token.
     */
    public Observable<BaseNoResultResponse> postAuthEmailByResetPassword(StringKeyValueHashMap params) {
        return accountApis.postAuthEmailByResetPassword(getWholeUrl("app/account/resetPassword/checkEmail"), getJsonDataBody(params));
    }

    public Observable<ResetPasswordAuthCodeBean> postSendResetAuthCode(StringKeyValueHashMap params) {
        return accountApis.postSendResetAuthCode(getWholeUrl("app/account/resetPassword/sendEmailCode"), getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> postResetPassword(StringKeyValueHashMap params) {
        return accountApis.postResetPassword(getWholeUrl("app/account/resetPassword/reset"), getJsonDataBody(params));
    }

    /**
     * Change-password calls share app/account/changePassword and all pass the token: sendEmailCode
     * here, checkCode, checkOldPassword and change. As with reset, each call stands alone and no
     * order is kept in this class.
     */
    public Observable<BaseNoResultResponse> postAuthEmailByChangePassword(StringKeyValueHashMap params) {
        return accountApis.postAuthEmailByChangePassword(Constants.token, getWholeUrl("app/account/changePassword/sendEmailCode"), getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> postChangePassword(StringKeyValueHashMap params) {
        return accountApis.postChangePassword(Constants.token, getWholeUrl("app/account/changePassword/change"), getJsonDataBody(params));
    }

    /**
     * Second sign-in step: the code the user typed from the security token app and the userId the
     * first step answered with; extpro as in postLogin.
     */
    public Observable<GoogleTwiceOathUserInfoBean> postMfaLogin(String code, String userId, HashMap<String, Object> extpro) {
        // Same body layout as postLogin with code and userId in place of the credentials; it maps
        // to accountApis.postGoogleTwiceOathLogin, and the reply's result stays an untyped Object.
        HashMap<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("code", code);
        bodyMap.put("userId", userId);
        bodyMap.put("extpro", extpro);
        return accountApis.postGoogleTwiceOathLogin(getWholeUrl("app/account/mfa/login"), getJsonDataBody(bodyMap));
    }

    public Observable<BaseNoResultResponse> checkForgotPwdVerificationCode(StringKeyValueHashMap params) {
        return accountApis.checkForgotPwdVerificationCode(getWholeUrl("app/account/resetPassword/checkCode"), getJsonDataBody(params));
    }

    public Observable<ChangePasswordAuthEmailCodePojo> checkChangePwdVerificationCode(StringKeyValueHashMap params) {
        // params go to accountApis as the map itself, not wrapped by getJsonDataBody like the
        // others, so the request shape here is set by AccountApis.
        return accountApis.checkChangePwdVerificationCode(Constants.token, getWholeUrl("app/account/changePassword/checkCode"), params);
    }

    /**
     * Takes a raw HashMap rather than a StringKeyValueHashMap, so the types of its values are not
     * checked at compile time.
     */
    public Observable<LoginUserInfoBean> postFacebookLogin(HashMap params) {
        return accountApis.postFacebookLogin(getWholeUrl("app/account/facebookLogin"), getJsonDataBody(params));
    }

    public Observable<GetFacebookEmailBean> getEmailFacebookId(StringKeyValueHashMap params) {
        return accountApis.getEmailFacebookId(getWholeUrl("app/account/facebook/getEmail"), getJsonDataBody(params));
    }

    public Observable<RegisterBean> postFacebookEmailCode(StringKeyValueHashMap params) {
        return accountApis.postFacebookEmailCode(getWholeUrl("app/account/facebook/sendEmailCode"), getJsonDataBody(params));
    }

    public Observable<LoginUserInfoBean> postGoogleLogin(StringKeyValueHashMap params) {
        return accountApis.postGoogleLogin(getWholeUrl("app/account/googleLogin"), getJsonDataBody(params));
    }

    public Observable<MFCBindCodePojo> getMFCBindCode(StringKeyValueHashMap params) {
        // MFA binding calls under app/account/mfa all pass the token: getBindCode here,
        // getBindQRCode, bind, getStatus and close; mfa/login in postMfaLogin is the one without
        // it.
        return accountApis.getMFCBindCode(Constants.token, getWholeUrl("app/account/mfa/getBindCode"), getJsonDataBody(params));
    }

    public Observable<ResponseBody> getMFCBindQRCode(StringKeyValueHashMap params) {
        // Returns the raw OkHttp ResponseBody rather than a parsed bean, so the caller reads the
        // bytes itself and must close the body.
        return accountApis.getMFCBindQRCode(Constants.token, getWholeUrl("app/account/mfa/getBindQRCode"), getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> bindMFCCode(StringKeyValueHashMap params) {
        return accountApis.bindMFCCode(Constants.token, getWholeUrl("app/account/mfa/bind"), getJsonDataBody(params));
    }

    public Observable<MFCAuthStatusPojo> getMFCStatus(StringKeyValueHashMap params) {
        return accountApis.getMFCStatus(Constants.token, getWholeUrl("app/account/mfa/getStatus"), getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> closeMFCAuth(StringKeyValueHashMap params) {
        return accountApis.closeMFCAuth(Constants.token, getWholeUrl("app/account/mfa/close"), getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> saveOrUpdateAppClient(StringKeyValueHashMap params) {
        // Push registration goes under push/ instead of app/account; both push calls pass the
        // token.
        return accountApis.saveOrUpdateAppClient(Constants.token, getWholeUrl("push/appClient/saveOrUpdate"), getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> postGetui(StringKeyValueHashMap params) {
        return accountApis.postGetui(Constants.token, getWholeUrl("push/getui/bindClientId"), getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> checkOldPwd(String oldPwd, String encrypt) {
        // Sends oldPwd and encrypt as two separate arguments; no body is built here, so their
        // placement in the request is set by AccountApis.
        return accountApis.checkOldPwd(Constants.token, getWholeUrl("app/account/changePassword/checkOldPassword"), oldPwd, encrypt);
    }

    public Observable<BaseNoResultResponse> updateAccountPassword(StringKeyValueHashMap params) {
        // Resets a sub account's password through app/account/subAccount/resetPassword; this and
        // every call below live under subAccount and pass the token.
        return accountApis.updateAccountPassword(Constants.token, getWholeUrl("app/account/subAccount/resetPassword"), getJsonDataBody(params));
    }

    public Observable<AllSubAccountInfoResponse> getAllSubAccountInfo(StringKeyValueHashMap params) {
        return accountApis.getAllSubAccountInfo(Constants.token, getWholeUrl("app/account/subAccount/getList"), getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> updateMenusIds(StringKeyValueHashMap params) {
        return accountApis.updateMenusIds(Constants.token, getWholeUrl("app/account/subAccount/updateMenus"), getJsonDataBody(params));
    }

    public Observable<AllMenuInfoResponse> getAllMenu(StringKeyValueHashMap params) {
        return accountApis.getAllMenu(Constants.token, getWholeUrl("app/account/subAccount/getAllMenu"), getJsonDataBody(params));
    }

    public Observable<GetSubAccountInfoResponse> getSubAccountInfo(StringKeyValueHashMap params) {
        return accountApis.getSubAccountInfo(Constants.token, getWholeUrl("app/account/subAccount/getInfo"), getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> updateSubAccountStatus(StringKeyValueHashMap params) {
        return accountApis.updateSubAccountStatus(Constants.token, getWholeUrl("app/account/subAccount/updateStatus"), getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> insertSubAccount(StringKeyValueHashMap params) {
        return accountApis.insertSubAccount(Constants.token, getWholeUrl("app/account/subAccount/add"), getJsonDataBody(params));
    }
}
