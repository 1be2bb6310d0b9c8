/*
 * Loads shipping data for a product into a view: the supported shop types, the shipping methods
 * and freight for a chosen variant, the countries a product can reach, and the receiver countries.
 * Shop types and receiver countries are cached in the ProductCountryManager singleton, and a
 * non-empty cached list is answered without a request. Shipping methods and reachable countries go
 * through the inherited getLogisticList and getLogisticCanArriveCountry, which answer through an
 * OnDataCallBack. Each method shows loading first, and each success or failure path hides it
 * again.
 */
package com.cj.dropshipping.general.mvp.presenter.main.product;

import android.text.TextUtils;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.GetFreightResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.GetFreightStepOneResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.ProductDetailBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.TranslateFreeBean;
import com.cj.dropshipping.dataCore.bean.request.product.GetShippingMethodRequest;
import com.cj.dropshipping.dataCore.manager.ProductCountryManager;
import com.cj.dropshipping.dataCore.manager.ProductInfoManager;
import com.cj.dropshipping.general.mvp.contract.product.ShippingMethodContract;
import com.cj.dropshipping.general.mvp.presenter.main.product.logistic.BaseProductLogisticPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.dataCore.pojo.ProductReceiverCountryListBean;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

public class ShippingMethodAppPresenter extends BaseProductLogisticPresenter<ShippingMethodContract.View> implements ShippingMethodContract.Presenter {

