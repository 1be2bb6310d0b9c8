/*
 * Presenter for a paged product-list screen. setType picks one of several backend product feeds.
 * getReFreshData and getLoadMoreData store the current SearchFilterRequest, move the shared page
 * counter nowCurrent, and dispatch through doGetData to the matching request method. Each list
 * request builds its parameters from nowCurrent, PAGE_SIZE and the filter, then tells the view to
 * show a first page, append a page, show empty or stop paging, and calls getDataFinish after every
 * response or error; on failure the counter steps back so the next load-more retries the same
 * page. Side requests load the daily sourcing limit, submit a sourcing request, fetch the
 * warehouse country list, and load categories from the local database before refreshing them from
 * the network.
 */
package com.cj.dropshipping.general.mvp.presenter.main.product;

import android.text.TextUtils;
import android.util.Log;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFCJWarehouseCountryResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.NormalCJProductInfoPojo;
import com.cj.dropshipping.dataCore.bean.pojo.product.index.IndexNewRecommedProductBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.index.MoreCheapProductBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.index.MoreShoppingProductBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.index.MoreUSWareHourseProductBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.search.ProductSearchPojo;
import com.cj.dropshipping.dataCore.bean.pojo.product.sourcing.SourcingDayLimitBean;
import com.cj.dropshipping.dataCore.bean.realm.CategoryRealmBean;
import com.cj.dropshipping.dataCore.bean.realm.CategoryResultRealmBean;
import com.cj.dropshipping.dataCore.bean.realm.IndexProductBean;
import com.cj.dropshipping.dataCore.bean.request.product.SearchFilterRequest;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.dataCore.sql.RealmOperateHelper;
import com.cj.dropshipping.general.mvp.contract.product.ProductMoreContract;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

public class ProductMoreAppPresenter extends BaseSourcingAppPresenter<ProductMoreContract.View> implements ProductMoreContract.Presenter {

    /**
     * Page length sent as pageSize or size on every list request. The warehouse, recommend and
     * cheap feeds treat a page shorter than this as the last one.
     */
    private final int PAGE_SIZE = 10;
    /**
     * One-based page number shared by all list requests. Refresh resets it to 1 and load-more
     * increments it before the request. Every failure path decrements it only while it is above 1,
     * so page 1 is never undone.
     */
    private int nowCurrent = 1;
    /**
     * Feed key read by doGetData's switch and by getShippingDataList's sourcing checks. It must be
     * set with setType before the first refresh, because switching on a null String throws
     * NullPointerException.
     */
    private String type;
    /**
     * Current filter, replaced as a whole by each refresh or load-more call; the request builders
     * read its price, keyword, category, store, type and special fields. It starts as a new
     * SearchFilterRequest so the builders have an object before the first call.
     */
    private SearchFilterRequest searchFilterRequest = new SearchFilterRequest();
    private RealmOperateHelper realmOperateHelper = new RealmOperateHelper();
    /**
     * Selected warehouse country. For the store feed, doGetData sends nothing while it is null.
     * getSearchProductList uses its country code as the default countryCode.
     */
    private OrderZFCJWarehouseCountryResponse.DataBean mineSelectStore;
    /**
     * Handle of the most recent getWareDataList subscription, kept so the next call can pass it to
     * deleteSubscribe before starting another.
     */
    private Disposable lastGetDataRequest;


    public ProductMoreAppPresenter() {
    }

