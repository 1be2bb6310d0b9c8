/*
 * Builds the payment-method list for the picker from the local PayMethodEnum. Every constant is
 * kept except ALIPAY and WECHAT, and the whole list goes to the view as one page of refresh data.
 */
package com.cj.dropshipping.general.mvp.presenter.payment;

import com.cj.dropshipping.general.mvp.contract.payment.OrderPayConstract;
import com.cj.dropshipping.utils.LocalDataUtils;

import io.reactivex.Observable;

import java.util.Arrays;

public class OrderSelectPayMethodAppPresenter extends OrderPayConstract.AppPresenter {
    @Override
    public void getPaymentListMethod() {
        // Without schedulers this runs on the calling thread in enum declaration order. The list
        // arrives in one batch, so no-more-data is signaled at once.
        addSubscribe(Observable.fromIterable(Arrays.asList(LocalDataUtils.PayMethodEnum.values()))
                .filter(pme -> filterPaymentMethodAuth(pme))
                .toList()
                .subscribe(paymentList -> {
                    mView.showRefreshData(paymentList);
                    mView.showNoMoreData();
                    mView.getDataFinish();
                }, e -> {
                    mView.showNoMoreData();
                    mView.getDataFinish();
                }));
    }

    private boolean filterPaymentMethodAuth(LocalDataUtils.PayMethodEnum pme) {
        switch (pme) {
            case ALIPAY:
                return false;
            case WECHAT:
                return false;
            // Constants added to the enum later appear in the picker unless a case here excludes
            // them.
            default:
                return true;
        }
    }
}
