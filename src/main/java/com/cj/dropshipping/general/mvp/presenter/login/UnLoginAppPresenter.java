/*
 * Handles actions available before login: uploading the device's client ID, and logging in through
 * Facebook or Google. Both login methods show a loading label, post the profile fields plus fixed
 * platform, system type, app version, device name and encryption fields, and send every response
 * to onParseLoginInfo. That method treats a non-empty token as success, then publishes a
 * LoginEvent and stores the user, the token, the login name and the login time. On failure it
 * hides loading and either shows a toast or opens the email login screen.
 */
package com.cj.dropshipping.general.mvp.presenter.login;

import android.text.TextUtils;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.accountmoudle.dataCore.bean.event.LoginEvent;
import com.cj.accountmoudle.dataCore.bean.pojo.LoginUserInfoBean;
import com.cj.dropshipping.R;
import com.cj.dropshipping.app.DropShippingApplication;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.login.UnLoginContract;
import com.cj.dropshipping.utils.CommonUtils;

import moudle.cj.common.Constants;
import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.utils.DateUtils;
import moudle.cj.common.utils.RxUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * CJ版: 未登录状态下的用户相关
 */

public class UnLoginAppPresenter extends BaseAppPresenter<UnLoginContract.View> implements UnLoginContract.Presenter {
    /**
     * 上传个推客户ID
     */
    public void postGetui() {
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.put("platform", "android");
        params.put("systemType", "2");
        params.put("appVersion", Constants.getLocalVersionName());
        params.put("deviceId", CommonUtils.getAndoirdId());

        // The client ID is read from the account helper at call time, so the request carries
        // whatever value was last saved there.
        String getuiClientId = UserDataManager.instance().getAccountSPHelper().getGetuiClientId();
        params.put("clientId", getuiClientId);

        addSubscribe(getModel().postGetui(params)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView) {
                    @Override
                    public void onNext(BaseNoResultResponse response) {
                        // Success and error both end in showPostGetuiEndView, so the view
                        // continues whatever the upload's outcome. This onError skips the base
                        // observer's handling because it does not call super.
                        if (mView != null) {
                            mView.showPostGetuiEndView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.showPostGetuiEndView();
                        }
                    }
                }));
    }

    public void onFacebookLogin(String id, String name, String email, String firstName, String lastName) {
        // Loading stays visible after a successful login, because onParseLoginInfo hides it only
        // on its failure branches.
        mView.showLoading(DropShippingApplication.getInstance().getString(R.string.label_login_in_loading));
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.addParam("id", id);
        params.addParam("name", name);
        params.addParam("email", email);
        params.addParam("first_name", firstName);
        params.addParam("last_name", lastName);
        params.addParam("platform", "android");
        params.addParam("systemType", "2");
        params.addParam("appVersion", Constants.getLocalVersionName());
        params.addParam("deviceName", CommonUtils.getSystemModel());
        params.addParam("isEncryption", "2");
        addSubscribe(getModel().postFacebookLogin(params)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<LoginUserInfoBean>(mView) {
                    @Override
                    public void onNext(LoginUserInfoBean beans) {
                        // Every response, successful or not, goes through onParseLoginInfo, which
                        // Google login shares.
                        onParseLoginInfo(beans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On an error onParseLoginInfo never runs, so loading has to be hidden
                        // here after the base observer's handling.
                        super.onError(e);
                        mView.hideLoading();
                    }
                }));
    }

    /**
     * 解析 登录信息
     *
     * @param response
     */
    private void onParseLoginInfo(LoginUserInfoBean response) {
        // Success requires a success flag, a result bean and a non-empty token. A success flag
        // with an empty token falls through to the status code checks.
        if (response.bResponseSuccess() && response.getResultBean() != null && !TextUtils.isEmpty(response.getResultBean().getToken())) {
            mView.showLoginSucceedView();
            String Token = response.getResultBean().getToken();

            EventBus.getDefault().post(new LoginEvent(response.getResultBean()));
            UserDataManager.instance().setUserInfoBean(response.getResultBean());
            // The token is kept in Constants.token for the running session and is also saved
            // through the account helper, along with the full user info.
            Constants.token = Token;
            UserDataManager.instance().getAccountSPHelper().saveToken(Token);
            UserDataManager.instance().getAccountSPHelper().saveUserInfo(response.getResultBean());
            // 保存登录用户
            UserDataManager.instance().getAccountSPHelper().saveLastLoginUserName(response.getResultBean().getLoginName());
            // 保存当前登陆用户
            UserDataManager.instance().getAccountSPHelper().saveMineUserName(response.getResultBean().getLoginName());
            // 保存再次登陆的时间
            UserDataManager.instance().getAccountSPHelper().saveMineLastLoginTime(DateUtils.getCurrentTime());
        } else if (response.getStatusCode() == 503) {
            mView.hideLoading();
            toastErrorMsg(response.getMessage());
        } else if (response.getStatusCode() == 811) {
            // Status 811 carries an email in its result bean, and the user is sent to the login
            // screen with it.
            String bindEmail = response.getResultBean().getEmail();
            mView.goLoginActivityWithEmail(bindEmail);
            mView.hideLoading();
        } else {
            // Any other failure shows a generic request error instead of the server message,
            // unlike the 503 branch.
            mView.hideLoading();
            toastErrorMsg(getString(R.string.toast_request_error));
        }
    }

    public void onGoogleLogin(String email, String name, String familyName, String givenName, String id) {
        // Builds the same request as Facebook login, except the name parts are sent as familyName
        // and givenName.
        mView.showLoading(DropShippingApplication.getInstance().getString(R.string.label_login_in_loading));
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.addParam("id", id);
        params.addParam("name", name);
        params.addParam("email", email);
        params.addParam("familyName", familyName);
        params.addParam("givenName", givenName);
        params.addParam("platform", "android");
        params.addParam("systemType", "2");
        params.addParam("appVersion", Constants.getLocalVersionName());
        params.addParam("deviceName", CommonUtils.getSystemModel());
        params.addParam("isEncryption", "2");
        addSubscribe(getModel().postGoogleLogin(params)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<LoginUserInfoBean>(mView) {
                    @Override
                    public void onNext(LoginUserInfoBean beans) {
                        onParseLoginInfo(beans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }
                }));
    }

}
