/*
 * Runs the freight calculator screen's three server calls and routes each result to the view.
 * getData loads the calculator's base data for an optional platform and area. For one platform
 * value it then chains into getReceiverNativeCountry, so the loading indicator stays up until the
 * country list is ready. calc posts the full set of shipment fields and hands the raw freight
 * response to the view. The receiver country list is kept in the ProductCountryManager singleton,
 * so it is fetched from the network at most once while that stored list stays non-empty.
 */
package com.cj.dropshipping.general.mvp.presenter.order.calc;

import android.text.TextUtils;

import com.cj.dropshipping.dataCore.bean.pojo.product.GetFreightResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.GetFreightStepOneResponse;
import com.cj.dropshipping.dataCore.manager.ProductCountryManager;
import com.cj.dropshipping.general.mvp.contract.order.calc.OrderPostageCalcContract;
import com.cj.dropshipping.general.mvp.presenter.main.product.logistic.BaseProductLogisticPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.dataCore.pojo.ProductReceiverCountryListBean;
import moudle.cj.common.utils.RxUtils;

public class OrderPostageCalcAppPresenter extends BaseProductLogisticPresenter<OrderPostageCalcContract.View> implements OrderPostageCalcContract.Presenter{
    public void getData() {
        // The no-argument form sends null for both area and shopType.
        getData(null,null);
    }

    public void getData(String platform,String country) {
        mView.showLoading();
        Map<String, String> params = new HashMap<>();
        // sourceType is sent as an empty string on every call, so it is not a caller choice.
        params.put("sourceType", "");
        params.put("area", country);
        params.put("shopType", platform);
        addSubscribe(getModel().getFreightStepOne(params).
                compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<GetFreightStepOneResponse>(mView,true) {
            @Override
            public void onNext(GetFreightStepOneResponse getFreightStepOneResponse) {
                super.onNext(getFreightStepOneResponse);
                // A success flag with null data is handled the same as a failed response: the
                // empty view is shown and loading is hidden.
                if (getFreightStepOneResponse.bResponseSuccess() && getFreightStepOneResponse.getData()!=null) {
                    mView.showData(getFreightStepOneResponse.getData());
                    // The platform is lower-cased before the compare, so any letter case matches.
                    // In that branch hideLoading is not called here; getReceiverNativeCountry
                    // hides it either from its cached path or when its request ends.
                    if (platform !=null && TextUtils.equals("shopee",platform.toLowerCase()))
                    getReceiverNativeCountry(platform);
                    else
                        mView.hideLoading();
                }
                else {
                    mView.showDataEmpty();
                    mView.hideLoading();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.hideLoading();
            }



        }));
    }

    /**
     * Every field goes to the server as a string exactly as given, with no local checks, so units
     * and number formats are whatever the caller passes.
     */
    public void calc(String shopType, String country, String country_region,String weight, String enName, String character, String area, String area_region, String length, String width, String height, String zip) {
        mView.showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("shopType", shopType);
        params.put("country", country);
        params.put("country_region", country_region);
        params.put("weight", weight);
        params.put("enName", enName);
        params.put("character", character);
        params.put("area", area);
        params.put("area_region", area_region);
        params.put("length", length);
        params.put("width", width);
        params.put("height", height);
        params.put("zip", zip);
        addSubscribe(getModel().getFreight(params).
                compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<GetFreightResponse>(mView,false) {
            @Override
            public void onNext(GetFreightResponse response) {
                // The success flag is not checked here; the view gets the whole response, failed
                // or not, and must read its status itself.
                mView.hideLoading();
                mView.showResult(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.hideLoading();
            }

        }));
    }

    public void getReceiverNativeCountry(String shopType) {

        // The check ignores shopType, so any list already stored is shown whatever platform is
        // passed. Because a fetched list always gains one extra entry, a stored list is never
        // empty and later calls skip the network.
        if (ProductCountryManager.instance().getNativeCountryList().size()>0){
            mView.hideLoading();
            mView.showNativeCountryList();
        }else {
            mView.showLoading();
            Map<String, String> params = new HashMap<>();
            params.put("platForm", shopType);
            addSubscribe(getModel().getReceiverNativeCountry(params).
                    compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<ProductReceiverCountryListBean>(mView) {
                        @Override
                        public void onNext(ProductReceiverCountryListBean productReceiverBean) {
                            super.onNext(productReceiverBean);
                            mView.hideLoading();
                            // On a failed response nothing is stored, so the next call finds the
                            // list still empty and asks the server again.
                            if (!productReceiverBean.bResponseSuccess()) {
                                return;
                            }
                            // A null data list becomes an empty one so the extra entry below can
                            // still be appended. A successful reply then yields a one-entry list
                            // instead of nothing.
                            if (productReceiverBean.getData() == null) {
                                productReceiverBean.setData(new ArrayList<>());
                            }
                            List<ProductReceiverCountryListBean.DataBean> list = productReceiverBean.getData();

                            ProductReceiverCountryListBean.DataBean dataBean = new ProductReceiverCountryListBean.DataBean();
                            // A fixed extra choice (code CN, English name International) is added
                            // at the end of the server's list before it is stored.
                            dataBean.setCode("CN");
                            dataBean.setNameEn("International");
                            list.add(dataBean);

                            ProductCountryManager.instance().setNativeCountryList(list);
                            mView.showNativeCountryList();

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            mView.hideLoading();
                        }


                    }));
        }
    }
}
