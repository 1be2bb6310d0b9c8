/*
 * Pages through the disputes that await a reply, for the "cj" code, ten at a time. getReFreshData
 * resets to page 1 and clears the stored rows, getLoadMoreData moves to the next page, and both
 * send their request through getDataList. Each reply's rows are added to receivedRows, and the
 * whole stored list is rebuilt into sections and shown. So the view always gets every row loaded
 * since the last refresh, not just the newest page. nowCurrent and receivedRows are shared by the
 * calls and their callbacks, and a failed or empty reply moves the page counter back so the next
 * load-more asks for the same page again.
 */
package com.cj.dropshipping.general.mvp.presenter.notifs;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.adapter.ToDoWaitToResponseAdapter;
import com.cj.dropshipping.dataCore.bean.pojo.notify.ToDoDispute;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.notifs.ToDoWaitToResponseContract;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

/**
 *  待回复的纠纷
 */
public class ToDoWaitToResponseAppPresenter extends BaseAppPresenter<ToDoWaitToResponseContract.View> implements ToDoWaitToResponseContract.Presenter {

    /**
     * Holds the latest subscription so the next getDataList call can cancel it before starting
     * another.
     */
    private Disposable lastGetDataRequest;

    /**
     * One-based page number, sent as the "page" parameter.
     */
    private int nowCurrent = 1;
    /**
     * Every row received since the last refresh, in arrival order.
     */
    private List<ToDoDispute.ListBean> receivedRows = new ArrayList<>();

    @Override
    public void getReFreshData() {
        // The reset must come before the request, or page 1 rows would be added after the old
        // rows.
        nowCurrent = 1;
        receivedRows.clear();
        getDataList();
    }

    @Override
    public void getLoadMoreData() {
        // The page is raised before the request is sent, and the callbacks lower it again if the
        // reply fails.
        nowCurrent ++;
        getDataList();
    }

    public void getDataList() {
        // Cancels a request still in flight so a late reply cannot add its rows to receivedRows.
        if(lastGetDataRequest != null){
            deleteSubscribe(lastGetDataRequest);
        }

        StringKeyValueHashMap paramsMap = new StringKeyValueHashMap();
        paramsMap.put("page",String.valueOf(nowCurrent));
        // This page size must stay equal to the 10 checked in onNext, which is how the last page
        // is detected.
        paramsMap.put("limit",String.valueOf(10));
        paramsMap.put("code","cj");
        paramsMap.put("status","1,2,4,7");
        paramsMap.put("responseType","CJ");
        paramsMap.put("beginDate","");
        paramsMap.put("endDate","");

        lastGetDataRequest = getModel().getDispute(paramsMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ToDoDispute>(mView){
                    @Override
                    public void onNext(ToDoDispute response) {
                        super.onNext(response);
                        if(response != null){
                            List<ToDoDispute.ListBean> dataList = response.getList();
                            if(dataList == null || dataList.size() == 0){
                                // An empty first page means there is no data at all, while an
                                // empty later page only means the end was reached.
                                if(nowCurrent == 1){//第一页数据空
                                    mView.showEmptyView();
                                }else{
                                    mView.showNoMoreData();
                                }
                            }else{
                                receivedRows.addAll(dataList);
                                // Example: pages of 10 and then 4 rows give 14 rows here, and
                                // because 4 < 10 the view is also told there is no more data.
                                mView.showRefreshData(ToDoWaitToResponseAdapter.buildSection(receivedRows));
                                if(dataList.size() < 10){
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
                    public void onComplete() {
                        super.onComplete();
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After an error on page 1 the counter drops to 0, so a following
                        // load-more asks for page 1 again.
                        if(nowCurrent > 0){
                            nowCurrent --;
                        }
                        mView.getDataFinish();
                        mView.hideLoading();
                    }
                });
        addSubscribe(lastGetDataRequest);
    }
}
