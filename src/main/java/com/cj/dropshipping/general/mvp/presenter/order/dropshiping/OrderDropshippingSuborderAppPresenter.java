/*
 * Loads the shipment sub-orders of one order ten at a time, and fetches the log of a single order
 * when asked. getRefreshData and getLoadMoreData set or advance the shared page counter, then call
 * getData. Its observer uses the counter to choose between the empty view, replacing the list or
 * appending to it, and steps the counter back when a later page fails. getOrderLog does not depend
 * on paging and wraps its request in the view's loading indicator.
 */
package com.cj.dropshipping.general.mvp.presenter.order.dropshiping;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderDropshippingSuborderResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderLog;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.order.dropshipping.OrderDropshippingSuborderContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

public class OrderDropshippingSuborderAppPresenter extends BaseAppPresenter<OrderDropshippingSuborderContract.View> implements OrderDropshippingSuborderContract.Presenter {
    /**
     * Page counter shared by the request and its callbacks. It is 0 until the first call, so a
     * first load-more requests page 1.
     */
    int nowCurrent;

    @Override
    public void getLoadMoreData(int status, String orderId) {
        nowCurrent++;
        getData(status, orderId);
    }

    @Override
    public void getRefreshData(int status, String orderId) {
        nowCurrent=1;
        getData(status, orderId);
    }

    private void getData(int status, String orderId) {
        Map<String, Object> jsonMap = new HashMap<>();
        // The given order id is sent under "id", while "orderId" is always sent as an empty
        // string.
        jsonMap.put("id", orderId);
        // -1 means no status filter, so the key is left out.
        if (status != -1) {
            jsonMap.put("status", status);
        }
        jsonMap.put("orderId", "");
        jsonMap.put("page", nowCurrent);
        jsonMap.put("limit", 10);

        addSubscribe(getModel().getShipmentsOrder(jsonMap)
                .compose(RxUtils.<OrderDropshippingSuborderResponse>rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<OrderDropshippingSuborderResponse>(mView) {
                    @Override
                    public void onNext(OrderDropshippingSuborderResponse response) {
                        super.onNext(response);

                        List<OrderDropshippingSuborderResponse.ProductsListBean> productBeanList = response.getProductsList();
                        if (response != null && productBeanList != null) {
                            int listSize = productBeanList.size();
                            // The whole response goes to the view before the list is used to
                            // refresh or append, even when the page is empty.
                            mView.showData(response);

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
                                // Fewer than ten items marks the end: page 1 with 4 items replaces
                                // the list and then signals that there is no more data.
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
                        // A failed page after the first is rolled back, so the next load-more asks
                        // for the same page again. A failed refresh keeps the counter at 1.
                        if (nowCurrent > 1) {
                            //加载更多失败，回退页码
                            nowCurrent--;
                        }
                        mView.getDataFinish();
                    }
                }));
    }

    @Override
    public void getOrderLog(String orderCode) {
        // The log is looked up by order code alone, apart from the paged sub-order query.
        StringKeyValueHashMap jsonMap = new StringKeyValueHashMap();
        jsonMap.addParam("orderCode", orderCode);
        mView.showLoading();
        addSubscribe(getModel().getOrderLog(jsonMap)
                .compose(RxUtils.<OrderLog>rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<OrderLog>(mView) {
                    @Override
                    public void onNext(OrderLog resultListResponse) {
                        // Loading is hidden first, so it ends whatever the response holds.
                        mView.hideLoading();
                        // The dialog always gets a new list, which stays empty when the response
                        // reports failure or has no result, so the view never receives null here.
                        List<OrderLog.ResultBean> tracklist = new ArrayList<>();
                        if (resultListResponse.bResponseSuccess()) {
                            if (resultListResponse.getResult() != null) {
                                tracklist.addAll(resultListResponse.getResult());
                            }
                        }

                        mView.showOrderLogDialogView(tracklist);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        // On error no dialog is shown, and only the loading indicator is cleared.
                        mView.hideLoading();
                    }
                }));
    }
}
