/*
 * Changes an account's password by id. The new password is sent twice, as password and password2,
 * then the outcome is mapped to the view. On success the view's success callback runs and a toast
 * confirms the change; failures with status 201 or 204 get their own toasts.
 */
package com.cj.accountmoudle.ui.mvp.presnter;

import com.cj.accountmoudle.R;
import com.cj.accountmoudle.api.BaseAccountPresenter;
import com.cj.accountmoudle.ui.mvp.contract.ResetAccountPasswordContract;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.dataCore.data.StringKeyValueHashMap;
import moudle.cj.common.utils.RxUtils;

import org.jetbrains.annotations.NotNull;

public class ResetAccountPasswordPresenter extends BaseAccountPresenter<ResetAccountPasswordContract.View> implements ResetAccountPasswordContract.Presenter {

    public void updateAccountPassword(String id, String newPassword) {
        mView.showLoading();
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("id", id);
        map.addParam("password", newPassword);
        // The same value fills both fields, so they always match. The password is sent exactly as
        // passed in; this method does not encrypt it.
        map.addParam("password2", newPassword);
        addSubscribe(getModel().updateAccountPassword(map).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView, false) {


            @Override
            public void onNext(@NotNull BaseNoResultResponse response) {
                // Loading is hidden for every response before it is examined.
                mView.hideLoading();
                if (!response.bResponseSuccess()) {
                    // A failure status other than 201 or 204 shows nothing beyond the hidden
                    // loading.
                    switch (response.getStatusCode()) {
                        case 201:
                            toastErrorMsg(getString(R.string.toast_account_information_query_failed_please_try_again));
                            break;
                        case 204:
                            toastErrorMsg(getString(R.string.toast_password_do_not_match));
                            break;
                    }
                } else {
                    mView.showResetPasswordSucceedView();
                    toastErrorMsg(getString(R.string.toast_password_change_successfully));
                }


            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                super.onError(e);

                mView.hideLoading();
            }
        }));
    }

}
