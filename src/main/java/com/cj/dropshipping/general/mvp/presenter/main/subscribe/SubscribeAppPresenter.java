/*
 * Serves a subscription screen. It loads the user's category subscriptions to choose between a
 * no-subscription view and a has-subscription view. It also pages through the push list filtered
 * by category and product name. Paging works like the other list presenters: refresh sets the
 * counter to 1 and load-more raises it, and a shared method cancels the last request and maps the
 * reply to empty, replace, append or end-of-list calls. The counter is rolled back on failure, and
 * each successful list reply also clears the unread count.
 */
package com.cj.dropshipping.general.mvp.presenter.main.subscribe;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.product.subscribe.SubscribeMineTypeBean;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineSubscribePushLishBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.main.subscribe.SubscribeContract;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

public class SubscribeAppPresenter extends BaseAppPresenter<SubscribeContract.View> implements SubscribeContract.Presenter {

    /**
     * Last list request, removed before a new one starts so that only the newest reply reaches the
     * view.
     */
    private Disposable lastGetDataRequest;
    /**
     * 1-based page sent as pageNum; 1 means replace and a higher value means append.
     */
    private int nowCurrent = 1;

    private final int PAGE_SIZE = 10;


    public SubscribeAppPresenter() {
    }

    @Override
    public void getMineSubscribeTypes() {
        addSubscribe(getModel().getMineSubscribeTypes()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<SubscribeMineTypeBean>(mView) {

                    @Override
                    public void onNext(SubscribeMineTypeBean data) {
                        super.onNext(data);

                        // Only entries with status 1 count as subscribed; if none do, the view
                        // shows the no-subscription state.
                        if (data.bResponseSuccess()) {
                            List<SubscribeMineTypeBean.ResultBean> selectList = new ArrayList<SubscribeMineTypeBean.ResultBean>();
                            List<String> selectListString = new ArrayList<String>();
                            for (SubscribeMineTypeBean.ResultBean bean : data.getResult()) {
                                if (bean.getStatus() == 1) {
                                    selectList.add(bean);
                                    selectListString.add(bean.getCategory_name());
                                }
                            }
                            if (selectList.size() == 0) {
                                mView.showNoSubscribeTypeView();
                            }else {
                                // An "All" entry with only its name set is put at the front of
                                // both lists, ahead of the subscribed categories.
                                SubscribeMineTypeBean.ResultBean allTypeItem=new SubscribeMineTypeBean.ResultBean();
                                allTypeItem.setCategory_name("All");
                                selectListString.add(0,"All");
                                selectList.add(0,allTypeItem);
                                String[] types=selectListString.toArray(new String[selectList.size()]);


                                //选了品类
                                mView.showHasSubscribeTypeView();
                            }


                        }
                    }


                    @Override
                    public void onError(Throwable t) {
                        // Errors are handled only by the base observer; the view gets no separate
                        // callback here.
                        super.onError(t);

                    }
                }));
    }

    @Override
    public void getReFreshData(String typeName, String search) {
        // Reset before the request so that the reply replaces the list.
        nowCurrent = 1;
        getDataList(typeName, search);
    }

    @Override
    public void getLoadMoreData(String typeName, String search) {
        // Raised before sending and undone by both failure paths.
        nowCurrent++;
        getDataList(typeName, search);
    }

    private void getDataList(String typeName, String search) {

        if (lastGetDataRequest != null) {
            deleteSubscribe(lastGetDataRequest);
        }


        // The typed text goes under productName and typeName under categoryName, while "search" is
        // always sent empty.
        StringKeyValueHashMap requestParams = new StringKeyValueHashMap();
        requestParams.put("productName", search);
        requestParams.put("pageNum", String.valueOf(nowCurrent));
        requestParams.put("pageSize", String.valueOf(PAGE_SIZE));
        requestParams.put("categoryName", typeName);
        requestParams.put("search", "");

        lastGetDataRequest = getModel().getPushListByUserid(requestParams)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<MineSubscribePushLishBean>(mView) {

                    @Override
                    public void onNext(MineSubscribePushLishBean data) {
                        super.onNext(data);

                        if (data.bResponseSuccess()) {

                            // Cleared on every successful reply, even an empty one, before the
                            // list is examined.
                            mView.clearUnReadCount();

                            // A null result is shown as empty even on a later page, unlike an
                            // empty list there.
                            if (data.getResult() == null) {
                                mView.showEmptyView();
                            } else {
                                List<MineSubscribePushLishBean.ResultBean.ListBean> list = data.getResult().getList();
                                if (list == null || list.size() == 0) {
                                    // An empty first page shows the empty state; an empty later
                                    // page just ends the list.
                                    if (nowCurrent == 1) {
                                        //数据为空
                                        mView.showEmptyView();
                                    } else {
                                        mView.showNoMoreData();
                                    }
                                } else {
                                    if (nowCurrent == 1) {
                                        mView.showRefreshData(list);
                                    } else {
                                        mView.showLoadMoreData(list);
                                    }

                                    // A short page, e.g. 4 rows of 10, ends the list once its rows
                                    // are shown.
                                    if (list.size() < PAGE_SIZE) {
                                        mView.showNoMoreData();
                                    }
                                }


                            }

                        } else {

                            // Step back so that the failed page is asked for again on the next
                            // load-more.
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

                        // Same rollback on a transport error, e.g. a failure on page 2 returns the
                        // counter to 1.
                        if (nowCurrent > 1) {
                            nowCurrent--;
                        }
                        mView.getDataFinish();
                    }
                });


        this.addSubscribe(lastGetDataRequest);
    }


}
