/*
 * Pages through after-sales disputes for one of three tabs, ten at a time. getRefreshData sets
 * page 1, getLoadMoreData moves to the next page, and both call getData, which cancels the
 * previous request and builds the query. Page 1 rows are passed to the view as a replacement, and
 * later pages are passed as rows to add. The view also gets the whole reply and a flag saying
 * whether the status code is 1401. The page counter is shared with the callbacks, which lower it
 * again when a reply fails.
 */
package com.cj.dropshipping.general.mvp.presenter.order.as;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.notify.ToDoDispute;
import com.cj.dropshipping.general.mvp.contract.order.as.OrderASServiceContract;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

public class OrderASServiceAppPresenter extends BaseAppPresenter<OrderASServiceContract.View> implements OrderASServiceContract.Presenter {

    @Override
    public void getLoadMoreData(int type, String endDate, String order){
        nowCurrent ++;
        getData(type,endDate,order);
    }

    /**
     * Package-private and 0 until the first refresh, so a load-more made before any refresh asks
     * for page 1.
     */
    int nowCurrent;
    @Override
    public void getRefreshData(int type, String endDate, String order) {
        nowCurrent = 1;
        getData(type,endDate,order);
    }

    /**
     * Holds the latest subscription so getData can cancel it before sending a new one.
     */
    private Disposable lastGetDataRequest;

    private void getData(int type, String endDate,String order) {
        if(lastGetDataRequest != null){
            deleteSubscribe(lastGetDataRequest);
        }
        // A raw map: page and limit go in as Integers, and the rest as strings.
        HashMap paramsMap = new HashMap();
        // Mapping: 0 gives statuses 1,2,4,6,7, 1 gives 3,8, and 2 gives 5. Any other type sends no
        // status filter.
        switch (type){
            case 0:
                paramsMap.put("status","1,2,4,6,7");
                break;
            case 1:
                paramsMap.put("status","3,8");
                break;
            case 2:
                paramsMap.put("status","5");
                break;
        }
        paramsMap.put("orderNumber",order);
        paramsMap.put("responseType","");
        // The endDate argument is sent as beginDate, while the endDate parameter is sent empty.
        paramsMap.put("beginDate",endDate);
        paramsMap.put("endDate","");
        paramsMap.put("code", "cj");
        paramsMap.put("page",nowCurrent);
        paramsMap.put("limit",10);

        lastGetDataRequest = getModel().getDispute(paramsMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ToDoDispute>(mView){
                    @Override
                    public void onNext(ToDoDispute notifyResponse) {
                        super.onNext(notifyResponse);

                        // The block flag is sent on every reply, before the list is checked.
                        mView.showBlockView(notifyResponse.getStatusCode() == 1401);
                        if(notifyResponse != null){
                            mView.showData(notifyResponse);

                            List<ToDoDispute.ListBean> result = notifyResponse.getList();
                            if(result == null || result.size() == 0){
                                if(nowCurrent == 1){//第一页数据空
                                    mView.showEmptyView();
                                }else{
                                    mView.showNoMoreData();
                                }
                            }else{
                                // Page 1 replaces the view's rows, and any later page is appended.
                                if(nowCurrent == 1){
                                    mView.showRefreshData(result);
                                }else{
                                    mView.showLoadMoreData(result);
                                }
                                // Fewer than 10 rows means this was the last page, for example 7
                                // rows on page 3.
                                if(result.size() < 10){
                                    mView.showNoMoreData();
                                }
                            }

                        }else{
                            // A null reply lowers the page again, but never below 1.
                            if(nowCurrent > 1){
                                nowCurrent --;
                            }
                        }

                        mView.getDataFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error on page 2 sets the counter back to 1, and an error on page 1
                        // sets it to 0, so the next load-more requests that same page again.
                        if(nowCurrent > 0){
                            nowCurrent --;
                        }
                        // This presenter never calls hideLoading; getDataFinish is the only
                        // completion signal the view receives.
                        mView.getDataFinish();
                    }
                });
        addSubscribe(lastGetDataRequest);
    }
}
