/*
 * Handles the registration screen's server calls. These check that the user name and email are
 * free, email a verification code, and submit the registration with the password encrypted. A
 * successful registration then starts the inherited onLocalLogin with the same user name. Each
 * call shows loading first and maps the response's string code to a view callback or a toast. Two
 * deprecated methods check an email alone or verify a code. Country data is read through getters
 * that return empty values while the lists are null.
 */
package com.cj.accountmoudle.ui.mvp.presnter;

import com.cj.accountmoudle.R;
import com.cj.accountmoudle.dataCore.bean.pojo.RegisterBean;
import com.cj.accountmoudle.dataCore.sp.UserDataSPHelper;
import com.cj.accountmoudle.ui.mvp.contract.RegisterContract;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.Constants;
import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.dataCore.data.StringKeyValueHashMap;
import moudle.cj.common.dataCore.pojo.CountryBean;
import moudle.cj.common.dataCore.pojo.LabelString;
import moudle.cj.common.utils.CommonUtils;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

import org.jetbrains.annotations.NotNull;

/**
 * 注册页面presenter
 */
public class RegisterAppPresenter extends ThirdLoginBasePresenter<RegisterContract.View> implements RegisterContract.Presenter {
    /**
     * Loading is hidden in every onNext path and in onError. A successful check moves the view to
     * its next step.
     */
    public void goNetAuthUserNameAndEmail(String userName, String email) {
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("userName", userName).addParam("email", email);
        mView.showLoading();
        //校验当前用户名和邮箱是否已经被注册了
        addSubscribe(getModel().postCheckUserName(map).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<RegisterBean>(mView, false) {

            @Override
            public void onNext(@NotNull RegisterBean registerBean) {
                super.onNext(registerBean);
                // The codes are tested with separate if statements, not else-if. A code other than
                // 200, 207, 409 or 504 produces no message; only the loading is hidden below.
                if (registerBean.getCode().equals("200")) {
                    //跳转到下一页
                    mView.showAuthUserNameAndEmailSucceedView();
                }
                if (registerBean.getCode().equals("207")) {
                    //提示用户当前用户名已经存在,修改用户名
                    mView.showAuthUsernameTips(getString(R.string.toast_the_forum_login_name_already_exists));
                }
                if (registerBean.getCode().equals("409")) {
                    //提示用户当前的邮箱地址已经被注册使用
                    mView.showAuthEmailExist();
                }
                if (registerBean.getCode().equals("504")) {
                    //用户名格式不正确，只能使用英文字符和数字
                    mView.showAuthUsernameTips(getString(R.string.toast_only_numbers_and_letters));
                }
                mView.hideLoading();
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                super.onError(e);
                mView.hideLoading();
            }
        }));
    }


    /**
     * 检查邮箱是否已经存在
     *
     * @param email
     */
    @Deprecated
    public void goNetAuthEmail(String email) {
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("email", email);
        mView.showLoading();
        //校验当前邮箱是否存在
        addSubscribe(getModel().postCheckUserName(map).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<RegisterBean>(mView, false) {

            @Override
            public void onNext(@NotNull RegisterBean registerBean) {
                super.onNext(registerBean);
                if (!registerBean.getCode().equals("200")) {
                    if (registerBean.getCode().equals("207")) {
                        toastErrorMsg(getString(R.string.toast_the_maibox_already_exists));
                    }
                }
                mView.hideLoading();
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                super.onError(e);
                mView.hideLoading();
            }
        }));
    }

    /**
     * Asks the server to email a verification code for this user name and email pair.
     */
    public void sendAuthCode(String userName, String email) {
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("email", email).addParam("userName", userName);
        mView.showLoading();
        //发送邮箱验证码
        addSubscribe(getModel().postEmailAuthCode(map).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<RegisterBean>(mView, false) {

            @Override
            public void onNext(@NotNull RegisterBean registerBean) {
                super.onNext(registerBean);
                // Any code other than "200" shows the generic request-error toast.
                if (registerBean.getCode().equals("200")) {
                    //邮箱验证码已经发送成功了
                    ToastHelper.successWithicon(getString(R.string.toast_send_successfully));
                } else {
                    toastErrorMsg(getString(R.string.toast_request_error));

                }
                mView.hideLoading();
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                super.onError(e);
                mView.hideLoading();

            }
        }));
    }

    /**
     * 检查校验验证码
     *
     * @param email
     * @param code
     */
    @Deprecated
    public void goAuthCode(String email, String code) {
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("email", email).addParam("code", code);
        mView.showLoading();
        //校验当前验证码是否正确
        addSubscribe(getModel().postCheckAuthCode(map).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<RegisterBean>(mView, false) {

            @Override
            public void onNext(@NotNull RegisterBean registerBean) {
                super.onNext(registerBean);
                if (!registerBean.getCode().equals("200")) {
                    if (registerBean.getCode().equals("208")) {
                        //验证码有误
                        toastErrorMsg(getString(R.string.toast_email_auth_failed));
                    } else {

                        toastErrorMsg(getString(R.string.toast_auth_failed));
                    }
                }
                mView.hideLoading();
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                super.onError(e);
                mView.hideLoading();

            }
        }));
    }


    /**
     * 注册
     *
     * @param email
     * @param userName
     * @param firstname
     * @param lastname
     * @param contryphone
     * @param phonenumber
     * @param password
     */
    public void goRegister(String email, String userName, String firstname, String lastname, String contryphone, String phonenumber, String password) {
        // The phone is sent as country code, a hyphen, then the number; for example "65" and
        // "91234567" become "65-91234567". The password uses the String overload of
        // encryptByPublicKey.
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("email", email).addParam("userName", userName).
                addParam("firstName", firstname).addParam("lastName", lastname).addParam("phone", contryphone + "-" + phonenumber).
                addParam("isLazada", "1").addParam("password", MathUtils.encryptByPublicKey(password));
        mView.showLoading();
        //请求注册接口了
        addSubscribe(getModel().postRegister(map).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<RegisterBean>(mView, false) {

            @Override
            public void onNext(@NotNull RegisterBean registerBean) {
                super.onNext(registerBean);
                // On success loading stays visible because the login that follows takes over.
                // onLocalLogin receives the raw password argument, not the encrypted value sent in
                // this request.
                if (registerBean.getCode().equals("200")) {
                    //注册成功
                    toastErrorMsg(getString(R.string.toast_register_success));
                    //注册成功后直接登录
                    onLocalLogin(userName, password, false, null, 0, null);
                } else {
                    //注册失败
                    if (registerBean.getCode().equals("207")) {
                        //邮箱已经被注册了

                        mView.hideLoading();
                        // Code 207 is reported as the mailbox already being registered; any other
                        // failure code gets the general registration-failed toast.
                        toastErrorMsg(getString(R.string.toast_the_mailbox_already_exists));
                    } else {
                        mView.hideLoading();
                        toastErrorMsg(getString(R.string.toast_register_failed));
                    }
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                super.onError(e);

                mView.hideLoading();

            }
        }));
    }

    private List<CountryBean> countryList;
    private List<LabelString> countryLabelList;

    /**
     * Never returns null. While the list is unset, each call returns a new empty list, so changes
     * made to it are not kept.
     */
    public List<LabelString> getCountryLabelList() {
        if (countryLabelList == null) {
            return new ArrayList<>();
        }
        return countryLabelList;
    }


    public String getCountryPhoneCodeByPosition(int position) {
        // Returns "" for a negative or out-of-range position or a null entry, or while countryList
        // is not set.
        if (countryList == null || position < 0 || position >= countryList.size() || countryList.get(position) == null) {
            return "";
        }
        return countryList.get(position).getPhoneCode();
    }

    /**
     * Both handlers call showPostGetuiEndView, so the view moves on whether the request succeeds
     * or fails. onError skips the base observer's handling.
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

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                mView.showPostGetuiEndView();
            }

        }));
    }


}