    @Override
    public void getSupportShopTypeList() {
        // A null or empty cached list falls through to a network request, so an empty result is
        // fetched again on the next call.
        if (ProductCountryManager.instance().getAllShopTypeList() != null
                && ProductCountryManager.instance().getAllShopTypeList().size() > 0) {
            mView.showSupportShopTypeListView(ProductCountryManager.instance().getAllShopTypeList());
            return;
        }

        mView.showLoading();
        // The step-one request is sent with no parameters.
        Map<String, String> params = new HashMap<>();
        addSubscribe(getModel().getFreightStepOne(params)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<GetFreightStepOneResponse>(mView) {
                    @Override
                    public void onNext(GetFreightStepOneResponse getFreightStepOneResponse) {
                        super.onNext(getFreightStepOneResponse);
                        mView.hideLoading();
                        // Only a successful response with a non-null platform list is cached and
                        // shown; otherwise the view only leaves its loading state.
                        if (getFreightStepOneResponse.bResponseSuccess() && getFreightStepOneResponse.getData().getPlatFormList() != null) {
                            List<String> platFormList = getFreightStepOneResponse.getData().getPlatFormList();
                            ProductCountryManager.instance().setAllShopTypeList(platFormList);
                            mView.showSupportShopTypeListView(platFormList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }
                }));

    }


    @Override
    public void getShippingMethods(GetShippingMethodRequest getShippingMethodRequest) {
        // A packing weight given as a range such as "120--150" is cut to its lower bound "120"
        // before parsing.
        String weightS = getShippingMethodRequest.productDetail.getPACKWEIGHT();
        if (weightS != null && weightS.contains("--")) {
            weightS = weightS.split("--")[0];
        }
        String standardS = "";
        // A variant is used only when selectPosition is inside the list bounds; its weight then
        // replaces the product weight, and its STANDARD value is sent as well. A position of -1
        // keeps the product-level weight and an empty standard.
        if (getShippingMethodRequest.productDetail.getStanProducts() != null
                && getShippingMethodRequest.selectPosition >= 0
                && getShippingMethodRequest.selectPosition < getShippingMethodRequest.productDetail.getStanProducts().size()) {
            // Concatenating with "" turns a null variant weight into the text "null", which fails
            // to parse below and leaves the weight at 0.
            weightS = "" + getShippingMethodRequest.productDetail.getStanProducts().get(getShippingMethodRequest.selectPosition).getPACKWEIGHT();
            standardS = getShippingMethodRequest.productDetail.getStanProducts().get(getShippingMethodRequest.selectPosition).getSTANDARD();
        }
        int weightInt = 0;
        try {
            // The cast truncates, so "120.7" becomes 120. A null or non-numeric string throws, and
            // the exception is caught, leaving 0.
            weightInt = (int) Double.parseDouble(weightS);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String weight = null;
        // A weight of zero or less, including every parse failure, is sent as null rather than
        // "0".
        if (weightInt > 0) {
            weight = String.valueOf(weightInt);
        }
        getShippingMethods(getShippingMethodRequest, weight, standardS);
    }

    @Override
    public void getShippingMethods(GetShippingMethodRequest getShippingMethodRequest, String weight, String standardS) {
        mView.showLoading();
        Map<String, String> params = new HashMap<>();
        OnDataCallBack onDataCallBack = new OnDataCallBack() {
            @Override
            public <T> void onDataBack(T data) {
                if (data instanceof GetFreightResponse) {
                    GetFreightResponse getFreightResponse = (GetFreightResponse) data;
                    List<TranslateFreeBean> translateFreeBeanList = new ArrayList<>();
                    // Codes 401 to 404 each map to their own toast about missing places or no
                    // methods. These codes, a false status and an empty data list all still reach
                    // showResult with an empty list, so earlier results on screen are replaced.
                    if (getFreightResponse.getStatusCode() == 401) {
                        ToastHelper.normalRectBg(getString(R.string.toast_no_available_shipping_mothods));
                    } else if (getFreightResponse.getStatusCode() == 402) {
                        ToastHelper.normalRectBg(getString(R.string.toast_the_shipping_place_is_required));
                    } else if (getFreightResponse.getStatusCode() == 403) {
                        ToastHelper.normalRectBg(getString(R.string.toast_the_delivery_place_is_required));
                    } else if (getFreightResponse.getStatusCode() == 404) {
                        ToastHelper.normalRectBg(getString(R.string.toast_the_shiping_and_delivery_place_are_required));
                    } else if (getFreightResponse.isStatus()) {
                        if (getFreightResponse.getData() != null && getFreightResponse.getData().size() > 0) {
                            // Returned methods are narrowed by
                            // ProductInfoManager.getAvaliableMethos for the request's countryHouse
                            // before being shown.
                            List<TranslateFreeBean> avaliableMethos = ProductInfoManager.getAvaliableMethos(getFreightResponse.getData(), getShippingMethodRequest.countryHouse);
                            translateFreeBeanList.addAll(avaliableMethos);
                        }
                    } else {
                        ToastHelper.normalRectBg(getFreightResponse.getMessage());
                    }
                    mView.showResult(translateFreeBeanList);
                }
                // Loading is hidden for any payload; one that is not a GetFreightResponse produces
                // no showResult call.
                mView.hideLoading();
            }

            @Override
            public void onFailed() {
                mView.hideLoading();
            }
        };

        getLogisticList(getShippingMethodRequest.shippingFrom,
                getShippingMethodRequest.country, "", weight,
                getShippingMethodRequest.productDetail.getSKU(), getShippingMethodRequest.productDetail.getPRODUCTTYPE(),
                getShippingMethodRequest.productDetail.getPROPERTYKEY(), getShippingMethodRequest.shopType, getShippingMethodRequest.productDetail.getID(),
                getShippingMethodRequest.productDetail.getSupplier_id(), standardS, onDataCallBack);


    }

    @Override
    public void getCanArriveCountry(String shippingFrom, String country, ProductDetailBean.ResultBean resultBean) {
        mView.showLoading();
        OnDataCallBack onDataCallBack = new OnDataCallBack() {
            @Override
            public <T> void onDataBack(T data) {
                // The cast is unchecked. A null payload passes the cast and is handled by the
                // check below.
                ProductReceiverCountryListBean productReceiverCountryListBean = (ProductReceiverCountryListBean) data;
                if (productReceiverCountryListBean != null
                        && productReceiverCountryListBean.bResponseSuccess()
                        && productReceiverCountryListBean.getData() != null) {
                    List<ProductReceiverCountryListBean.DataBean> countryList = new ArrayList<>();
                    for (ProductReceiverCountryListBean.DataBean dataBean : productReceiverCountryListBean.getData()) {
                        // Entries with an empty or null English name are left out of the shown
                        // list.
                        if (!TextUtils.isEmpty(dataBean.getNameEn()))
                            countryList.add(dataBean);
                    }
                    // A failed or empty response does not update the country view; only the
                    // loading state is cleared.
                    mView.showCanReceiverCountryView(countryList);
                }
                mView.hideLoading();
            }

            @Override
            public void onFailed() {
                mView.hideLoading();
            }
        };
        getLogisticCanArriveCountry(resultBean.getPRODUCTTYPE(), resultBean.getSKU(), country, shippingFrom, onDataCallBack);
    }

    @Override
    public void getReceiverNativeCountry(String platForm) {
        // The cache is not keyed by platForm, so once any list is cached, later calls for another
        // platform get that same list. The list is not passed to the view; it is kept only in
        // ProductCountryManager.
        if (ProductCountryManager.instance().getNativeCountryList() != null && ProductCountryManager.instance().getNativeCountryList().size() > 0) {
            mView.hideLoading();
            mView.showNativeCountryList();
            return;
        }
        mView.showLoading();

        Map<String, String> params = new HashMap<>();
        params.put("platForm", platForm);
        addSubscribe(getModel().getReceiverNativeCountry(params)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ProductReceiverCountryListBean>(mView) {
                    @Override
                    public void onNext(ProductReceiverCountryListBean productReceiverCountryListBean) {
                        super.onNext(productReceiverCountryListBean);
                        mView.hideLoading();
                        // A null list is replaced so the "International" entry can still be
                        // appended. A failed response is neither cached nor shown.
                        if (!productReceiverCountryListBean.bResponseSuccess()) {
                            return;
                        }
                        if (productReceiverCountryListBean.getData() == null) {
                            productReceiverCountryListBean.setData(new ArrayList<>());
                        }
                        List<ProductReceiverCountryListBean.DataBean> dataBeanList = productReceiverCountryListBean.getData();
                        // The "International" entry is added after the server entries, so it is
                        // always last. It is cached with them, so cached calls include it too.
                        ProductReceiverCountryListBean.DataBean internationalDataBean = new ProductReceiverCountryListBean.DataBean();
                        internationalDataBean.setCode("CN");
                        internationalDataBean.setNameEn("International");
                        dataBeanList.add(internationalDataBean);
                        ProductCountryManager.instance().setNativeCountryList(dataBeanList);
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
