/*
 * Drives a screen that adds products from the user's own shops as sourcing requests. getMineShop
 * turns the user's shops into tabs, and getReFreshData and getLoadMoreData page through one shop's
 * products, sharing the nowCurrent page counter and the lastGetDataRequest handle. addSourcing
 * sends the chosen products in one JSON batch and routes each status code to its own view
 * reaction. startSyncShop asks the backend to pull a shop's products; for ebay, onDellEbayResponse
 * and queryEbaySyncProgress keep asking the view to poll until the reported progress is complete.
 * Every request is scheduled through RxUtils, registered with addSubscribe and reports back only
 * through mView.
 */
package com.cj.dropshipping.general.mvp.presenter.main.sourcing.add;

import android.text.TextUtils;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.api.Apis;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.product.SyncResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.sourcing.AddStoreSourcingCategoryPojo;
import com.cj.dropshipping.dataCore.bean.pojo.product.sourcing.SourcingDayLimitBean;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineShopBean;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineShopSoucingBean;
import com.cj.dropshipping.dataCore.bean.request.SourcingAddRequest;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.main.sourcing.add.SourcingAddByStoreContract;
import com.cj.dropshipping.utils.CommonUtils;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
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

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Presenter for SourcingAddByStoreContract; all results reach the screen through mView callbacks,
 * and loading indicators are shown and hidden here around each request.
 */
public class SourcingAddByStoreAppPresenter extends BaseAppPresenter<SourcingAddByStoreContract.View> implements SourcingAddByStoreContract.Presenter {
    /**
     * 上次执行的请求
     */
    private Disposable lastGetDataRequest;

    /**
     * 加载更多处理. 当前页码
     */
    private int nowCurrent = 1;

    /**
     * Looked up by position through getType and getStatus; only indexes 0 to 3 are valid, and
     * anything else throws ArrayIndexOutOfBoundsException.
     */
    private String[] types = {"", "2", "0", "1"};
    private String[] statusArray = {"", "1", "3", "2"};

    /**
     * 下拉刷新的数据加载
     */
    public void getReFreshData(String productName, String shopId) {
        // Must be reset before the request, because the callback treats page 1 as a replacement of
        // the list rather than an append.
        nowCurrent = 1;
        getDataList(productName, shopId);
    }

    /**
     * 上拉加载更多数据
     */
    public void getLoadMoreData(String productName, String shopId) {
        // Raised before the request so that the map built in getDataList carries the next page
        // number.
        nowCurrent += 1;
        getDataList(productName, shopId);
    }

