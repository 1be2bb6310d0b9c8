/*
 * Saves a chosen shipping method for one imported order and then reloads the imported-order list
 * for the current tab. update sends the order number and method through
 * orderImportUpOrderLogisics. It treats the string result "true" as success, which starts
 * updateOrderImport; any other result shows the failure toast. updateOrderImport fetches the first
 * page of orders filtered by the tab's status and the order number. It posts a successful result
 * as an OrderImportChangedEvent on the default EventBus and then calls updateSucceed.
 */
package com.cj.dropshipping.general.mvp.presenter.order.impt;

import android.text.TextUtils;

import com.cj.dropshipping.R;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.base.BaseResultResponse;
import com.cj.dropshipping.dataCore.bean.events.OrderImportChangedEvent;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderImportQueryOrderResponse;
import com.cj.dropshipping.general.mvp.contract.order.impt.OrderImportUpdateShippingMethodContract;

import java.util.HashMap;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

import org.greenrobot.eventbus.EventBus;

public class OrderImportUpdateShippingMethodAppPresenter extends BaseAppPresenter<OrderImportUpdateShippingMethodContract.View>
implements OrderImportUpdateShippingMethodContract.Presenter{

    int cur_page;

    @Override
    public void update(String orderId, String shippingMethod, int type) {
        mView.showLoading();

        HashMap hashMap = new HashMap();
        hashMap.put("orderNum", orderId);
        // The method name is sent under the key logisic, spelled as it stands.
        hashMap.put("logisic", shippingMethod);


        addSubscribe(
                getModel().orderImportUpOrderLogisics(hashMap)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<BaseResultResponse>(mView) {
                            @Override
                            public void onNext(BaseResultResponse response) {
                                // Loading is hidden before branching so the refresh can show it
                                // again.
                                mView.hideLoading();
                                // Success here is the string "true", not the "1" checked by the
                                // note and address presenters; null fails.
                                if("true".equals(response.getResult())){
                                    // The refresh reuses the same order number and tab type that
                                    // were passed to update.
                                    updateOrderImport(orderId, type);
                                }
                                else
                                    toastErrorMsg(R.string.toast_failed_to_update_shiping_info);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                mView.hideLoading();
                            }
                        })
        );
    }

    @Override
    public void updateOrderImport(String orderNum, int type) {
        mView.showLoading();
        HashMap queryParams = new HashMap();
        // Tab type to filter: 0 gives status 1 with canhandler y, 1 gives status 2, 2 gives status
        // 1 with canhandler n, and 3 gives status 8. Other values add no status.
        switch (type) {
            case 0:
                queryParams.put("status", "1");
                queryParams.put("canhandler", "y");
                break;
            case 1:
                queryParams.put("status", "2");
                break;
            case 2:
                queryParams.put("status", "1");
                queryParams.put("canhandler", "n");
                break;
            case 3:
                queryParams.put("status", "8");
                break;
        }
        if (!TextUtils.isEmpty(orderNum)) {
            queryParams.put("orderNumber", orderNum);
        }
        // Date bounds are always sent, as empty strings.
        queryParams.put("cjOrderDateBegin", "");
        queryParams.put("cjOrderDateEnd", "");

        // Only page 1 with at most 10 orders is requested.
        queryParams.put("page", 1);
        queryParams.put("limit", 10);
        addSubscribe(
                getModel().orderImportQueryOrders(queryParams)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<OrderImportQueryOrderResponse>(mView, false) {


                            @Override
                            public void onNext(OrderImportQueryOrderResponse response) {
                                super.onNext(response);
                                OrderImportQueryOrderResponse.ResultBean result = response.getResult();
                                // The event needs both a success flag and a non-null result before
                                // it is posted.
                                if (response.bResponseSuccess() && result != null) {
                                    EventBus.getDefault().post(new OrderImportChangedEvent(response.getResult()));
                                }
                                mView.hideLoading();
                                // updateSucceed is called after any reply, even when nothing was
                                // posted.
                                mView.updateSucceed();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Only loading is undone on error; updateSucceed is not called.
                                mView.hideLoading();
                            }
                        })
        );
    }
}
