/*
 * Pages through a search over the user's subscription push list. Refresh sets the page counter to
 * 1 and load-more raises it. One shared method then drops the previous request, sends the page
 * number, page size and search text, and decides from the reply whether the view shows an empty
 * state, a fresh list, appended rows or an end-of-list marker. Failed replies and transport errors
 * step the counter back so that the same page is requested again.
 */
package com.cj.dropshipping.general.mvp.presenter.main.subscribe;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineSubscribePushLishBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.main.subscribe.SubscribePushListSearchResultContract;

import io.reactivex.disposables.Disposable;

import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

public class SubscribPushListSearchResultAppPresenter extends BaseAppPresenter<SubscribePushListSearchResultContract.View> implements SubscribePushListSearchResultContract.Presenter {

    /**
     * Last list request, kept so that the next call can cancel it before it answers.
     */
    private Disposable lastGetDataRequest;
    /**
     * 1-based page sent as pageNum; 1 means the reply replaces the list and anything higher
     * appends to it.
     */
    private int nowCurrent = 1;

    private final int PAGE_SIZE = 10;

    public SubscribPushListSearchResultAppPresenter() {
    }


    @Override
    public void getReFreshData(String search) {
        nowCurrent = 1;
        getDataList(search);
    }

    @Override
    public void getLoadMoreData(String search) {
        nowCurrent++;
        getDataList(search);
    }

    private void getDataList(String search) {

        // Drops any earlier request so that a late reply cannot overwrite newer results.
        if (lastGetDataRequest != null) {
            deleteSubscribe(lastGetDataRequest);
        }


        StringKeyValueHashMap requestParams=new StringKeyValueHashMap();
        requestParams.put("pageNum",String.valueOf(nowCurrent));
        requestParams.put("pageSize",String.valueOf(PAGE_SIZE));
        requestParams.put("search",search);

        lastGetDataRequest = getModel().getPushListByUserid(requestParams)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<MineSubscribePushLishBean>(mView) {

                    @Override
                    public void onNext(MineSubscribePushLishBean data) {
                        super.onNext(data);

                        if (data.bResponseSuccess() ) {

                            // A missing result object is shown as empty whatever the page number,
                            // while an empty list on a later page only ends the list.
                            if(data.getResult()==null){
                                mView.showEmptyView();
                            }else {
                                List<MineSubscribePushLishBean.ResultBean.ListBean> list = data.getResult().getList();
                                if (list == null || list.size() == 0) {
                                    if (nowCurrent == 1) {
                                        //数据为空
                                        mView.showEmptyView();
                                    } else {
                                        mView.showNoMoreData();
                                    }
                                } else {
                                    // Page 1 replaces what the view shows and later pages are
                                    // added below it.
                                    if (nowCurrent == 1) {
                                        mView.showRefreshData(list);
                                    } else {
                                        mView.showLoadMoreData(list);
                                    }

                                    // Fewer than PAGE_SIZE rows, e.g. 3 of 10, means there is
                                    // nothing after this page.
                                    if (list.size() < PAGE_SIZE) {
                                        mView.showNoMoreData();
                                    }
                                }


                            }

                        }else {

                            // Undo the load-more increment so that retrying fetches the same page;
                            // a refresh stays at 1.
                            if (nowCurrent > 1) {
                                nowCurrent--;
                            }
                            toastErrorMsg(data.getMessage());
                        }
                        mView.getDataFinish();
                    }


                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // On a transport error the view stops its loading state and the counter is
                        // rolled back as in the failed-reply branch.
                        mView.getDataFinish();
                        if (nowCurrent > 1) {
                            nowCurrent--;
                        }
                    }
                });



        this.addSubscribe(lastGetDataRequest);
    }

}
