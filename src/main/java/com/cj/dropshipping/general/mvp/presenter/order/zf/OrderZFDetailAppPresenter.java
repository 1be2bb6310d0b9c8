/*
 * Backs the order detail screen. getData loads one order by its number, cancelOrder removes an
 * unpaid order and asks the view to reload, and getOrderLog fetches the order's log entries for a
 * dialog. Only getData keeps its request in a field, so a repeated load replaces the earlier one;
 * cancel and log requests are simply added to the presenter's subscriptions.
 */
package com.cj.dropshipping.general.mvp.presenter.order.zf;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.base.BaseStringCodeResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderLog;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFDetailResponse;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.order.zf.OrderZFDetailContract;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

public class OrderZFDetailAppPresenter extends BaseAppPresenter<OrderZFDetailContract.View> implements OrderZFDetailContract.Presenter {

    private Disposable lastGetDataRequest;

    @Override
    public void getData(String orderNumber) {
        // Hands any earlier detail request to deleteSubscribe before starting, so only the newest
        // load is kept in lastGetDataRequest.
        if (lastGetDataRequest != null) {
            deleteSubscribe(lastGetDataRequest);
        }
        mView.showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("orderNumber", orderNumber);
        lastGetDataRequest = getModel().getOrderZFView(map).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<OrderZFDetailResponse>(mView, true) {
                    @Override
                    public void onNext(OrderZFDetailResponse response) {
                        super.onNext(response);
                        // A response without at least one order is shown as an error even though
                        // the request itself succeeded. The loading view is hidden in both cases.
                        if (response.getOrder() != null && response.getOrder().size() > 0) {
                            mView.showData(response);
                        } else {
                            mView.showError();
                        }
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }
                });
        addSubscribe(lastGetDataRequest);
    }

    @Override
    public void cancelOrder(String id) {
        mView.showLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", id);
        addSubscribe(getModel().removeOrderUNPAY(hashMap).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseStringCodeResponse>(mView) {
                    @Override
                    public void onNext(BaseStringCodeResponse baseStringCodeResponse) {
                        super.onNext(baseStringCodeResponse);
                        mView.hideLoading();
                        // On success the view reloads the whole screen instead of updating in
                        // place; a failed cancel only hides the loading view.
                        if (baseStringCodeResponse.isSucc()) {
                            mView.reload();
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
    public void getOrderLog(String orderCode) {
        StringKeyValueHashMap hashMap = new StringKeyValueHashMap();
        hashMap.addParam("orderCode", orderCode);
        mView.showLoading();
        addSubscribe(getModel().getOrderLog(hashMap).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<OrderLog>(mView) {
            @Override
            public void onNext(OrderLog orderLog) {
                mView.hideLoading();
                // Within onNext the dialog is shown in every case, with an empty list when the
                // response failed or had no result.
                List<OrderLog.ResultBean> logs = new ArrayList<>();
                if (orderLog.bResponseSuccess() && orderLog.getResult() != null) {
                    logs.addAll(orderLog.getResult());
                }
                mView.showOrderLogDialogView(logs);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.hideLoading();
            }
        }));
    }

}
