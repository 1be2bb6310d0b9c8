/*
 * Fetches shipping data for product screens: the countries a product can be shipped to, freight
 * prices for one item or for many variants, the list of shipping options, warehouse stock and
 * store stations. The country and pricing fetches pick an endpoint from the supplier type string
 * ("4" and "5" count as supplier, and "5" alone as direct supplier). For direct suppliers they
 * also check the APPController flag showNewSupplierLogisticAPI. Each fetch builds a request,
 * subscribes through addSubscribe and reports through an OnDataCallBack. Freight requests outside
 * the new supplier API carry package dimensions that getWHLVValue parses from a size string and
 * returns under the four PRODUCT_* keys. Apart from constant keys the presenter holds no fields of
 * its own; it reads only the logged-in user and a static warehouse list cache.
 */
package com.cj.dropshipping.general.mvp.presenter.main.product.logistic;

import android.text.TextUtils;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.product.GetFreightResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.ProductDetailBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.TranslateFreeBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.logistic.CountrySkuLogisticPojo;
import com.cj.dropshipping.dataCore.bean.pojo.product.logistic.MultiWeightGetLogisticPricePojo;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moudle.cj.common.DefaultOnceConstants;
import moudle.cj.common.app.APPController;
import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.mvp.view.BaseView;
import moudle.cj.common.dataCore.pojo.ProductReceiverCountryListBean;
import moudle.cj.common.dataCore.pojo.ProductStoreInventoryPojo;
import moudle.cj.common.utils.CommonUtils;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.RxUtils;

/**
 * Generic over the view type so subclasses can attach these fetches to any BaseView; mView,
 * getModel and addSubscribe come from BaseAppPresenter.
 */
public class BaseProductLogisticPresenter<T extends BaseView> extends BaseAppPresenter<T> {

    /**
     * The four keys of the map returned by getWHLVValue; every request builder reads dimensions
     * back through these same constants, so their values only need to agree with themselves.
     */
    protected final String PRODUCT_LENGTH = "PRODUCT_LENGTH";
    protected final String PRODUCT_WIDTH = "PRODUCT_WIDTH";
    protected final String PRODUCT_HEIGHT = "PRODUCT_HEIGHT";
    protected final String PRODUCT_VOLUME = "PRODUCT_VOLUME";

    /**
     * Single result channel for every fetch; each method delivers its own type, and the receiver
     * has to know which one to cast to.
     */
    public interface OnDataCallBack {
        <T> void onDataBack(T tData);

        /**
         * Called on request errors and, in getMultiLogisticPrice, also on an unsuccessful
         * response; callers get no details about the cause.
         */
        void onFailed();
    }

    /**
     * Both sides are lowercased, so "LAZADA" and "Lazada" also match; a null platform returns
     * false before toLowerCase could throw.
     */
    protected boolean bLazada(String platform) {
        if (platform == null) {
            return false;
        }
        return TextUtils.equals("lazada".toLowerCase(), platform.toLowerCase());
    }

    /**
     * Supplier types "4" and "5" both count as supplier goods; any other value, including null,
     * does not.
     */
    public boolean bSupplier(String supplierType) {
        return TextUtils.equals(supplierType, "5") || TextUtils.equals(supplierType, "4");
    }

    /**
     * Only type "5" counts as a direct supplier, so "4" is supplier but not direct.
     */
    public boolean bDirectSupplier(String supplierType) {
        return TextUtils.equals(supplierType, "5");
    }

    /**
     * Every branch reports a ProductReceiverCountryListBean through the same callback.
     */
    public void getLogisticCanArriveCountry(String supplierType, String sku, String startCountry,
                                            String platform,
                                            OnDataCallBack onDataCallBack) {
        // Types "4" and "5" take the supplier path. Other types use the normal lookup by
        // start country and platform.
        if (bSupplier(supplierType)) {
            getSupplierCanArriveCountry(sku, supplierType, onDataCallBack);
        } else {
            getNormalCanArriveCountry(startCountry, platform, onDataCallBack);
        }
    }

