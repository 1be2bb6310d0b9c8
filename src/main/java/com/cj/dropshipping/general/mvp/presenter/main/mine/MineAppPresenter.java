/*
 * Loads the data behind the account screen. User info comes first; on success it starts the
 * sourcing-count and user-level requests and refreshes the cached account data in UserDataManager.
 * It may also post a sticky email-verified event. getDataFinish runs on a failed or empty
 * user-info reply, and on success the sourcing-count request calls it once that request ends. A
 * separate forum-login request stores the forum session and language settings in memory and in
 * account preferences, or shows a follow prompt for status code 607.
 */
package com.cj.dropshipping.general.mvp.presenter.main.mine;

import android.text.TextUtils;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.accountmoudle.dataCore.bean.pojo.ForumLoginInfoBean;
import com.cj.accountmoudle.dataCore.bean.pojo.UserInfoBean;
import com.cj.dropshipping.R;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.product.sourcing.SourcingDataBean;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineUserLevelResponse;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.main.mine.MineContract;
import com.cj.dropshipping.utils.CommonUtils;

import java.util.List;
import java.util.Locale;

import moudle.cj.common.Constants;
import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.event.NormalSingleEvent;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;

public class MineAppPresenter extends BaseAppPresenter<MineContract.View> implements MineContract.Presenter {


    @Override
    public void getMineInfo() {
        StringKeyValueHashMap hashMap = new StringKeyValueHashMap();
        // The user id is read from cached user info, so that object must exist before this call.
        hashMap.addParam("userId", UserDataManager.instance().getUserInfo().getId());
        addSubscribe(getModel().postMineInfo(hashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<UserInfoBean>(mView) {
                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        super.onNext(userInfoBean);
                        // Only the first entry of the result list is used. A null or empty list
                        // skips every follow-up step and just stops the refresh indicator.
                        if (userInfoBean.bResponseSuccess() && userInfoBean.getResultBean() != null && userInfoBean.getResultBean().size() > 0) {
                            mView.showMineInfo(!CommonUtils.listIsEmpty(userInfoBean.getResultBean()) ? userInfoBean.getResultBean().get(0) : null);
                            // Both follow-up requests start only after user info succeeds. Their
                            // replies arrive independently and in either order.
                            getSourcingCount(userInfoBean.getResultBean());
                            getUserLevel();
                            //并且更新用户的图像
                            UserDataManager.instance().getUserInfo().setUserHeadImg(userInfoBean.getResultBean().get(0).getImg());
                            //如果token还在，那么我们有机会刷新用户信息
                            Constants.token = UserDataManager.instance().getAccountSPHelper().getToken();
                            // The global token is reloaded from preferences just before this
                            // check. The full user info is cached only when that token is
                            // non-empty.
                            if (!TextUtils.isEmpty(Constants.token)) {
                                UserDataManager.instance().setUserInfoBeanFull(userInfoBean.getResultBean().get(0));
                            }
                            //只有当前是未验证，但是注册时和服务器是验证的，那么才去发送消息
                            if (UserDataManager.instance().bNotVerifiedEmail() && !(userInfoBean.getResultBean().get(0).getSTATUS() == 3)) {
                                // Status is copied into both cached user objects before posting,
                                // so subscribers read the server's value. The condition is: stored
                                // as not verified locally, and server STATUS other than 3.
                                // postSticky keeps the event for subscribers that register later.
                                UserDataManager.instance().getUserInfo().setStatus(String.valueOf(userInfoBean.getResultBean().get(0).getSTATUS()));
                                UserDataManager.instance().getUserInfoFull().setSTATUS(userInfoBean.getResultBean().get(0).getSTATUS());
                                EventBus.getDefault().postSticky(new NormalSingleEvent("EVENT_NAME_EMAIL_ALREADY_VERIFIED"));
                            }
                        } else {
                            // The success path has no getDataFinish of its own; getSourcingCount
                            // calls it when its request ends.
                            mView.getDataFinish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getDataFinish();
                    }
                }));
    }


