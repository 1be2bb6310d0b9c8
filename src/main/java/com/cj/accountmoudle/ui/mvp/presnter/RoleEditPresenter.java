/*
 * Loads menu lists for a role-edit screen. getAllMenu fetches the full menu and getSubAccountInfo
 * fetches the menus of one sub-account. Both send their list to the same showAllMenu view method,
 * so the screen shows whichever list the caller asked for. Each shows loading before its request
 * and hides it on reply or error. A failed or empty reply toasts the send-failed message.
 */
package com.cj.accountmoudle.ui.mvp.presnter;

import com.cj.accountmoudle.R;
import com.cj.accountmoudle.api.BaseAccountPresenter;
import com.cj.accountmoudle.dataCore.bean.pojo.AllMenuInfoResponse;
import com.cj.accountmoudle.dataCore.bean.pojo.GetSubAccountInfoResponse;
import com.cj.accountmoudle.ui.mvp.contract.RoleEditContract;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.dataCore.data.StringKeyValueHashMap;
import moudle.cj.common.utils.RxUtils;

public class RoleEditPresenter extends BaseAccountPresenter<RoleEditContract.View> implements RoleEditContract.Presenter {
    /**
     * Sends an empty parameter map; unlike the reset-password observers, onNext here does not call
     * super.onNext, so the reply is handled only by the checks below.
     */
    public void getAllMenu() {
        mView.showLoading();
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        addSubscribe(getModel().getAllMenu(map)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<AllMenuInfoResponse>(mView, false) {
                    @Override
                    public void onNext(AllMenuInfoResponse allMenuInfoResponse) {
                        mView.hideLoading();
                        // A list is shown only when the reply succeeded, the result is non-null
                        // and it holds at least one entry; an empty list counts as a failure.
                        if (allMenuInfoResponse.bResponseSuccess() && allMenuInfoResponse.getResult() != null
                                && allMenuInfoResponse.getResult().size() > 0) {
                            mView.showAllMenu(allMenuInfoResponse.getResult
                                    ());
                        } else {
                            toastErrorMsg(getString(R.string.toast_send_failed_and_try_again));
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
     * Sends the sub-account id as "id" and reuses showAllMenu with that account's own menu list
     * instead of the full one.
     */
    public void getSubAccountInfo(String id) {
        mView.showLoading();
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("id", id);
        addSubscribe(getModel().getSubAccountInfo(map)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<GetSubAccountInfoResponse>(mView, false) {
                    @Override
                    public void onNext(GetSubAccountInfoResponse bResponse) {
                        mView.hideLoading();
                        // Needs success, a non-null result and a non-empty menu list; otherwise
                        // the same failure toast as getAllMenu is shown.
                        if (bResponse.bResponseSuccess() && bResponse.getResult() != null && bResponse
                                .getResult().getMenus().size() > 0) {
                            mView.showAllMenu(bResponse.getResult().getMenus());
                        } else {
                            toastErrorMsg(getString(R.string.toast_send_failed_and_try_again));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Loading is hidden after super.onError so the shared observer handles the
                        // error first.
                        mView.hideLoading();
                    }
                }));
    }
}
