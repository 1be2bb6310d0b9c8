/*
 * Links the user's online stores to the account, with one method per store platform. Each method
 * builds a StringKeyValueHashMap of request fields, posts it through getModel() with
 * RxUtils.rxSchedulerHelper(), and reports back to the view through showAuthResult, a
 * show...WebUrl method or a toast. Some flows come in pairs: a start method fetches an
 * authorization URL for the view to open, and a second method later takes a URL string, pulls its
 * query parameters out by hand and finishes the link. The shopify finishing step chains two
 * requests: it exchanges the callback values for a shop id and an email, then binds that shop.
 * Each request is handed to addSubscribe, and most observers call hideLoading in both onNext and
 * onError.
 */
package com.cj.dropshipping.general.mvp.presenter.main.mine.authorization;

import android.text.TextUtils;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.user.auth.AuthShopifyUrlCallBackPojo;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.main.mine.authorization.AuthAddStoreContract;

import moudle.cj.common.Constants;
import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.base.pojo.BaseResponse;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

/**
 * mView and getModel() are inherited rather than declared here; every observer below is built with
 * mView and false, and each overridden callback calls its super method before its own view calls.
 */
public class AuthAddStoreAppPresenter extends BaseAppPresenter<AuthAddStoreContract.View> implements AuthAddStoreContract.Presenter
{
    public void startShopifyAuthRequest(String storeName)
    {
        // The empty-text loading state is cleared in both onNext and onError, so a finished or
        // failed request always ends the spinner.
        mView.showLoading("");
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("fromType", "1");
        map.addParam("platform", "SHOPIFY");
        map.addParam("shopName", storeName);

        addSubscribe(getModel()
                .postAuthShopifyAdd(map)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseResponse>(mView,false)
                {
                    @Override
                    public void onNext(BaseResponse result)
                    {
                        super.onNext(result);
                        if (result.bUrlResult()&& !TextUtils.isEmpty(result.getResult())) {
                            mView.showAuthShopifyWebUrl(result.getResult().replaceAll(" ", ""));
                        }
                        // hideLoading runs after the URL is handed over, whether or not a URL was
                        // shown.
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        super.onError(e);
                        mView.hideLoading();
                    }
                }));
    }

    /**
     * Finishes the shopify link from a URL string. Empty input returns at once. If code, shop or
     * state is missing or empty after parsing, no request is sent and the view gets no call at
     * all, not even a failure result.
     */
    public void authShopify(String urlString)
    {
        if(TextUtils.isEmpty(urlString))
        {
            return;
        }
        String code = null;
        String state = null;
        String hmac = null;
        String shop = null;
        String timeStamp= null;

        // Only the text between the first and second '?' is scanned. A URL with no '?' leaves
        // every value null, and the guard below then stops the method.
        String[] urls =  urlString.split("\\?");
        if(urls.length > 1)
        {
            String[] paramsString = urls[1].split("&");

            // Each pair is matched by its key prefix and the loop overwrites as it goes, so a
            // repeated key keeps its last value. Values are used exactly as they appear in the
            // URL, with no percent-decoding.
            for(String p: paramsString)
            {
                if(p.startsWith("code="))
                {
                    code = p.replace("code=","");
                }
                if(p.startsWith("state="))
                {
                    state = p.replace("state=","");
                }
                if(p.startsWith("shop="))
                {
                    shop = p.replace("shop=","");
                }
                if(p.startsWith("hmac="))
                {
                    hmac = p.replace("hmac=","");
                }
                if(p.startsWith("timestamp="))
                {
                    timeStamp = p.replace("timestamp=","");
                }
            }
        }

        // hmac is sent separately, and the other values are kept in alphabetical key order. For
        // "cb?code=a&hmac=h&shop=s1&state=t&timestamp=9" this gives
        // "code=a&shop=s1&state=t&timestamp=9". A missing timestamp becomes the literal text
        // "null". Changing key order or spelling changes the string.
        String message = "code="+code+"&shop="+shop+"&state="+state+"&timestamp="+timeStamp;

        // Only code, shop and state are required here. A URL without hmac or timestamp still sends
        // the request, with those values as null or inside message as the text "null".
        if(!TextUtils.isEmpty(code)&&!TextUtils.isEmpty(shop)&&!TextUtils.isEmpty(state))
        {
            // The loading state started here stays on across both chained requests. The bind
            // observer, the failure branch or either onError clears it.
            mView.showLoading("");
            StringKeyValueHashMap map = new StringKeyValueHashMap();
            map.addParam("shopName",shop);
            map.addParam("code",code);
            map.addParam("state",state);
            map.addParam("hmac", hmac);
            map.addParam("message",message);

            addSubscribe(getModel()
                    .postAuthShopify(map)
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribeWith(new BaseAppObserver<AuthShopifyUrlCallBackPojo>(mView,false)
                    {
                        @Override
                        public void onNext(AuthShopifyUrlCallBackPojo result)
                        {
                            super.onNext(result);
                            // The bind step runs only when the exchange succeeded and returned
                            // data carrying both an email and a shop id. Any missing piece takes
                            // the else branch, which hides loading and reports failure for
                            // "shopify".
                            if(result.bResponseSuccess()&&result.getData()!=null&&result.getData().getEmail()!=null&&result.getData().getShopId()!=null) {

                                // This map shadows the outer one. It carries only the shop id and
                                // email from the exchange response into postBindShopify.
                                StringKeyValueHashMap map = new StringKeyValueHashMap();
                                map.addParam("shopId",result.getData().getShopId());
                                map.addParam("email",result.getData().getEmail());

                                addSubscribe(getModel()
                                        .postBindShopify(map)
                                        .compose(RxUtils.rxSchedulerHelper())
                                        .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView,false)
                                        {
                                            @Override
                                            public void onNext(BaseNoResultResponse result)
                                            {
                                                super.onNext(result);
                                                mView.hideLoading();
                                                // The bind response alone decides the final result
                                                // shown for "shopify". The exchange response only
                                                // decides whether the bind is attempted.
                                                if(result.bResponseSuccess()) {
                                                    mView.showAuthResult(true,"shopify");
                                                }
                                                else
                                                {
                                                    mView.showAuthResult(false,"shopify");
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e)
                                            {
                                                super.onError(e);
                                                mView.hideLoading();
                                            }
                                        }));
                            }
                            else
                            {
                                mView.hideLoading();
                                mView.showAuthResult(false,"shopify");
                            }
                        }

                        @Override
                        public void onError(Throwable e)
                        {
                            super.onError(e);
                            mView.hideLoading();
                        }
                    }));
        }

    }

    /**
     * Sends the store name, the key pair and the current user's id in one flat request. Success
     * shows a true result. A failed response with a message shows that message through
     * toastErrorMsg instead of a result, and a failed response without a message reports failure
     * for "woocommerce".
     */
    @Override
    public void authWoocommerce(String shopName, String consumer_key, String consumer_secret)
    {
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("consumerKey", consumer_key);
        map.addParam("consumerSecret", consumer_secret);
        map.addParam("platform", "WOOCOMMERCE");
        map.addParam("fromType", "1");
        map.addParam("shopName",shopName);
        // The user id comes from UserDataManager's current user info at the moment the map is
        // built.
        map.addParam("userId", UserDataManager.instance().getUserInfo().getId());
        mView.showLoading();
        addSubscribe(getModel()
                .postAuthWoocommerce(map)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView,false)
                {
                    @Override
                    public void onNext(BaseNoResultResponse result)
                    {
                        super.onNext(result);
                        if(result.bResponseSuccess()) {
                            mView.showAuthResult(true, "woocommerce");
                        } else if(!TextUtils.isEmpty(result.getMessage()))
                        {
                            // On this branch the view gets no showAuthResult call; the message
                            // toast is the only feedback before hideLoading.
                            toastErrorMsg(result.getMessage());
                        }
                        else
                        {
                            mView.showAuthResult(false, "woocommerce");
                        }
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        super.onError(e);
                        mView.hideLoading();
                    }
                }));
    }

    /**
     * Uses the same request and result handling as authWoocommerce, but sends no shop name. The
     * API key and secret travel under the consumerKey and consumerSecret fields, so the view's
     * inputs map onto those names.
     */
    public void authShipstation(String apiKey, String apiSecret)
    {
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("consumerKey", apiKey);
        map.addParam("consumerSecret", apiSecret);
        map.addParam("platform", "SHIPSTATION");
        map.addParam("fromType", "1");
        map.addParam("userId", UserDataManager.instance().getUserInfo().getId());
        mView.showLoading();
        addSubscribe(getModel()
                .postAuthShipstation(map)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView,false)
                {
                    @Override
                    public void onNext(BaseNoResultResponse result)
                    {
                        super.onNext(result);
                        if(result.bResponseSuccess()) {
                            mView.showAuthResult(true,"shipstation");
                        }
                        else if(!TextUtils.isEmpty(result.getMessage()))
                        {
                            toastErrorMsg(result.getMessage());
                        }
                        else
                        {
                            mView.showAuthResult(false,"shipstation");
                        }
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        super.onError(e);
                        mView.hideLoading();
                    }
                }));
    }

    /**
     * Fetches an authorization URL for the named store. hideLoading runs before any branch. A URL
     * result is passed to showAuthEbayWebUrl unchanged; unlike the shopify path, it has no empty
     * check and keeps its spaces.
     */
    public void startAuthEbay(String shopName, boolean mode)
    {
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("fromType","1");
        map.addParam("shopName",shopName);
        map.addParam("platform","EBAY");

        mView.showLoading();
        addSubscribe(getModel()
                .postAuthEbayURLLink(map)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseResponse>(mView,false)
                {
                    @Override
                    public void onNext(BaseResponse result)
                    {
                        super.onNext(result);
                        mView.hideLoading();
                        if(result.bUrlResult())
                        {
                            mView.showAuthEbayWebUrl(result.getResult());
                        }
                        else
                        {
                            // A non-URL response with status code 207 shows a toast from a string
                            // resource instead of calling showAuthResult, so the view gets no
                            // result callback in that case. Every other status reports failure for
                            // "ebay".
                            if(result.getStatusCode() == 207)
                            {
                                ToastHelper.errorWithicon(getString(R.string.toast_this_store_already_exsited_and_belong_to_one_of_out_other_user));
                            }
                            else
                            {
                                mView.showAuthResult(false,"ebay");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        super.onError(e);
                        mView.hideLoading();
                    }
                }));
    }

    /**
     * Unlike the flat maps above, this request sends an outer map of userId and Constants.token
     * and nests the platform fields as one JSON string under "data". toJsonString() builds that
     * string from type "wix" and wixName set to storeId.
     */
    public void startAuthWix(String storeId)
    {
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("userId",UserDataManager.instance().getUserInfo().getId());
        map.addParam("token", Constants.token);
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.addParam("type","wix");
        params.addParam("wixName",storeId);
        map.addParam("data",params.toJsonString());

        mView.showLoading();
        addSubscribe(getModel()
                .postAuthWix(map)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseResponse>(mView,false)
                {
                    @Override
                    public void onNext(BaseResponse result)
                    {
                        super.onNext(result);
                        // Only a URL result opens the web page. Any other response reports failure
                        // for "wix" before loading is hidden.
                        if(result.bUrlResult())
                        {
                            mView.showAuthWixWebUrl(result.getResult());
                        }
                        else
                        {
                            mView.showAuthResult(false,"wix");
                        }
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        super.onError(e);
                        mView.hideLoading();
                    }
                }));
    }

    /**
     * Uses the same hand parsing as authShopify, but reads code, state and instanceId. All three
     * must be non-empty, or the method returns without any view call. For
     * "cb?code=a&state=b&instanceId=c" it sends data built from code "a", instanceId "c" and state
     * "b".
     */
    public void authWixURL(String urlString)
    {
        if(TextUtils.isEmpty(urlString))
        {
            return;
        }
        String code = null;
        String state = null;
        String instanceId = null;

        String[] urls =  urlString.split("\\?");
        if(urls.length > 1)
        {
            String[] paramsString = urls[1].split("&");

            for(String p: paramsString)
            {
                if(p.startsWith("code="))
                {
                    code = p.replace("code=","");
                }
                if(p.startsWith("state="))
                {
                    state = p.replace("state=","");
                }
                if(p.startsWith("instanceId="))
                {
                    instanceId = p.replace("instanceId=","");
                }
            }
        }


        if(!TextUtils.isEmpty(code)&&!TextUtils.isEmpty(instanceId)&&!TextUtils.isEmpty(state))
        {
            mView.showLoading("");
            StringKeyValueHashMap map = new StringKeyValueHashMap();
            map.addParam("userId", UserDataManager.instance().getUserInfo().getId());
            map.addParam("token", Constants.token);

            StringKeyValueHashMap params = new StringKeyValueHashMap();
            params.addParam("code",code);
            params.addParam("instanceId",instanceId);
            params.addParam("state",state);

            // The callback values are nested as JSON under "data", beside the user id and token,
            // matching the shape used by startAuthWix.
            map.addParam("data",params.toJsonString());

            addSubscribe(getModel()
                    .postAuthWixURL(map)
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribeWith(new BaseAppObserver<BaseResponse>(mView,false)
                    {
                        @Override
                        public void onNext(BaseResponse result)
                        {
                            super.onNext(result);
                            // Success here is judged by bResponseSuccess(), not bUrlResult(); the
                            // view gets only a true or false result for "wix".
                            if(result.bResponseSuccess()) {
                                mView.showAuthResult(true,"wix");
                            }
                            else
                            {
                                mView.showAuthResult(false,"wix");
                            }
                            mView.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e)
                        {
                            super.onError(e);
                            mView.hideLoading();
                        }
                    }));
        }

    }


    /**
     * Builds the same outer map as the wix request and nests all seller fields as JSON under
     * "data". The int storeIn becomes text by concatenation, so 3 is sent as "3". The keys mix
     * capitalized names (ShopName, AmazonAccount, StoreIn, MarketplaceId) with sellerId and
     * mwsAuthToken, and changing any spelling changes the JSON sent.
     */
    public void startAuthAmazon(String shopName, String amazonAccount,int storeIn, String marketplaceId, String sellerId, String mwsAuthToken)
    {
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("userId", UserDataManager.instance().getUserInfo().getId());
        map.addParam("token", Constants.token);

        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.addParam("sellerId",sellerId);
        params.addParam("type","amazon");
        params.addParam("ShopName",shopName);
        params.addParam("AmazonAccount",amazonAccount);
        params.addParam("StoreIn",""+storeIn);
        params.addParam("mwsAuthToken",mwsAuthToken);
        params.addParam("MarketplaceId",marketplaceId);

        map.addParam("data",params.toJsonString());

        mView.showLoading();
        addSubscribe(getModel()
                .postAuthAmazon(map)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseResponse>(mView,false)
                {
                    @Override
                    public void onNext(BaseResponse result)
                    {
                        super.onNext(result);
                        // A single response decides the outcome: bResponseSuccess() shows true for
                        // "amazon" and anything else shows false, with loading hidden afterwards.
                        if(result.bResponseSuccess()) {
                            mView.showAuthResult(true, "amazon");
                        }
                        else
                        {
                            mView.showAuthResult(false, "amazon");
                        }
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        super.onError(e);
                        mView.hideLoading();
                    }
                }));
    }

    /**
     * Sends a flat request with fromType "1" and platform "LAZADA". After hiding loading, it
     * passes whatever result.getResult() holds to showAuthLazadaWebUrl, and this method makes no
     * bUrlResult() or status check first.
     */
    public void getLazadaAuthLink()
    {
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("fromType", "1");
        map.addParam("platform","LAZADA");

        mView.showLoading();
        addSubscribe(getModel()
                .getLazadaAuthLink(map)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseResponse>(mView,false)
                {
                    @Override
                    public void onNext(BaseResponse result)
                    {
                        super.onNext(result);
                        mView.hideLoading();

                        mView.showAuthLazadaWebUrl(result.getResult());
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        super.onError(e);
                        mView.hideLoading();
                    }
                }));
    }

    /**
     * Follows the same shape as getLazadaAuthLink, with platform "SHOPEE", and hands
     * result.getResult() to showAuthShopeeWebUrl after hiding loading.
     */
    public void getShopeeAuthLink()
    {
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("fromType", "1");
        map.addParam("platform","SHOPEE");

        mView.showLoading();
        addSubscribe(getModel()
                .getShopeeAuthLink(map)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseResponse>(mView,false)
                {
                    @Override
                    public void onNext(BaseResponse result)
                    {
                        super.onNext(result);
                        mView.hideLoading();

                        mView.showAuthShopeeWebUrl(result.getResult());
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        super.onError(e);
                        mView.hideLoading();
                    }
                }));
    }

    /**
     * Sends no request. It reads only the code parameter from the URL and turns it into a view
     * outcome. The platform argument is passed back unchanged in the success result.
     */
    public void authShopeeURL(String url, String platform)
    {
        if(TextUtils.isEmpty(url))
        {
            return;
        }
        if(TextUtils.isEmpty(url))
        {
            return;
        }

        String code = null;

        // Parsing matches the other URL handlers: only the text after the first '?' is split, and
        // a repeated code key keeps its last value.
        String[] urls =  url.split("\\?");
        if(urls.length > 1)
        {
            String[] paramsString = urls[1].split("&");
            for(String p: paramsString)
            {
                if(p.startsWith("code="))
                {
                    code = p.replace("code=","");
                }
            }
        }

        // TextUtils.equals accepts null, so a URL with no code parameter falls through to the
        // final branch. "10000" shows success for the given platform, "10002" shows a fixed
        // message through toastErrorMsg, and any other value, null included, shows the failure
        // toast from a string resource.
        if(TextUtils.equals(code,"10000"))
        {
            mView.showAuthResult(true,platform);
        }
        else if(TextUtils.equals(code,"10002"))
        {
            toastErrorMsg("Your store has been authorized to another Example account");
        }
        else
        {
            ToastHelper.errorWithicon(getString(R.string.toast_authorized_failed));
        }
    }


}
