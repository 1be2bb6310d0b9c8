/*
 * Loads undelivered orders page by page for one order type and an order number, and sends two
 * order actions: building payment info and notifying packet pickup. getReFreshData resets the page
 * counter to 1 and getLoadMoreData advances it; both then call getShippingDataList. That method
 * reads the shared counter to build its request and to pick the view callback. A failed load-more
 * steps the counter back, so the same page is requested again next time.
 */
package com.cj.dropshipping.general.mvp.presenter.order.deliver;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.order.BuildOrderPayInfoPojo;
import com.cj.dropshipping.dataCore.bean.pojo.product.connect.UndeliverOrderInfoBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.order.deliver.UndeliverContract;

import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.utils.RxUtils;

public class UndeliverOrderProductAppPresenter extends BaseAppPresenter<UndeliverContract.View> implements UndeliverContract.Presenter {

    // current page number
    private int nowCurrent = 1;

    @Override
    public void getReFreshData(String type, String appRequestId) {

            // Refresh always restarts at page 1, so the response handler treats its result as a
            // replacement list.
            nowCurrent = 1;
        getShippingDataList(type, appRequestId);
    }

    @Override
    public void getLoadMoreData( String type, String appRequestId) {

            // The counter moves before the request, for example from 2 to 3, and goes back to 2 if
            // the request fails.
            nowCurrent++;
        getShippingDataList(type, appRequestId);
    }

    @Override
    public void getShippingDataList( final String type, String appRequestId) {

        // Page size is fixed at 10, and the page number is the shared counter at the moment of the
        // call.
        StringKeyValueHashMap keyValueHashMap = new StringKeyValueHashMap()
                .addParam("pageNum", nowCurrent + "")
                .addParam("pageSize", "10")
                .addParam("cjorderNo", appRequestId);

        addSubscribe(
                getModel().postUndeliverOrderByType(keyValueHashMap, type).compose(
                        RxUtils.rxSchedulerHelper()
                ).subscribeWith(new BaseAppObserver<UndeliverOrderInfoBean>(mView) {
                    @Override
                    public void onNext(UndeliverOrderInfoBean shippingListResponse) {

                        super.onNext(shippingListResponse);

                        if (shippingListResponse.bResponseSuccess()) {

                            // rows stays null when the result body is missing, which falls into
                            // the empty branch below.
                            List<UndeliverOrderInfoBean.ResultBean.RowsBean> rows = null;
                            if (shippingListResponse.getResult() != null) {
                                rows = shippingListResponse.getResult().getRows();
                            }
                            if (rows != null) {
                                for (UndeliverOrderInfoBean.ResultBean.RowsBean rowsBean : rows) {
                                    // Each row records the type it was requested with.
                                    rowsBean.setMineSortType(type);
                                }

                            }
                            // No rows on page 1 means an empty list, while no rows on a later page
                            // means the end was reached.
                            if (rows == null || rows.size() == 0) {
                                if (nowCurrent == 1) {
                                    mView.showEmptyView();
                                } else {
                                    mView.showNoMoreData();
                                }
                            } else {
                                if (nowCurrent == 1) {
                                    mView.showRefreshData(rows);
                                } else {
                                    mView.showLoadMoreData(rows);
                                }
                            }

                        } else {
                            // This undoes the increment from getLoadMoreData, so a counter at 3
                            // returns to 2; page 1 is never lowered to 0.
                            if (nowCurrent > 1) {
                                nowCurrent--;
                            }

                            toastErrorMsg(shippingListResponse.getMessage());
                        }

                        // Called after every response, success or failure, and also from onError.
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
                })
        );

    }


    /**
     * Asks the model for payment info for the given ids and passes the result to the view only on
     * success. The loading indicator is hidden in both outcomes.
     */
    @Override
    public void getPayOrderInfo(List<String> cjpids) {

        addSubscribe(getModel().makeOrderPayInfo(cjpids).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BuildOrderPayInfoPojo>(mView, true) {
                    @Override
                    public void onNext(BuildOrderPayInfoPojo response) {
                        super.onNext(response);
                        mView.hideLoading();
                        if (response.bResponseSuccess()) {
                            mView.showOrderPayInfoView(response.getResult());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }
                }));
    }

    @Override
    public void notifyTakePacket(List<String> cjpids) {
        // Loading is shown before subscribing and hidden in onNext and onError alike. Only a
        // success response triggers showNotifyOrderSucceedView.
        mView.showLoading();
        addSubscribe(getModel().notifyTakePacket(cjpids).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView, true) {
                    @Override
                    public void onNext(BaseNoResultResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        if (response.bResponseSuccess()) {
                            mView.showNotifyOrderSucceedView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }
                }));
    }
}
