/*
 * Loads one wallet transaction's details by id and passes them to the view, with the loading
 * indicator shown for the duration of the request. A successful response with data shows the
 * details. Other responses toast a non-empty server message, and an error only hides the
 * indicator.
 */
package com.cj.dropshipping.general.mvp.presenter.wallet;

import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletTransactionDetailResponse;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.wallet.WalletContract;
import com.cj.dropshipping.utils.CommonUtils;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

public class WalletTransactionDetailAppPresenter extends WalletContract.AbsWalletTransactionDetailAppPresenter {

    @Override
    public void getWalletTransactionDeatilById(String id) {
        // An id rejected by strIsEmptyOrNullCharacter returns before showLoading, so no request is
        // sent and no indicator is left to hide.
        if (CommonUtils.strIsEmptyOrNullCharacter(id)) {
            return;
        }
        mView.showLoading();
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.addParam("id", id);
        addSubscribe(getModel().getWalletTransactionDetailData(params.toJsonString())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<WalletTransactionDetailResponse>(mView, true) {
                    @Override
                    public void onNext(WalletTransactionDetailResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        if (response.bResponseSuccess() && response.getData() != null) {
                            mView.showTransactionDetailData(response.getData());
                        } else {
                            // The same helper screens the message, so a rejected message produces
                            // no toast and the failure stays silent.
                            if (!CommonUtils.strIsEmptyOrNullCharacter(response.getMessage())) {
                                toastErrorMsg(response.getMessage());
                            }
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
}
