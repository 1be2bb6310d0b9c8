/*
 * Submits a new password together with a nextCode value obtained earlier, and maps the server
 * status to a success view or one of three error messages. The password is encrypted with the
 * one-argument MathUtils.encryptByPublicKey before it goes into the request.
 */
package com.cj.accountmoudle.ui.mvp.presnter;

import com.cj.accountmoudle.R;
import com.cj.accountmoudle.api.BaseAccountPresenter;
import com.cj.accountmoudle.ui.mvp.contract.ChangePasswordAuthContract;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.dataCore.data.StringKeyValueHashMap;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.RxUtils;

public class ChangePasswordAuthAppPresenter extends BaseAccountPresenter<ChangePasswordAuthContract.View> implements ChangePasswordAuthContract.Presenter {

    @Override
    public void resetPassword(String nextCode, String password) {
        mView.showLoading();
        StringKeyValueHashMap kvHashMap = new StringKeyValueHashMap();
        // The encrypted value is added directly, without the new String(...) wrapping used in
        // ChangePasswordAppPresenter.updatePwd.
        kvHashMap.addParam("passwd", MathUtils.encryptByPublicKey(password.getBytes()))
                .addParam("nextCode", nextCode);
        addSubscribe(getModel().postChangePassword(kvHashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView, false) {
                    @Override
                    public void onNext(BaseNoResultResponse response) {
                        mView.hideLoading();
                        if (response.bResponseSuccess()) {
                            mView.showResetPasswordSucceedView();
                        } else if(response.getStatusCode() == 606) {
                            mView.showErrorMsg("Please verify email first.");
                        }else if(response.getStatusCode() == 607) {
                            mView.showErrorMsg("Your new password is too similar to your current password. Please try another password.");
                        }else {
                            mView.showErrorMsg(getString(R.string.toast_request_error));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Loading is hidden before super.onError here, the reverse of the order
                        // used in the other presenters.
                        mView.hideLoading();
                        super.onError(t);
                    }
                }));
    }

}
