/*
 * Loads the products of one order a page of 10 at a time, using the same page counter scheme as
 * the order list. A refresh resets nowCurrent to 1 and a load-more raises it, and a failed request
 * rolls a load-more back. Each response either replaces the list, appends to it, shows an empty
 * view or signals that no more data is left.
 */
package com.cj.dropshipping.general.mvp.presenter.order.zf;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFDetailResponse;
import com.cj.dropshipping.general.mvp.contract.order.zf.OrderZFProductListContract;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

public class OrderZFProductListAppPresenter extends BaseAppPresenter<OrderZFProductListContract.View> implements
        OrderZFProductListContract.Presenter {

    /**
     * The latest product request, handed to deleteSubscribe before the next one is built.
     */
    private Disposable lastGetDataRequest;
    /**
     * The 1-based page sent as "page". The callbacks compare it with 1 to choose between replacing
     * and appending.
     */
    int nowCurrent = 0;

    @Override
    public void getLoadMoreData(String orderId) {
        nowCurrent++;
        getData(orderId);
    }

    @Override
    public void getRefreshData(String orderId) {
        nowCurrent = 1;
        getData(orderId);
    }

    private void getData(String orderId) {
        if (lastGetDataRequest != null)
            deleteSubscribe(lastGetDataRequest);
        Map<String, String> options = new HashMap<String, String>();

        // The page size is fixed at 10, as the "fewer than 10 products" check below expects.
        options.put("orderNumber", orderId);
        options.put("page", String.valueOf(nowCurrent));
        options.put("pageNum", String.valueOf(10));

        lastGetDataRequest = getModel().getOrderZFView(options)
                .compose(RxUtils.<OrderZFDetailResponse>rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<OrderZFDetailResponse>(mView) {
                    @Override
                    public void onNext(OrderZFDetailResponse response) {
                        super.onNext(response);

                        // A null response and a null product list both count as failure below and
                        // roll back a load-more.
                        List<OrderZFDetailResponse.ProductBean> list = response != null ? response.getProduct() : null;

                        if (response != null && list != null) {
                            // An empty list on page 1 shows the empty view. On a later page it
                            // only ends paging.
                            if (list.size() == 0) {
                                if (nowCurrent == 1) {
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

                                // Fewer than 10 products means this was the last page, so
                                // load-more is switched off after the items are shown.
                                if (list.size() < 10) {
                                    mView.showNoMoreData();
                                }
                            }
                        } else {
                            if (nowCurrent > 1)
                                nowCurrent--;
                        }

                        // Reached on every response, so the view can stop its refresh or load-more
                        // indicator.
                        mView.getDataFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (nowCurrent > 1)
                            nowCurrent--;
                        mView.getDataFinish();
                    }
                });
        addSubscribe(lastGetDataRequest);
    }
}
