/*
 * Runs a paged product search within one category and keyword for the subscription search screen.
 * nowCurrent holds the page number: a refresh resets it to 1, loading more increments it, and a
 * failed request rolls it back. getDataList cancels the previous in-flight request through
 * lastGetDataRequest before it starts a new one, so only the latest response reaches the view. The
 * push id set through setPushId is sent with every page.
 */
package com.cj.dropshipping.general.mvp.presenter.main.subscribe;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.product.subscribe.SubscribeProduceBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.main.subscribe.SubscribeProductSearchResultContract;

import io.reactivex.disposables.Disposable;

import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

public class SubscribeProductSearchResultAppPresenter extends BaseAppPresenter<SubscribeProductSearchResultContract.View>
        implements SubscribeProductSearchResultContract.Presenter {
    /**
     * Handle of the latest page request; getDataList removes it before each new request so two
     * responses for different pages do not both update the view.
     */
    private Disposable lastGetDataRequest;

    /**
     * Page number of the current or last successful request, starting at 1; every branch in onNext
     * reads it to decide between refresh and append.
     */
    private int nowCurrent = 1;
    private String pushId;

    public void setPushId(String pushId) {
        // Sent as push_id on every later request; until this is called the field is null.
        this.pushId = pushId;
    }

    /**
     * 重新刷新数据
     */
    public void getReFreshData(String category, String content) {
        nowCurrent = 1;
        //关键字为""代表无关键字搜索
        getDataList(category, content);
    }

    public void getLoadMoreData(String category, String content) {
        // Incremented before the request so that getDataList sends the next page; onNext or
        // onError undo this if the request fails.
        nowCurrent++;
        getDataList(category, content);
    }

    private void getDataList(String category, String content) {
        if (lastGetDataRequest != null) {
            deleteSubscribe(lastGetDataRequest);
        }
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.put("productName", content);
        params.put("pageNum", String.valueOf(nowCurrent));
        // The page size of 10 is also the threshold below which the view is told there is no more
        // data.
        params.put("pageSize", String.valueOf(10));
        params.put("categoryName", category);
        //推送id
        params.put("push_id", pushId);
        Disposable observer = getModel().getMineSubscribeProduct(params)
                .compose(RxUtils
                        .rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<SubscribeProduceBean>(mView) {
                    @Override
                    public void onNext(SubscribeProduceBean baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.bResponseSuccess()) {
                            // A null result shows the empty view whatever the page, unlike an
                            // empty list, which shows "no more data" past page 1.
                            if (baseResponse.getResult() == null) {
                                mView.showEmptyView();
                            } else {
                                List<SubscribeProduceBean.ResultBean.ProductManualBean> resultData
                                        = baseResponse.getResult().getProductManual();
                                if (resultData == null || resultData.size() == 0) {
                                    if (nowCurrent == 1) {
                                        mView.showEmptyView();
                                    } else {
                                        mView.showNoMoreData();
                                    }
                                } else {
                                    if (nowCurrent == 1) {
                                        mView.showRefreshData(resultData);
                                    } else {
                                        mView.showLoadMoreData(resultData);
                                    }
                                    // A short page ends paging; for example, page 3 with 4 items
                                    // is appended and then marked as no more data.
                                    if (resultData.size() < 10) {
                                        mView.showNoMoreData();
                                    }
                                }
                            }
                        } else {
                            // Rolls back the increment from getLoadMoreData, so that after a
                            // failed page 3 the next load more asks for page 3 again; page 1 is
                            // never decremented.
                            if (nowCurrent > 1) {
                                nowCurrent--;
                            }
                            SubscribeProductSearchResultAppPresenter.this.toastErrorMsg(baseResponse.getMessage());
                        }
                        // Called on every successful or failed response, so the view can stop its
                        // refresh or load-more indicator.
                        mView.getDataFinish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (nowCurrent > 1) {
                            nowCurrent--;
                        }
                        mView.getDataFinish();
                    }
                });
        lastGetDataRequest = observer;
        addSubscribe(observer);
    }
}
