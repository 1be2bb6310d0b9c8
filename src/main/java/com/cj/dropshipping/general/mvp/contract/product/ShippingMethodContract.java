/*
 * Defines the shipping-method contract. The presenter fetches supported shop types, shipping
 * methods for a request, the countries a product can reach from a ship-from point, and the native
 * receiver countries for a platform. The view shows each of these results.
 */
package com.cj.dropshipping.general.mvp.contract.product;

import com.cj.dropshipping.dataCore.bean.pojo.product.TranslateFreeBean;
import com.cj.dropshipping.dataCore.bean.pojo.usual.GetCountryResponse;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;
import moudle.cj.common.dataCore.pojo.ProductReceiverCountryListBean;
import com.cj.dropshipping.dataCore.bean.request.product.GetShippingMethodRequest;
import com.cj.dropshipping.dataCore.bean.pojo.product.ProductDetailBean;

public interface ShippingMethodContract {

    interface View extends BaseView {

        void showCanReceiverCountryView(List<ProductReceiverCountryListBean.DataBean> result);

        void showResult(List<TranslateFreeBean> result);

        void showCountry(GetCountryResponse.DataBean resultBean);


        //展示支持的商品售卖类型列表
        void showSupportShopTypeListView(List<String> result);

        /**
         * Takes no argument, unlike showCanReceiverCountryView, which receives its list directly.
         */
        void showNativeCountryList();
    }

    interface Presenter extends AbstractPresenter<ShippingMethodContract.View> {

        void getSupportShopTypeList();
        void getShippingMethods(GetShippingMethodRequest getShippingMethodRequest);
        /**
         * This overload adds weight and standardS, both as strings, to the same request.
         */
        void getShippingMethods(GetShippingMethodRequest getShippingMethodRequest, String weight, String standardS);
        /**
         * resultBean hands in the whole product detail along with the two country strings.
         */
        void getCanArriveCountry(String shippingFrom, String country, ProductDetailBean.ResultBean resultBean);
        void getReceiverNativeCountry(String platForm);
    }
}
