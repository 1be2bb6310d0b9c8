/*
 * Fetches the overdue to-do list for the current user into the view, ten entries per page, with
 * pages counted from 0. getReFreshData resets nowCurrent to 0 and getLoadMoreData increments it;
 * both then call getDataList. getDataList hands any earlier request to deleteSubscribe before it
 * builds the query, then stores the new subscription in lastGetDataRequest and registers it. The
 * observer chooses refresh, append, empty or no-more from nowCurrent. On failure it moves
 * nowCurrent back so the next load-more asks for that page again.
 */
package com.cj.dropshipping.general.mvp.presenter.notifs;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.notify.ToDoOverdue;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.notifs.ToDoOverdueContract;

import io.reactivex.disposables.Disposable;

import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

public class ToDoOverdueAppPresenter extends BaseAppPresenter<ToDoOverdueContract.View> implements ToDoOverdueContract.Presenter {

    /**
     * Index counted from 0. A value of 0 means the refresh page and is the floor for any rollback.
     */
    private int nowCurrent = 0;
    /**
     * Kept so the next getDataList call can pass this request to deleteSubscribe before starting
     * another one.
     */
    private Disposable lastGetDataRequest;
    @Override
    public void getReFreshData() {
        nowCurrent =0;
        getDataList();
    }


    @Override
    public void getLoadMoreData() {
        nowCurrent ++;
        getDataList();
    }

    public void getDataList(){
        if(lastGetDataRequest != null){
            deleteSubscribe(lastGetDataRequest);
        }
        StringKeyValueHashMap stringKeyValueHashMap = new StringKeyValueHashMap();
        stringKeyValueHashMap.put("pageNum",String.valueOf(nowCurrent));
        stringKeyValueHashMap.put("pageSize",String.valueOf(10));
        stringKeyValueHashMap.put("sousuo","1");
        stringKeyValueHashMap.put("sku","0");
        // The user id is read when each request is built, so UserDataManager must already hold
        // user info.
        stringKeyValueHashMap.put("userId", UserDataManager.instance().getUserInfo().getId());
        lastGetDataRequest = getModel().queryOrderobserver(stringKeyValueHashMap).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<ToDoOverdue>(mView){
            @Override
            public void onNext(ToDoOverdue response) {
                super.onNext(response);
                if(response.bResponseSuccess()){
                    List<ToDoOverdue.ResultBean> list = response.getResult();
                    // The result is the list itself. Null and empty are treated alike: on page 0
                    // the empty view is shown, on a later page paging ends.
                    if(list == null || list.size() ==0){
                        if(nowCurrent ==0){
                            mView.showEmptyView();
                        }else {
                            mView.showNoMoreData();

                        }
                    }else{
                        if(nowCurrent ==0){
                            mView.showRefreshData(list);
                        }else{
                            mView.showLoadMoreData(list);
                        }
                        // A page shorter than 10 rows ends paging. For example, 4 rows on page 1
                        // are appended and then no-more is shown.
                        if(list.size()<10){
                            mView.showNoMoreData();
                        }
                    }
                }else{
                    // Moves the counter back only above 0, so 2 becomes 1 but 0 stays 0.
                    if(nowCurrent > 0){
                        nowCurrent--;
                    }
                    toastErrorMsg(response.getMessage());
                }

              mView.getDataFinish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(nowCurrent > 0){
                    nowCurrent--;
                }
                mView.getDataFinish();
            }
        });
        // Registered after subscribing, so the base presenter also tracks the request.
        addSubscribe(lastGetDataRequest);
    }
}