    private void getSourcingCount(List<UserInfoBean.ResultBean> userInflist) {


        StringKeyValueHashMap stringKeyValueHashMap = new StringKeyValueHashMap();
        // Asks for the first page of 10 with empty filters. Only the count in the reply is used,
        // not the items.
        stringKeyValueHashMap.put("productName", "");
        stringKeyValueHashMap.put("types", "");
        stringKeyValueHashMap.put("status", "");
        stringKeyValueHashMap.put("pageNum", String.valueOf(1));
        stringKeyValueHashMap.put("pageSize", String.valueOf(10));
        stringKeyValueHashMap.put("ceustomrId", UserDataManager.instance().getUserInfo().getId());


        addSubscribe(getModel().postSourcingListData(stringKeyValueHashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<SourcingDataBean>(mView, false) {
                    @Override
                    public void onNext(SourcingDataBean sourcingDataBean) {
                        super.onNext(sourcingDataBean);
                        if (sourcingDataBean.bResponseSuccess()) {
                            mView.showMineInfoAmountCount(sourcingDataBean.getSourcingDataResultBean().getCount());
                        }
                        // Runs whether or not the reply succeeded, so a failed count leaves the
                        // shown amount as it was but still stops the refresh indicator.
                        mView.getDataFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getDataFinish();
                    }
                }));
    }

    @Override
    public void getForumLoginInfo() {
        mView.showLoading();
        addSubscribe(getModel().judgeTopicFollow()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ForumLoginInfoBean>(mView) {
                    @Override
                    public void onNext(ForumLoginInfoBean forumLoginInfoBean) {
                        super.onNext(forumLoginInfoBean);
                        mView.hideLoading();
                        // Success needs non-null data. The session is set in memory, the view is
                        // told, and the session is then saved to preferences.
                        if (forumLoginInfoBean.bResponseSuccess() && forumLoginInfoBean.getData() != null) {
                            UserDataManager.instance().setForumLoginInfoBean(forumLoginInfoBean.getData());
                            mView.showGetForumInfoOkView();
                            UserDataManager.instance().getAccountSPHelper().saveMineForumLoginInfo(forumLoginInfoBean.getData());
                            //保存论坛中的语言设置
                            if (forumLoginInfoBean.getData().getSettingData() != null) {
                                if (forumLoginInfoBean.getData().getSettingData().getLanguageName() != null) {
                                    // Locale.ROOT keeps upper-casing independent of the device
                                    // language, so "en" becomes "EN". A null name is skipped and
                                    // leaves any earlier stored value in place.
                                    UserDataManager.instance().getAccountSPHelper().put("languageName", forumLoginInfoBean.getData().getSettingData().getLanguageName().toUpperCase(Locale.ROOT));
                                }
                                if (forumLoginInfoBean.getData().getSettingData().getTranslateName() != null) {
                                    UserDataManager.instance().getAccountSPHelper().put("translateName", forumLoginInfoBean.getData().getSettingData().getTranslateName().toUpperCase(Locale.ROOT));
                                }
                            }
                        } else if (forumLoginInfoBean.getStatusCode() == 607) {
                            //没有关注
                            mView.showTopicAttentionView();
                        } else {
                            // Any other reply, including a success with null data, gets a generic
                            // request-error toast.
                            ToastHelper.warningWithicon(getString(R.string.toast_request_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();

                    }
                }));
    }

    @Override
    public void getUserLevel() {
        // Sends no parameters. It runs from getMineInfo after user info succeeds and can also be
        // called on its own.
        StringKeyValueHashMap hashMap = new StringKeyValueHashMap();
        addSubscribe(getModel().getUserLevel(hashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<MineUserLevelResponse>(mView) {
                    @Override
                    public void onNext(MineUserLevelResponse response) {
                        super.onNext(response);
                        if (response.bResponseSuccess()) {
                            mView.showLevel(response.getResult());
                        } else {
                            mView.showLevelFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // A server failure and a transport error both end in showLevelFailed. This
                        // onError does not call super.onError.
                        mView.showLevelFailed();
                    }
                }));
    }
}
