/*
 * Loads a supplier store's products in pages of 10, plus its list of new products, for the shop
 * set through setShopId. getRefreshData resets currPage to 1 and getLoadMore raises it before
 * asking for data. The response handler reads currPage to choose between replacing and appending,
 * and lowers it again on failure so a retry asks for the same page. shopId is whatever was last
 * set, or null if setShopId was never called.
 */
package com.cj.dropshipping.general.mvp.presenter.supplier;

import com.cj.dropshipping.dataCore.bean.pojo.product.index.ThaiWareHourseProductBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.supplier.SupplierStoreNewsResponse;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.supplier.SupplierStoreConstract;
import com.cj.dropshipping.utils.CommonUtils;
import com.orhanobut.logger.Logger;

import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

public class SupplierStoreAppPresenter extends SupplierStoreConstract.AbsSupplierStoreAppPresenter {

    private String shopId;
    /**
     * Page numbers start at 1. The response handler reads this field when the response arrives,
     * not when the request was sent, so two overlapping load-more calls both see the later page
     * number.
     */
    private int currPage = 1;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void getRefreshData(int type) {
        currPage = 1;
        getProductsData(type);
    }

    public void getLoadMore(int type) {
        // Raised before the request and lowered again only when that request fails.
        currPage++;
        getProductsData(type);
    }

    @Override
    public void getNewsProducts() {
        // New products are not paged: any non-empty result replaces the list and ends load-more,
        // and an empty result shows the empty view.
        addSubscribe(getModel().getSupplierStoreNewsProducts(shopId).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<SupplierStoreNewsResponse>(mView) {
                    @Override
                    public void onNext(SupplierStoreNewsResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        if (response.bResponseSuccess()) {
                            if (response.getData() != null && !CommonUtils.listIsEmpty(response.getData().getList())) {
                                mView.showRefreshData(response.getData().getList());
                            } else {
                                mView.showEmptyView();
                            }
                            // Runs for every successful response, whether or not it had items.
                            mView.showNoMoreData();
                        } else {
                            if (!CommonUtils.strIsEmpty(response.getMessage())) {
                                toastErrorMsg(response.getMessage());
                            }
                        }
                        mView.getDataFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                        mView.getDataFinish();
                    }
                }));
    }

    @Override
    public void getProductsData(int type) {
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        // The page size must match the 10 in the short-page check below, or load-more will stop
        // too early or run too long.
        map.addParam("pageSize", String.valueOf(10));
        map.addParam("pageNum", String.valueOf(currPage));
        map.addParam("shopId", shopId);
        map.addParam("inputStr", "");
        map.addParam("startPrice", "");
        map.addParam("endPrice", "");
        // Type 0 asks for the home-page selection; any other type sends no "type" key.
        if (type == 0) {
            //首页展示接口
            map.addParam("type", "homePage");
        }
        addSubscribe(getModel().getSuppliercjListByShopId(map.toJsonString())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ThaiWareHourseProductBean>(mView) {
                    @Override
                    public void onNext(ThaiWareHourseProductBean bean) {
                        super.onNext(bean);
                        mView.hideLoading();
                        if (bean.bResponseSuccess()) {
                            if (bean.getResultBean() != null && !CommonUtils.listIsEmpty(bean.getResultBean().getList())) {
                                List<ThaiWareHourseProductBean.ListBean> productList = bean.getResultBean().getList();
                                if (currPage == 1) {
                                    mView.showRefreshData(productList);
                                } else {
                                    mView.showLoadMoreData(productList);
                                }
                                // A short page or the home-page type ends paging. For example, a
                                // page of 7 stops load-more, while a full page of 10 leaves it on,
                                // so the next call may return empty and reach the no-more-data
                                // branch below.
                                if (productList.size() < 10||type == 0) {
                                    //已经没有更多数据了 关闭加载更多
                                    mView.showNoMoreData();
                                }
                            } else {
                                // An empty first page shows the empty view. An empty later page
                                // only stops paging, and currPage keeps its raised value.
                                if (currPage == 1) {
                                    mView.showEmptyView();
                                } else {
                                    mView.showNoMoreData();
                                }
                            }
                        } else {
                            // Rolled back only above 1, so the counter never drops below the first
                            // page.
                            if (currPage > 1) {
                                currPage--;
                            }
                            if (!CommonUtils.strIsEmpty(bean.getMessage())) {
                                toastErrorMsg(bean.getMessage());
                            }
                        }
                        mView.getDataFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.d("getProductsData : %s", e.getMessage());
                        mView.hideLoading();
                        mView.getDataFinish();
                        // Same rollback as for a failed response, so a retry reloads the page that
                        // failed.
                        if (currPage > 1) {
                            currPage--;
                        }
                    }
                }));

    }
}
