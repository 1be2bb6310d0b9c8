/*
 * Sends an edited address for an undelivered order to the model and, on a successful response,
 * passes the caller's own values back to the view so it can display them. A loading indicator is
 * shown before the request and hidden whether the request answers or fails. A non-success answer
 * only hides the indicator.
 */
package com.cj.dropshipping.general.mvp.presenter.order.deliver;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.order.deliver.OrderShippingInfoContract;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.utils.RxUtils;

public class OrderShippingInfoAppPresenter extends BaseAppPresenter<OrderShippingInfoContract.View> implements OrderShippingInfoContract.Presenter {

    @Override
    public void saveUndeliverOrderAddress(final String name, final String address, final String city, final String province,
                                          final String postCode, final String phone, final String selectCountry, String id) {

        // Keys are the server field names, and id selects the order. Every value goes in as given,
        // with no checks here.
        StringKeyValueHashMap hashMap = new StringKeyValueHashMap();
        hashMap.addParam("id", id)
                .addParam("nameOfTheAddressee", name)
                .addParam("telephone", phone)
                .addParam("country", selectCountry)
                .addParam("province", province)
                .addParam("city", city)
                .addParam("address", address)
                .addParam("zipcode", postCode);
        mView.showLoading();
        addSubscribe(
                getModel().saveUndeliverOrderAddress(hashMap)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView, false) {
                            @Override
                            public void onNext(BaseNoResultResponse baseResponse) {
                                // The base observer's handling runs before the indicator is
                                // hidden.
                                super.onNext(baseResponse);
                                mView.hideLoading();
                                if (baseResponse.bResponseSuccess()) {
                                    // The view gets the arguments captured by this method, not
                                    // data read from the response.
                                    mView.showEditAddressSucceed(name, address, city, province, postCode, phone, selectCountry);
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                mView.hideLoading();
                            }
                        }));
    }
}