    public void getSupplierCanArriveCountry(String sku, String supplierType, OnDataCallBack onDataCallBack) {
        // For any type other than "4" or "5" this returns without sending a request, and the
        // callback is never called.
        if (bSupplier(supplierType)) {
            // Type "5" asks getSupplierCountry by sku; type "4" falls to the else branch and asks
            // getProductReceiverCountryBySupplier with the same sku parameter.
            if (bDirectSupplier(supplierType)) {
                StringKeyValueHashMap params = new StringKeyValueHashMap();
                params.addParam("sku", sku);
                addSubscribe(getModel().getSupplierCountry(params)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<ProductReceiverCountryListBean>(mView) {
                            @Override
                            public void onNext(ProductReceiverCountryListBean productReceiverCountryListBean) {
                                super.onNext(productReceiverCountryListBean);
                                onDataCallBack.onDataBack(productReceiverCountryListBean);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                onDataCallBack.onFailed();
                            }
                        }));
            } else {
                StringKeyValueHashMap keyValueHashMap = new StringKeyValueHashMap();
                keyValueHashMap.addParam("sku", sku);
                addSubscribe(getModel().getProductReceiverCountryBySupplier(keyValueHashMap)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<ProductReceiverCountryListBean>(mView) {
                            @Override
                            public void onNext(ProductReceiverCountryListBean productReceiverCountryListBean) {
                                super.onNext(productReceiverCountryListBean);
                                onDataCallBack.onDataBack(productReceiverCountryListBean);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                onDataCallBack.onFailed();
                            }
                        }));
            }
        }
    }

    public void getNormalCanArriveCountry(String startCountry, String platform,
                                          OnDataCallBack onDataCallBack) {
        JsonArray startCountryCodes = new JsonArray();
        // The start country is sent as a one-item array, and the value "CH" is sent as "CN"; every
        // other value, including null, goes through unchanged.
        startCountryCodes.add("CH".equals(startCountry)
                ? "CN" : startCountry);
        Map<String, Object> params = new HashMap<>();
        params.put("startCountryCodes", startCountryCodes);
        params.put("platForm", platform);
        addSubscribe(getModel().getProductReceiverCountry(params)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ProductReceiverCountryListBean>(mView) {
                    @Override
                    public void onNext(ProductReceiverCountryListBean productReceiverCountryListBean) {
                        super.onNext(productReceiverCountryListBean);
                        onDataCallBack.onDataBack(productReceiverCountryListBean);
                    }

                    // Unlike the other observers in this method group, this one does not call
                    // super.onError, so the base observer's own error handling is skipped and only
                    // the callback runs.
                    @Override
                    public void onError(Throwable e) {
                        onDataCallBack.onFailed();
                    }
                }));
    }

    public void getSupplierDirectLogisticPrice(String supplierType,
                                               String startCountry,
                                               String receiverCountry,
                                               String stations,
                                               double weight,
                                               String sku,
                                               TranslateFreeBean mLogisticBean,
                                               String propertyKey,
                                               String shopType,
                                               String sizeInfo,
                                               int inventory,
                                               OnDataCallBack onDataCallBack) {
        // The new supplier freight API is used only when the type is "5" and the APPController
        // flag is on; every other case, including type "4", builds the dimension-based request in
        // the else branch.
        boolean bSupplierDirectLogistic = bDirectSupplier(supplierType);
        if (bSupplierDirectLogistic && APPController.getInstance().showNewSupplierLogisticAPI()) {
            JsonObject logisticGetPrice = new JsonObject();
            logisticGetPrice.addProperty("startCountryCode", startCountry);
            logisticGetPrice.addProperty("countryCode", receiverCountry);
            logisticGetPrice.addProperty("weight", weight);
            logisticGetPrice.addProperty("sku", sku);

            // With no logistics bean the name and id are still sent, as JSON nulls, because Gson's
            // addProperty stores a null string as JsonNull.
            logisticGetPrice.addProperty("logisticsName",
                    null == mLogisticBean ? null : mLogisticBean.getLogisticName());
            logisticGetPrice.addProperty("logisticsId",
                    null == mLogisticBean ? null : mLogisticBean.getLogisticsId());
            List<JsonObject> params = new ArrayList<>();
            params.add(logisticGetPrice);
            addSubscribe(
                    getModel().getProductSupplierLogisticList(params)
                            .compose(RxUtils.rxSchedulerHelper())
                            .subscribeWith(new BaseAppObserver<GetFreightResponse>(mView) {
                                @Override
                                public void onNext(GetFreightResponse getFreightResponse) {
                                    super.onNext(getFreightResponse);
                                    TranslateFreeBean translateFreeBean = null;
                                    // Only the first item of the response is used; a failed or
                                    // empty response still calls onDataBack, but with null, so
                                    // receivers must check for null rather than wait for onFailed.
                                    if (getFreightResponse.bResponseSuccess() &&
                                            getFreightResponse.getData() != null &&
                                            getFreightResponse.getData().size() > 0) {
                                        translateFreeBean = getFreightResponse.getData()
                                                .get(0);
                                        // The requested weight is stored on the result so the
                                        // receiver can see which weight this price was computed
                                        // for.
                                        translateFreeBean.setmWeight(weight);
                                    }
                                    onDataCallBack.onDataBack(translateFreeBean);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    onDataCallBack.onFailed();
                                }
                            })
            );
        } else {
            // The size string is parsed with the stock count as multiplier, so the sent volume is
            // the per-unit volume times inventory; for example 2 units of 10 by 5 by 2 give a
            // volume of 200.
            HashMap<String, Double> whlv = getWHLVValue(sizeInfo, inventory);
            JsonObject freightJsonObject = new JsonObject();
            freightJsonObject.addProperty("startCountryCode", startCountry);
            freightJsonObject.addProperty("countryCode", receiverCountry);
            // shopType must not be null on this path, since toLowerCase is called on it directly.
            freightJsonObject.addProperty("platform", shopType.toLowerCase());
            freightJsonObject.addProperty("property", propertyKey);
            freightJsonObject.addProperty("weight", weight);
            freightJsonObject.addProperty("sku", sku);
            freightJsonObject.addProperty("length", whlv.get(PRODUCT_LENGTH));
            freightJsonObject.addProperty("width", whlv.get(PRODUCT_WIDTH));
            freightJsonObject.addProperty("height", whlv.get(PRODUCT_HEIGHT));
            freightJsonObject.addProperty("volume", whlv.get(PRODUCT_VOLUME));
            freightJsonObject.addProperty("logisticsName",
                    null == mLogisticBean ? null : mLogisticBean.getLogisticName());
            freightJsonObject.addProperty("logisticsId",
                    null == mLogisticBean ? null : mLogisticBean.getLogisticsId());
            // The station field is left out entirely when stations is null or empty, rather than
            // being sent as an empty value.
            if (!TextUtils.isEmpty(stations)) {
                freightJsonObject.addProperty("station", stations);
            }
            // customerCode comes from the stored user info, so this path expects a user record to
            // be present.
            freightJsonObject.addProperty("customerCode", UserDataManager.instance().getUserInfo().getId());
            List<JsonObject> params = new ArrayList<>();
            params.add(freightJsonObject);
            addSubscribe(getModel().getProbablyNormalProductLogistic(params)
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribeWith(new BaseAppObserver<GetFreightResponse>(mView, false) {
                        @Override
                        public void onNext(GetFreightResponse getFreightResponse) {
                            TranslateFreeBean translateFreeBean = null;
                            if (getFreightResponse.bResponseSuccess() &&
                                    getFreightResponse.getData() != null &&
                                    getFreightResponse.getData().size() > 0) {
                                translateFreeBean = getFreightResponse.getData()
                                        .get(0);
                                translateFreeBean.setmWeight(weight);
                            }
                            onDataCallBack.onDataBack(translateFreeBean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            onDataCallBack.onFailed();
                        }
                    }));
        }
    }

    public void getMultiLogisticPrice(String mSupperType,
                                      String sku,
                                      String startCountry,
                                      String receiverCountry,
                                      String station,
                                      List<ProductDetailBean.ResultBean.StanProductsBean> variants,
                                      TranslateFreeBean mLogisticBean,
                                      String shopType,
                                      String propertyKey,
                                      OnDataCallBack onDataCallBack) {

        // One request entry is built per variant, so the response can be matched back to each
        // variant by sku.
        List<JsonObject> params = new ArrayList<>();

        // variants must not be null; an empty list still sends a request with an empty body list.
        for (ProductDetailBean.ResultBean.StanProductsBean resultMultiBean :
                variants) {
            JsonObject sendParams = new JsonObject();
            sendParams.addProperty("sku", resultMultiBean.getSKU());
            JsonObject logisticGetPrice = new JsonObject();
            logisticGetPrice.addProperty("startCountryCode", startCountry);
            logisticGetPrice.addProperty("countryCode", receiverCountry);
            // Each entry uses the variant's own package weight rather than a shared weight.
            logisticGetPrice.addProperty("weight", resultMultiBean.getPACKWEIGHT());
            // Direct suppliers price each variant by its own SKU; every other type prices all
            // variants under the parent sku passed in.
            if (bDirectSupplier(mSupperType)) {
                logisticGetPrice.addProperty("sku", resultMultiBean.getSKU());
            } else {
                logisticGetPrice.addProperty("sku", sku);
            }
            // Unlike the single-price method, the logistics bean is dereferenced directly here, so
            // it must not be null.
            logisticGetPrice.addProperty("logisticsName", mLogisticBean.getLogisticName());
            logisticGetPrice.addProperty("logisticsId", mLogisticBean.getLogisticsId());
            // A count of 1 makes the sent volume the per-unit volume of this variant.
            HashMap<String, Double> whlv = getWHLVValue(resultMultiBean.getSTANDARD(), 1);
            logisticGetPrice.addProperty("length", whlv.get(PRODUCT_LENGTH));
            logisticGetPrice.addProperty("width", whlv.get(PRODUCT_WIDTH));
            logisticGetPrice.addProperty("height", whlv.get(PRODUCT_HEIGHT));
            logisticGetPrice.addProperty("volume", whlv.get(PRODUCT_VOLUME));
            logisticGetPrice.addProperty("customerCode", UserDataManager.instance().getUserInfo().getId());
            logisticGetPrice.addProperty("property", propertyKey);
            logisticGetPrice.addProperty("platform", shopType);
            // The freight fields are nested under "logisticsFreightRequest", with sku and station
            // at the outer level, unlike the flat objects the other price requests send.
            sendParams.add("logisticsFreightRequest", logisticGetPrice);
            if (!TextUtils.isEmpty(station)) {
                sendParams.addProperty("station", station);
            }
            params.add(sendParams);
        }

        // One observer serves both endpoints below; only one of them is subscribed per call.
        BaseAppObserver<MultiWeightGetLogisticPricePojo> multiLogisticPriceObserver =
                new BaseAppObserver<MultiWeightGetLogisticPricePojo>(mView) {
                    @Override
                    public void onNext(MultiWeightGetLogisticPricePojo deatil) {
                        super.onNext(deatil);
                        if (deatil.bResponseSuccess() && deatil.getData() != null) {
                            // The result maps each returned sku to a bean that carries only the
                            // price; if the response repeats a sku, the later entry replaces the
                            // earlier one.
                            Map<String, TranslateFreeBean> data = new HashMap<>();
                            for (MultiWeightGetLogisticPricePojo.DataBean dataBean : deatil.getData()) {
                                TranslateFreeBean logisticData = new TranslateFreeBean();
                                logisticData.setPrice(dataBean.getPrice());
                                data.put(dataBean.getSku(), logisticData);
                            }
                            onDataCallBack.onDataBack(data);
                        } else {
                            // An unsuccessful response or null data goes to onFailed here, whereas
                            // the single-item price method sends null to onDataBack in the same
                            // case.
                            onDataCallBack.onFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onDataCallBack.onFailed();
                    }
                };

        // Type "4", and type "5" while the APPController flag is off, send no request at all and
        // never call the callback.
        if (bSupplier(mSupperType)) {
            if (bDirectSupplier(mSupperType) && APPController.getInstance().showNewSupplierLogisticAPI()) {
                addSubscribe(
                        getModel().getProductSupplierLogisticPrice(params)
                                .compose(RxUtils.rxSchedulerHelper())
                                .subscribeWith(multiLogisticPriceObserver)
                );
            }
        } else {
            addSubscribe(
                    getModel().getProductNormalLogisticPrice(params)
                            .compose(RxUtils.rxSchedulerHelper())
                            .subscribeWith(multiLogisticPriceObserver)
            );
        }
    }

    public void getLogisticList(String start,
                                String end,
                                String stations,
                                String weight,
                                String sku,
                                String suppertType,
                                String propertyKey,
                                String shopType,
                                String productSku,
                                String supplierId,
                                String sizeInfo,
                                OnDataCallBack onDataCallBack) {
        // This form-style map is sent only by the legacy supplier branch; the other two branches
        // build their own JSON bodies.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("shopType", shopType);
        params.put("country", end);
        // String concatenation turns a null weight into the text "null" rather than failing.
        params.put("weight", weight + "");
        params.put("character", propertyKey);
        params.put("pid", productSku);
        params.put("sku", sku);
        params.put("productType", suppertType);
        params.put("area", start);
        if (!TextUtils.isEmpty(supplierId)) {
            params.put("supplierId", supplierId);
        }
        if (bSupplier(suppertType)) {
            // The new supplier list API applies only to type "5" with the APPController flag on;
            // type "4", and type "5" with the flag off, use the legacy endpoint with the map
            // above.
            if (bDirectSupplier(suppertType) && APPController.getInstance().showNewSupplierLogisticAPI()) {

                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("startCountryCode", start);
                jsonObject.addProperty("countryCode", end);
                // On this path weight is sent as the raw string, without the number conversion
                // done in the non-supplier branch.
                jsonObject.addProperty("weight", weight);
                jsonObject.addProperty("sku", sku);
                List<JsonObject> list = new ArrayList<>();
                list.add(jsonObject);
                addSubscribe(getModel().getProductSupplierLogisticList(list)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<GetFreightResponse>(mView) {
                            @Override
                            public void onNext(GetFreightResponse getFreightResponse) {
                                super.onNext(getFreightResponse);
                                // The status is forced to true before handing the response on, so
                                // receivers treat any delivered list as a success.
                                getFreightResponse.setStatus(true);
                                onDataCallBack.onDataBack(getFreightResponse);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                onDataCallBack.onFailed();
                            }
                        }));

            } else {
                addSubscribe(getModel().postProductTranslateFree(params)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<List<TranslateFreeBean>>(mView, false) {

                            @Override
                            public void onNext(List<TranslateFreeBean> translateFreeBeanList) {
                                GetFreightResponse getFreightResponse = new GetFreightResponse();
                                getFreightResponse.setStatus(true);
                                getFreightResponse.setStatusCode(200);
                                getFreightResponse.setData(translateFreeBeanList);
                                onDataCallBack.onDataBack(getFreightResponse);
                            }

                            @Override
                            public void onError(Throwable e) {
                                onDataCallBack.onFailed();
                            }
                        })
                );
            }
        } else {
            // Dimensions are parsed with a count of 1, so the volume sent is for a single unit.
            HashMap<String, Double> whlv = getWHLVValue(sizeInfo, 1);
            JsonObject freightJsonObject = new JsonObject();
            freightJsonObject.addProperty("startCountryCode", start);
            freightJsonObject.addProperty("countryCode", end);
            // shopType must not be null here, since toLowerCase is called on it directly.
            freightJsonObject.addProperty("platform", shopType.toLowerCase());
            freightJsonObject.addProperty("property", propertyKey);
            // Weight is first stored as text and then replaced by a number when it parses, because
            // a second addProperty with the same key overwrites the first; for example "1.5" is
            // sent as 1.5, while "abc" stays the string "abc".
            freightJsonObject.addProperty("weight", weight + "");
            if (CommonUtils.canParseDouble(weight)) {
                freightJsonObject.addProperty("weight", Double.parseDouble(weight));
            }
            if (!TextUtils.isEmpty(stations)) {
                freightJsonObject.addProperty("station", stations);
            }
            // This branch prices by productSku, not by the sku argument that the supplier branches
            // use.
            freightJsonObject.addProperty("sku", productSku);
            freightJsonObject.addProperty("length", whlv.get(PRODUCT_LENGTH));
            freightJsonObject.addProperty("width", whlv.get(PRODUCT_WIDTH));
            freightJsonObject.addProperty("height", whlv.get(PRODUCT_HEIGHT));
            freightJsonObject.addProperty("volume", whlv.get(PRODUCT_VOLUME));
            freightJsonObject.addProperty("customerCode", UserDataManager.instance().getUserInfo().getId());
            List<JsonObject> list = new ArrayList<>();
            list.add(freightJsonObject);
            addSubscribe(getModel().getProbablyNormalProductLogistic(list)
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribeWith(new BaseAppObserver<GetFreightResponse>(mView, false) {
                        @Override
                        public void onNext(GetFreightResponse getFreightResponse) {
                            // The response is marked successful before handing it on, whatever
                            // status the server sent.
                            getFreightResponse.setStatus(true);
                            onDataCallBack.onDataBack(getFreightResponse);
                        }

                        @Override
                        public void onError(Throwable e) {
                            onDataCallBack.onFailed();
                        }
                    }));
        }
    }

    /**
     * Parses comma separated "long=", "width=" and "height=" entries, each divided by 10,
     * and computes the volume multiplied by the given count.
     */
    public HashMap<String, Double> getWHLVValue(String sizeInfo, int inventory) {
        double length = 0;
        double width = 0;
        double height = 0;

        // Parsing only happens when the string contains a comma, so a single entry such as
        // "long=100" leaves every dimension at 0.
        if (sizeInfo != null && sizeInfo.contains(",")) {
            String[] sizeArray = sizeInfo.split(",");
            for (String s : sizeArray) {
                // Each segment is tested against all three labels with contains, and replace
                // removes only the label, so the rest of the segment must parse as a number.
                if (s.contains("long=")) {
                    String value = s.replace("long=", "");
                    // A value that does not parse leaves the earlier value in place (0 at first);
                    // if a label repeats, the last parsable entry wins.
                    if (CommonUtils.canParseDouble(value)) {
                        length = Double.parseDouble(value);
                        // Every parsed value is divided by 10 before use, so "long=100" becomes a
                        // length of 10.
                        length /= 10;
                    }
                }
                if (s.contains("width=")) {
                    String value = s.replace("width=", "");
                    if (CommonUtils.canParseDouble(value)) {
                        width = Double.parseDouble(value);
                        width /= 10;
                    }
                }
                if (s.contains("height=")) {
                    String value = s.replace("height=", "");
                    if (CommonUtils.canParseDouble(value)) {
                        height = Double.parseDouble(value);
                        height /= 10;
                    }
                }
            }
        }

        // Volume is length times width times height times the count, chained through
        // MathUtils.multiply; for example "long=100,width=50,height=20" with a count of 2 gives
        // 10, 5 and 2, and a volume of 200.
        double volume = MathUtils.multiply(MathUtils.multiply(MathUtils.multiply(length, width), height), inventory);

        HashMap<String, Double> lwhvMap = new HashMap<>();
        lwhvMap.put(PRODUCT_LENGTH, length);
        lwhvMap.put(PRODUCT_WIDTH, width);
        lwhvMap.put(PRODUCT_HEIGHT, height);
        lwhvMap.put(PRODUCT_VOLUME, volume);
        return lwhvMap;
    }

    /**
     * Asks for the direct-supplier shipping options for one sku and destination country, and hands
     * the CountrySkuLogisticPojo on without changes.
     */
    public void getWarehouseSupplierDirectLogistics(String sku, String countryCode, OnDataCallBack onDataCallBack) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("sku", sku);
        jsonObject.addProperty("countryCode", countryCode);
        addSubscribe(
                getModel().getSupplierDirectLogisticBySkuAndCountry(jsonObject)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<CountrySkuLogisticPojo>(mView) {
                            @Override
                            public void onNext(CountrySkuLogisticPojo supplierLogisticListBean) {
                                super.onNext(supplierLogisticListBean);
                                onDataCallBack.onDataBack(supplierLogisticListBean);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                onDataCallBack.onFailed();
                            }
                        })
        );
    }

    /**
     * The customer id is added only for a logged-in user, so anonymous requests carry just the
     * product id.
     */
    public void getProductStoreInventory(String pId, OnDataCallBack onDataCallBack) {
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.addParam("pid", pId);
        if (UserDataManager.instance().bUserLogin()) {
            params.addParam("customerId", UserDataManager.instance().getUserInfo().getId());
        }
        addSubscribe(
                getModel().getProductStoreInventory(params)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<ProductStoreInventoryPojo>(mView, true) {
                            @Override
                            public void onNext(ProductStoreInventoryPojo productStoreInventoryPojo) {
                                onDataCallBack.onDataBack(productStoreInventoryPojo);
                            }

                            @Override
                            public void onError(Throwable e) {
                                onDataCallBack.onFailed();
                            }
                        })
        );
    }

    public void getAllWareHorseList(OnDataCallBack onDataCallBack) {
        // A non-empty cached list is answered at once, inside this call, with a status code of 200
        // and no network request; a null or empty cache falls through to the server fetch.
        if (DefaultOnceConstants.getAllWarehouseList() != null && DefaultOnceConstants.getAllWarehouseList().size() > 0) {
            ProductStoreInventoryPojo productStoreInventoryPojo = new ProductStoreInventoryPojo();
            productStoreInventoryPojo.setData(DefaultOnceConstants.getAllWarehouseList());
            productStoreInventoryPojo.setStatusCode(200);
            onDataCallBack.onDataBack(productStoreInventoryPojo);
        } else {
            StringKeyValueHashMap params = new StringKeyValueHashMap();
            // A single page of up to 1000 warehouses is requested; nothing in this method writes
            // the result into the cached list read above.
            params.addParam("pageNum", "1");
            params.addParam("pageSize", "1000");
            addSubscribe(
                    getModel().getAllWareHouseList(params)
                            .compose(RxUtils.rxSchedulerHelper())
                            .subscribeWith(new BaseAppObserver<ProductStoreInventoryPojo>(mView) {
                                @Override
                                public void onNext(ProductStoreInventoryPojo productStoreInventoryPojo) {
                                    onDataCallBack.onDataBack(productStoreInventoryPojo);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    onDataCallBack.onFailed();
                                }
                            })
            );
        }
    }


    public void getNativeStation(String shopId, String shopTYpe,
                                 OnDataCallBack onDataCallBack) {
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        // The platform is sent uppercased, so shopTYpe must not be null, and the station list
        // comes back as a ProductReceiverCountryListBean.
        params.addParam("shopId", shopId)
                .addParam("platform", shopTYpe.toUpperCase());
        addSubscribe(getModel().getProductListEbayStation(params)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ProductReceiverCountryListBean>(mView) {
                    @Override
                    public void onNext(ProductReceiverCountryListBean productReceiverCountryListBean) {
                        onDataCallBack.onDataBack(productReceiverCountryListBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onDataCallBack.onFailed();
                    }
                }));
    }
}
