/*
 * Builds and sends product-listing requests for a standard store and for Lazada, Woo, Shopee and
 * eBay stores, then turns each server reply into a result shown on the view. Each submit method
 * follows the same path: it turns the chosen variants into a map keyed by variant ID, adds store,
 * category, logistics and area fields, shows a loading dialog and posts the request. It then maps
 * the reply's status code to a success or failure message. After a successful listing, kandenglv
 * reports the listing against the push id. Two caches are kept across calls: per-area variant
 * inventory in getVariantStoreInventory and per-shop station lists in getEbayStationList. Freight
 * pricing and station fetching are delegated to methods inherited from
 * BaseProductLogisticPresenter.
 */
package com.cj.dropshipping.general.mvp.presenter.main.product.list;

import android.text.TextUtils;
import android.util.Log;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.api.Apis;
import com.cj.dropshipping.dataCore.bean.pojo.product.ProductDetailBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.TranslateFreeBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.EbaySpecialOptionListBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.EbayStoreLimitInfoBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.LazadaInputOptionBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ProductListEbayMethodsPojo;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ProductListMineStoreBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ProductListSubmitBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ShopeeInputOptionBean;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineShopCategoryBean;
import com.cj.dropshipping.dataCore.bean.request.LazadaListProductRequest;
import com.cj.dropshipping.dataCore.bean.request.list.ShopifyProductListRequest;
import com.cj.dropshipping.dataCore.manager.ProductCountryManager;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.product.list.ProductListContract;
import com.cj.dropshipping.general.mvp.presenter.main.product.logistic.BaseProductLogisticPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import moudle.cj.common.Constants;
import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.base.pojo.BaseObjectResponse;
import moudle.cj.common.base.pojo.BaseResponse;
import moudle.cj.common.dataCore.pojo.ProductReceiverCountryListBean;
import moudle.cj.common.dataCore.pojo.ProductStoreInventoryPojo;
import moudle.cj.common.utils.LogHelper;
import moudle.cj.common.utils.MineLogUtils;
import moudle.cj.common.utils.RxUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.codec.binary.Base64;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 描述：商品上架（常规、lazada、ebay、woo、shopee）
 */
public class ProductListAppPresenter extends BaseProductLogisticPresenter<ProductListContract.View> implements ProductListContract.Presenter {

    //获取库存 [areaId{{entityId,bean}}]
    private HashMap<String, HashMap<String, ProductStoreInventoryPojo.DataBean>> variantInventMap = new HashMap<>();
    /**
     * Filled only by getEbayStationList, and only after a successful fetch that yields a default
     * station, so failed or unusable fetches are retried on the next call.
     */
    private HashMap<String, List<ProductReceiverCountryListBean.DataBean>> stationMap = new HashMap<>();//map <productShopId,List>

    /**
     * Prices shipping for the given variants from the inventory store's country to the destination
     * country, and passes the price map to showWeightFreeView.
     */
    @Override
    public void getProductTranslateFree(ProductDetailBean.ResultBean product, List<ProductDetailBean.ResultBean.StanProductsBean> productBeanList, TranslateFreeBean translateFreeBean, String countryCode, String shopType, String shopId, String methodCode, ProductStoreInventoryPojo.DataBean productStore) {
        String countryCodeFinal = countryCode;
        // An empty or null destination falls back to "US"; for example, countryCode "" is priced
        // as shipping to US.
        if (TextUtils.isEmpty(countryCode)) {
            countryCodeFinal = "US";
        }
        // The origin country comes from the inventory store, so productStore must not be null; it
        // is dereferenced without a check.
        String storeCountryCode = productStore.getCountryCode();
        // getMultiLogisticPrice reports asynchronously through the callback.
        getMultiLogisticPrice(product.getPRODUCTTYPE(), product.getID(), storeCountryCode, countryCodeFinal, shopId, productBeanList, translateFreeBean, methodCode, product.getPROPERTYKEY(), new OnDataCallBack() {
            @Override
            public <T> void onDataBack(T object) {
                // Only a Map result reaches the view; any other object type is ignored.
                if (object instanceof Map) {
                    Map priceMap = (Map) object;
                    mView.showWeightFreeView(priceMap);
                }
            }

            // A failed price lookup changes nothing on the view.
            @Override
            public void onFailed() {

            }
        });
    }


