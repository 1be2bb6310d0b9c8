/*
 * Gives a freight calculation screen its view callbacks. They cover a GetFreightResponse result,
 * an empty result, the step-one freight data, a chosen country, the list of countries that can
 * receive the product, and the native country list.
 */
package com.cj.dropshipping.general.mvp.contract.order.calc;

import com.cj.dropshipping.dataCore.bean.pojo.product.GetFreightResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.GetFreightStepOneResponse;
import com.cj.dropshipping.dataCore.bean.pojo.usual.GetCountryResponse;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;
import moudle.cj.common.dataCore.pojo.ProductReceiverCountryListBean;

public interface OrderPostageCalcContract {
    interface View extends BaseView {
        void showResult(GetFreightResponse freightResponse);

        void showDataEmpty();


        void showCanReceiverCountryView(List<ProductReceiverCountryListBean.DataBean> receiverCountryList);

        void showCountry(GetCountryResponse.DataBean country);

        void showNativeCountryList();

        void showData(GetFreightStepOneResponse.DataBean dataBean);


    }

    /**
     * Adds no methods of its own and is typed to this contract's View.
     */
    interface Presenter extends AbstractPresenter<OrderPostageCalcContract.View> {

    }
}
