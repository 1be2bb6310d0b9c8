/*
 * Reads the user's forum settings, changes single notification switches or language choices, and
 * fetches the list of available languages. getSetting has to succeed first, because it stores the
 * record id and user id that updateSetting and settingLanguage send back as "id" and "userId". The
 * chosen language names are cached in the account preferences, both when settings are loaded and
 * after a successful language change. getLanguages returns its result through a listener instead
 * of the view contract.
 */
package com.cj.dropshipping.general.mvp.presenter.forum.setting;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.accountmoudle.dataCore.bean.pojo.ForumNotificationSettingBean;
import com.cj.dropshipping.R;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.user.LanguagesInfoResponse;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.forum.setting.ForumNotificationSettingContract;
import com.cj.dropshipping.utils.CommonUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseCodeMsgResponse;
import moudle.cj.common.utils.RxUtils;

public class ForumNotificationSettingAppPresenter extends BaseAppPresenter<ForumNotificationSettingContract.View> implements ForumNotificationSettingContract.Presenter {

    /**
     * Id of the settings record and of its owner, filled in by getSetting; both stay 0 until that
     * call succeeds.
     */
    int settingID;
    int userID;

    @Override
    public void updateSetting(String settingKey, boolean isOn) {
        StringKeyValueHashMap params = new StringKeyValueHashMap()
                .addParam("id", String.valueOf(settingID))
                .addParam("userId", String.valueOf(userID))
                .addParam(settingKey, isOn ? "ON" : "OFF");

        addSubscribe(getModel()
                .updateForumUserSet(params)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseCodeMsgResponse>(mView) {

                    @Override
                    public void onNext(BaseCodeMsgResponse bean) {
                        // Success leads to no view call; only failures show a toast, using the
                        // server message or a generic text when the body is null.
                        if (bean != null && bean.isSucc()) {

                        } else if (bean != null) {
                            toastErrorMsg(bean.getMsg());
                        } else {
                            toastErrorMsg(getString(R.string.toast_update_setting_failed));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    public void settingLanguage(String sysLang, String transLang) {
        // Does nothing when both values are empty; if only one is given, only that field is sent,
        // so the other setting is left unchanged on the server.
        if (CommonUtils.strIsEmpty(sysLang) && CommonUtils.strIsEmpty(transLang)) {
            return;
        }
        mView.showLoading();
        StringKeyValueHashMap params = new StringKeyValueHashMap()
                .addParam("id", String.valueOf(settingID))
                .addParam("userId", String.valueOf(userID));
        if (!CommonUtils.strIsEmpty(sysLang)) {
            params.addParam("languageName", sysLang);
        }
        if (!CommonUtils.strIsEmpty(transLang)) {
            params.addParam("translateName", transLang);
        }
        addSubscribe(getModel()
                .updateForumUserSet(params)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseCodeMsgResponse>(mView) {

                    @Override
                    public void onNext(BaseCodeMsgResponse bean) {
                        mView.hideLoading();
                        if (bean != null && bean.isSucc()) {
                            // The local cache is written only after the server accepts the change,
                            // uppercased with Locale.ROOT so the result does not depend on the
                            // device locale, e.g. "en" becomes "EN".
                            if (!CommonUtils.strIsEmpty(sysLang)) {
                                UserDataManager.instance().getAccountSPHelper().put("languageName", sysLang.toUpperCase(Locale.ROOT));
                            }
                            if (!CommonUtils.strIsEmpty(transLang)) {
                                UserDataManager.instance().getAccountSPHelper().put("translateName", transLang.toUpperCase(Locale.ROOT));
                            }
                        } else if (bean != null) {
                            toastErrorMsg(bean.getMsg());
                        } else {
                            toastErrorMsg(getString(R.string.toast_update_setting_failed));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }
                })
        );

    }

    @Override
    public void getSetting() {
        mView.showLoading();
        addSubscribe(getModel()
                .getForumUserSet()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ForumNotificationSettingBean>(mView) {

                    @Override
                    public void onNext(ForumNotificationSettingBean bean) {
                        mView.hideLoading();
                        // The ids are stored before showSetting, so the update calls that follow
                        // carry the right record.
                        if (bean != null && bean.isSucc() && bean.getData() != null) {
                            settingID = bean.getData().getId();
                            userID = bean.getData().getUserId();
                            mView.showSetting(bean);

                            // Here the values are cached exactly as received, without the
                            // uppercasing that settingLanguage applies.
                            UserDataManager.instance().getAccountSPHelper().put("languageName", bean.getData().getLanguageName());
                            UserDataManager.instance().getAccountSPHelper().put("translateName", bean.getData().getTranslateName());
                        } else if (bean != null && !bean.isSucc()) {
                            toastErrorMsg(bean.getMsg());
                        } else {
                            toastErrorMsg(getString(R.string.toast_update_setting_failed));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }
                })
        );
    }

    /**
     * The response is handled on a new thread, split into single names, stripped of empty ones,
     * uppercased and collected into one list; a failed or empty response becomes Observable.empty,
     * so toList still emits an empty list.
     */
    public void getLanguages(OnGetLanguagesListListener listener) {
        addSubscribe(getModel()
                .getLanguages()
                .observeOn(Schedulers.newThread())
                .flatMap((Function<LanguagesInfoResponse, ObservableSource<String>>) response -> {
                    if (response.bResponseSuccess() && !CommonUtils.listIsEmpty(response.getData())) {
                        return Observable.fromIterable(response.getData());
                    }
                    return Observable.empty();
                })
                .filter(s -> !CommonUtils.strIsEmpty(s))
                .map(String::toUpperCase)
                .toList()
                .toObservable()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<List<String>>(mView) {
                    @Override
                    public void onNext(List<String> list) {
                        super.onNext(list);
                        // A null listener is allowed: the request still runs, but the result is
                        // dropped.
                        if (listener != null) {
                            listener.showAllLanguagesList(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * Callback that receives the uppercased language names from getLanguages.
     */
    public interface OnGetLanguagesListListener {
        void showAllLanguagesList(List<String> all);
    }
}
