/*
 * Loads the data for each section of the home screen from the model layer and shows each result on
 * the view: cheap, sourcing, new, trending and recommended product lists, hot categories, banners,
 * advertisements and a four-item banner history. Most sections also save their result locally, so
 * the getSql*, getSPHotCategoryList and getLocalBanner methods can return the last saved copy
 * before the network answers. Every product list is tagged with a section string, both on each
 * bean and in the save call, and the matching getter reads it back by that same string. The
 * recommended list is paged through nowCurrent, which refresh, load-more and the response
 * callbacks all share.
 */
package com.cj.dropshipping.general.mvp.presenter.main.index;

import android.text.TextUtils;

import com.cj.dropshipping.R;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.product.index.IndexAdvertiseResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.index.IndexBannerBuryRequest;
import com.cj.dropshipping.dataCore.bean.pojo.product.index.IndexBannerHistoryBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.index.IndexBannerListBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.index.IndexCheapProductBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.index.IndexHotCategoryListBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.index.IndexNewProduceBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.index.IndexNewRecommedProductBean;
import com.cj.dropshipping.dataCore.bean.realm.IndexBannerBean;
import com.cj.dropshipping.dataCore.bean.realm.IndexProductBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.dataCore.sp.SPHelper;
import com.cj.dropshipping.dataCore.sql.RealmOperateHelper;
import com.cj.dropshipping.general.mvp.contract.main.index.IndexContract;
import com.cj.dropshipping.utils.CommonUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

public class IndexAppPresenter extends BaseAppPresenter<IndexContract.View> implements IndexContract.Presenter{

    /**
     * Sent as pageSize for the new and trending lists, so each of those requests asks for 15
     * products.
     */
    private final int INDEX_SHOW_PRODUCT_COUNT = 15;
    /**
     * Holds the latest getNewProductList subscription so that the next call can pass it to
     * deleteSubscribe before it starts a new request.
     */
    private Disposable lastTimeProduct;
    /**
     * Starts at 1. Refresh resets it, load-more increments it, and a failed load-more decrements
     * it again.
     */
    private int nowCurrent = 1;//当前页码
    /**
     * A recommended page shorter than this means there is no more data. The request sends the
     * literal "10" as size, so change both together.
     */
    private final int PAGE_SIZE = 10;

    /**
     * One helper backs every local cache in this presenter, both product lists by tag and the
     * banner list.
     */
    private RealmOperateHelper realmOperateHelper = new RealmOperateHelper();

