/*
 * Loads the details of one imported order, lists warehouses, and moves an order to another
 * warehouse. getData maps the screen's status index to query filters, asks for the first page, and
 * shows only the first order returned. getWarehouse uses the list cached in DefaultOnceConstants
 * when it is not empty, and otherwise fetches the list and caches it. changeOrderWarehouse sends
 * the transfer and, on success, calls getData with the same status and orderId to reload the
 * order. In that case the loading indicator stays on until the reload finishes.
 */
package com.cj.dropshipping.general.mvp.presenter.order;

import android.text.TextUtils;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderImportQueryOrderResponse;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.order.OrderImportDetailContract;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;

import moudle.cj.common.DefaultOnceConstants;
import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.dataCore.pojo.ProductStoreInventoryPojo;
import moudle.cj.common.utils.RxUtils;

public class OrderImportDetailPresenter extends BaseAppPresenter<OrderImportDetailContract.View> implements OrderImportDetailContract.Presenter {

    @Override
    public void getData(int status, String orderId) {
        // The values have mixed types: most are strings, but "limit" is an Integer.
        HashMap<String,Object> hashMap = new HashMap();

        // Mapping: 0 gives status 1 with canhandler y, 1 gives status 2, 2 gives status 1 with
        // canhandler n, and 3 gives status 8. Any other index adds no status filter.
        switch (status) {
            case 0:
                hashMap.put("status","1");
                hashMap.put("canhandler","y");
                break;
            case 1:
                hashMap.put("status","2");
                break;
            case 2:
                hashMap.put("status","1");
                hashMap.put("canhandler","n");
                break;
            case 3:
                hashMap.put("status","8");
                break;
        }

        // An empty orderId adds no order filter, so whatever order comes first on the page is
        // shown.
        if(!TextUtils.isEmpty(orderId)){
            hashMap.put("orderNumber",orderId);
        }
        hashMap.put("cjOrderDateBegin","");
        hashMap.put("cjOrderDateEnd","");
        hashMap.put("page","1");
        hashMap.put("limit",10);
        mView.showLoading();

        addSubscribe(getModel().orderImportQueryOrders(hashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<OrderImportQueryOrderResponse>(mView,true){
                    @Override
                    public void onNext(OrderImportQueryOrderResponse response) {
                        super.onNext(response);

                        // Only a successful reply with at least one order shows details, and it
                        // shows only the first order. Any other reply shows the error view.
                        if(response.bResponseSuccess() && response.getResult() != null && response.getResult().getOrdersList().size() >0){
                            OrderImportQueryOrderResponse.ResultBean.OrderList item = response.getResult().getOrdersList().get(0);
                            mView.showOrderDetail(item);
                        }else{
                            mView.showError();
                        }
                        // Loading is hidden after both branches.
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }
                }));
    }

    @Override
    public void getWarehouse() {
        // The cached list is shared through a static holder, and an empty cached list counts as
        // not cached.
        if (DefaultOnceConstants.getAllWarehouseList() != null && DefaultOnceConstants.getAllWarehouseList().size() > 0) {
            mView.showAllWareHouse(DefaultOnceConstants.getAllWarehouseList());
        } else {
            StringKeyValueHashMap paramsMap = new StringKeyValueHashMap();
            paramsMap.addParam("pageNum","1");
            // A page size of 1000 asks for the whole list in a single page.
            paramsMap.addParam("pageSize","1000");
            mView.showLoading();
            addSubscribe(getModel().getAllWareHouseList(paramsMap)
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribeWith(new BaseAppObserver<ProductStoreInventoryPojo>(mView,false){
                        @Override
                        public void onNext(ProductStoreInventoryPojo baseResponse) {
                            super.onNext(baseResponse);

                            // Only a successful, non-null list is cached and shown. Otherwise the
                            // view just has loading hidden and gets no list.
                            if (baseResponse.bResponseSuccess() && baseResponse.getData() != null) {
                                DefaultOnceConstants.setAllWarehouseList(baseResponse.getData());
                                mView.showAllWareHouse(baseResponse.getData());
                            }
                            mView.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            mView.hideLoading();
                        }
                    }));
        }
    }

    @Override
    public void changeOrderWarehouse(String orderId, String transferAreaId,int  status) {
        // Example body:
        // {"transferOrderDetailPMS":[{"orderId":"A","transferAreaId":"B"}],"routeDiscounteTransfer":false},
        // with one transfer entry for this order.
        JsonObject jsonObject = new JsonObject();
        JsonObject transferOrder = new JsonObject();
        transferOrder.addProperty("orderId",orderId);
        transferOrder.addProperty("transferAreaId",transferAreaId);

        JsonArray jsonArray = new JsonArray();
        jsonArray.add(transferOrder);
        jsonObject.add("transferOrderDetailPMS",jsonArray);
        jsonObject.addProperty("routeDiscounteTransfer",false);

        mView.showLoading();
        addSubscribe(getModel().changeOrderWarehouse(jsonObject)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView,false){
                    @Override
                    public void onNext(BaseNoResultResponse baseNoResultResponse) {
                        super.onNext(baseNoResultResponse);
                        // On success, loading is not hidden here, because getData shows it again
                        // and hides it when its own reply arrives.
                        if (baseNoResultResponse.bResponseSuccess()) {
                            getData(status, orderId);
                        }else{
                            mView.hideLoading();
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
