/*
 * Handles saving an undelivered order's shipping address. The presenter takes name, street, city,
 * province, postcode, phone, country and the order id. The view's success callback receives the
 * same seven address fields, without the id.
 */
package com.cj.dropshipping.general.mvp.contract.order.deliver;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface OrderShippingInfoContract {
    interface View extends BaseView {
        void showEditAddressSucceed(String name, String address, String city, String province, String postCode,
                                    String phone, String country);
    }

    interface Presenter extends AbstractPresenter<OrderShippingInfoContract.View> {

        void saveUndeliverOrderAddress(String name, String address, String city, String province, String postCode, String phone, String selectCountry, String id);
    }
}
