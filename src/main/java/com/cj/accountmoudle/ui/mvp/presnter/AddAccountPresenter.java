/*
 * Drives the screen that creates a sub-account, loads the menu choices and edits a sub-account's
 * menu permissions, turning view calls into model requests. Each public method shows the loading
 * state, packs its arguments into a StringKeyValueHashMap under fixed keys, and subscribes to the
 * matching model call through RxUtils.rxSchedulerHelper. Every subscription is registered with
 * addSubscribe. Each observer is built with false as its second argument, hides the loading state
 * when a result arrives, and then gives the view the data, a success callback or an error. Every
 * onError calls super before hiding loading.
 */
package com.cj.accountmoudle.ui.mvp.presnter;

import com.cj.accountmoudle.api.BaseAccountPresenter;
import com.cj.accountmoudle.dataCore.bean.pojo.AllMenuInfoResponse;
import com.cj.accountmoudle.dataCore.bean.pojo.GetSubAccountInfoResponse;
import com.cj.accountmoudle.ui.mvp.contract.AddAccountContract;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.dataCore.data.StringKeyValueHashMap;
import moudle.cj.common.utils.RxUtils;

public class AddAccountPresenter extends BaseAccountPresenter<AddAccountContract.View> implements AddAccountContract.Presenter {

    /**
     * Fetches the full menu list. The request map is sent empty because this call takes no
     * parameters.
     */
    @Override
    public void getAllMenu() {
        mView.showLoading();
        StringKeyValueHashMap kvHashMap = new StringKeyValueHashMap();
        addSubscribe(getModel().getAllMenu(kvHashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<AllMenuInfoResponse>(mView, false) {
                    @Override
                    public void onNext(AllMenuInfoResponse response) {
                        mView.hideLoading();
                        // A successful response still counts as an error unless its result list
                        // has at least one entry, so showAllMenu only ever gets a non-empty list.
                        if (response.bResponseSuccess() && response.getResult() != null && response.getResult().size() > 0) {
                            mView.showAllMenu(response.getResult());
                        } else {
                            mView.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.hideLoading();
                        // Showing the error after hiding loading leaves the view in the same state
                        // as the empty-result path above.
                        mView.showError();
                    }
                }));
    }

    /**
     * Creates a sub-account. All six arguments are sent as given under keys of the same names;
     * neither password is compared, hashed or encrypted here.
     */
    @Override
    public void insertSubAccount(String codStatus, String loginName, String menuIds, String name, String password, String password2) {
        mView.showLoading();
        StringKeyValueHashMap kvHashMap = new StringKeyValueHashMap();
        kvHashMap.addParam("codStatus", codStatus);
        kvHashMap.addParam("loginName", loginName);
        kvHashMap.addParam("menuIds", menuIds);
        kvHashMap.addParam("name", name);
        kvHashMap.addParam("password", password);
        kvHashMap.addParam("password2", password2);
        addSubscribe(getModel().insertSubAccount(kvHashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView, false) {
                    @Override
                    public void onNext(BaseNoResultResponse response) {
                        mView.hideLoading();
                        if (!response.bResponseSuccess()) {
                            // A failed status goes to showErrorMsg with true here, while
                            // updateMenusIds passes false for the same case, so the view can tell
                            // which action failed.
                            mView.showErrorMsg(response.getStatusCode(), true);
                        } else {
                            mView.onAddOk();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Unlike getAllMenu, a transport error here only hides loading. Any
                        // message comes from the base observer's onError.
                        super.onError(t);
                        mView.hideLoading();
                    }
                }));
    }

    /**
     * Sends the new menu ids and codStatus for the existing sub-account given by id. On success
     * the view gets onUpdateOk instead of onAddOk.
     */
    @Override
    public void updateMenusIds(String id, String codStatus, String menuIds) {
        mView.showLoading();
        StringKeyValueHashMap kvHashMap = new StringKeyValueHashMap();
        kvHashMap.addParam("id", id);
        kvHashMap.addParam("codStatus", codStatus);
        kvHashMap.addParam("menuIds", menuIds);
        addSubscribe(getModel().updateMenusIds(kvHashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView, false) {
                    @Override
                    public void onNext(BaseNoResultResponse response) {
                        mView.hideLoading();
                        if (!response.bResponseSuccess()) {
                            mView.showErrorMsg(response.getStatusCode(), false);
                        } else {
                            mView.onUpdateOk();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.hideLoading();
                    }
                }));
    }

    @Override
    public void getSubAccountInfo(String id) {
        mView.showLoading();
        StringKeyValueHashMap kvHashMap = new StringKeyValueHashMap();
        kvHashMap.addParam("id", id);
        addSubscribe(getModel().getSubAccountInfo(kvHashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<GetSubAccountInfoResponse>(mView, false) {
                    @Override
                    public void onNext(GetSubAccountInfoResponse response) {
                        mView.hideLoading();
                        // getMenus() is read only after getResult() is checked for null. An
                        // account whose menu list is empty is reported through showError, not
                        // shown as an empty selection.
                        if (response.bResponseSuccess() && response.getResult() != null && response.getResult().getMenus().size() > 0) {
                            mView.showEditMenu(response.getResult().getMenus());
                        } else {
                            mView.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.hideLoading();
                        mView.showError();
                    }
                }));
    }

}