    private void getDataList(String productName, String shopId) {
        //取消上次请求
        if (lastGetDataRequest != null){
            deleteSubscribe(lastGetDataRequest);
        }

        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.put("productName", productName);
        map.put("pageNum", String.valueOf(nowCurrent));
        // The page size of 10 is also the threshold used below to decide that the last page has
        // been reached.
        map.put("pageSize", String.valueOf(10));
        map.put("shopId", shopId);
        // Requires a logged-in user; getUserInfo is dereferenced directly.
        map.put("userId", UserDataManager.instance().getUserInfo().getId());
        lastGetDataRequest = getModel().postMineShopSourcing(map)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<MineShopSoucingBean>(mView) {
                    @Override
                    public void onNext(MineShopSoucingBean mineShopSourcingBean) {
                        super.onNext(mineShopSourcingBean);
                        // A page counts only if the response reports success and carries a result
                        // bean; anything else takes the rollback branch.
                        if (mineShopSourcingBean.bResponseSuccess() && mineShopSourcingBean.getResultBean() != null) {
                            List<MineShopSoucingBean.ResultBean.ShopProductBean> shopProduct = mineShopSourcingBean.getResultBean().getShopProduct();
                            // An empty page 1 means the shop has no products. An empty later page
                            // only ends paging, and nowCurrent keeps that page number.
                            if (shopProduct == null ||shopProduct.size() == 0) {
                                if (nowCurrent == 1) {
                                    mView.showEmptyView();
                                } else {
                                    mView.showNoMoreData();
                                }
                            } else {
                                if (nowCurrent == 1) {
                                    mView.showRefreshData(shopProduct);
                                } else {
                                    mView.showLoadMoreData(shopProduct);
                                }
                                // A short page is shown and also marks the end. For example, 7
                                // items on page 2 are appended and then showNoMoreData follows. A
                                // full page of exactly 10 leaves paging open, so the next, empty
                                // page triggers the end instead.
                                if (shopProduct.size() < 10) {
                                    mView.showNoMoreData();
                                }
                            }
                        }else {
                            // Page 1 is never rolled back, so a failed refresh stays at 1.
                            if (nowCurrent > 1){
                                --nowCurrent;
                            }
                            toastErrorMsg(getString(R.string.toast_request_error));
                        }
                        // Reached on success, on an empty page and on server-side failure, so the
                        // view can stop its refresh or load-more spinner in every onNext case.
                        mView.getDataFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Same rollback as a server-side failure, so a failed load-more can be
                        // retried for the same page.
                        if (nowCurrent > 1){
                            --nowCurrent;
                        }
                        mView.getDataFinish();
                    }
                });
        addSubscribe(lastGetDataRequest);
    }

    /**
     * Index-to-code lookup in types; the caller must pass 0 to 3.
     */
    private String getType(int index) {
        return types[index];
    }

    /**
     * Index-to-code lookup in statusArray, with the same 0 to 3 range.
     */
    private String getStatus(int index) {
        return statusArray[index];
    }

    /**
     * Loads the user's shops and builds one tab per shop from its name, in list order. The same
     * list goes to the view, so tab i belongs to shop i.
     */
    public void getMineShop() {
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.put("userId", UserDataManager.instance().getUserInfo().getId());
        addSubscribe(getModel().postMineShop(map)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<MineShopBean>(mView) {
                    @Override
                    public void onNext(MineShopBean bean) {
                        super.onNext(bean);
                        if (bean.bResponseSuccess()) {
                            MineShopBean.ResultBean resultBean = bean.getResultBean();
                            // With no shops, no product list will follow, so getDataFinish is
                            // called here as well as showEmptyView.
                            if (resultBean == null || resultBean.getShoplist() == null || resultBean.getShoplist().size() == 0) {
                                mView.showEmptyView();
                                mView.getDataFinish();
                            } else {
                                List<String> nameList = new ArrayList<>();
                                for (MineShopBean.ResultBean.ShoplistBean shop : resultBean.getShoplist()) {
                                    nameList.add(shop.getNAME());
                                }
                                String[] tabs = new String[nameList.size()];
                                // The array is sized to the name count beforehand, so toArray
                                // fills it instead of allocating a new one.
                                nameList.toArray(tabs);
                                mView.showTabs(tabs,resultBean.getShoplist());
                            }
                        }else {
                            mView.showError();
                        }
                        // Runs after every onNext outcome: success, empty list and showError.
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }
                }));
    }

    /**
     * 批量从店铺上加入货源
     *
     * @param shopProductBeanList 需要添加的产品
     */
    public void addSourcing(List<MineShopSoucingBean.ResultBean.ShopProductBean> shopProductBeanList, AddStoreSourcingCategoryPojo.DataBean mSelectSourcingCategoryBean) {
        // Builds one request per selected product. Product fields come from each bean, the account
        // fields come from the current user, and every request carries the same selected category.
        List<SourcingAddRequest> requests = new ArrayList<>();
        for (MineShopSoucingBean.ResultBean.ShopProductBean bean : shopProductBeanList) {
            SourcingAddRequest request = new SourcingAddRequest();
            request.setProductName(bean.getTitle());
            request.setPid(bean.getPid());

            request.setPrice(bean.getPrices());
            request.setImageUrl(bean.getImage());
            request.setUserId(bean.getUserid());
            request.setName(UserDataManager.instance().getUserInfo().getLoginName());
            request.setSourcetype(0);//从店铺上加入货源，这个值为0
            request.setShopId(bean.getShopId());
            request.setShopName(bean.getShopName());
            request.setSalesmanid(UserDataManager.instance().getUserInfo().getSalesmanId());
            request.setRelateSalesman(UserDataManager.instance().getUserInfo().getRelateSalesman());
            // mSelectSourcingCategoryBean must be non-null; its id and name are copied into every
            // request.
            request.setSourceCategory(mSelectSourcingCategoryBean.getId());
            request.setCategoryName(mSelectSourcingCategoryBean.getName());
            // A null or empty supplier id is always sent as an empty string, so the field is set
            // on every request.
            if (!TextUtils.isEmpty(mSelectSourcingCategoryBean.getSupplierId())){
                request.setSupplierId(mSelectSourcingCategoryBean.getSupplierId());
            }else {
                request.setSupplierId("");
            }
            requests.add(request);
        }
        // Loading is shown before the batch is sent and is hidden first thing in onNext, before
        // the status code is examined.
        mView.showLoading();
        // The whole list is serialized into a single JSON array, so the server accepts or rejects
        // the batch in one response.
        addSubscribe(getModel().postAddMineShopSourcing(new Gson().toJson(requests))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<MineShopSoucingBean>(mView) {
                    @Override
                    public void onNext(@NotNull MineShopSoucingBean sourcingBean) {
                        super.onNext(sourcingBean);
                        mView.hideLoading();
                        if (sourcingBean != null && sourcingBean.bResponseSuccess()){
                            mView.showAddSourcingResultView(true);
                        }else if (sourcingBean.getStatusCode() == 1105){
                            if (!CommonUtils.listIsEmpty(sourcingBean.getRepeatResult().getRepeatList())){
                                List<MineShopSoucingBean.ResultBean.ShopProductBean> noImportResultBeansList = new ArrayList<>(sourcingBean.getRepeatResult().getRepeatList().size());
                                for (MineShopSoucingBean.RepeatResult.ListResult listResult:sourcingBean.getRepeatResult().getRepeatList()){
                                    for (MineShopSoucingBean.ResultBean.ShopProductBean beanShop:shopProductBeanList){
                                        if (TextUtils.equals(listResult.getPid(),beanShop.getPid())) {
                                            noImportResultBeansList.add(beanShop);
                                            break;
                                        }
                                    }
                                }
                                mView.showAddSourcingResultRepeat(false,noImportResultBeansList);
                            }
                        } else if (sourcingBean.getStatusCode() == 1104){
                            // Every submitted product is treated as a repeat, and the whole input
                            // list is handed back with true. The plural message is chosen when
                            // more than one product was sent.
                            toastErrorMsg(shopProductBeanList.size()>1 ? R.string.label_store_sourcing_add_all_repeat_s:R.string.label_store_sourcing_add_all_repeat);
                            mView.showAddSourcingResultRepeat(true,shopProductBeanList);
                        }else if (sourcingBean.getStatusCode() == 1001){
                            // Shows a warning rather than an error and reports the add as not
                            // done.
                            ToastHelper.warningWithicon(getString(R.string.toast_sourcing_again_commit));
                            mView.showAddSourcingResultView(false);
                        }else {
                            ToastHelper.errorWithicon(getString(R.string.toast_failed_try_again));
                            mView.showAddSourcingResultView(false);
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
     * 获取货源限制天数
     */
    public void getMineDaySourcingLimit() {
        // Fetches the sourcing limit and passes its count and day number to the view; a null body
        // is ignored. No loading indicator is shown here, but onError still hides one.
        addSubscribe(getModel().getMineDaySourcingLimit()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<SourcingDayLimitBean>(mView) {
                    @Override
                    public void onNext(SourcingDayLimitBean dayLimitBean) {
                        super.onNext(dayLimitBean);
                        if (dayLimitBean != null) {
                            mView.showLimitView(dayLimitBean.getCount(), dayLimitBean.getDayNum());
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
     * 同步
     */
    public void startSyncShop(String shopType, String shopId) {
        // Each supported shop type picks a relative sync path and its own parameter key ("shops"
        // plus userId, "shopId" or "shopID"). The type is lowercased first, so the match ignores
        // case.
        String url = "";
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        switch (shopType.toLowerCase()) {
            case "woocommerce":
            case "api":
            case "lazada":
            case "shopify":
                url = "app/order/getUserProducts";
                map.addParam("shops", shopId).addParam("userId", UserDataManager.instance().getUserInfo().getId());
                break;
            case "shipstation":
                url = "order/order/shipstationproduct";
                map.addParam("shopId", shopId);
                break;
            case "ebay":
                map.addParam("shopID", shopId);
                url = "cj/ebay/getItemInfo";
                break;
            case "shopee":
                map.addParam("shopId", shopId);
                url = "shopee/product/getGetItems";
                break;
            case "wix":
                map.addParam("shopId", shopId);
                url = "order/order/wixproduct";
                break;
            default:
                break;
        }
        // An unrecognised type sends nothing. Only debug builds show a toast naming the type.
        if (TextUtils.isEmpty(url)) {
            if (APPController.getInstance().isDebugVersion()) {
                ToastHelper.warningWithicon("type 为:" + shopType + ",找不到认证的网址");
            }
            return;
        }

        // A dedicated client with 90-second read and connect timeouts, well above OkHttp's
        // 10-second defaults, serves this one sync call.
        OkHttpClient.Builder httpClient = new OkHttpClient().newBuilder();
        httpClient.readTimeout(90, TimeUnit.SECONDS);//读取超时
        httpClient.connectTimeout(90, TimeUnit.SECONDS).build();//连接超时
        OkHttpClient client = httpClient.build();

        // The Retrofit builder needs a base URL, and the absolute address for this call is
        // supplied separately by getWholeUrl.
        Retrofit.Builder retrofit = new Retrofit.Builder().baseUrl(Constants.defaultServiceAddress.BASE_URL_APP)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client);
        Apis apis = retrofit.build().create(Apis.class);
        // The parameter map is sent as a JSON body together with the stored token.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        Observable<SyncResponse> shopObservable = apis.postSyncShop(Constants.token, getWholeUrl(url), body);
        String finalUrl = getWholeUrl(url);
        mView.showLoading();
        addSubscribe(shopObservable
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<SyncResponse>(mView) {
                    @Override
                    public void onNext(SyncResponse syncResponse) {
                        super.onNext(syncResponse);
                        if (APPController.getInstance().isDebugVersion()) {
                            MineLogUtils.e("SyncShop", "-------->" + finalUrl + "?" + new Gson().toJson(map));
                            MineLogUtils.e("SyncShop", new Gson().toJson(syncResponse) + "<---------");
                        }
                        // The ebay branch leaves loading to onDellEbayResponse, which may keep it
                        // visible while polling. Other types hide it at once and show success only
                        // when the response reports success.
                        if ("ebay".equals(shopType)) {
                            onDellEbayResponse(syncResponse, shopId);
                        } else {
                            mView.hideLoading();
                            if (syncResponse.bResponseSuccess()) {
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
     * Chooses the base address by path prefix and prepends it. For example, "cj/ebay/getItemInfo"
     * becomes BASE_URL_CJ plus that path and "shopee/product/getGetItems" uses BASE_URL_SHOPEE. A
     * path such as "order/order/wixproduct" matches no prefix and is returned unchanged.
     */
    private String getWholeUrl(String url) {
        if (url.startsWith("app") || url.startsWith("pojo")) {
            return Constants.defaultServiceAddress.BASE_URL_APP + url;
        } else if (url.startsWith("source")) {
            return Constants.defaultServiceAddress.BASE_URL_SOURCING + url;
        } else if (url.startsWith("getAuthority")) {
            return Constants.defaultServiceAddress.BASE_URL_WOO_AUTH + url;
        } else if (url.startsWith("cj")) {
            return Constants.defaultServiceAddress.BASE_URL_CJ + url;
        } else if (url.startsWith("tool")) {
            return Constants.defaultServiceAddress.BASE_URL_TOOL + url;
        } else if (url.startsWith("erp")) {
            return Constants.defaultServiceAddress.BASE_URL_ERP + url;
        } else if (url.startsWith("shopee")) {
            return Constants.defaultServiceAddress.BASE_URL_SHOPEE + url;
        }
        return url;
    }

    /**
     * 处理 ebay 的同步状态
     *
     * @param syncResponse 响应值
     * @param shopId       店铺 id
     */
    private void onDellEbayResponse(SyncResponse syncResponse, String shopId) {
        // Loading stays shown while the view is asked to start another query.
        if (syncResponse.getStatusCode() == 516) {//正在查询
            mView.startEbayQuery(shopId);
            return;
        }
        if (syncResponse.bResponseSuccess() && syncResponse.getResult() != null) {
            // The result is either "success" or a two-part value split on "/". Equal parts mean
            // done: "40/40" shows success, while "12/40" asks the view to query again. A single
            // part or an empty first part just hides loading.
            if ("success".equals(syncResponse.getResult().toString())) {
                mView.hideLoading();
                mView.showSyncSucceedView();
            } else {
                String[] strings = syncResponse.getResult().toString().split("/");
                if (strings.length > 1 && !TextUtils.isEmpty(strings[0])) {
                    if (strings[0].equals(strings[1])) {
                        mView.hideLoading();
                        mView.showSyncSucceedView();
                    } else {//正在查询
                        mView.startEbayQuery(shopId);
                    }
                } else {
                    mView.hideLoading();
                }
            }
        } else {
            mView.hideLoading();
        }
    }

    /**
     * 查询Ebay 同步的进度
     */
    public void queryEbaySyncProgress(String shopId) {
        // Uses the same "shopID" key as the initial ebay sync. Each response goes back through
        // onDellEbayResponse, so polling goes on as long as that handler keeps calling
        // startEbayQuery.
        StringKeyValueHashMap map = new StringKeyValueHashMap().addParam("shopID", shopId);
        addSubscribe(getModel().queryEbaySyncProgress(map).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<SyncResponse>(mView) {
                    @Override
                    public void onNext(SyncResponse syncResponse) {
                        super.onNext(syncResponse);
                        onDellEbayResponse(syncResponse, shopId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }
                }));

    }

    /**
     * 获取货源分类信息
     */
    public void getAddSourcingCategoryInfo() {
        // Sends an empty parameter map. Loading is hidden on every response, and categories reach
        // the view only when the response reports success with non-null data.
        StringKeyValueHashMap mKeyValueHashMap = new StringKeyValueHashMap();
        mView.showLoading();
        addSubscribe(getModel().getAddSourcingCategoryInfo(mKeyValueHashMap).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<AddStoreSourcingCategoryPojo>(mView, true) {
                    @Override
                    public void onNext(AddStoreSourcingCategoryPojo addSourcingCategoryPojo) {
                        super.onNext(addSourcingCategoryPojo);
                        mView.hideLoading();
                        if (addSourcingCategoryPojo.bResponseSuccess() && addSourcingCategoryPojo.getData() != null) {
                            mView.showSourcingCategoryListView(addSourcingCategoryPojo.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }
                }));
    }
}
