/*
 * Saves edited shipping address fields of one imported order, then reloads the imported-order list
 * for the current tab. update copies the address, contact and country fields from the order model
 * into a request for orderImportUpdateFiled. A result of "1" calls updateOrderImport with the
 * order's ID and the tab type; anything else shows a failure toast. updateOrderImport fetches the
 * first page filtered by status for that type and posts a successful result as an
 * OrderImportChangedEvent on the default EventBus. It then tells the view the update succeeded.
 */
package com.cj.dropshipping.general.mvp.presenter.order.impt;

import android.text.TextUtils;

import com.cj.dropshipping.R;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.events.OrderImportChangedEvent;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderImportQueryOrderResponse;
import com.cj.dropshipping.general.mvp.contract.order.impt.OrderImportUpdateShippingInfoContract;

import java.util.HashMap;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseResponse;
import moudle.cj.common.utils.RxUtils;

import org.greenrobot.eventbus.EventBus;

public class OrderImportUpdateShippingInfoAppPresenter extends BaseAppPresenter<OrderImportUpdateShippingInfoContract.View>
        implements OrderImportUpdateShippingInfoContract.Presenter{

    int cur_page;

    @Override
    public void update(OrderImportQueryOrderResponse.ResultBean.OrderList model, int type) {
        // Loading is shown here and hidden in onNext or onError; a successful save shows it again
        // for the refresh.
        mView.showLoading();

        HashMap hashMap = new HashMap();
        // model.getOrder() is read for every field, so the order must be present before update is
        // called.
        hashMap.put("id", model.getOrder().getID());
        hashMap.put("shipping_address", model.getOrder().getSHIPPING_ADDRESS());
        hashMap.put("shipping_address2", model.getOrder().getShippingAddress2());
        hashMap.put("city", model.getOrder().getCITY());
        hashMap.put("province", model.getOrder().getPROVINCE());

        hashMap.put("zip", model.getOrder().getZIP());
        hashMap.put("phone", model.getOrder().getPHONE());
        hashMap.put("name", model.getOrder().getCUSTOMER_NAME());
        hashMap.put("countryCode", model.getOrder().getCOUNTRY_CODE());


        addSubscribe(
                getModel().orderImportUpdateFiled(hashMap)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<BaseResponse>(mView) {
                            @Override
                            public void onNext(BaseResponse response) {
                                mView.hideLoading();
                                // The result is compared as the string "1", so a null result
                                // counts as failure.
                                if("1".equals(response.getResult())){
                                    // The order's ID, not a separate order number, becomes the
                                    // orderNumber filter of the refresh.
                                    updateOrderImport(model.getOrder().getID(), type);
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
        // Type-to-filter mapping: 0 gives status 1 and canhandler y, 1 gives status 2, 2 gives
        // status 1 and canhandler n, and 3 gives status 8. Other values add no status.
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
        // A null or empty value leaves out the orderNumber key entirely.
        if (!TextUtils.isEmpty(orderNum)) {
            queryParams.put("orderNumber", orderNum);
        }
        queryParams.put("cjOrderDateBegin", "");
        queryParams.put("cjOrderDateEnd", "");

        // The query always asks for page 1 with a limit of 10, so the event carries only the first
        // page.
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
                                if (response.bResponseSuccess() && result != null) {
                                    EventBus.getDefault().post(new OrderImportChangedEvent(response.getResult()));
                                }
                                mView.hideLoading();
                                // updateSucceed runs after any reply, even an unsuccessful one
                                // that posted no event; only onError skips it.
                                mView.updateSucceed();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                mView.hideLoading();
                            }
                        })
        );
    }
}
