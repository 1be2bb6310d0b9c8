/*
 * Pages through the user's inventory search results ten items at a time. Refresh resets the page
 * counter to 1 and load-more increments it, and both go through getDataList. getDataList drops any
 * earlier request it still tracks, so only the latest query's result reaches the view. The shared
 * nowCurrent counter decides whether results replace or extend the list, and it is stepped back
 * when a later page fails so the next load-more asks for the same page again.
 */
package com.cj.dropshipping.general.mvp.presenter.main.mine.inventory;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.user.inventory.MyInventoryPojo;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.main.mine.inventory.MyInventoryContract;

import io.reactivex.disposables.Disposable;

import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

public class MyInventoryPresenter extends BaseAppPresenter<MyInventoryContract.View> implements MyInventoryContract.Presenter {
    /**
     * Handle of the most recent list request, kept so that a new refresh or load-more can drop the
     * one before it.
     */
    private Disposable lastGetDataRequest;
    /**
     * One-based number of the last requested page; it changes before the request is sent, so it
     * already names the page the response belongs to.
     */
    private int nowCurrent = 1;

    public void getReFreshData(String inputStr) {
        nowCurrent = 1;
        getDataList(inputStr);
    }

    public void getLoadMoreData(String inputStr) {
        nowCurrent++;
        getDataList(inputStr);
    }

    private void getDataList(String inputStr){
        Disposable localLastGetDataRequest = lastGetDataRequest;
        if (localLastGetDataRequest != null){
            // Dropping the old subscription stops a slow earlier page from arriving after a newer
            // one and being shown under the wrong page number.
            deleteSubscribe(localLastGetDataRequest);
        }

        StringKeyValueHashMap paramMap = new StringKeyValueHashMap();
        paramMap.put("inputStr", inputStr);
        paramMap.put("pageNum", String.valueOf(nowCurrent));
        paramMap.put("pageSize", String.valueOf(10));

        lastGetDataRequest = getModel().getMyInventory(paramMap).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<MyInventoryPojo>(mView) {
                    @Override
                    public void onNext(MyInventoryPojo response) {
                        super.onNext(response);
                        if (response.bResponseSuccess()){
                            List<MyInventoryPojo.InventoryResultBean.ListBean> thisList = response.getInventoryResultBean().getList();
                            if (thisList == null || thisList.size() == 0){
                                if (nowCurrent == 1){
                                    mView.showEmptyView();
                                }else{
                                    mView.showNoMoreData();
                                }
                            }else{
                                if (nowCurrent == 1){
                                    mView.showRefreshData(thisList);
                                }else{
                                    mView.showLoadMoreData(thisList);
                                }

                                // A short page means there is nothing further to load. For
                                // example, 7 items on page 3 are appended and then no-more is
                                // shown, while exactly 10 items leave load-more open.
                                if (thisList.size() < 10){
                                    mView.showNoMoreData();
                                }
                            }
                        }else{
                            // Undo the increment from getLoadMoreData so that the failed page is
                            // requested again; page 1 is never lowered.
                            if (nowCurrent > 1){
                                nowCurrent--;
                            }
                            toastErrorMsg(response.getMessage());
                        }
                        // getDataFinish runs on success and on failure alike, so the view can stop
                        // its refresh or load-more indicator either way.
                        mView.getDataFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (nowCurrent > 1){
                            nowCurrent--;
                        }
                        mView.getDataFinish();
                    }
                });
        addSubscribe(lastGetDataRequest);
    }
}
