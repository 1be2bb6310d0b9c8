/*
 * Changes the SKU of an imported order's product line and then reloads the matching imported-order
 * list. updateOrderSku sends the store name, id and new SKU through getModel().cjUpdateSku. When
 * the result is 1 it notifies the view, shows a toast and calls updateOrderImport with the same
 * order number and tab type. updateOrderImport queries the first page of imported orders filtered
 * by that type and number. It broadcasts the result on the default EventBus as an
 * OrderImportChangedEvent rather than handing it to the view. Each request is registered with
 * addSubscribe and wrapped in showLoading and hideLoading.
 */
package com.cj.dropshipping.general.mvp.presenter.order.impt;

import android.text.TextUtils;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.events.OrderImportChangedEvent;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderImportModifySkuResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderImportQueryOrderResponse;
import com.cj.dropshipping.general.mvp.contract.order.impt.OrderImportProductDetailContract;

import java.util.HashMap;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;

public class OrderImportProductDetailAppPresenter extends BaseAppPresenter<OrderImportProductDetailContract.View>
        implements OrderImportProductDetailContract.Presenter {

    @Override
    public void updateOrderSku(String orderNum, String storeName, String id, String sku,String old, int type) {

        // Only these three keys go to the server. The old SKU is used only to pick the failure
        // toast, and orderNum only for the follow-up query.
        HashMap hashMap = new HashMap();
        hashMap.put("STORE_NAME", storeName);
        hashMap.put("id", id);
        hashMap.put("sku", sku);


        mView.showLoading();
        addSubscribe(
                getModel().cjUpdateSku(hashMap)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<OrderImportModifySkuResponse>(mView) {
                            @Override
                            public void onNext(OrderImportModifySkuResponse response) {
                                // A result of 1 is the only success value; any other value takes
                                // the failure branch below.
                                if(response.getResult()==1){
                                    mView.onSkuChanged(storeName, id, sku, response, true);
                                    ToastHelper.normalRectBg("Modify Success");
                                    // The refresh shows its own loading and hides it when its
                                    // query ends, separately from this request's onComplete.
                                    updateOrderImport(orderNum, type);
                                }
                                else{
                                    mView.onSkuChanged(storeName, id, sku, response, false);
                                    // Same product prefix: the SKU exists but the change failed
                                    if(!TextUtils.isEmpty(old) && !TextUtils.isEmpty(sku)
                                            && old.split("-").length>0
                                            && sku.split("-").length>0
                                            && TextUtils.equals(old.split("-")[0],sku.split("-")[0])){
                                        ToastHelper.normalRectBg("Modify Failed");
                                    }
                                    else{
                                        // Example: old "ABC-RED" and sku "XYZ-1" give prefixes ABC
                                        // and XYZ, so this toast is shown; an empty old or sku
                                        // also ends up here.
                                        ToastHelper.normalRectBg("SKU not found");
                                    }
                                }
                            }

                            @Override
                            public void onComplete() {
                                super.onComplete();
                                // Loading is hidden here on normal completion, which is why onNext
                                // does not hide it itself.
                                mView.hideLoading();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // The null response tells the view the change failed without any
                                // server reply to inspect.
                                mView.onSkuChanged(storeName, id, sku, null, false);
                                mView.hideLoading();
                            }
                        })

        );
    }

    @Override
    public void updateOrderImport(String orderNum, int type) {
        mView.showLoading();
        HashMap queryParams = new HashMap();
        // Maps the tab type to filters: 0 is status 1 with canhandler y, 1 is status 2, 2 is
        // status 1 with canhandler n, and 3 is status 8. Any other value sends no status filter.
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
        // Without an order number the query covers every order that matches the status filter.
        if (!TextUtils.isEmpty(orderNum)) {
            queryParams.put("orderNumber", orderNum);
        }
        queryParams.put("cjOrderDateBegin", "");
        queryParams.put("cjOrderDateEnd", "");

        // Only the first page of up to 10 orders is fetched, whatever page the list had reached.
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
                                    // Subscribers to OrderImportChangedEvent receive the new
                                    // result while the view here gets no data. An unsuccessful or
                                    // null-result reply posts nothing.
                                    EventBus.getDefault().post(new OrderImportChangedEvent(response.getResult()));
                                }
                                // Loading is hidden whether or not an event was posted.
                                mView.hideLoading();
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
