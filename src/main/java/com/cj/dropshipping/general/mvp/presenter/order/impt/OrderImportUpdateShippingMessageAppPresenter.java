/*
 * Saves a note on one imported order and then reloads the imported-order list for the current tab.
 * update sends the order number and note through orderImportUpOrderNote. When the result is "1" it
 * calls updateOrderImport with the same order number and tab type; otherwise it toasts the
 * toast_failed_to_update_shiping_info string. updateOrderImport asks for the first page of orders
 * filtered by the tab's status and posts a successful result on the default EventBus as an
 * OrderImportChangedEvent. It then calls updateSucceed on the view.
 */
package com.cj.dropshipping.general.mvp.presenter.order.impt;

import android.text.TextUtils;

import com.cj.dropshipping.R;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.base.BaseResultResponse;
import com.cj.dropshipping.dataCore.bean.events.OrderImportChangedEvent;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderImportQueryOrderResponse;
import com.cj.dropshipping.general.mvp.contract.order.impt.OrderImportUpdateMessageContract;

import java.util.HashMap;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

import org.greenrobot.eventbus.EventBus;

public class OrderImportUpdateShippingMessageAppPresenter extends BaseAppPresenter<OrderImportUpdateMessageContract.View>
        implements OrderImportUpdateMessageContract.Presenter{

    int cur_page;

    @Override
    public void update(String orderId, String message, int type) {
        mView.showLoading();

        HashMap hashMap = new HashMap();
        // The orderId argument is sent under the key orderNum and later reused as the orderNumber
        // filter of the refresh.
        hashMap.put("orderNum", orderId);
        hashMap.put("note", message);


        addSubscribe(
                getModel().orderImportUpOrderNote(hashMap)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<BaseResultResponse>(mView) {
                            @Override
                            public void onNext(BaseResultResponse response) {
                                // Loading is hidden before the check so the refresh can show it
                                // again for its own request.
                                mView.hideLoading();
                                // Any result other than the string "1", including null, is treated
                                // as failure.
                                if("1".equals(response.getResult())){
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
        // 0 maps to status 1 with canhandler y, 1 to status 2, 2 to status 1 with canhandler n,
        // and 3 to status 8. Any other type sends no status.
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
        // A null or empty order number drops this filter, so the first page of all orders matching
        // the status filter comes back.
        if (!TextUtils.isEmpty(orderNum)) {
            queryParams.put("orderNumber", orderNum);
        }
        queryParams.put("cjOrderDateBegin", "");
        queryParams.put("cjOrderDateEnd", "");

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
                                // An event is posted only if the reply reports success and carries
                                // a non-null result.
                                if (response.bResponseSuccess() && result != null) {
                                    EventBus.getDefault().post(new OrderImportChangedEvent(response.getResult()));
                                }
                                mView.hideLoading();
                                // Called whenever a reply arrives, whether or not an event was
                                // posted.
                                mView.updateSucceed();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // On error neither an event nor updateSucceed follows; only
                                // loading is undone.
                                mView.hideLoading();
                            }
                        })
        );
    }
}
