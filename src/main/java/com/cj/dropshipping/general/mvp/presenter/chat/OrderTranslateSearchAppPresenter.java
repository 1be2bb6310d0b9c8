/*
 * Sends one or more order ids, entered one per line, to be translated. It passes the result, or
 * null on a failed response or error, to the view and hides loading afterwards in every case.
 */
package com.cj.dropshipping.general.mvp.presenter.chat;

import android.text.TextUtils;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderTranslateResultBean;
import com.cj.dropshipping.general.mvp.contract.chat.OrderTranslateSearchContract;


import java.util.HashMap;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

/**
 * 描    述：翻译搜索
 */

public class OrderTranslateSearchAppPresenter extends BaseAppPresenter<OrderTranslateSearchContract.View> implements OrderTranslateSearchContract.Presenter {

    public void searchOrderTranslate(String orderIds) {

        if (TextUtils.isEmpty(orderIds)) {
            return;
        }

        mView.showLoading();

        // Splits on newline only, so "A\nB" sends two ids. An empty input returns before any
        // loading or request, while blank lines between ids become empty ids.
        String[] strArray = orderIds.split("\\n");

        HashMap hashMap = new HashMap();
        hashMap.put("list", strArray);

        addSubscribe(getModel().postOrderTranslateResult(hashMap).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<OrderTranslateResultBean>(mView, false) {

            @Override
            public void onNext(OrderTranslateResultBean baseAppResponse) {
                if (baseAppResponse.bResponseSuccess()) {
                    mView.showOrderTranslateResultView(baseAppResponse.getResult());
                }else{
                    mView.showOrderTranslateResultView(null);
                }

                mView.hideLoading();
            }

            @Override
            public void onError(Throwable error) {
                mView.showOrderTranslateResultView(null);
                mView.hideLoading();
            }

        }));


    }
}