    @Override
    public void getCheapProductList() {
        // Posts an empty parameter map. The false passed to BaseAppObserver is used the same way
        // by most requests here.
        addSubscribe(getModel().postIndexCheapProduct(new StringKeyValueHashMap())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<IndexCheapProductBean>(mView, false) {
                    @Override
                    public void onNext(IndexCheapProductBean iBaseAppResponse) {
                        // A failed response or a null result leaves both the view and the saved
                        // list untouched.
                        if (iBaseAppResponse.bResponseSuccess() && iBaseAppResponse.getResult() != null) {
                            List<IndexProductBean> productBeanList = iBaseAppResponse.getResult();
                            for (IndexProductBean bean : productBeanList) {
                                // The tag set here must equal the one passed to
                                // saveIndexProductList and read by getSqlCheapProductList.
                                bean.setMineSqlTag("SQL_TAG_CHEAP");
                            }
                            mView.showCheapProductListView(productBeanList);
                            addObservable(realmOperateHelper.saveIndexProductList(productBeanList, "SQL_TAG_CHEAP"));
                        }
                    }

                    // The empty body skips the base observer's error handling, so a failure leaves
                    // whatever the view already shows.
                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    @Override
    public void getSourcingProductList() {
        // Asks for the "source" time flag with a page size of 6, fewer than the 15 used by the new
        // and trending lists.
        StringKeyValueHashMap stringKeyValueHashMap = new StringKeyValueHashMap()
                .addParam("timeFlag", "source")
                .addParam("pageSize", "6");
        addSubscribe(getModel().postIndexSourcingProduct(stringKeyValueHashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<IndexCheapProductBean>(mView, false) {
                    @Override
                    public void onNext(IndexCheapProductBean iBaseAppResponse) {
                        if (iBaseAppResponse.bResponseSuccess() && iBaseAppResponse.getResult() != null) {
                            List<IndexProductBean> productBeanList = iBaseAppResponse.getResult();
                            for (IndexProductBean bean : productBeanList) {
                                // Beans are tagged before they are shown and saved, matching the
                                // tag given to saveIndexProductList below.
                                bean.setMineSqlTag("SQL_TAG_SOURCING");
                            }
                            mView.showSourcingProductListView(productBeanList);
                            addObservable(realmOperateHelper.saveIndexProductList(productBeanList, "SQL_TAG_SOURCING"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    @Override
    public void getNewProductList(String newProcuctType) {
        // A new type can be requested while the previous one is still loading. Removing the old
        // subscription first keeps only the latest one in lastTimeProduct.
        if (lastTimeProduct != null) {
            deleteSubscribe(lastTimeProduct);
        }
        StringKeyValueHashMap stringKeyValueHashMap = new StringKeyValueHashMap();
        // The time flag comes from the caller. Every type is saved under the same SQL_TAG_NEW tag,
        // so the saved list only holds whichever type loaded last.
        stringKeyValueHashMap.addParam("timeFlag", newProcuctType)
                .addParam("pageSize", String.valueOf(INDEX_SHOW_PRODUCT_COUNT));
        lastTimeProduct = getModel().postIndexNewProduct(stringKeyValueHashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<IndexNewProduceBean>(mView) {
                    @Override
                    public void onNext(IndexNewProduceBean iBaseAppResponse) {
                        if (iBaseAppResponse.bResponseSuccess() && iBaseAppResponse.getResult() != null) {
                            List<IndexProductBean> result = iBaseAppResponse.getResult();
                            for (IndexProductBean bean : result) {
                                bean.setMineSqlTag("SQL_TAG_NEW");
                            }
                            // Unlike the other sections, the save is composed with the scheduler
                            // helper and runs before the view is updated.
                            addObservable(realmOperateHelper.saveIndexProductList(result, "SQL_TAG_NEW").compose(RxUtils.rxSchedulerHelper()));
                            mView.showNewProductListView(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
        // Registered after the assignment, so the field and the base presenter refer to the same
        // subscription.
        addSubscribe(lastTimeProduct);
    }

    @Override
    public void getDropShippingProductList() {
        StringKeyValueHashMap stringKeyValueHashMap = new StringKeyValueHashMap();
        // The trending section uses the same endpoint as getNewProductList, with the fixed
        // "Dropshipping" time flag, and is saved under SQL_TAG_TRENDING.
        stringKeyValueHashMap.addParam("timeFlag", "Dropshipping")
                .addParam("pageSize", String.valueOf(INDEX_SHOW_PRODUCT_COUNT));
        addSubscribe(getModel().postIndexNewProduct(stringKeyValueHashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<IndexNewProduceBean>(mView, false) {
                    @Override
                    public void onNext(IndexNewProduceBean iBaseAppResponse) {
                        if (iBaseAppResponse.bResponseSuccess() && iBaseAppResponse.getResult() != null) {
                            List<IndexProductBean> result = iBaseAppResponse.getResult();
                            for (IndexProductBean bean : result) {
                                bean.setMineSqlTag("SQL_TAG_TRENDING");
                            }
                            mView.showTrendingProductListView(result);
                            addObservable(realmOperateHelper.saveIndexProductList(result, "SQL_TAG_TRENDING"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the cheap, sourcing and new lists, this one keeps the base
                        // observer's error handling.
                        super.onError(e);
                    }
                }));
    }

    @Override
    public List<IndexHotCategoryListBean.ResultBean> getSPHotCategoryList() {
        // Reads the JSON written by getHotCategory. A missing or empty value gives an empty list
        // instead of a parse attempt.
        if (TextUtils.isEmpty(SPHelper.getSpHelper().getIndexHotCategory())) {
            return new ArrayList<>();
        } else {
            try {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // ResultBean objects and not plain maps.
                return gson.fromJson(SPHelper.getSpHelper().getIndexHotCategory(), new TypeToken<List<IndexHotCategoryListBean.ResultBean>>(){}.getType());
            } catch (Exception e) {
                // Malformed saved JSON is treated like no saved data.
                return new ArrayList<>();
            }
        }
    }

    @Override
    public List<IndexProductBean> getSqlTrendingProductList() {
        // A null from the helper becomes an empty list, so callers can iterate without a null
        // check. The same holds for the three getters below.
        List<IndexProductBean> indexProductBeans = realmOperateHelper.getIndexProductList("SQL_TAG_TRENDING");
        if (indexProductBeans == null) {
            indexProductBeans = new ArrayList<>();
        }
        return indexProductBeans;
    }

    @Override
    public List<IndexProductBean> getSqlNewProductList() {
        List<IndexProductBean> indexProductBeans = realmOperateHelper.getIndexProductList("SQL_TAG_NEW");
        if (indexProductBeans == null) {
            indexProductBeans = new ArrayList<>();
        }
        return indexProductBeans;
    }

    @Override
    public List<IndexProductBean> getSqlCheapProductList() {
        List<IndexProductBean> indexProductBeans = realmOperateHelper.getIndexProductList("SQL_TAG_CHEAP");
        if (indexProductBeans == null) {
            indexProductBeans = new ArrayList<>();
        }
        return indexProductBeans;
    }

    @Override
    public List<IndexProductBean> getSqlRemmendProductList() {
        List<IndexProductBean> indexProductBeans = realmOperateHelper.getIndexProductList("SQL_TAG_RECOMMEND");
        if (indexProductBeans == null) {
            indexProductBeans = new ArrayList<>();
        }
        return indexProductBeans;
    }

    @Override
    public void getRefreshProductList() {
        // Resetting to 1 before the request makes onNext replace the list and the saved copy
        // instead of appending.
        nowCurrent = 1;
        getNewRecommendProductList();
    }

    @Override
    public void getMoreRecommendData() {
        // The increment comes before the request, so the page sent and the page checked in onNext
        // are the same value.
        nowCurrent++;
        getNewRecommendProductList();
    }

    @Override
    public void getNewRecommendProductList() {
        // Example: page 1 returns 10 items, so the list is refreshed and saved. Load-more then
        // asks for page 2, which returns 4 items, so they are appended and showNoMoreData is
        // called because 4 < 10.
        StringKeyValueHashMap stringKeyValueHashMap = new StringKeyValueHashMap();
        // nowCurrent is sent here and kept as requestPage. A response whose page no longer matches
        // nowCurrent, because a refresh or load-more started in between, is ignored.
        final int requestPage = nowCurrent;
        stringKeyValueHashMap.addParam("page", nowCurrent + "")
                                .addParam("size", "10")
                                .addParam("language", "en");
        addSubscribe(getModel().postNewRecommendProductList(stringKeyValueHashMap)
        .compose(RxUtils.rxSchedulerHelper())
        .subscribeWith(new BaseAppObserver<IndexNewRecommedProductBean>(mView, false) {
            @Override
            public void onNext(IndexNewRecommedProductBean iBaseAppResponse) {
                // A stale response returns before getDataFinish, so the request that is still
                // current is the one that ends the loading state.
                if (requestPage != nowCurrent) {
                    return;
                }
                if (iBaseAppResponse != null && iBaseAppResponse.bResponseSuccess() && iBaseAppResponse.getData() != null) {
                    List<IndexProductBean> contentList = iBaseAppResponse.getData().getContent();
                    if (contentList != null && contentList.size() != 0) {
                        // Only page 1 is tagged and saved. Later pages are shown on the view but
                        // never added to the saved list.
                        if (nowCurrent == 1) {
                            //刷新数据
                            List<IndexProductBean> mineSqlTagList = iBaseAppResponse.getData().getContent();

                            for (IndexProductBean bean : mineSqlTagList) {
                                bean.setMineSqlTag("SQL_TAG_RECOMMEND");
                            }

                            mView.showRefreshData(contentList);
                            addObservable(realmOperateHelper.saveIndexProductList(mineSqlTagList, "SQL_TAG_RECOMMEND"));
                        } else {
                            //加载更多数据
                            mView.showLoadMoreData(contentList);
                        }

                        // A full page of 10 leaves load-more open. Any shorter non-empty page also
                        // ends paging.
                        if (contentList.size() < PAGE_SIZE) {
                            mView.showNoMoreData();
                        }
                    } else if (nowCurrent == 1) {
                        // An empty first page also overwrites the saved recommended list with an
                        // empty one, so getSqlRemmendProductList returns nothing afterwards.
                        mView.showEmptyView();
                        addObservable(realmOperateHelper.saveIndexProductList(new ArrayList<>(), "SQL_TAG_RECOMMEND"));
                    } else {
                        // An empty later page means the previous page was the last one.
                        mView.showNoMoreData();
                    }
                } else {
                    if (nowCurrent > 1) {
                        // Rolls back the page so the next load-more asks for it again. For
                        // example, if page 3 fails, nowCurrent goes back to 2 and the next
                        // load-more requests 3. Page 1 never drops below 1.
                        nowCurrent--;
                    }
                    toastErrorMsg(getString(R.string.toast_request_error));
                }
                // Reached by every branch that was not discarded as stale, so the view can stop
                // its refresh or load-more indicator.
                mView.getDataFinish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Same rollback as a failed response. This path has no requestPage check, so an
                // error from an outdated request also decrements nowCurrent.
                if (nowCurrent > 1) {
                    nowCurrent--;
                }
                mView.getDataFinish();
            }
        }));
    }

    @Override
    public void getHotCategory() {
        HashMap<String, Object> map = new HashMap<>();
        // Asks for four categories with one product each.
        map.put("count", 4);
        map.put("productsCount", 1);
        addSubscribe(getModel().postHotCategoryList(map)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<IndexHotCategoryListBean>(mView, false) {
                    @Override
                    public void onNext(IndexHotCategoryListBean iBaseAppResponse) {
                        if (iBaseAppResponse.bResponseSuccess() &&  iBaseAppResponse.getResult() != null) {
                            List<IndexHotCategoryListBean.ResultBean> result = new ArrayList<>();
                            // Keeps at most four categories even if the server returns more.
                            // subList is a view over the response list, and that view is what gets
                            // shown and serialized.
                            if (iBaseAppResponse.getResult().size() > 4) {
                                result = iBaseAppResponse.getResult().subList(0, 4);
                            } else {
                                result = iBaseAppResponse.getResult();
                            }
                            mView.showHotCategoryListView(result);
                            // The JSON saved here is what getSPHotCategoryList parses on the next
                            // launch.
                            SPHelper.getSpHelper().saveIndexHotCategory(new Gson().toJson(result));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    @Override
    public List<IndexBannerBean> getLocalBanner() {
        // Returned as the helper gives it, without the null-to-empty conversion the product
        // getters apply.
        return realmOperateHelper.getIndexBannerList();
    }

    @Override
    public void getNetBanner() {
        StringKeyValueHashMap stringKeyValueHashMap = new StringKeyValueHashMap().addParam("platformType", "2");
        addSubscribe(getModel().postIndexBannerList(stringKeyValueHashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<IndexBannerListBean>(mView, false) {
                    @Override
                    public void onNext(IndexBannerListBean iBaseAppResponse) {
                        if (iBaseAppResponse.bResponseSuccess() && iBaseAppResponse.getResult() != null) {
                            List<IndexBannerBean> indexBannerBeans = iBaseAppResponse.getResult();
                            // Drops banners with an empty app image through the iterator, so
                            // removing entries during the loop is allowed. Null entries are kept.
                            Iterator<IndexBannerBean> it = indexBannerBeans.iterator();
                            while (it.hasNext()) {
                                IndexBannerBean bannerBean = it.next();
                                if (bannerBean != null && TextUtils.isEmpty(bannerBean.getAppImg())) {
                                    it.remove();
                                }
                            }
                            mView.showNewBannerList(indexBannerBeans);
                            // The filtered list is what gets saved, so getLocalBanner only returns
                            // banners that have an app image.
                            addObservable(realmOperateHelper.saveIndexBannerList(indexBannerBeans));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void markBannerClick(String bannerId) {
        StringKeyValueHashMap stringKeyValueHashMap = new StringKeyValueHashMap();
        // Uses put instead of addParam. The call goes to addObservable with no observer in this
        // class, so its response is not read here.
        stringKeyValueHashMap.put("bannerId", bannerId);
        addObservable(getModel().markBannerClick(stringKeyValueHashMap)
        .compose(RxUtils.rxSchedulerHelper()));
    }

    @Override
    public void getIndexAdvertiseData() {
        addSubscribe(getModel().getIndexAdvertiseData()
        .compose(RxUtils.rxSchedulerHelper())
        .subscribeWith(new BaseAppObserver<IndexAdvertiseResponse>(mView, false) {
            @Override
            public void onNext(IndexAdvertiseResponse iBaseAppResponse) {
                // A failed or empty response shows null. Entries without an image are removed, so
                // a list where every entry lacks an image is shown as an empty list, not null.
                if (iBaseAppResponse.bResponseSuccess() && !CommonUtils.listIsEmpty(iBaseAppResponse.getResult())) {
                    List<IndexAdvertiseResponse.ResultBean> result = iBaseAppResponse.getResult();
                    Iterator<IndexAdvertiseResponse.ResultBean> iterator = result.iterator();
                    while (iterator.hasNext()) {
                        IndexAdvertiseResponse.ResultBean bean = iterator.next();
                        if (CommonUtils.strIsEmpty(bean.getImg())) {
                            iterator.remove();
                        }
                    }
                    mView.showIndexAdvertiseData(result);
                } else {
                    mView.showIndexAdvertiseData(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An error also passes null, so the view handles it the same way as an empty
                // response.
                mView.showIndexAdvertiseData(null);
            }
        }));
    }

    @Override
    public void postIndexOutBannerList() {
        // Requests the first page of four banners with status "3" for platform type "2", the same
        // platform value used by getNetBanner.
        StringKeyValueHashMap stringKeyValueHashMap = new StringKeyValueHashMap().addParam("pageNum", "1")
                                                                                 .addParam("pageSize", "4")
                                                                                 .addParam("status", "3")
                                                                                 .addParam("platformType", "2");
        addSubscribe(getModel().postIndexOutBannerList(stringKeyValueHashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<IndexBannerHistoryBean>(mView, false) {
                    @Override
                    public void onNext(IndexBannerHistoryBean iBaseAppResponse) {
                        // Only exactly four banners count as success. For example, three or five
                        // banners call showBannerHistoryFailed.
                        if (iBaseAppResponse.bResponseSuccess() && iBaseAppResponse.getResult() != null && iBaseAppResponse.getResult().getBannerList() != null && iBaseAppResponse.getResult().getBannerList().size() == 4) {
                            mView.showBannerHistory(iBaseAppResponse.getResult().getBannerList());
                        } else {
                            mView.showBannerHistoryFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error only reaches the base handling, so
                        // showBannerHistoryFailed is not called on this path.
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void bannerBuriedPoint(IndexBannerBuryRequest indexBannerBuryRequest) {
        // Sends the tracking request through addObservable. No result is shown on the view.
        addObservable(getModel().bannerBuriedPoint(indexBannerBuryRequest)
                .compose(RxUtils.rxSchedulerHelper()));
    }
}
