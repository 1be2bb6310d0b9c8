/*
 * Loads the order shelving info list into the view page by page, ten rows per page, with pages
 * counted from 1. getRefreshData and getLoadMore set the shared nowCurrent counter and then call
 * loadData. loadData sends that counter as pageNo, and its observer reads the same counter to
 * choose between refresh, append, empty and no-more views. When a page fails, the counter is moved
 * back so the next load-more asks for that page again.
 */
package com.cj.dropshipping.general.mvp.presenter.notifs;

import com.cj.dropshipping.dataCore.bean.pojo.notify.OrderShelvingInfoListResponse;
import com.cj.dropshipping.general.mvp.contract.notifs.ToDoOrderHoldContract;
import com.cj.dropshipping.utils.CommonUtils;

import java.util.HashMap;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

public class ToDoOrderHoldPresenter extends ToDoOrderHoldContract.AbsToDoOrderHoldPresenter {
    /**
     * Page number counted from 1. It is read both when the request is built and when the response
     * is handled.
     */
    private int nowCurrent =1;
    @Override
    public void getRefreshData() {
        nowCurrent = 1;
        loadData();
    }

    @Override
    public void getLoadMore() {
        // The counter moves forward before the request is sent; onNext or onError moves it back if
        // that page fails, so 3 returns to 2.
        nowCurrent++;
        loadData();
    }

    private void loadData() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("pageNo", nowCurrent);
        param.put("pageSize", 10);
        addSubscribe(getModel().getOrderShelvingInfoList(param).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<OrderShelvingInfoListResponse>(mView){
            @Override
            public void onNext(OrderShelvingInfoListResponse response) {
                super.onNext(response);
                mView.hideLoading();
                if (response.bResponseSuccess()) {
                    OrderShelvingInfoListResponse.ResultBean resultBean = response.getResult();
                    if (null != resultBean && !CommonUtils.listIsEmpty(resultBean.getList())) {
                        if (1 == nowCurrent) {
                            mView.showRefreshData(resultBean.getList());
                        } else {
                            mView.showLoadMoreData(resultBean.getList());
                        }
                        // A page shorter than the page size means nothing follows it. For example,
                        // 7 rows on page 2 are appended and then no-more is shown.
                        if (resultBean.getList().size() < 10) {
                            mView.showNoMoreData();
                        }
                    } else {
                        // A null or empty result on page 1 means there is no data at all. On a
                        // later page it only ends paging.
                        if (1 == nowCurrent) {
                            mView.showEmptyView();
                        } else {
                            mView.showNoMoreData();
                        }
                    }
                } else {
                    // Page 1 is never moved back, so a failed refresh stays at page 1.
                    if(nowCurrent >1){
                        nowCurrent --;
                    }
                    toastErrorMsg(response.getMessage());
                }
                // This runs after every branch of onNext, and after onError too, so the view
                // always gets the end-of-load signal.
                mView.getDataFinish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.hideLoading();
                mView.getDataFinish();
                if(nowCurrent >1){
                    nowCurrent --;
                }
            }
        }));
    }
}
