/*
 * Loads the products of one dropshipping order ten at a time and hands each page to the view,
 * either as a new list or appended to the current one. getRefreshData and getLoadMoreData set the
 * shared page counter, then call getData. Its observer reads the counter to tell refresh from
 * load-more, and steps it back when a later page fails.
 */
package com.cj.dropshipping.general.mvp.presenter.order.dropshiping;

import android.text.TextUtils;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderDropshippingProductDetailResponse;
import com.cj.dropshipping.general.mvp.contract.order.dropshipping.OrderDropshippingProductListContract;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

public class OrderDropshippingProductListAppPresenter extends BaseAppPresenter<OrderDropshippingProductListContract.View> implements OrderDropshippingProductListContract.Presenter {
    /**
     * Current page number. It is 0 until the first call, so a load-more before any refresh
     * requests page 1 and is handled like a refresh.
     */
    int nowCurrent;
    /**
     * Order part of the latest non-null response. A null response leaves the previous value in
     * place, and that value is shown again.
     */
    private List<OrderDropshippingProductDetailResponse.OrderBean> orderList;

    @Override
    public List<OrderDropshippingProductDetailResponse.OrderBean> getOrderList() {
        return orderList;
    }

    @Override
    public void getLoadMoreData(String orderId, String status) {
        // The counter advances before the request is sent, and the failure paths below undo this.
        nowCurrent++;
        getData(orderId, status);
    }

    @Override
    public void getRefreshData(String orderId, String status) {
        nowCurrent = 1;
        getData(orderId, status);
    }

    /**
     * Most recent getData subscription. It is passed to deleteSubscribe before the next one
     * starts, so this field tracks only one request at a time.
     */
    private Disposable lastGetDataRequest;

    private void getData(String orderId, String status) {
        if (lastGetDataRequest != null) {
            deleteSubscribe(lastGetDataRequest);
        }

        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("orderNumber", orderId);
        jsonMap.put("page", nowCurrent);
        jsonMap.put("limit", 10);
        // A status of "-1" leaves the filter out, so all statuses are requested.
        if (!TextUtils.equals(status, "-1")) {
            jsonMap.put("status", status);
        }
        addSubscribe((lastGetDataRequest =
                getModel().getOrderView(jsonMap)
                        .compose(RxUtils.<OrderDropshippingProductDetailResponse>rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<OrderDropshippingProductDetailResponse>(mView) {
                            @Override
                            public void onNext(OrderDropshippingProductDetailResponse response) {
                                super.onNext(response);

                                List<OrderDropshippingProductDetailResponse.ProductBean> productBeanList = null;
                                if (response != null) {
                                    productBeanList = response.getProduct();
                                    orderList = response.getOrder();
                                }

                                // This runs even for a null response, in which case the cached
                                // orderList is shown.
                                mView.showOrderListBean(orderList);

                                if (response != null && productBeanList != null) {
                                    int listSize = productBeanList.size();

                                    if (listSize == 0) {
                                        if (nowCurrent == 1) {
//当前展示请求0条，并且是刷新
                                            mView.showEmptyView();
                                        } else {
//当前展示请求0条，并且是加载更多
                                            mView.showNoMoreData();
                                        }
                                    } else {
//当前展示请求了数据

                                        if (nowCurrent == 1) {
//当前展示请求了数据，并且是刷新
                                            mView.showRefreshData(productBeanList);
                                        } else {
//当前展示请求了数据，并且是加载更多
                                            mView.showLoadMoreData(productBeanList);
                                        }
                                        // A short page means the list has ended: page 2 with 7
                                        // items is appended and then marked as ended, while 10
                                        // items leave load-more open.
                                        if (listSize < 10) {
                                            mView.showNoMoreData();
                                        }
                                    }

                                } else {
//当前展示请求出错
                                    if (nowCurrent > 1) {
//加载更多失败，回退页码
                                        nowCurrent--;
                                    }
                                }

                                mView.getDataFinish();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // If page 3 fails, nowCurrent returns to 2, so the next load-more
                                // asks for page 3 again. A failed refresh stays at 1.
                                if (nowCurrent > 1) {
//加载更多失败，回退页码
                                    nowCurrent--;
                                }
                                mView.getDataFinish();
                            }
                        }))
        );
    }
}
