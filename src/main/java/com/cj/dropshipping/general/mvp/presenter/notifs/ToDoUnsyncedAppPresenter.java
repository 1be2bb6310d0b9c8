/*
 * Fetches the failed-fulfillment list into the view, ten items per request, with a 1-based counter
 * sent as offset. getReFreshData resets nowCurrent to 1 and getLoadMoreData increments it; both
 * then call getDataList. getDataList hands any earlier request to deleteSubscribe, sends offset
 * and count, and keeps the new subscription in lastGetDataRequest. The observer picks refresh,
 * append, empty or no-more from nowCurrent and rolls the counter back when a request fails.
 */
package com.cj.dropshipping.general.mvp.presenter.notifs;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.notify.ToDoFulfillmentFailed;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.notifs.ToDoUnsyncedContract;

import io.reactivex.disposables.Disposable;

import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

public class ToDoUnsyncedAppPresenter extends BaseAppPresenter<ToDoUnsyncedContract.View> implements ToDoUnsyncedContract.Presenter {
    /**
     * Counted from 1. Here 1 marks the refresh page, and rollback never goes below it.
     */
    private int nowCurrent =1;
    private Disposable lastGetDataRequest;
    @Override
    public void getReFreshData() {
        nowCurrent = 1;
        getDataList();
    }


    @Override
    public void getLoadMoreData() {
        nowCurrent++;
        getDataList();
    }

    public void getDataList(){
        // The request from the previous call is handed to deleteSubscribe before a new one starts.
        if(lastGetDataRequest != null){
            deleteSubscribe(lastGetDataRequest);
        }
        StringKeyValueHashMap stringKeyValueHashMap = new StringKeyValueHashMap();
        // The page counter itself is sent as offset, e.g. 1, 2, 3, and not as a row offset.
        stringKeyValueHashMap.put("offset",String.valueOf(nowCurrent));
        stringKeyValueHashMap.put("count",String.valueOf(10));
        lastGetDataRequest = getModel().fulfillmentFaild(stringKeyValueHashMap).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<ToDoFulfillmentFailed>(mView){
            @Override
            public void onNext(ToDoFulfillmentFailed response) {
                super.onNext(response);
                if(response.bResponseSuccess()){
                    // The list is inside the result object. A null or empty list ends loading the
                    // same way.
                    List<ToDoFulfillmentFailed.ItemBean> list = response.getResult().getList();
                    if(list == null || list.size() ==0){
                        if(nowCurrent ==1){
                            mView.showEmptyView();
                        }else {
                            mView.showNoMoreData();

                        }
                    }else{
                        if(nowCurrent ==1){
                            mView.showRefreshData(list);
                        }else{
                            mView.showLoadMoreData(list);
                        }
                        // Fewer than 10 items means nothing follows. For example, 9 items on a
                        // refresh are shown and then no-more.
                        if(list.size()<10){
                            mView.showNoMoreData();
                        }
                    }
                }else{
                    // A failed load-more moves the counter back, e.g. from 3 to 2. A failed
                    // refresh stays at 1.
                    if(nowCurrent >1){
                        nowCurrent --;
                    }
                    toastErrorMsg(response.getMessage());
                }

                mView.getDataFinish();
                // Runs after getDataFinish in both onNext and onError, so loading is hidden on
                // every outcome.
                mView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(nowCurrent >1){
                    nowCurrent --;
                }
                mView.getDataFinish();
                mView.hideLoading();
            }
        });
        addSubscribe(lastGetDataRequest);
    }
}
