/*
 * Submits a new password for the current user. The password bytes are encrypted with
 * MathUtils.encryptByPublicKey and sent together with the user id. The view is told when the
 * submission succeeds; otherwise a generic request-error toast appears.
 */
package com.cj.dropshipping.general.mvp.presenter.main.mine;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.usual.MessageSimpleBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.main.mine.SecurityContract;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

public class SecurityAppPresenter extends BaseAppPresenter<SecurityContract.View>
        implements SecurityContract.Presenter {


    /**
     * password.getBytes() uses the platform default charset, so the encrypted bytes depend on it.
     * A null password throws after the loading indicator is already shown. User info must be
     * loaded, because getUserInfo() is dereferenced directly.
     */
    public void submit(String password) {
        mView.showLoading();
        StringKeyValueHashMap requestHash = new StringKeyValueHashMap();
        requestHash.addParam("userId",
                UserDataManager.instance().getUserInfo().getId());
        requestHash.addParam("password", MathUtils.encryptByPublicKey(password.getBytes()));
        addSubscribe(getModel()
                .postSubmitSecurity(requestHash)
                .compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<MessageSimpleBean>(mView) {
                    @Override
                    public void onNext(MessageSimpleBean messageSimpleBean) {
                        super.onNext(messageSimpleBean);
                        mView.hideLoading();
                        // On failure the server's own message is not shown, only the fixed
                        // request-error string.
                        if (messageSimpleBean.bResponseSuccess()) {
                            mView.submitSuccess();
                        } else {
                            ToastHelper.warningWithicon(getString(R.string.toast_request_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only hide the loading indicator; no message is shown from here.
                        mView.hideLoading();
                    }
                }));
    }
}