    //常规上架
    @Override
    public void onSubmitProductList(ShopifyProductListRequest request) {
        // Variants are keyed by ID, so if two beans share an ID, the later one replaces the
        // earlier in the posted JSON.
        Map<String, ProductListSubmitBean> maps = new HashMap<>();
        List<ProductDetailBean.ResultBean.StanProductsBean> productList = request.getStanProductsBeanList();
        for (ProductDetailBean.ResultBean.StanProductsBean bean : productList) {
            ProductListSubmitBean submitBean = new ProductListSubmitBean(bean);
            maps.put(bean.getID(), submitBean);
        }
        // The category's product_type may arrive wrapped in a front tag, and only the inner text
        // is sent.
        String categoryCode = request.getSelectCategory().getProduct_type();//所属分类
        if (categoryCode != null && categoryCode.startsWith("<front")) {
            try {
                // For example, "<front x>Shoes</front>" splits on "</front>" to "<front x>Shoes"
                // and then on ">" to take "Shoes". A bare "<front>" has no second piece, so the
                // exception is swallowed and the original string is kept.
                categoryCode = categoryCode.split("</front>")[0].split(">")[1];
            } catch (Exception e) {
            }
        }
        // taxable is sent as its string form, for example "true".
        StringKeyValueHashMap params = new StringKeyValueHashMap().
                addParam("shopId", request.getSelectStore().getID()).
                addParam("product_type", categoryCode).
                addParam("taxable", "" + request.getTaxable()).
                addParam("pid", request.getPid());
        // collectionId is sent only when a Shopify collection was picked.
        if (request.getSelectShopifyCollection() != null) {
            params.addParam("collectionId", request.getSelectShopifyCollection().getId());
        }
        // The logistics key is always present and is an empty string when no method was chosen.
        if (!TextUtils.isEmpty(request.getMethod())) {
            params.addParam("logistics", request.getMethod());
        } else {
            params.addParam("logistics", "");
        }
        // The store selected in the view supplies the same area id for both defaultArea and
        // areaId. Both keys are omitted when nothing is selected.
        if (mView.getSelectStore() != null) {
            params.addParam("defaultArea", mView.getSelectStore().getAreaId());
            params.put("areaId", mView.getSelectStore().getAreaId());
        }
        // Variants travel as one JSON string inside the form parameters rather than as nested
        // fields.
        params.put("variants", new Gson().toJson(maps));
        // Every branch of onNext and onError below hides this dialog again.
        mView.showLoadingDialog();
        addSubscribe(getModel().getLongResponseAppModel().postProductList(params).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<BaseResponse>(mView) {
            @Override
            public void onNext(BaseResponse result) {
                super.onNext(result);
                mView.hideLoadingDialog();
                // Status 801 counts as success and is the only case that triggers the push report.
                if (result.getStatusCode() == 801) {
                    mView.showListResultView(true, getString(R.string.toast_the_prouct_had_been_listed_to_your_store_successfully));
                    kandenglv(request.getPid(), request.getPushId());
                } else {
                    // 805 and 802 both produce the "already exists in this store" message; every
                    // other code produces the generic failure text.
                    if (result.getStatusCode() == 805 || result.getStatusCode() == 802) {//产品已上架
                        mView.showListResultView(false, getString(R.string.toast_the_store_already_existed_in_this_store));
                    } else {
                        mView.showListResultView(false, getString(R.string.toast_sorry_the_product_list_failed));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only the dialog is closed here; the list result view is not shown on a transport
                // error.
                super.onError(e);
                LogHelper.e(e.getMessage() + "<---");
                mView.hideLoadingDialog();
            }
        }));
    }

    /**
     * Reports one published listing (publishedCount "1") for the product against its push record.
     */
    private void kandenglv(String pid, String pushId) {
        // Listings that did not come from a push have no pushId, and the report is skipped for
        // them.
        if (!TextUtils.isEmpty(pushId)) {
            StringKeyValueHashMap params = new StringKeyValueHashMap();
            params.addParam("productid", pid).
                    addParam("publishedCount", "1").
                    addParam("push_id", pushId);
            // The observer overrides nothing, so the report's outcome is never shown to the user.
            addSubscribe(getModel().updatePushProductsKanDeng(params).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView, false) {

            }));
        }
    }

    //Lazada上架
    @Override
    public void onSubmitLazadaProductList(String logistics, String pid, String country, ProductListMineStoreBean.ResultBean.ShoplistBean selectStore, MineShopCategoryBean.ResultBean selectCategory, List<ProductDetailBean.ResultBean.StanProductsBean> productList, String pushId, List<LazadaInputOptionBean.ResultBean> options, String fromCode, boolean isMalaysia, boolean useReceiverCountry, List<ProductReceiverCountryListBean.DataBean> receiverCountry) {
        // Lazada variants are built as raw JSON objects so that per-variant package size and
        // option values can be added as extra keys.
        Map<String, JsonObject> maps = new HashMap<>();

        for (ProductDetailBean.ResultBean.StanProductsBean bean : productList) {
            ProductListSubmitBean submitBean = new ProductListSubmitBean(bean);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("img", bean.getIMG());
            jsonObject.addProperty("variantKey", bean.getVARIANTKEY());
            jsonObject.addProperty("sku", bean.getSKU());
            jsonObject.addProperty("sellPrice", bean.getMineInputTargetPrice());
            jsonObject.addProperty("weight", bean.getLazadaWeight());
            jsonObject.addProperty("length", bean.getLazadaLength());
            jsonObject.addProperty("width", bean.getLazadaWigth());
            jsonObject.addProperty("height", bean.getLazadaHeight());
            // Each variant option becomes a property named after the option. Gson's addProperty
            // replaces an existing key, so a duplicate option name keeps the last value.
            if (bean.getLazadaVariantOptionLst() != null && bean.getLazadaVariantOptionLst().size() > 0) {
                for (LazadaInputOptionBean.ResultBean optionBean : bean.getLazadaVariantOptionLst()) {
                    jsonObject.addProperty(optionBean.getName(), optionBean.getMineInputValue());
                }
            }
            // Keyed by variant ID, as in the standard path.
            maps.put(bean.getID(), jsonObject);
        }
        String categoryCode = selectCategory.getCategoryId();
        // The target currency is THB only for Thailand; for example, "th" gives THB and "vn" gives
        // USD. The Malaysia branch below overrides this.
        String toCode = TextUtils.equals(country.toUpperCase(), "TH") ? "THB" : "USD";

        LazadaListProductRequest lazadaListProductRequest = new LazadaListProductRequest();
        lazadaListProductRequest.setLogistics(logistics);
        lazadaListProductRequest.setFromCode(fromCode);
        lazadaListProductRequest.setToCode(toCode);
        lazadaListProductRequest.setShopId(selectStore.getID());
        lazadaListProductRequest.setProduct_type(categoryCode);
        lazadaListProductRequest.setPid(pid);
        lazadaListProductRequest.setCountry(country);
        // Malaysia listings use list type GSP and all others use ASC.
        lazadaListProductRequest.setListType(isMalaysia ? "GSP" : "ASC");

        // With receiver countries enabled, the first receiver's code replaces the country
        // argument.
        if (useReceiverCountry && receiverCountry != null && receiverCountry.size() > 0) {
            lazadaListProductRequest.setCountry(receiverCountry.get(0).getCode());
        }

        // This block runs after the receiver-country override, so for Malaysia the country is
        // always "my" and the currencies are always USD to MYR.
        if (isMalaysia) {
            lazadaListProductRequest.setFromCode("USD");
            lazadaListProductRequest.setToCode("MYR");
            lazadaListProductRequest.setCountry("my");

            if (receiverCountry != null) {
                String countryCodes = "";
                // Joins the receiver codes with commas; for example, SG and TH give "SG,TH". An
                // empty code leaves the string empty, so the next code starts it without a leading
                // comma.
                for (ProductReceiverCountryListBean.DataBean bean : receiverCountry) {
                    if (TextUtils.isEmpty(countryCodes)) {
                        countryCodes = bean.getCode();
                    } else {
                        countryCodes += "," + bean.getCode();
                    }
                }
                lazadaListProductRequest.setVentures(countryCodes);
            }
        }

        // Variants are serialized into a string field of the request object.
        lazadaListProductRequest.setVariants(new Gson().toJson(maps));


        if (mView.getSelectStore() != null) {
            lazadaListProductRequest.setDefaultArea(mView.getSelectStore().getAreaId());
        }
        if (mView.getSelectStore() != null) {
            lazadaListProductRequest.setAreaId(mView.getSelectStore().getAreaId());
        }

        // Tracks attribute names already added, so the second loop never adds a name twice.
        Set<String> mineShopLazadaVolistSet = new HashSet<>();
        List<LazadaListProductRequest.AttributeBean> attributeBeanList = new ArrayList<>();
        // Every option the user filled in is sent with its entered value and its
        // variation-specifics flag.
        for (LazadaInputOptionBean.ResultBean option : options) {
            LazadaListProductRequest.AttributeBean bean = new LazadaListProductRequest.AttributeBean();
            bean.setName(option.getName());
            bean.setOptions(option.getMineInputValue());
            bean.setVariationSpecifics(option.isVariationSpecifics());
            attributeBeanList.add(bean);
            mineShopLazadaVolistSet.add(option.getName());
        }
        //原始模板中没有的属性也需要全部上传
        for (LazadaInputOptionBean.ResultBean option : selectCategory.getLazadaOptionLst()) {
            // Category options without value recommendations that the user did not fill in are
            // still sent, with an empty value. Options that have recommendations but were left
            // unfilled are not sent.
            if ((option.getValueRecommendations() == null || option.getValueRecommendations().size() == 0) && !mineShopLazadaVolistSet.contains(option.getName())) {
                LazadaListProductRequest.AttributeBean bean = new LazadaListProductRequest.AttributeBean();
                bean.setName(option.getName());
                bean.setOptions("");
                attributeBeanList.add(bean);
                mineShopLazadaVolistSet.add(option.getName());
            }
        }
        lazadaListProductRequest.setAttribute(attributeBeanList);

        // Logs the full JSON request and the target endpoint for debugging.
        MineLogUtils.e("xxxxx", new Gson().toJson(lazadaListProductRequest));
        MineLogUtils.e("xxxxx", Constants.defaultServiceAddress.BASE_URL_LAZAZDA + "lazada/product/createProduct");
        mView.showLoadingDialog();

        //设置超时时间
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient().newBuilder();
        // This call uses its own client with 90-second read and connect timeouts instead of the
        // shared model.
        builder.readTimeout(90, TimeUnit.SECONDS);
        // The client built here is not kept; the client Retrofit uses is the one built in the
        // .client(...) call below.
        builder.connectTimeout(90, TimeUnit.SECONDS).build();
        //创建Retrofit对象
        Apis apiService = new Retrofit.Builder()
                .baseUrl(Constants.defaultServiceAddress.BASE_URL_APP)
                .addConverterFactory(GsonConverterFactory.create())//使用Gson转化器，将json转化为实体 :GsonConverterFactory针对于Gson，可以添加Gson的配置
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//支持RxJava
                .client(builder.build())
                .build().create(Apis.class);

        // The whole request object is sent as a JSON body, not as form fields.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(lazadaListProductRequest));
        // The full endpoint URL is passed into the call together with the stored token, so the
        // Lazada host is used even though the builder's base URL is the app host.
        addSubscribe(apiService.postProductList(Constants.token, Constants.defaultServiceAddress.BASE_URL_LAZAZDA + "lazada/product/createProduct", requestBody).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<BaseResponse>(mView) {
            @Override
            public void onNext(BaseResponse result) {
                LogHelper.e(new Gson().toJson(result) + "<---");
                mView.hideLoadingDialog();
                // 801 is success and triggers the push report.
                if (result.getStatusCode() == 801) {
                    mView.showListResultView(true, getString(R.string.toast_the_prouct_had_been_listed_to_your_store_successfully));
                    kandenglv(pid, pushId);
                } else {
                    if (result.getStatusCode() == 805 || result.getStatusCode() == 802) {//产品已上架
                        mView.showListResultView(false, getString(R.string.toast_the_store_already_existed_in_this_store));
                    } else if (result.getStatusCode() == 505 || result.getStatusCode() == 514) {
                        mView.showListResultView(false, result.getMessage());
                    } else {
                        mView.showListResultView(false, getString(R.string.toast_sorry_the_product_list_failed));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogHelper.e(e.getMessage() + "<---");
                mView.hideLoadingDialog();
            }
        }));
    }

    //Woo上架
    @Override
    public void onSubmitWooProductList(String pid, ProductListMineStoreBean.ResultBean.ShoplistBean selectStore, MineShopCategoryBean.ResultBean selectCategory, List<ProductDetailBean.ResultBean.StanProductsBean> productList, String pushId, String logistics) {
        // Woo variants use the same ProductListSubmitBean mapping keyed by variant ID as the
        // standard path.
        Map<String, ProductListSubmitBean> maps = new HashMap<>();

        for (ProductDetailBean.ResultBean.StanProductsBean bean : productList) {
            ProductListSubmitBean submitBean = new ProductListSubmitBean(bean);
            maps.put(bean.getID(), submitBean);
        }
        // Woo sends the category's name as product_type, where Lazada and Shopee send its id.
        String categoryCode = selectCategory.getName();//所属分类

        // The login name is Base64 encoded with the platform's default charset; for example, "abc"
        // becomes "YWJj".
        StringKeyValueHashMap params = new StringKeyValueHashMap().
                addParam("logistics", logistics == null ? "" : logistics).
                addParam("shopId", selectStore.getID()).
                addParam("userName", new String(Base64.encodeBase64(UserDataManager.instance().getUserInfo().getLoginName().getBytes()))).
                addParam("product_type", categoryCode).
                addParam("pid", pid);
        // Both area keys are added only when the view has a selected store.
        if (mView.getSelectStore() != null) {
            params.addParam("defaultArea", mView.getSelectStore().getAreaId());
            params.put("areaId", mView.getSelectStore().getAreaId());
        }
        params.put("variants", new Gson().toJson(maps));
        mView.showLoadingDialog();


        //设置超时时间
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient().newBuilder();
        builder.readTimeout(90, TimeUnit.SECONDS);
        builder.connectTimeout(90, TimeUnit.SECONDS).build();
        //创建Retrofit对象
        Apis apiService = new Retrofit.Builder()
                .baseUrl(Constants.defaultServiceAddress.BASE_URL_APP)
                .addConverterFactory(GsonConverterFactory.create())//使用Gson转化器，将json转化为实体 :GsonConverterFactory针对于Gson，可以添加Gson的配置
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//支持RxJava
                .client(builder.build())
                .build().create(Apis.class);

        // The parameter map, including the variants string, is serialized into a single JSON body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        // Posted to the Woo host's woo/listing endpoint with the stored token.
        addSubscribe(apiService.postProductList(Constants.token, Constants.defaultServiceAddress.BASE_URL_WOO + "woo/listing", requestBody).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<BaseResponse>(mView) {
            @Override
            public void onNext(BaseResponse result) {
                LogHelper.e(new Gson().toJson(result) + "<---");
                mView.hideLoadingDialog();
                // Both 801 and 200 count as success here.
                if (result.getStatusCode() == 801 || result.getStatusCode() == 200) {
                    mView.showListResultView(true, getString(R.string.toast_the_prouct_had_been_listed_to_your_store_successfully));
                    kandenglv(pid, pushId);
                } else {
                    // 803 is also treated as "already listed" for Woo, alongside 805 and 802.
                    if (result.getStatusCode() == 805 || result.getStatusCode() == 802 || result.getStatusCode() == 803) {//产品已上架
                        mView.showListResultView(false, getString(R.string.toast_the_store_already_existed_in_this_store));
                    } else {
                        mView.showListResultView(false, getString(R.string.toast_sorry_the_product_list_failed));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogHelper.e(e.getMessage() + "<---");
                mView.hideLoadingDialog();
            }
        }));
    }

    //查汇率
    @Override
    public void onCountMoneyRate(String fromMoney, String fromMoneyType, String toMoneyType) {
        // Asks the server to convert an amount from one currency code to another.
        StringKeyValueHashMap params = new StringKeyValueHashMap().
                addParam("fromCode", fromMoneyType).
                addParam("toCode", toMoneyType).
                addParam("money", fromMoney);
        addSubscribe(getModel().getLazadaMoneyRate(params).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<String>(mView, false) {
            @Override
            public void onNext(String result) {
                // An empty reply is ignored. Otherwise the view gets the original amount, the
                // converted amount and the target currency.
                if (!TextUtils.isEmpty(result)) {
                    mView.showRateMoneyView(fromMoney, result, toMoneyType);
                }
            }

            // Rate lookup errors are swallowed and nothing is shown.
            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    //shopee上架
    @Override
    public void onSubmitShopeeProductList(String pid, ProductListMineStoreBean.ResultBean.ShoplistBean selectStore, MineShopCategoryBean.ResultBean selectCategory, List<ProductDetailBean.ResultBean.StanProductsBean> productList, String pushId, String logistics, String fromCode, String toCode, boolean isPreOrder) {
        // Shopee uses a plain object map, so numbers, booleans and JSON arrays keep their JSON
        // types in the body.
        Map<String, ProductListSubmitBean> maps = new HashMap<>();
        for (ProductDetailBean.ResultBean.StanProductsBean bean : productList) {
            ProductListSubmitBean submitBean = new ProductListSubmitBean(bean);
            maps.put(bean.getID(), submitBean);
        }
        String categoryCode = selectCategory.getCategoryId();//所属分类

        HashMap<String, Object> params = new HashMap<>();
        params.put("logistics", logistics == null ? "" : logistics);
        // Package weight and dimensions come from the category's Shopee options, which must be
        // non-null.
        params.put("weight", selectCategory.getShopeeOption().getWeight());
        params.put("package_length", selectCategory.getShopeeOption().getPackage_length());
        params.put("package_width", selectCategory.getShopeeOption().getPackage_width());
        params.put("package_height", selectCategory.getShopeeOption().getPackage_height());
        params.put("shopId", selectStore.getID());
        params.put("fromCode", fromCode);
        params.put("toCode", toCode);
        // Logs the view's selected store for debugging.
        Log.e("xxxx", " ========= " + new Gson().toJson(mView.getSelectStore()));
        if (mView.getSelectStore() != null) {
            params.put("defaultArea", mView.getSelectStore().getAreaId());
            params.put("areaId", mView.getSelectStore().getAreaId());
        }

        // A numeric category id is sent as a JSON number; for example, "100017" becomes 100017
        // while "abc" stays a string.
        if (CommonUtils.canParseInt(categoryCode)) {
            params.put("product_type", Integer.parseInt(categoryCode));
        } else {
            params.put("product_type", categoryCode);
        }

        // isPreOrder is sent as a JSON boolean.
        params.put("isPreOrder", isPreOrder);
        params.put("pid", pid);
        params.put("variants", new Gson().toJson(maps));

        // When a logistic was picked, it is sent as a one-element array with enabled set to true.
        // With no pick, the key is omitted.
        if (selectCategory.getShopeeOption().getMineSelectLogistic() != null) {
            JsonArray jsonArry = new JsonArray();
            JsonObject jsonObject = new JsonObject();
            if (CommonUtils.canParseInt(selectCategory.getShopeeOption().getMineSelectLogistic().getLogistic_id())) {
                jsonObject.addProperty("logistic_id", Integer.parseInt(selectCategory.getShopeeOption().getMineSelectLogistic().getLogistic_id()));
            } else {
                jsonObject.addProperty("logistic_id", selectCategory.getShopeeOption().getMineSelectLogistic().getLogistic_id());
            }
            jsonObject.addProperty("enabled", true);
            jsonArry.add(jsonObject);
            params.put("shopeeLogistics", jsonArry);
        }

        // Only mandatory attributes are sent; optional ones are dropped even when filled.
        if (selectCategory.getShopeeOption().getAttributes() != null) {
            JsonArray jsonArrys = new JsonArray();
            for (ShopeeInputOptionBean.ShopeeOptionResultBean.AttributesBean attributesBean : selectCategory.getShopeeOption().getAttributes()) {
                if (attributesBean.isIs_mandatory()) {
                    JsonObject jsonObject = new JsonObject();
                    // Attribute ids follow the same rule: numeric strings become numbers and
                    // anything else stays a string.
                    if (CommonUtils.canParseInt(attributesBean.getAttribute_id())) {
                        jsonObject.addProperty("attributes_id", Integer.parseInt(attributesBean.getAttribute_id()));
                    } else {
                        jsonObject.addProperty("attributes_id", attributesBean.getAttribute_id());
                    }
                    jsonObject.addProperty("value", attributesBean.getMineInputValue());
                    jsonArrys.add(jsonObject);
                }
            }
            params.put("attributes", jsonArrys);
        }

        // Logs the full parameter map for debugging.
        MineLogUtils.e("xxxxx", new Gson().toJson(params));
        mView.showLoadingDialog();

        //设置超时时间
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient().newBuilder();
        // Same dedicated 90-second client as the other store-specific submissions.
        builder.readTimeout(90, TimeUnit.SECONDS);
        builder.connectTimeout(90, TimeUnit.SECONDS).build();
        //创建Retrofit对象
        Apis apiService = new Retrofit.Builder()
                .baseUrl(Constants.defaultServiceAddress.BASE_URL_APP)
                .addConverterFactory(GsonConverterFactory.create())//使用Gson转化器，将json转化为实体 :GsonConverterFactory针对于Gson，可以添加Gson的配置
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//支持RxJava
                .client(builder.build())
                .build().create(Apis.class);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        // Posted to the Shopee host's createProduct endpoint with the stored token.
        addSubscribe(apiService.postProductList(Constants.token, Constants.defaultServiceAddress.BASE_URL_SHOPEE + "shopee/product/createProduct", requestBody).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<BaseResponse>(mView) {
            @Override
            public void onNext(BaseResponse result) {
                LogHelper.e("--->" + Constants.defaultServiceAddress.BASE_URL_SHOPEE + "shopee/product/createProduct");
                LogHelper.e(new Gson().toJson(result) + "<---");
                mView.hideLoadingDialog();
                // Both 801 and 200 count as success.
                if (result.getStatusCode() == 801 || result.getStatusCode() == 200) {
                    mView.showListResultView(true, getString(R.string.toast_the_prouct_had_been_listed_to_your_store_successfully));
                    kandenglv(pid, pushId);
                } else {
                    // 805, 802 and 803 all produce the "already exists" message.
                    if (result.getStatusCode() == 805 || result.getStatusCode() == 802 || result.getStatusCode() == 803) {//产品已上架
                        mView.showListResultView(false, getString(R.string.toast_the_store_already_existed_in_this_store));
                    } else {
                        // For other codes, the result string is parsed as JSON so the server's own
                        // error text can be shown.
                        if (!TextUtils.isEmpty(result.getResult())) {
                            try {
                                org.json.JSONObject resultJson = new org.json.JSONObject(result.getResult());
                                String msg = resultJson.optString("msg");
                                if (!TextUtils.isEmpty(msg)) {
                                    mView.showListResultView(false, msg);
                                } else {
                                    // "message" is used only when "msg" is empty. If both are
                                    // empty, no result view is shown, although the loading dialog
                                    // is already hidden.
                                    String message = resultJson.optString("message");
                                    if (!TextUtils.isEmpty(message)) {
                                        mView.showListResultView(false, message);
                                    }
                                }
                            } catch (Exception e) {
                                // A result that is not valid JSON falls back to the generic
                                // failure text.
                                mView.showListResultView(false, getString(R.string.toast_sorry_the_product_list_failed));
                            }
                        } else {
                            mView.showListResultView(false, getString(R.string.toast_sorry_the_product_list_failed));
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogHelper.e(e.getMessage() + "<---");
                mView.hideLoadingDialog();
            }
        }));
    }

    //获取ebay店铺限制
    @Override
    public void getEbayStoreLimitInfo(String storeId, String userName) {
        // Fetches the eBay store's listing limits using the store id and user name.
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.addParam("id", storeId).addParam("name", userName);
        addSubscribe(getModel().getEbayStoreLimitInfo(params).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<EbayStoreLimitInfoBean>(mView, false) {
            @Override
            public void onNext(EbayStoreLimitInfoBean result) {
                // Only a successful reply passes the data on; any other reply shows the
                // unavailable state with null.
                if (result.bResponseSuccess()) {
                    mView.showEbayLimitInfoView(true, result);
                } else {
                    mView.showEbayLimitInfoView(false, null);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport error is treated the same as an unsuccessful reply.
                mView.showEbayLimitInfoView(false, null);
            }
        }));
    }

    //ebay上架
    @Override
    public void onSubmitEbayProductList(String pid, ProductListMineStoreBean.ResultBean.ShoplistBean selectStore, MineShopCategoryBean.ResultBean selectCategory, List<ProductDetailBean.ResultBean.StanProductsBean> productList, String pushId, String logistics, ProductReceiverCountryListBean.DataBean receiverCountry, ProductCountryManager.ProductCountryBean productCountry, ProductListEbayMethodsPojo.DataBean shippingMethod) {
        // eBay variants add a stock quantity to each JSON entry and carry no package dimensions.
        Map<String, JsonObject> maps = new HashMap<>();
        for (ProductDetailBean.ResultBean.StanProductsBean bean : productList) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("img", bean.getIMG());
            jsonObject.addProperty("variantKey", bean.getVARIANTKEY());
            jsonObject.addProperty("sku", bean.getSKU());
            jsonObject.addProperty("sellPrice", bean.getMineInputTargetPrice());
            // Quantity is sent as a string, for example 5 becomes "5".
            jsonObject.addProperty("quantity", bean.getMineInputInven() + "");

            if (bean.getLazadaVariantOptionLst() != null && bean.getLazadaVariantOptionLst().size() > 0) {
                for (LazadaInputOptionBean.ResultBean optionBean : bean.getLazadaVariantOptionLst()) {
                    jsonObject.addProperty(optionBean.getName(), optionBean.getMineInputValue());
                }
            }
            maps.put(bean.getID(), jsonObject);
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("logistics", logistics == null ? "" : logistics);
        params.put("shopId", selectStore.getID());
        // product_type is always empty for eBay; the category travels in the category fields
        // below.
        params.put("product_type", "");
        params.put("pid", pid);
        params.put("categroyId", selectCategory.getCategoryId());
        params.put("categroys", selectCategory.getEbayCategorySelectSequence());
        params.put("variants", new Gson().toJson(maps));
        // The site comes from the receiver country, the currency from the product country, and the
        // shipping service and type from the chosen eBay method. All of these must be non-null.
        params.put("siteCode", receiverCountry.getCode());
        params.put("currencyCode", productCountry.getMoneyTypeName());
        params.put("shippingService", shippingMethod.getShippingService());
        params.put("shippingServiceType", shippingMethod.getServiceType());

        // Area keys are added only when the view has a selected store.
        if (mView.getSelectStore() != null) {
            params.put("defaultArea", mView.getSelectStore().getAreaId());
            params.put("areaId", mView.getSelectStore().getAreaId());
        }

        List<EbaySpecialOptionListBean.EbayOptionBean> specifics = new ArrayList<>();
        // Options of type EBAY_EXTRA_CODE_TYPE become top-level parameters; all other options go
        // into categorySpecifics.
        if (selectCategory.getEbayOptionList() != null && selectCategory.getEbayOptionList().size() > 0) {
            for (int i = 0; i < selectCategory.getEbayOptionList().size(); i++) {
                EbaySpecialOptionListBean.EbayOptionBean option = selectCategory.getEbayOptionList().get(i);
                if (TextUtils.equals(option.getType(), "EBAY_EXTRA_CODE_TYPE")) {
                    // The key is the option name in lower case; for example, "ConditionID" becomes
                    // "conditionid".
                    params.put(option.getName().toLowerCase(), option.getMineInputValue());
                } else {
                    // Copies the user's input into the option's value field. This changes the
                    // category's own option objects, not copies of them.
                    option.setValue(option.getMineInputValue());
                    specifics.add(option);
                }
            }
        }
        // categorySpecifics is always sent, as an empty list when the category has no options.
        params.put("categorySpecifics", specifics);

        // Logs the full parameter map for debugging.
        LogHelper.e("xxxxx", new Gson().toJson(params));
        mView.showLoadingDialog();

        //设置超时时间
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient().newBuilder();
        builder.readTimeout(90, TimeUnit.SECONDS);
        builder.connectTimeout(90, TimeUnit.SECONDS).build();
        //创建Retrofit对象
        Apis apiService = new Retrofit.Builder()
                .baseUrl(Constants.defaultServiceAddress.BASE_URL_APP)
                .addConverterFactory(GsonConverterFactory.create())//使用Gson转化器，将json转化为实体 :GsonConverterFactory针对于Gson，可以添加Gson的配置
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//支持RxJava
                .client(builder.build())
                .build().create(Apis.class);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        // eBay uses its own API method and a BaseObjectResponse body, posted to the eBay host with
        // the stored token.
        addSubscribe(apiService.postEbayProductList(Constants.token, Constants.defaultServiceAddress.BASE_URL_EBAY + "ebay/addEbayProuct", requestBody).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<BaseObjectResponse>(mView) {
            @Override
            public void onNext(BaseObjectResponse result) {
                LogHelper.e(new Gson().toJson(result) + "<---");
                mView.hideLoadingDialog();
                // Both 801 and 200 count as success.
                if (result.getStatusCode() == 801 || result.getStatusCode() == 200) {
                    mView.showListResultView(true, getString(R.string.toast_the_prouct_had_been_listed_to_your_store_successfully));
                    kandenglv(pid, pushId);
                } else {
                    if (result.getStatusCode() == 805 || result.getStatusCode() == 802) {//产品已上架
                        mView.showListResultView(false, getString(R.string.toast_the_store_already_existed_in_this_store));
                    } else if (result.getStatusCode() == 209) {
                        mView.showEbayListNeedReAuth(selectStore);
                    } else if (result.getStatusCode() == 812) {
                        mView.showEbayListOutOfLimit();
                    } else {
                        // Any other code shows the server message, or the generic failure text
                        // when the message is empty.
                        if (!TextUtils.isEmpty(result.getMessage()))
                            mView.showListResultView(false, result.getMessage());
                        else
                            mView.showListResultView(false, getString(R.string.toast_sorry_the_product_list_failed));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogHelper.e(e.getMessage() + "<---");
                mView.hideLoadingDialog();
            }
        }));
    }

    /**
     * Returns the cached variant inventory map for the store's area when it is already loaded.
     * Otherwise it starts a fetch and returns null, and the loaded map arrives later through
     * showInventoryView.
     */
    @Override
    public HashMap<String, ProductStoreInventoryPojo.DataBean> getVariantStoreInventory(ProductStoreInventoryPojo.DataBean productStore, String productId) {
        // A null store or an empty area id returns null and starts no fetch.
        if (productStore == null || TextUtils.isEmpty(productStore.getAreaId()))
            return null;

        // The cache is keyed by area id alone; productId is not part of the key.
        if (variantInventMap.get(productStore.getAreaId()) != null) {
            return variantInventMap.get(productStore.getAreaId());
        } else {
            // On a cache miss, a loading indicator is shown while the inventory for this product
            // and area is fetched.
            mView.showLoading();
            StringKeyValueHashMap params = new StringKeyValueHashMap();
            params.addParam("pid", productId).addParam("areaId", productStore.getAreaId());
            addSubscribe(getModel().getProductVariantStoreInventory(params).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<ProductStoreInventoryPojo>(mView) {
                @Override
                public void onNext(ProductStoreInventoryPojo pojo) {
                    super.onNext(pojo);
                    mView.hideLoading();
                    // Builds a map from each entry's entity id to its inventory bean; a repeated
                    // entity id keeps the last entry.
                    if (pojo.bResponseSuccess() && pojo.getData() != null) {
                        HashMap<String, ProductStoreInventoryPojo.DataBean> inventMap = new HashMap<>();
                        for (ProductStoreInventoryPojo.DataBean dataBean : pojo.getData()) {
                            inventMap.put(dataBean.getEntityId(), dataBean);
                        }
                        // Only successful results are cached, so a failed fetch is retried on the
                        // next call.
                        variantInventMap.put(productStore.getAreaId(), inventMap);
                        mView.showInventoryView(inventMap);
                    } else {
                        mView.showGetInventoryFailedView();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    mView.hideLoading();
                    mView.showGetInventoryFailedView();
                }
            }));
        }
        // Reached only after a fetch was started; the caller must wait for the view callback.
        return null;
    }

    /**
     * Shows the station list for a shop, fetching it once per shop id and reusing it from
     * stationMap afterwards.
     */
    @Override
    public void getEbayStationList(String productShopId, String productShopType, boolean bNeedShowPickerView) {
        if (stationMap.get(productShopId) == null) {
            mView.showLoading();
            getNativeStation(productShopId, productShopType, new OnDataCallBack() {
                @Override
                public <T> void onDataBack(T object) {
                    mView.hideLoading();
                    if (object instanceof ProductReceiverCountryListBean) {
                        ProductReceiverCountryListBean countryListBean = (ProductReceiverCountryListBean) object;
                        // The list is cached and shown only when the reply succeeded, has data and
                        // yields a default station. Otherwise the loading indicator is hidden and
                        // nothing else happens.
                        if (countryListBean.bResponseSuccess() && countryListBean.getData() != null
                                && getDefaultStation(countryListBean.getData(), productShopType) != null) {
                            stationMap.put(productShopId, countryListBean.getData());
                            mView.showEbayStationList(countryListBean.getData(), getDefaultStation(countryListBean.getData(), productShopType), bNeedShowPickerView);
                        }
                    }
                }

                @Override
                public void onFailed() {
                    // On failure only the loading indicator is hidden, and nothing is cached.
                    mView.hideLoading();
                }
            });
        } else {
            // On a cache hit the default station is recomputed from the cached list and the
            // current shop type.
            mView.showEbayStationList(stationMap.get(productShopId), getDefaultStation(stationMap.get(productShopId), productShopType), bNeedShowPickerView);
        }
    }

    /**
     * Picks the station to preselect, or returns null when none fits.
     */
    private ProductReceiverCountryListBean.DataBean getDefaultStation(List<ProductReceiverCountryListBean.DataBean> stationList, String productShopType) {
        // For Lazada shop types the first station is chosen; for example, [SG, MY] gives SG. An
        // empty or null list gives null.
        if (bLazada(productShopType)) {
            if (stationList != null && stationList.size() > 0) {
                return stationList.get(0);
            }
        } else {
            if (stationList != null) {
                // For every other shop type, the first station flagged as the registered country
                // is chosen.
                for (ProductReceiverCountryListBean.DataBean dataBean : stationList) {
                    if (dataBean.isRegisteredCountry()) {
                        return dataBean;
                    }
                }
            }
        }
        // A null list, or a list with no registered country, gives null, which makes
        // getEbayStationList skip showing and caching.
        return null;
    }
}