    public void setMineSelectStore(OrderZFCJWarehouseCountryResponse.DataBean mineSelectStore) {
        this.mineSelectStore = mineSelectStore;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Starts over at page 1 with the given filter. The callbacks' nowCurrent == 1 branch then
     * replaces the list instead of appending to it.
     */
    public void getReFreshData(SearchFilterRequest searchFilterRequest) {
        this.searchFilterRequest = searchFilterRequest;
        nowCurrent = 1;
        doGetData();
    }

    /**
     * Advances to the next page with the given filter. Example: after a refresh nowCurrent is 1;
     * this call makes it 2 and the result goes to showLoadMoreData. If that request fails, the
     * counter drops back to 1.
     */
    public void getLoadMoreData(SearchFilterRequest searchFilterRequest) {
        this.searchFilterRequest = searchFilterRequest;
        nowCurrent++;
        doGetData();
    }

    /**
     * Routes the current page request by feed key. A key that matches no case, or the store key
     * with no store selected, sends no request and so never reaches getDataFinish.
     */
    private void doGetData() {

        switch (type) {
            case "PRODUCT_TYPE_RECOMMEND":
                getRecommendDataList();
                break;
            case "PRODUCT_TYPE_HOT_CATEGORY":
                // The hot-category, sourcing and listable keys share one endpoint and differ only
                // in the flag "0", "1" or "2". The sourcing key also changes which response list
                // is read.
                getShippingDataList("0");
                break;
            case "PRODUCT_TYPE_SOURCING":
                getShippingDataList("1");

                break;
            case "PRODUCT_TYPE_LISTABLE":
                getShippingDataList("2");

                break;
            case "PRODUCT_TYPE_NEW_PRODUCT":

                // The new-product, video, trending and cheap keys share the cheap-product endpoint
                // with productFlag "1", "2", "0" and "3" respectively.
                getCheapDataList("1");
                break;

            case "PRODUCT_TYPE_VIDEO":
                getCheapDataList("2");
                break;
            case "PRODUCT_TYPE_TRENDING":
                getCheapDataList("0");
                break;
            case "PRODUCT_TYPE_CHEAP":
                getCheapDataList("3");

                break;


            case "PRODUCT_TYPE_STORE":
                if (mineSelectStore == null) {
                    return;
                }
                getSearchProductList();
                break;

        }
    }

    /**
     * Requests one page of the shopping endpoint for the given flag, with category listing
     * switched off, and hands the page to the view. Unlike the warehouse, recommend and cheap
     * feeds, it ends paging only on an empty page, not on a short one.
     */
    public void getShippingDataList(String flag) {

        StringKeyValueHashMap stringKeyValueHashMap = new StringKeyValueHashMap()
                .addParam("getCategories", "false")
                .addParam("firstSearch", "false")
                .addParam("categoryCount", "10")
                .addParam("flag", flag)
                .addParam("pageNum", nowCurrent + "")
                .addParam("pageSize", PAGE_SIZE + "");
        // A price of -1.0 means no bound and is sent as an empty string. Any other value is sent
        // as its double text; for example, 5.0 becomes "5.0".
        stringKeyValueHashMap.addParam("startPrice", searchFilterRequest.getMinPrice() != -1.0 ? searchFilterRequest.getMinPrice() + "" : "");
        stringKeyValueHashMap.addParam("endPrice", searchFilterRequest.getMaxPrice() != -1.0 ? searchFilterRequest.getMaxPrice() + "" : "");
        // A null or empty keyword is sent as an empty string, so inputStr is always present.
        stringKeyValueHashMap.addParam("inputStr", !TextUtils.isEmpty(searchFilterRequest.getSearchContent()) ? searchFilterRequest.getSearchContent() : "");
        if (searchFilterRequest.getSelectCategory() != null) {
            stringKeyValueHashMap.addParam("categoryId", searchFilterRequest.getSelectCategory().getId());
        }
        // Every key except the sourcing one adds dataType=list.
        if (!"PRODUCT_TYPE_SOURCING".equals(type)) {
            stringKeyValueHashMap.addParam("dataType", "list");

        }
        addSubscribe(getModel().postMoreShoppingProduct(stringKeyValueHashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<MoreShoppingProductBean>(mView) {
                    @Override
                    public void onNext(MoreShoppingProductBean response) {
                        super.onNext(response);

                        if (response.bResponseSuccess()) {
                            // Items from the location list are marked as non-sourcing products
                            // before display.
                            List<NormalCJProductInfoPojo> location = response.getResultBean().getLocation();
                            if (location != null) {
                                for (NormalCJProductInfoPojo normalCJProductInfoPojo : location) {
                                    normalCJProductInfoPojo.setbSourcingProduct(false);
                                }
                            }
                            // For the sourcing feed, the page shown is the reptile list instead,
                            // and its items are marked as sourcing products.
                            if ("PRODUCT_TYPE_SOURCING".equals(type)) {
                                location = response.getResultBean().getReptile();

                                if (location != null) {
                                    for (NormalCJProductInfoPojo normalCJProductInfoPojo : location) {
                                        normalCJProductInfoPojo.setbSourcingProduct(true);
                                    }

                                }
                            }
                            // An empty first page shows the empty view. An empty later page only
                            // signals the end of paging.
                            if (location == null || location.size() == 0) {
                                if (nowCurrent == 1) {
                                    //没有可用数据
                                    mView.showEmptyView();
                                } else {
                                    mView.showNoMoreData();
                                }
                            } else {

                                if (nowCurrent == 1) {
                                    mView.showRefreshData(location);
                                } else {
                                    mView.showLoadMoreData(location);
                                }

                            }
                        } else {

                            // A failed response undoes the load-more increment so the same page is
                            // requested again. Example: page 3 fails, the counter returns to 2,
                            // and the next load-more asks for page 3 again.
                            if (nowCurrent > 1) {
                                nowCurrent--;
                            }
                            toastErrorMsg(response.getMessage());
                        }

                        mView.getDataFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors roll back the page counter the same way, and getDataFinish still
                        // runs.
                        if (nowCurrent > 1) {
                            nowCurrent--;
                        }
                        mView.getDataFinish();
                    }
                }));
    }

    /**
     * Pages the warehouse endpoint by product type and nation. The parameter type hides the field
     * of the same name, so the feed key plays no part here. Price, keyword and category filters
     * are sent as in getShippingDataList.
     */
    public void getWareDataList(String type, String nation) {

        // Only the latest warehouse request is kept in lastGetDataRequest; the earlier one is
        // passed to deleteSubscribe first.
        if (lastGetDataRequest != null) {
            //如果上次的网络请求没有返回，那么删除上次的网络请求
            deleteSubscribe(lastGetDataRequest);
        }
        StringKeyValueHashMap stringKeyValueHashMap = new StringKeyValueHashMap()
                .addParam("pageNum", nowCurrent + "")
                .addParam("pageSize", PAGE_SIZE + "")
                .addParam("productType", type)
                .addParam("nationType", nation);

        stringKeyValueHashMap.addParam("startPrice", searchFilterRequest.getMinPrice() != -1.0 ? searchFilterRequest.getMinPrice() + "" : "");
        stringKeyValueHashMap.addParam("endPrice", searchFilterRequest.getMaxPrice() != -1.0 ? searchFilterRequest.getMaxPrice() + "" : "");
        stringKeyValueHashMap.addParam("inputStr", !TextUtils.isEmpty(searchFilterRequest.getSearchContent()) ? searchFilterRequest.getSearchContent() : "");
        if (searchFilterRequest.getSelectCategory() != null) {
            stringKeyValueHashMap.addParam("categoryId", searchFilterRequest.getSelectCategory().getId());
        }


        // The subscription is stored in the field before addSubscribe, so the next call can find
        // it.
        lastGetDataRequest = getModel().postMoreWareProduct(stringKeyValueHashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<MoreUSWareHourseProductBean>(mView) {
                    @Override
                    public void onNext(MoreUSWareHourseProductBean response) {
                        super.onNext(response);

                        if (response.bResponseSuccess()) {
                            List<NormalCJProductInfoPojo> location = response.getResultBean().getList();

                            if (location == null || location.size() == 0) {
                                if (nowCurrent == 1) {
                                    //没有可用数据
                                    mView.showEmptyView();
                                } else {
                                    mView.showNoMoreData();
                                }
                            } else {

                                if (nowCurrent == 1) {
                                    mView.showRefreshData(location);
                                } else {
                                    mView.showLoadMoreData(location);
                                }
                                // A page shorter than PAGE_SIZE is shown and then also marked as
                                // the last. Example: 7 items on page 2 are appended, then
                                // showNoMoreData runs. Exactly 10 items leave paging open, and the
                                // next load-more may return an empty page.
                                if (location.size() < PAGE_SIZE) {
                                    //已经加载到底部了
                                    mView.showNoMoreData();
                                }
                            }
                        } else {

                            if (nowCurrent > 1) {
                                nowCurrent--;
                            }
                            toastErrorMsg(response.getMessage());
                        }

                        mView.getDataFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (nowCurrent > 1) {
                            nowCurrent--;
                        }
                        mView.getDataFinish();
                    }
                });

        addSubscribe(lastGetDataRequest);

    }

    /**
     * Pages the recommended-products endpoint. Only the page, the size and the selected category
     * are sent; price and keyword filters are not used.
     */
    public void getRecommendDataList() {
        StringKeyValueHashMap stringKeyValueHashMap = new StringKeyValueHashMap();
        // The same page number goes out under both pageNo and pageNum.
        stringKeyValueHashMap.addParam("pageNo", nowCurrent + "");
        stringKeyValueHashMap.addParam("pageNum", nowCurrent + "");
        stringKeyValueHashMap.addParam("pageSize", PAGE_SIZE + "");

        if (searchFilterRequest.getSelectCategory() != null) {
            stringKeyValueHashMap.addParam("categoryId", searchFilterRequest.getSelectCategory().getId());
        }

        addSubscribe(getModel().postNewRecommendProductList(stringKeyValueHashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<IndexNewRecommedProductBean>(mView) {
                    @Override
                    public void onNext(IndexNewRecommedProductBean response) {
                        super.onNext(response);

                        // A successful response with null data takes the failure branch and rolls
                        // back the page counter.
                        if (response.bResponseSuccess() && response.getData() != null) {
                            List<IndexProductBean> productList = response.getData().getContent();
                            if (productList == null || productList.size() == 0) {
                                if (nowCurrent == 1) {
                                    //没有可用数据
                                    mView.showEmptyView();
                                } else {
                                    mView.showNoMoreData();
                                }
                            } else {

                                if (nowCurrent == 1) {
                                    mView.showRefreshData(productList);
                                } else {
                                    mView.showLoadMoreData(productList);
                                }
                                // Same short-page rule as the warehouse feed: fewer than 10 items
                                // closes paging after they are shown.
                                if (productList.size() < PAGE_SIZE) {
                                    //已经加载到底部了
                                    mView.showNoMoreData();
                                }

                            }
                        } else {

                            if (nowCurrent > 1) {
                                nowCurrent--;
                            }
                            toastErrorMsg(response.getMessage());
                        }

                        mView.getDataFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (nowCurrent > 1) {
                            nowCurrent--;
                        }
                        mView.getDataFinish();
                    }
                }));
    }


    /**
     * Pages the cheap-product endpoint for one productFlag. It uses the parameter names page and
     * size and applies only the category filter.
     */
    public void getCheapDataList(String productFlag) {
        StringKeyValueHashMap stringKeyValueHashMap = new StringKeyValueHashMap();
        stringKeyValueHashMap.addParam("page", nowCurrent + "");
        stringKeyValueHashMap.addParam("productFlag", productFlag);
        stringKeyValueHashMap.addParam("size", PAGE_SIZE + "");

        if (searchFilterRequest.getSelectCategory() != null) {
            stringKeyValueHashMap.addParam("categoryId", searchFilterRequest.getSelectCategory().getId());
        }

        addSubscribe(getModel().postCheapProductList(stringKeyValueHashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<MoreCheapProductBean>(mView) {
                    @Override
                    public void onNext(MoreCheapProductBean response) {
                        super.onNext(response);

                        if (response.bResponseSuccess() &&
                                response.getResult() != null &&
                                response.getResult().getProductList() != null &&
                                response.getResult().getProductList().size() > 0) {
                            // Only the first entry of the result's product list supplies the page;
                            // any further entries are not read.
                            List<NormalCJProductInfoPojo> productList = response.getResult().getProductList().get(0).getResult();

                            if (productList == null || productList.size() == 0) {
                                if (nowCurrent == 1) {
                                    //没有可用数据
                                    mView.showEmptyView();
                                } else {
                                    mView.showNoMoreData();
                                }
                            } else {

                                if (nowCurrent == 1) {
                                    mView.showRefreshData(productList);
                                } else {
                                    mView.showLoadMoreData(productList);
                                }
                                // A result under PAGE_SIZE items closes paging after it is shown.
                                if (productList.size() < PAGE_SIZE) {
                                    //已经加载到底部了
                                    mView.showNoMoreData();
                                }

                            }
                        } else {

                            if (nowCurrent > 1) {
                                nowCurrent--;
                            }
                            toastErrorMsg(response.getMessage());
                        }

                        mView.getDataFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (nowCurrent > 1) {
                            nowCurrent--;
                        }
                        mView.getDataFinish();
                    }
                }));
    }

    /**
     * Shows loading and fetches the daily sourcing limit. It passes count and dayNum to the view
     * together with the product the request was made for.
     */
    @Override
    public void getMineDaySourcingLimit(NormalCJProductInfoPojo item) {
        mView.showLoading();
        addSubscribe(getModel().getMineDaySourcingLimit()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<SourcingDayLimitBean>(mView) {
                    @Override
                    public void onNext(SourcingDayLimitBean baseResponse) {
                        super.onNext(baseResponse);
                        // A null response skips showLimitView but still hides loading.
                        if (baseResponse != null) {
                            mView.showLimitView(baseResponse.getCount(), baseResponse.getDayNum(), item);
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

    /**
     * Overrides the base presenter's callback and forwards an already known limit straight to the
     * view.
     */
    @Override
    protected void onShowLimit(long count, long dayNum, NormalCJProductInfoPojo pojo) {
        mView.showLimitView(count, dayNum, pojo);
    }

    /**
     * Submits a sourcing request for one product id, tagged with searchSource cj_app.
     */
    @Override
    public void sourcingProduct(String pid) {
        mView.showLoading();
        StringKeyValueHashMap stringKeyValueHashMap = new StringKeyValueHashMap();
        stringKeyValueHashMap.addParam("pid", pid);
        stringKeyValueHashMap.addParam("searchSource", "cj_app");
        addSubscribe(getModel().postSourcingProduct(stringKeyValueHashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView) {
                    @Override
                    public void onNext(BaseNoResultResponse baseResponse) {
                        super.onNext(baseResponse);
                        mView.hideLoading();
                        // Loading is hidden first. Success and status 807 each show their own
                        // toast; any other failed status shows nothing from this callback.
                        if (baseResponse.bResponseSuccess()) {
                            ToastHelper.successWithicon(getString(R.string.toast_source_success));
                        } else if (baseResponse.getStatusCode() == 807) {
                            ToastHelper.successWithicon(getString(R.string.toast_the_sourcing_request_already_existed));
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
     * Loads the warehouse country list with an empty parameter map. It passes the list to the view
     * only when the response succeeds with data.
     */
    public void getWareHourseListView() {

        mView.showLoading();
        HashMap mHashMap = new HashMap();
        addSubscribe(getModel().getCountryByAreaId(mHashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<OrderZFCJWarehouseCountryResponse>(mView, true) {
                    @Override
                    public void onNext(OrderZFCJWarehouseCountryResponse baseResponse) {
                        super.onNext(baseResponse);
                        mView.hideLoading();
                        if (baseResponse.bResponseSuccess() && baseResponse.getData() != null) {
                            mView.showWareHouseList(baseResponse.getData());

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
     * Builds the store-feed search with typed values rather than strings: page and size as
     * integers, prices as doubles.
     */
    public void getSearchProductList() {


        HashMap<String, Object> mp = new HashMap<>();

        mp.put("page", nowCurrent);

        mp.put("size", PAGE_SIZE);
        // The keyword is put in as it is, so null or empty search content goes into the map
        // unchanged.
        mp.put("keyWord", searchFilterRequest.getSearchContent());
        // countryCode defaults to the selected store's code. It is overwritten below when the
        // filter holds a store with a non-empty code.
        mp.put("countryCode", mineSelectStore != null ? mineSelectStore.getCountryCode() : null);
        if (searchFilterRequest.getSelectCategory() != null && !TextUtils.isEmpty(searchFilterRequest.getSelectCategory().getId())) {
            mp.put("categoryId", searchFilterRequest.getSelectCategory().getId());
        }
        if (searchFilterRequest.getStoreListBean() != null && !TextUtils.isEmpty(searchFilterRequest.getStoreListBean().getCountryCode())) {
            mp.put("countryCode", searchFilterRequest.getStoreListBean().getCountryCode());
        }
        // A filter type of -1 means no product type filter is sent.
        if (searchFilterRequest.getFilterType() != -1) {
            mp.put("productType", searchFilterRequest.getFilterType());
        }

        // Negative prices, such as the -1.0 no-bound value, are left out; 0 is sent as a real
        // bound.
        if (searchFilterRequest.getMinPrice() >= 0) {
            mp.put("startSellPrice", searchFilterRequest.getMinPrice());
        }
        if (searchFilterRequest.getMaxPrice() >= 0) {
            mp.put("endSellPrice", searchFilterRequest.getMaxPrice());
        }
        // A filter special value of 3 adds addMarkStatus 1; other values add nothing.
        if (searchFilterRequest.getFilterSpecial() == 3) {
            mp.put("addMarkStatus", 1);
        }

        addSubscribe(getModel().searchProduct(mp)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ProductSearchPojo>(mView) {
                    @Override
                    public void onNext(ProductSearchPojo response) {
                        super.onNext(response);

                        if (response.bResponseSuccess() &&
                                response.getData() != null &&
                                response.getData().getContent() != null &&
                                response.getData().getContent().size() > 0) {
                            // Only the first content entry's product list is used. Its items are
                            // marked as non-sourcing, and, as in the shipping feed, an empty page
                            // is the only end-of-data signal.
                            List<NormalCJProductInfoPojo> productList = response.getData().getContent().get(0).getProductList();
                            if (productList != null) {
                                for (NormalCJProductInfoPojo normalCJProductInfoPojo : productList) {
                                    normalCJProductInfoPojo.setbSourcingProduct(false);
                                }
                            }
                            if (productList == null || productList.size() == 0) {
                                if (nowCurrent == 1) {
                                    //没有可用数据
                                    mView.showEmptyView();
                                } else {
                                    mView.showNoMoreData();
                                }
                            } else {

                                if (nowCurrent == 1) {
                                    mView.showRefreshData(productList);
                                } else {
                                    mView.showLoadMoreData(productList);
                                }

                            }
                        } else {

                            if (nowCurrent > 1) {
                                nowCurrent--;
                            }
                            toastErrorMsg(response.getMessage());
                        }

                        mView.getDataFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (nowCurrent > 1) {
                            nowCurrent--;
                        }
                        mView.getDataFinish();
                    }
                }));

    }


    /**
     * Shows cached categories at once when there are any, then refreshes them from the network.
     * With a non-empty cache the network request runs silently. With an empty cache it shows
     * loading and the view gets the network result.
     */
    public void getProductCategory() {
        //先从数据库中取出所有的分类返回
        List<CategoryResultRealmBean> categoryListBeans = getSQLCategory();
        //返回所有分类信息
        boolean bFromNet = true;
        if (categoryListBeans != null && categoryListBeans.size() > 0) {
            mView.showAllCategoryView(categoryListBeans);
            bFromNet = false;
        }
        //从网络中重新加载最新的数据
        getAllCategoryFromNet(bFromNet);
    }

    /**
     * The flag controls the loading indicator and whether the view is updated, and it is also
     * passed to BaseAppObserver. When it is false, the response is only saved to the database.
     */
    private void getAllCategoryFromNet(boolean isNotSilentRequest) {
        if (isNotSilentRequest) {
            mView.showLoading();
        }

        addSubscribe(getModel().getProductCategory()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<CategoryRealmBean>(mView, isNotSilentRequest) {
                    @Override
                    public void onNext(CategoryRealmBean baseResponse) {
                        super.onNext(baseResponse);
                        // Every successful result is saved, silent or not, so the next
                        // getProductCategory call can show it from the cache.
                        if (baseResponse.bResponseSuccess() && baseResponse.getResultBean() != null) {
                            //保存分类信息到数据库
                            saveProductCategory(baseResponse.getResultBean());
                            if (isNotSilentRequest) {
                                mView.showAllCategoryView(baseResponse.getResultBean());
                            } else {
                                Log.e("xxxxx", "静默赋值");
                            }
                        }
                        if (isNotSilentRequest) {
                            mView.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isNotSilentRequest) {
                            mView.hideLoading();
                        }
                    }
                }));
    }

    /**
     * @Purpose:保存分类信息到数据库
     */
    public void saveProductCategory(List<CategoryResultRealmBean> list) {

        // Hands the save operation returned by the helper to addObservable instead of running it
        // here.
        addObservable(realmOperateHelper.saveProductCategory(list));

    }

    /**
     * @Purpose: 从数据库中返回所有的分类信息
     */
    public List<CategoryResultRealmBean> getSQLCategory() {
        // Each cached category has its selection cleared before it is returned, so the view starts
        // with nothing selected. The loop expects the helper to return a list, even an empty one.
        List<CategoryResultRealmBean> productCategoryList = realmOperateHelper.getProductCategory();
        for (CategoryResultRealmBean realmBean : productCategoryList) {
            realmBean.setbSelect(false);
        }
        return productCategoryList;
    }


}
