/*
 * Declares the Retrofit service for the account module. It covers email codes, registration,
 * logins (password, Google two-step, Facebook, Google), password reset and change, MFC binding,
 * client registration, and sub-account and menu management. Every method takes its endpoint
 * through @Url, so the caller supplies the address on each call instead of the interface fixing
 * it. Calls that send the session token pass it as the "token" header, and the others send no
 * header. Each returns an RxJava Observable, so the request is only made once a caller subscribes.
 */
package com.cj.accountmoudle.api;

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

import moudle.cj.common.base.pojo.BaseNoResultResponse;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface AccountApis {
    /**
     * The request body is built by the caller and is opaque here. The reply is parsed into
     * RegisterBean, the same type used by registration, the username check and the code check.
     */
    @POST
    Observable<RegisterBean> postEmailAuthCode(@Url String url, @Body RequestBody body);

    @POST
    Observable<RegisterBean> postRegister(@Url String url, @Body RequestBody body);

    @POST
    Observable<LoginUserInfoBean> postLogin(@Url String url, @Body RequestBody body);

    @POST
    Observable<RegisterBean> postCheckUserName(@Url String url, @Body RequestBody body);

    /**
     * Unlike postEmailAuthCode and postCheckUserName, this RegisterBean call also sends the token
     * header.
     */
    @POST
    Observable<RegisterBean> postCheckAuthCode(@Header("token") String token, @Url String url, @Body RequestBody body);

    @POST
    Observable<BaseNoResultResponse> updatepwd(@Header("token") String token, @Url String url, @Body RequestBody body);



    @POST
    Observable<BaseNoResultResponse> postAuthEmailByResetPassword(@Url String url, @Body RequestBody body);

    @POST
    Observable<ResetPasswordAuthCodeBean> postSendResetAuthCode(@Url String url, @Body RequestBody body);

    @POST
    Observable<BaseNoResultResponse> postResetPassword(@Url String url, @Body RequestBody body);

    @POST
    Observable<BaseNoResultResponse> postAuthEmailByChangePassword(@Header("token") String token, @Url String url, @Body RequestBody body);

    @POST
    Observable<BaseNoResultResponse> postChangePassword(@Header("token") String token, @Url String url, @Body RequestBody body);



    /**
     * Returns GoogleTwiceOathUserInfoBean rather than the LoginUserInfoBean used by the other
     * login posts.
     */
    @POST
    Observable<GoogleTwiceOathUserInfoBean> postGoogleTwiceOathLogin(@Url String url, @Body RequestBody body);


    @POST
    Observable<BaseNoResultResponse> checkForgotPwdVerificationCode(@Url String url, @Body RequestBody body);

    /**
     * Because this is a GET, its arguments travel as query parameters, one for each map entry,
     * instead of as a body.
     */
    @GET
    Observable<ChangePasswordAuthEmailCodePojo> checkChangePwdVerificationCode(@Header("token") String token,@Url String url, @QueryMap HashMap<String, String> map);


    @POST
    Observable<LoginUserInfoBean> postFacebookLogin(@Url String url, @Body RequestBody body);

    @POST
    Observable<GetFacebookEmailBean> getEmailFacebookId(@Url String url, @Body RequestBody body);

    @POST
    Observable<RegisterBean> postFacebookEmailCode(@Url String url, @Body RequestBody body);


    @POST
    Observable<LoginUserInfoBean> postGoogleLogin(@Url String url, @Body RequestBody body);

    @POST
    Observable<MFCBindCodePojo> getMFCBindCode(@Header("token") String token, @Url String url, @Body RequestBody body);

    /**
     * Returns the raw ResponseBody rather than a parsed bean, so the caller must read the bytes
     * and close the body itself.
     */
    @POST
    Observable<ResponseBody> getMFCBindQRCode(@Header("token") String token, @Url String url, @Body RequestBody body);


    @POST
    Observable<BaseNoResultResponse> bindMFCCode(@Header("token") String token, @Url String url, @Body RequestBody body);

    @POST
    Observable<MFCAuthStatusPojo> getMFCStatus(@Header("token") String token, @Url String url, @Body RequestBody body);

    @POST
    Observable<BaseNoResultResponse> closeMFCAuth(@Header("token") String token, @Url String url, @Body RequestBody body);

    @POST
    Observable<BaseNoResultResponse> saveOrUpdateAppClient(@Header("token") String token, @Url String url, @Body RequestBody body);



    @POST
    Observable<BaseNoResultResponse> postGetui(@Header("token") String token, @Url String url, @Body RequestBody body);


    /**
     * The old password and the encryption flag go out as the query parameters odp and isEncryption
     * on a GET. Retrofit leaves a null argument out of the URL.
     */
    @GET
    Observable<BaseNoResultResponse> checkOldPwd(@Header("token") String token, @Url String url, @Query("odp") String oldPwd, @Query("isEncryption") String encrypt);


    @POST
    Observable<BaseNoResultResponse> updateAccountPassword(@Header("token") String token, @Url String url, @Body RequestBody body);

    /**
     * Every sub-account and menu call from here to the end sends the token header and posts a
     * RequestBody.
     */
    @POST
    Observable<AllSubAccountInfoResponse> getAllSubAccountInfo(@Header("token") String token, @Url String url, @Body RequestBody body);

    @POST
    Observable<BaseNoResultResponse> updateMenusIds(@Header("token") String token, @Url String url, @Body RequestBody body);

    @POST
    Observable<AllMenuInfoResponse> getAllMenu(@Header("token") String token, @Url String url, @Body RequestBody body);

    @POST
    Observable<GetSubAccountInfoResponse> getSubAccountInfo(@Header("token") String token, @Url String url, @Body RequestBody body);

    @POST
    Observable<BaseNoResultResponse> updateSubAccountStatus(@Header("token") String token, @Url String url, @Body RequestBody body);

    @POST
    Observable<BaseNoResultResponse> insertSubAccount(@Header("token") String token, @Url String url, @Body RequestBody body);

}
