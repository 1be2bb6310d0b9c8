/*
 * Searches one shop's products by keyword in pages of 10 and turns each response into a view
 * state: refresh, append, empty or no more data. It also stores, reads and clears keyword search
 * history through RealmOperateHelper. Search state lives in currPage. A refresh resets it to 1, a
 * load-more raises it before the request, and a failed response or error lowers it again. doSearch
 * both refreshes the results and records the keyword. Reading history is synchronous, while adding
 * and clearing history run as subscriptions.
 */
package com.cj.dropshipping.general.mvp.presenter.supplier;

import com.cj.dropshipping.dataCore.bean.pojo.product.index.ThaiWareHourseProductBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.dataCore.sql.RealmOperateHelper;
import com.cj.dropshipping.general.mvp.contract.supplier.SupplierStoreConstract;
import com.cj.dropshipping.utils.CommonUtils;
import com.orhanobut.logger.Logger;

import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

public class SupplierStoreSearchAppPresenter extends SupplierStoreConstract.AbsSupplierStoreSearchAppPresenter {

    /**
     * Must be set through setShopId before any search, because every request sends it as shopId.
     */
    private String shopId;

    /**
     * The 1-based page that the next response belongs to; the handlers read it to tell a first
     * page from a later one.
     */
    private int currPage = 1;

    private RealmOperateHelper realmOperateHelper = new RealmOperateHelper();

    public void setShopId(String shopId){
        this.shopId = shopId;
    }

    public void getRefreshData(String keyword) {
        mView.showLoading();
        // Resetting to 1 makes the response handler replace the list, and show the empty view when
        // no items come back.
        currPage = 1;
        searchProducts(keyword);
    }

    public void getLoadMore(String keyword) {
        // Raised before the request so that the request asks for the next page; onNext and onError
        // lower it again on failure, so a failed page 3 leaves currPage at 2 and the next
        // load-more asks for page 3 again.
        currPage++;
        searchProducts(keyword);
    }

    public void doSearch(String keyword) {
        getRefreshData(keyword);
        // History is written in its own subscription and does not wait for the search result.
        addHistoryData(keyword);
    }

    @Override
    public void searchProducts(String keyword) {
        StringKeyValueHashMap keyValueHashMap = new StringKeyValueHashMap();
        // The page size of 10 is also the short-page threshold used in onNext, so both must change
        // together.
        keyValueHashMap.addParam("pageSize",String.valueOf(10));
        keyValueHashMap.addParam("pageNum",String.valueOf(currPage));
        keyValueHashMap.addParam("shopId",shopId);
        keyValueHashMap.addParam("inputStr",keyword);
        keyValueHashMap.addParam("startPrice","");
        keyValueHashMap.addParam("endPrice","");
        addSubscribe(getModel().getSuppliercjListByShopId(keyValueHashMap.toJsonString())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ThaiWareHourseProductBean>(mView){

                    @Override
                    public void onNext(ThaiWareHourseProductBean resultBean) {
                        super.onNext(resultBean);
                        mView.hideLoading();
                        if (resultBean.bResponseSuccess()){
                            if (null == resultBean.getResultBean()
                                    || CommonUtils.listIsEmpty(resultBean.getResultBean().getList())){
                                // No items on page 1 means the shop has no match; no items on a
                                // later page means the end was already reached.
                                if (currPage == 1){
                                    mView.showEmptyView();
                                }else{
                                    mView.showNoMoreData();
                                }
                            }else {
                                List<ThaiWareHourseProductBean.ListBean> listBeans = resultBean.getResultBean().getList();
                                if (currPage == 1){
                                    mView.showRefreshData(listBeans);
                                }else{
                                    mView.showLoadMoreData(listBeans);
                                }
                                // A page with fewer than 10 items is treated as the last one, so 7
                                // items on page 2 are appended and loading stops. A final page of
                                // exactly 10 needs one more, empty request to reach
                                // showNoMoreData.
                                if (listBeans.size() < 10){
                                    mView.showNoMoreData();
                                }
                            }
                        }else {
                            // The page is rolled back but never below 1.
                            if (currPage > 1){
                                currPage--;
                            }
                            if (!CommonUtils.strIsEmpty(resultBean.getMessage())){
                                toastErrorMsg(resultBean.getMessage());
                            }
                        }
                        // Reached on every onNext path, so the view can always stop its refresh or
                        // load-more indicator.
                        mView.getDataFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A transport error rolls back the page the same way a failed response
                        // does.
                        if (currPage > 1){
                            currPage--;
                        }
                        mView.hideLoading();
                        mView.getDataFinish();
                    }
                }));
    }

    @Override
    public void addHistoryData(String keyword) {
        // Empty keywords are never stored in history.
        if (!CommonUtils.strIsEmpty(keyword)){
            addSubscribe(realmOperateHelper.addSupplierSearchRecord(keyword)
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(isSucc -> {
                        Logger.d("addHistoryData isSucc :" + String.valueOf(isSucc));
                    }, throwable -> Logger.d("addHistoryData : %s", throwable.getMessage())));
        }
    }

    @Override
    public void getHistorySearch() {
        mView.showLoading();
        // History is read on the calling thread and passed straight to the view, unlike add and
        // clear.
        mView.showHistoryData(realmOperateHelper.getSupplierStoreSearchHistory2());
        mView.hideLoading();
    }

    @Override
    public void clearHistoryData() {
        mView.showLoading();
        addSubscribe(realmOperateHelper.clearSupplierStoreHistory()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(isSucc -> {
                    mView.hideLoading();
                    mView.showClearHistory(isSucc);
                }, throwable -> mView.hideLoading()));
    }

}
