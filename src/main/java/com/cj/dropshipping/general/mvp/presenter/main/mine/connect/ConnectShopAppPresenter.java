/*
 * Lists the user's shops and starts a product sync for one shop. Each shop type selects an
 * endpoint path and a parameter key, and the path prefix selects the base address. The sync call
 * runs on its own Retrofit client with 90-second timeouts and posts a JSON body to the full URL.
 * For eBay, the response goes to onDellEbayResponse, which either finishes or asks the view to
 * start a progress query. queryEbaySyncProgress feeds each progress response into that same
 * handler, so polling continues until the counts match, the result reads "success", or a request
 * fails. The loading indicator stays visible for the whole polling loop.
 */
package com.cj.dropshipping.general.mvp.presenter.main.mine.connect;

import android.text.TextUtils;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.api.Apis;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.product.SyncResponse;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineShopBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.main.mine.connect.ShopConnectContract;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import moudle.cj.common.Constants;
import moudle.cj.common.app.APPController;
import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.MineLogUtils;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ConnectShopAppPresenter extends BaseAppPresenter<ShopConnectContract.View> implements ShopConnectContract.Presenter {



    /**
     * 当前的页码
     */
    private int nowCurrent = 1;

    /**
     * 当前条数
     */
    private final int PAGE_SIZE = 10;

    @Override
    public void getMineShop() {
        // Loading is hidden on every onNext path and in onError.
        mView.showLoading();
        //2.列表
        StringKeyValueHashMap parms = new StringKeyValueHashMap();
        parms.put("userId", UserDataManager.instance().getUserInfo().getId());
        addSubscribe(getModel().postMineShop(parms).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<MineShopBean>(mView) {
            @Override
            public void onNext(MineShopBean response) {
                super.onNext(response);
                if (response.bResponseSuccess()) {
                    MineShopBean.ResultBean resultBean = response.getResultBean();
                    // A null result, a null shop list or an empty shop list all lead to the
                    // empty-store view.
                    if(resultBean == null || resultBean.getShoplist() == null || resultBean.getShoplist().size() == 0){
                        mView.showEmptyStoreView();
                    }else {
                        mView.showShopList(resultBean.getShoplist());
                    }
                } else {
                    mView.showError();
                }
                mView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.hideLoading();
            }
        }));
    }

    @Override
    public void getShopDisProductVariant(String accpid, String productid, int position) {

    }


    @Override
    public void startSyncShop(String shopType, String shopId) {

        StringKeyValueHashMap param = new StringKeyValueHashMap();
        String url = "";
        // The type is lowercased before matching, so "Shopify" and "shopify" take the same branch.
        // Shopify, Lazada, API and WooCommerce share one endpoint and also send userId. eBay uses
        // the key "shopID", while Wix, ShipStation and Shopee use "shopId".
        switch (shopType.toLowerCase()){
            case "shopify":
            case "lazada":
            case "api":
            case "woocommerce":
                param.addParam("shops",shopId).addParam("userId", UserDataManager.instance().getUserInfo().getId());
                url = "app/order/getUserProducts";
                break;
            case "ebay":
                param.addParam("shopID",shopId);
                url = "cj/ebay/getItemInfo";
                break;
            case "wix":
                param.addParam("shopId",shopId);
                url = "order/order/wixproduct";
                break;
            case "shipstation":
                param.addParam("shopId",shopId);
                url = "order/order/shipstationproduct";
                break;
            case "shopee":
                param.addParam("shopId",shopId);
                url = "shopee/product/getGetItems";
                break;
            default:
                break;
        }

        // An unknown type leaves url empty. The method then returns before showing loading or
        // sending anything; only debug builds show a warning toast.
        if(TextUtils.isEmpty(url)){
            if(APPController.getInstance().isDebugVersion()){
                ToastHelper.warningWithicon("type 为:"+shopType+",找不到认证的网址");
            }
            return;
        }

        // This client is built only for this call. Its 90-second read and connect timeouts apply
        // to the sync request alone.
        okhttp3.OkHttpClient.Builder httpClientBuilder = new okhttp3.OkHttpClient().newBuilder();
        httpClientBuilder.readTimeout(90, TimeUnit.SECONDS);    //读取超时间
        okhttp3.OkHttpClient okHttpClient = httpClientBuilder.connectTimeout(90, TimeUnit.SECONDS).build();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Constants.defaultServiceAddress.BASE_URL_APP)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
        // The request goes through apis.postSyncShop with the token and the full URL from
        // getWholeUrl, so it is built from the URL passed in rather than from getModel.
        Apis apis = retrofit.create(Apis.class);
        // The parameter map is serialized with Gson into a UTF-8 JSON request body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(param));

        mView.showLoading();
        // Example: "cj/ebay/getItemInfo" starts with "cj" and gets BASE_URL_CJ.
        // "app/order/getUserProducts" gets BASE_URL_APP, and "order/order/wixproduct" gets
        // BASE_URL_ORDER.
        String finalUrl = getWholeUrl(url);
        addSubscribe(apis.postSyncShop(Constants.token,finalUrl,requestBody).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<SyncResponse>(mView) {
            @Override
            public void onNext(SyncResponse response) {
                super.onNext(response);
                // Debug builds log the full request URL with its JSON parameters, and the JSON of
                // the response.
                if(APPController.getInstance().isDebugVersion()){
                    MineLogUtils.e("SyncShop","-------->"+finalUrl+"?"+new Gson().toJson(param));
                    MineLogUtils.e("SyncShop",new Gson().toJson(response)+"<---------");
                }
                // The eBay branch leaves loading visible, because its handler may continue by
                // polling. Other types hide loading at once and show the success view only when
                // the response succeeded.
                if("ebay".equalsIgnoreCase(shopType)){
                    onDellEbayResponse(response, shopId);
                }else {
                    mView.hideLoading();
                    if(response.bResponseSuccess()){
                        mView.showSyncSucceedView();
                    }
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
     * Status 516 asks the view to query progress and returns, so the checks below do not
     * run on the same response. A result of "success", or "done/total" with equal parts,
     * ends the sync as succeeded.
     */
    private void onDellEbayResponse(SyncResponse response,String shopId) {
        // The status code is checked before bResponseSuccess, so a 516 response starts polling
        // whatever the success flag says.
        if(response.getStatusCode()==516){
            mView.startEbayQuery(shopId);
            return;
        }
        if(response.bResponseSuccess() && response.getResult()!=null){
            if("success".equals(response.getResult().toString())){
                mView.hideLoading();
                mView.showSyncSucceedView();
                return;
            }
            // Otherwise the result is read as "done/total". Example: "40/40" splits into equal
            // parts and the sync succeeds. "12/40" asks the view to query again, and loading stays
            // visible.
            String result = response.getResult().toString();
            String[] split = result.split("/");
            // A result without "/" or with an empty first part ends the wait by hiding loading,
            // without a success view.
            if(split.length>1 && !TextUtils.isEmpty(split[0])){
                if(split[0].equals(split[1])){
                    mView.hideLoading();
                    mView.showSyncSucceedView();
                }else {
                    mView.startEbayQuery(shopId);
                }
            }else {
                mView.hideLoading();
            }
        }else {
            // A failed response or a null result also just hides loading.
            mView.hideLoading();
        }
    }

    /**
     * Anything not listed is returned unchanged.
     */
    private String getWholeUrl(String url) {
        // Prefixes are checked in this order and the first match wins. The test is only on the
        // start of the text.
        if(url.startsWith("app") || url.startsWith("pojo")){
            return Constants.defaultServiceAddress.BASE_URL_APP+url;
        }else if(url.startsWith("source")){
            return Constants.defaultServiceAddress.BASE_URL_SOURCING+url;
        }else if(url.startsWith("getAuthority")){
            return Constants.defaultServiceAddress.BASE_URL_WOO_AUTH+url;
        }else if(url.startsWith("cj")){
            return Constants.defaultServiceAddress.BASE_URL_CJ+url;
        }else if(url.startsWith("tool")){
            return Constants.defaultServiceAddress.BASE_URL_TOOL+url;
        }else if(url.startsWith("erp")){
            return Constants.defaultServiceAddress.BASE_URL_ERP+url;
        }else if(url.startsWith("shopee")){
            return Constants.defaultServiceAddress.BASE_URL_SHOPEE+url;
        }else if(url.startsWith("order")){
            return Constants.defaultServiceAddress.BASE_URL_ORDER+url;
        }else {
            return url;
        }
    }

    @Override
    public void queryEbaySyncProgress(String shopId) {
        // The key is "shopID", the same as the eBay sync request. This call uses getModel, not the
        // separate client.
        StringKeyValueHashMap param = new StringKeyValueHashMap().addParam("shopID",shopId);
        addSubscribe(getModel().queryEbaySyncProgress(param).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<SyncResponse>(mView) {
            @Override
            public void onNext(SyncResponse response) {
                super.onNext(response);
                // Each progress response goes through the same handler, so it either finishes the
                // sync, hides loading, or hands control back to the view's startEbayQuery.
                onDellEbayResponse(response, shopId);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed progress request hides loading, which ends the polling loop.
                mView.hideLoading();
            }
        }));
    }



}
