/*
 * Drives the main screen: each request method builds a parameter map, sends one request through
 * getModel(), applies RxUtils.rxSchedulerHelper, registers the subscription with addSubscribe and
 * hands the outcome to mView or to stored preferences through SPHelper and UserDataManager. The
 * store-page version check builds its own Observable on the io scheduler and is rate-limited by a
 * timestamp kept in SPHelper. getMineInfo and getUnReadSubscribeCount read the current user's id
 * and forum id from UserDataManager, so that user must be loaded before they run; onAutoLogin is
 * one place that loads it. A static helper compares a pushed message version with the built-in
 * version 1.41.0.
 */
package com.cj.dropshipping.general.mvp.presenter.main;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.accountmoudle.dataCore.bean.pojo.LoginUserInfoBean;
import com.cj.accountmoudle.dataCore.bean.pojo.UserInfoBean;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.notify.NotifsInfoResponse;
import com.cj.dropshipping.dataCore.bean.pojo.notify.QueryFromCJMapResponse;
import com.cj.dropshipping.dataCore.bean.pojo.usual.CheckVersionBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.dataCore.sp.SPHelper;
import com.cj.dropshipping.general.mvp.contract.main.MainContract;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import moudle.cj.common.Constants;
import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.base.pojo.BaseResponse;
import moudle.cj.common.utils.CommonUtils;
import moudle.cj.common.utils.DateUtils;
import moudle.cj.common.utils.MineLogUtils;
import moudle.cj.common.utils.RxUtils;

