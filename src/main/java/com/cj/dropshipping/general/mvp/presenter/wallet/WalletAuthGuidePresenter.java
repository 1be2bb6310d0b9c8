/*
 * Drives a Payoneer authorization guide screen with two independent requests: one fetches the
 * current authorization info and one fetches a link that starts authorization. Each shows the
 * loading state before subscribing and hides it when a response or an error arrives. Server
 * messages are toasted only when a call is not successful and the message is non-empty.
 */
package com.cj.dropshipping.general.mvp.presenter.wallet;

import android.text.TextUtils;

import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletPayoneerAuthLinkResponse;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletPayoneerAuthResponse;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.wallet.WalletContract;

import moudle.cj.common.Constants;
import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

public class WalletAuthGuidePresenter extends WalletContract.AbsWalletPayoneerAuthGuidePresenter {

    @Override
    public void getPayoneerAuthInfo() {
        mView.showLoading();
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        addSubscribe(getModel().getWalletPayoneerAuthInfo(map)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<WalletPayoneerAuthResponse>(mView) {
                    @Override
                    public void onNext(WalletPayoneerAuthResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        // A null response stops here with the loading state already hidden, so
                        // nothing is shown or toasted.
                        if (response == null) {
                            return;
                        }

                        // An unsuccessful response with an empty message ends with no feedback
                        // beyond hiding the loading state.
                        if (response.bResponseSuccess()) {
                            mView.showPayoneerAuthInfo(response.getResult());
                        } else if (!TextUtils.isEmpty(response.getMessage())) {
                            toastErrorMsg(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }
                }));
    }

    public void getPayoneerAuthLinkUrl() {
        mView.showLoading();
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("returnId", "");
        // The redirect target is the fixed Payoneer callback prefix constant.
        map.addParam("redirectUrl", Constants.defaultServiceAddress.URL_WALLET_PAYONEER_CALLBACK_PREFIX);

        addSubscribe(getModel().getWalletPayoneerAuthLink(map)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<WalletPayoneerAuthLinkResponse>(mView) {
                    @Override
                    public void onNext(WalletPayoneerAuthLinkResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        if (response.bResponseSuccess()) {
                            // A successful response without a result still reaches the view, as an
                            // empty link string rather than null.
                            mView.showPayoneerAuthLink(response.getResult() != null ? response.getResult().getAuthorizeUrl() : "");
                        } else if (!TextUtils.isEmpty(response.getMessage())) {
                            toastErrorMsg(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Here the loading state is hidden before the base error handling runs,
                        // the reverse order from the other handlers.
                        mView.hideLoading();
                        super.onError(e);
                    }
                }));
    }
}
