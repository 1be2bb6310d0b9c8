/*
 * Loads the wallet summary for the main wallet screen in one request and shows the loading state
 * for its whole duration. A successful response with data goes to the view. Otherwise the server
 * message is toasted unless CommonUtils.strIsEmptyOrNullCharacter rejects it, and an error only
 * hides the loading state after base handling.
 */
package com.cj.dropshipping.general.mvp.presenter.wallet;

import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletInfoResponse;
import com.cj.dropshipping.general.mvp.contract.wallet.WalletContract;
import com.cj.dropshipping.utils.CommonUtils;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

public class WalletMainAppPresenter extends WalletContract.AbsWalletMainAppPresenter {

    @Override
    public void getWalletInfo() {
        mView.showLoading();
        addSubscribe(getModel().getWalletInfo()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<WalletInfoResponse>(mView) {
                    @Override
                    public void onNext(WalletInfoResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        // A success flag with no data is handled like a failure, so its message
                        // may still be toasted.
                        if (response.bResponseSuccess() && response.getData() != null) {
                            mView.showWalletInfo(response.getData());
                        } else if (!CommonUtils.strIsEmptyOrNullCharacter(response.getMessage())) {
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
}