import org.jetbrains.annotations.NotNull;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MainAppPresenter extends BaseAppPresenter<MainContract.View> implements MainContract.Presenter {

    /**
     * Runs at most once per two hours: the stored last-check time plus 2*60*60*1000 = 7,200,000 ms
     * must have passed, so after a check at 10:00 every call before 12:00 only logs and returns.
     * The new time is saved before the request starts, so a fetch that later fails still starts a
     * fresh two-hour window.
     */
    @SuppressLint("CheckResult")
    public void getGooglePlayVersion() {
        //检测 google play 是否更新
        if (DateUtils.getCurrentTime() < SPHelper.getSpHelper().getLastGetGooglePlayVersionTime()+2*60*60*1000){
            MineLogUtils.e("xxxx", "跳过验证");
            return;
        }else {
            MineLogUtils.e("xxxx", "验证一次");
            SPHelper.getSpHelper().saveLastGetGooglePlayVersionTime(DateUtils.getCurrentTime());
        }
        // The page fetch and parsing run inside the emitter on the io scheduler set below, and the
        // single Pair of (version, size) is delivered on the main thread; any exception is sent to
        // onError instead of onNext.
        Observable.create((ObservableOnSubscribe<Pair<String, String>>) emitter -> {
            try {
                String newVersion = "";
                String appSize = "";
                // Blocking request with a 30,000 ms timeout, sent with a fixed user agent and
                // referrer; the English page is requested so that the label texts searched for
                // below can match.
                Document doc = Jsoup.connect("https://play.google.com/store/apps/details?id=com.cjdropshipping.app&hl=en")
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get();
                if (doc != null) {
                    // For every element whose own text contains the label, each sibling's text is
                    // assigned in turn, so the last sibling of the last matching element wins;
                    // with no match the value stays an empty string.
                    Elements elementsContainingOwnText = doc.getElementsContainingOwnText("Current Version");
                    for (Element element : elementsContainingOwnText) {
                        // 寻找"当前版本"的行
                        if (element.siblingElements() != null) {
                            // 这行代码的兄弟元素
                            Elements sibElemets = element.siblingElements();
                            for (Element sibElemet : sibElemets) {
                                newVersion = sibElemet.text();
                            }
                        }
                    }
                    // Same scan for the size label, with the same last-one-wins rule.
                    Elements sizeElements = doc.getElementsContainingOwnText("Size");
                    for (Element element : sizeElements) {
                        // 寻找"大小"的行
                        if (element.siblingElements() != null) {
                            // 这行代码的兄弟元素
                            Elements sibElemets = element.siblingElements();
                            for (Element sibElemet : sibElemets) {
                                appSize = sibElemet.text();
                            }
                        }
                    }
                }
                // Both strings may be empty when no label is found; the pair is still emitted
                // once, followed by completion.
                emitter.onNext(new Pair<>(newVersion,appSize));
                emitter.onComplete();
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                    emitter.onError(e);
                }catch (Exception e1){
                    emitter.onError(e1);
                }

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<Pair<String, String>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Pair<String, String> stringStringPair) {
                if (!TextUtils.isEmpty(stringStringPair.first)) {
                    if (!TextUtils.isEmpty(stringStringPair.second)) {
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Requests the profile of the current user; UserDataManager must already hold user info,
     * because its id is read before the request is built.
     */
    public void getMineInfo() {
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.addParam("userId",UserDataManager.instance().getUserInfo().getId());

        addSubscribe(getModel().postMineInfo(params)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<UserInfoBean>(mView, false) {
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        super.onNext(userInfoBean);
                        // The view is updated only when the response reports success and its
                        // result holds at least one entry; errors end in the empty onError
                        // override, so the view is left as it was.
                        if (userInfoBean.bResponseSuccess()
                                && userInfoBean.getResultBean() != null
                                && userInfoBean.getResultBean().size() > 0){
                            mView.showMineInfo(userInfoBean.getResultBean());
                        }
                    }
                }));
    }

    /**
     * Sends platform "1" and version "1.41.0", and acts only when the response echoes both values
     * back, so a reply for another platform or version is ignored.
     */
    public void checkVersionUpdate() {
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.addParam("platform","1");
        params.addParam("version", "1.41.0");
        addSubscribe(getModel().checkVersionUpdate(params)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<CheckVersionBean>(mView, false) {
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(CheckVersionBean checkVersionBean) {
                        super.onNext(checkVersionBean);
                        if (checkVersionBean.bResponseSuccess()
                                && checkVersionBean.getResult() != null
                                && TextUtils.equals("1", checkVersionBean.getResult().getPlatform())
                                && TextUtils.equals("1.41.0", checkVersionBean.getResult().getVersion())){

                            //如果有强制更新版本  优先判断强制更新
                            if (checkVersionBean.getResult().getForce() != null
                                    && checkVersionBean.getResult().getForce().getVersion() != null
                                    && checkVersionBean.getResult().getForce().getUrl() != null){

                                // The forced entry is checked first and the method returns after
                                // showing its view, so a recommended update is never shown in the
                                // same response once a forced one applies; the forced call passes
                                // an empty version string to the view.
                                if (CommonUtils.needUpdateVersion(checkVersionBean.getResult().getForce().getVersion(), "1.41.0")){
                                    mView.showNeedUpdateView(true,"",checkVersionBean.getResult().getForce().getUrl());
                                    return;
                                }
                            }

                            if (checkVersionBean.getResult().getRecommend() != null
                                    && checkVersionBean.getResult().getRecommend().getVersion() != null
                                    && checkVersionBean.getResult().getRecommend().getUrl() != null){

                                // Reached when there is no complete forced entry or
                                // needUpdateVersion returned false for it; the recommended version
                                // string is passed to the view together with its url.
                                if (CommonUtils.needUpdateVersion(checkVersionBean.getResult().getRecommend().getVersion(), "1.41.0")){
                                    mView.showNeedUpdateView(false,checkVersionBean.getResult().getRecommend().getVersion(),checkVersionBean.getResult().getRecommend().getUrl());
                                }
                            }
                        }
                    }
                }));
    }

    /**
     * Two requests are built: notification info keyed by customerType and forumId, and a badge
     * query keyed by userId and sent as a JSON string; both read the current user, which must
     * already be set.
     */
    public void getUnReadSubscribeCount() {
        StringKeyValueHashMap param = new StringKeyValueHashMap();
        param.addParam("customerType", "1");
        param.addParam("forumId", UserDataManager.instance().getUserInfo().getForumId());
        Observable<NotifsInfoResponse> notifsInfo = getModel().getNotifsInfo(param);

        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.addParam("userId", UserDataManager.instance().getUserInfo().getId());
        Observable<QueryFromCJMapResponse> badgeByUserId = getModel().queryNotifsCJInformMap(params.toJsonString());

        // onErrorReturnItem replaces a failed source with a newly constructed response object, so
        // zip still pairs one item from each side and the count is computed instead of the whole
        // call failing.
        addSubscribe(Observable.zip(notifsInfo.onErrorReturnItem(new NotifsInfoResponse()),
                                    badgeByUserId.onErrorReturnItem(new QueryFromCJMapResponse()),
                                    Pair::new)

                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<Pair<NotifsInfoResponse, QueryFromCJMapResponse>>(mView) {
                    @Override
                    public void onNext(@NotNull Pair<NotifsInfoResponse, QueryFromCJMapResponse> baseListResponse) {
                        super.onNext(baseListResponse);
                        if (mView == null) return;

                        // The badge total is the sum of up to four counters from the first
                        // response plus cjInformNum from the second; for example 2 messages, 3 new
                        // orders, 0 push reads, 1 message and 4 inform items give 10. Each part is
                        // skipped when its map is null or its response is not successful.
                        int resultSize = 0;
                        NotifsInfoResponse notifsInfoResponse = baseListResponse.first;
                        if (notifsInfoResponse.bResponseSuccess()
                                && notifsInfoResponse.getResult() != null){
                            if (notifsInfoResponse.getResult().getLtMessageMap() != null){
                                resultSize = resultSize + notifsInfoResponse.getResult().getLtMessageMap().getLtMessageNum();
                            }
                            if (notifsInfoResponse.getResult().getOrderMessageMap() != null){
                                resultSize = resultSize + notifsInfoResponse.getResult().getOrderMessageMap().getNewOrderTotalNum();
                            }
                            if (notifsInfoResponse.getResult().getSubscriptionMap() != null){
                                resultSize = resultSize + notifsInfoResponse.getResult().getSubscriptionMap().getPushRead();
                            }
                            if (notifsInfoResponse.getResult().getMessageMap() != null){
                                resultSize = resultSize + notifsInfoResponse.getResult().getMessageMap().getMessageNum();
                            }
                        }

                        QueryFromCJMapResponse queryFromCJMapResponse = baseListResponse.second;
                        if (queryFromCJMapResponse != null && queryFromCJMapResponse.bResponseSuccess()
                                && queryFromCJMapResponse.getData() != null
                                && !com.cj.dropshipping.utils.CommonUtils.listIsEmpty(queryFromCJMapResponse.getData().getList())){
                            // Added only when the data list is non-empty, so a nonzero counter
                            // that comes with an empty list contributes nothing.
                            resultSize += queryFromCJMapResponse.getData().getCjInformNum();
                        }

                        // Called even when every part was skipped, in which case the view receives
                        // 0.
                        mView.showUnReadSubscribeCount(resultSize);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));

    }

    /**
     * 自动登陆
     * @param userName
     * @param passWord
     */
    @Override
    public void onAutoLogin(String userName,String passWord) {
        // Logs in with the given credentials. On a successful response with a non-empty token, the
        // user bean is set in memory, the token goes into Constants.token and is persisted, and
        // then the user info, login name, the credentials passed in and the current time are
        // saved. A 503 status shows the server message; any other unsuccessful reply only hides
        // the loading view.
        addSubscribe(getModel().postLogin(userName,passWord)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<LoginUserInfoBean>(mView) {
                 @Override
                public void onNext(LoginUserInfoBean loginUserInfoBean) {
                    mView.hideLoading();
                    if (loginUserInfoBean.bResponseSuccess()
                            && loginUserInfoBean.getResultBean() != null
                            && !TextUtils.isEmpty(loginUserInfoBean.getResultBean().getToken())
                    ) {
                        String token = loginUserInfoBean.getResultBean().getToken();
                        UserDataManager.instance().setUserInfoBean(loginUserInfoBean.getResultBean());
                        Constants.token = token;
                        UserDataManager.instance().getAccountSPHelper().saveToken(token);
                        // 登录信息 保存一下
                        UserDataManager.instance().getAccountSPHelper().saveUserInfo(loginUserInfoBean.getResultBean());
                        UserDataManager.instance().getAccountSPHelper().saveLastLoginUserName(loginUserInfoBean.getResultBean().getLoginName());
                        /**
                         * 保存我的当前数据
                         */
                        UserDataManager.instance().getAccountSPHelper().saveMineUserName(userName);
                        UserDataManager.instance().getAccountSPHelper().saveMinePassword(passWord);
                        UserDataManager.instance().getAccountSPHelper().saveMineLastLoginTime( DateUtils.getCurrentTime());
                    } else if (loginUserInfoBean.getStatusCode() == 503) {
                        toastErrorMsg(loginUserInfoBean.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // The base observer handles the error first, then the loading indicator is
                    // hidden.
                    super.onError(e);
                    mView.hideLoading();
                }
            }));
    }

    /**
     * Registers the device with Build.MODEL as its name, systemType "2", the app version and the
     * token argument as deviceId. Only a successful reply clears the first-open flag, so after a
     * failed registration the flag keeps its previous value.
     */
    public void registerMineMachine(String clientId, String token) {
        StringKeyValueHashMap params = new StringKeyValueHashMap()
                .addParam("clientId", clientId)
                .addParam("deviceName", Build.MODEL)
                .addParam("systemType", "2")
                .addParam("appVersion", "1.41.0")
                .addParam("deviceId", token);
        addSubscribe(getModel().postMineUnLoginGeTui(params)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView,false) {
                    @Override
                    public void onNext(BaseNoResultResponse baseNoResultResponse) {
                        super.onNext(baseNoResultResponse);
                        if (baseNoResultResponse.bResponseSuccess()){
                            SPHelper.getSpHelper().saveBFirstOpenApp(false);
                        }
                    }
                }));
    }

    /**
     * 比较个推消息版本是否不大于目前版本
     */
    public static boolean showGeTuiMsgByVersion(String pushMsgVersion){
        // Returns true when pushMsgVersion is not newer than 1.41.0, and false when strIsEmpty
        // reports the input as empty. Dot-separated segments are compared as integers from left to
        // right.
        Logger.d("the version :" + pushMsgVersion +"/ local version :1.41.0");
        if (com.cj.dropshipping.utils.CommonUtils.strIsEmpty(pushMsgVersion)){
            return false;
        }
        boolean notNewerThanLocal=false;
        // 比较版本大小
        String[] version1Array = pushMsgVersion.split("\\.", -1);
        String[] version2Array = "1.41.0".split("\\.", -1);
        int len1 = version1Array.length;
        int len2 = version2Array.length;
        // Only the shared leading segments are compared: for "1.40.9" the loop stops at the second
        // segment with 40 - 41 = -1, so the method returns true.
        int lens = (len1 < len2) ? len1 : len2;
        int result = 0;
        for (int i = 0; i < lens; i++) {
            int v1, v2;
            if("".equals(version1Array[i])){
                v1 =0;
            }else{
                // A non-numeric segment such as "1.4a" makes Integer.parseInt throw
                // NumberFormatException out of this method.
                v1 = Integer.parseInt(version1Array[i]);
            }
            if("".equals(version2Array[i]) ){
                v2 = 0;
            }else{
                v2 = Integer.parseInt(version2Array[i]);
            }
            if (v1 != v2) {
                result = v1 - v2;
                break;
            }
        }
        if (result == 0) {
            result = len1 - len2;
        }
        if (result <= 0) {
            notNewerThanLocal=true;
        }
        return notNewerThanLocal;
    }

    /**
     * Queries a start status with an empty parameter map. When the result string is non-empty and
     * passes canParseDouble, it is parsed as a long and stored as result > 0, so "3" stores true
     * and "0" or "-1" stores false; any other reply leaves the stored flag unchanged.
     */
    public void getPartyHollowDay() {
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        addSubscribe(getModel().getPartyHollowsDayStartStatus(params)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseResponse>(mView,false) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (!TextUtils.isEmpty(baseResponse.getResult()) && com.cj.dropshipping.utils.CommonUtils.canParseDouble(baseResponse.getResult())){
                            long result = Long.parseLong(baseResponse.getResult());
                            SPHelper.getSpHelper().savePartyHollowsDayStart(result > 0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    /**
     * Registers this app client with the device's Android id and the given token; the reply goes
     * only to the base observer, and neither the view nor stored state is updated here.
     */
    public void saveOrUpdateAppClient(String token) {
        StringKeyValueHashMap params = new StringKeyValueHashMap()
                .addParam("userSystem", "1")
                .addParam("system", "2")
                .addParam("appType", "2")
                .addParam("appVersion", "1.41.0")
                .addParam("deviceId", com.cj.dropshipping.utils.CommonUtils.getAndoirdId())
                .addParam("appToken", token);
        addSubscribe(getModel().saveOrUpdateAppClient(params)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView, false) {
                    @Override
                    public void onNext(BaseNoResultResponse noResultResponse) {
                        super.onNext(noResultResponse);
                    }
                }));
    }

    /**
     * Reports the record status for the given pushId from this device id; as in
     * saveOrUpdateAppClient, the reply is only passed to the base observer.
     */
    public void updateRecordStatus(String pushId) {
        StringKeyValueHashMap params = new StringKeyValueHashMap()
                .addParam("pushId", pushId)
                .addParam("userSystem", "1")
                .addParam("deviceId",com.cj.dropshipping.utils.CommonUtils.getAndoirdId());
        addSubscribe(getModel().updateRecordStatus(params)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView, false) {
                    @Override
                    public void onNext(BaseNoResultResponse noResultResponse) {
                        super.onNext(noResultResponse);
                    }
                }));
    }


}
