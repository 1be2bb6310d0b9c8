/*
 * Drives a paged product search for order creation and keeps the local search history. doSearch
 * starts a fresh search from page 1 and saves the term. getLoadMore fetches the next page of 10
 * items. Only one search request runs at a time: starting a new one cancels the one before it.
 * History is read, added and deleted through a RealmOperateHelper, and adds of blank terms are
 * ignored.
 */
package com.cj.dropshipping.general.mvp.presenter.order.createorder;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.order.CreatOrderSearchBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ProductSkuListBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.dataCore.sql.RealmOperateHelper;
import com.cj.dropshipping.general.mvp.contract.order.createorder.CreateOrderSearchContract;
import com.cj.dropshipping.utils.CommonUtils;
import com.orhanobut.logger.Logger;

import io.reactivex.disposables.Disposable;

import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

public class CreateOrderSearchPresenter extends CreateOrderSearchContract.AbsCreateOrderSearchPresenter {
    /**
     * Page the next or current request asks for. It is raised before a load-more request is sent
     * and lowered again if that request fails.
     */
    private int currPage = 1;
    private RealmOperateHelper realmOperateHelper = new RealmOperateHelper();
    /**
     * Handle of the search request still in flight, so a newer search can cancel it before its
     * results arrive.
     */
    private Disposable lastGetDataRequest;

    public void getRefreshData(String searchStr) {
        mView.showLoading();
        currPage = 1;
        searchProducts(searchStr);
    }

    public void getLoadMore(String searchStr) {
        // No loading indicator is shown for load-more; the view finds out the request ended
        // through getDataFinish.
        currPage += 1;
        searchProducts(searchStr);
    }

    public void doSearch(String searchStr) {
        getRefreshData(searchStr);//请求网络

        addHistoryData(searchStr);//添加本地记录
    }

    @Override
    public void searchProducts(String searchStr) {
        // Dropping the older request first keeps a slow earlier page from landing after a newer
        // one and mixing pages in the list.
        if (lastGetDataRequest != null)
            deleteSubscribe(lastGetDataRequest);

        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.put("inputStr", searchStr);
        params.put("pageNum", String.valueOf(currPage));
        // The page size of 10 must match the size check in onNext, which treats a shorter page as
        // the last one.
        params.put("pageSize", String.valueOf(10));
        lastGetDataRequest = getModel().getProductSku(params)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<CreatOrderSearchBean>(mView) {
                    @Override
                    public void onNext(CreatOrderSearchBean response) {
                        super.onNext(response);
                        mView.hideLoading();

                        if (response.bResponseSuccess()) {
                            List<ProductSkuListBean.ResultBean> list = response.getResult().getList();

                            if (list != null && list.size() != 0) {
                                if (currPage == 1)
                                    mView.showRefreshData(list);
                                else
                                    mView.showLoadMoreData(list);

                                // Example: a page-3 request that returns 4 items appends them and
                                // then shows the end of the list. A page of exactly 10 leaves
                                // load-more enabled, so if no items remain the next request
                                // returns an empty page and takes the no-more branch.
                                if (list.size() < 10) //加载到底了
                                    mView.showNoMoreData();
                            } else {
                                if (currPage == 1)//请求成功,结果为空
                                    mView.showEmptyView();
                                else//加载到底了
                                    mView.showNoMoreData();

                            }
                        } else {
                            // The page counter is set back so a retry asks for the same page
                            // again. Page 1 is never set lower here.
                            if (currPage > 1)
                                currPage--;
                            toastErrorMsg(response.getMessage());
                        }
                        // Called on every success-flag outcome so the view can stop its refresh or
                        // load-more indicator.
                        mView.getDataFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (currPage > 0)
                            currPage--;
                        mView.getDataFinish();
                        toastErrorMsg(R.string.toast_request_failed);
                    }

                });
        addSubscribe(lastGetDataRequest);
    }

    @Override
    public void addHistoryData(String mText) {
        // Empty terms, as judged by strIsEmpty, are not written to history. The write runs with
        // the scheduler compose and only logs its outcome.
        if (!CommonUtils.strIsEmpty(mText))
            addSubscribe(realmOperateHelper.addCreateOrderSearchRecord(mText)
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(b -> {
                        Logger.d("addHistoryData isSucc :" + String.valueOf(b));
                    }, e -> {
                        Logger.d("addHistoryData : %s", e.getMessage());
                    }));
    }

    @Override
    public void getHistorySearch() {
        // The history is read synchronously on the calling thread and handed straight to the view.
        mView.showHistoryData(realmOperateHelper.getCreateOrderSearchHistory());

    }

    @Override
    public void deleteHistoryData(String inputStr) {
        // Both the success and error paths hide loading; only success reports the boolean result
        // to the view.
        addSubscribe(realmOperateHelper.deleteCreateOrderHistory(inputStr)
                .subscribe(bool -> {
                    mView.hideLoading();
                    mView.showClearHistory(bool);
                    Logger.e("clearSupplierHistoryData : %s", "hideLoading");
                }, error -> {
                    mView.hideLoading();
                    Logger.e("clearSupplierHistoryData : %s", error.getMessage());
                }));

    }
}
