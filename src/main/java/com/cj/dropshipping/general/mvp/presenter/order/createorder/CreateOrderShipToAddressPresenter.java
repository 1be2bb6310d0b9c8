/*
 * Creates an order for a list of product variants and a shipping address, fetches logistics
 * options for the same variants, and serves the list of shipping warehouses. update and
 * getLogistics post to the same insertOrder call. The countLogistics flag separates them: false
 * places the order, and true asks for a LogisticsListBean of options tied to a warehouse's area.
 * Each request body carries the variants as id, sku and quantity, plus the logged-in user's id.
 * The warehouse list is fetched through the base class's getAllWareHorseList and kept in this
 * presenter once a non-empty list arrives.
 */
package com.cj.dropshipping.general.mvp.presenter.order.createorder;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.LogisticsListBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ProductSkuListBean;
import com.cj.dropshipping.general.mvp.contract.order.createorder.CreateOrderShipToAddressContract;
import com.cj.dropshipping.general.mvp.presenter.main.product.logistic.BaseProductLogisticPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.dataCore.pojo.ProductStoreInventoryPojo;
import moudle.cj.common.utils.RxUtils;

public class CreateOrderShipToAddressPresenter extends BaseProductLogisticPresenter<CreateOrderShipToAddressContract.View> implements CreateOrderShipToAddressContract.Presenter{

    /**
     * Warehouses cached after the first non-empty successful load; it stays null until then, so
     * every earlier call goes back to the server.
     */
    private List<ProductStoreInventoryPojo.DataBean> warehouseList;

    public void update(List<ProductSkuListBean.ResultBean.VariantsBean> variantsBeans,String orderNumber ,String logisticsType, String shippingAddress, String shippingAddress2, String zip,
                       String customerName, String city, String province, String countryCode, String phone) {
        mView.showLoading();
        Map<String, Object> params = new HashMap<>();

        List<Variants> variantsList = new ArrayList<>();
        // Each variant is reduced to id, sku and quantity. Its count becomes the quantity string,
        // so the payload holds only what Variants keeps.
        for (ProductSkuListBean.ResultBean.VariantsBean variantsBean : variantsBeans){
            Variants variants = new Variants();
            variants.setId(variantsBean.getID());
            variants.setQuantity(variantsBean.getCount());
            variants.setSku(variantsBean.getSKU());
            variantsList.add(variants);
        }

        params.put("variantsList", variantsList);
        // The key is spelled merchantnNumber and must stay as written, since the server reads it
        // by that name. The value comes from the stored user info of the signed-in account.
        params.put("merchantnNumber",UserDataManager.instance().getAccountSPHelper().getUserInfo().getId());
        params.put("orderNumber",orderNumber);
        params.put("logisticsType", logisticsType);
        // false places the order. getLogistics sends true to the same call to get shipping options
        // back instead.
        params.put("countLogistics", false);
        params.put("shippingAddress", shippingAddress);
        params.put("shippingAddress2", shippingAddress2);
        params.put("zip", zip);
        params.put("customerName", customerName);
        params.put("city", city);
        params.put("province", province);
        params.put("countryCode", countryCode);
        params.put("phone", phone);

        addSubscribe(getModel().insertOrder(params).
                compose(RxUtils.rxSchedulerHelper()).
                subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView) {
                    @Override
                    public void onNext(BaseNoResultResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        if (!response.bResponseSuccess()) {
                            toastErrorMsg(R.string.toast_request_failed);
                            mView.updateFailed();
                        } else
                            mView.updateSucceed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On a network error the loading indicator is not hidden here and neither
                        // updateFailed nor updateSucceed is called.
                        toastErrorMsg(R.string.toast_request_failed);
                    }

                }));
    }

    /**
     * Per-variant payload item holding only the three values sent to the server; it has setters
     * only and is built the same way by update and getLogistics.
     */
    class Variants {
        String id;
        String sku;
        String quantity;

        public void setId(String id) {
            this.id = id;
        }


        public void setSku(String sku) {
            this.sku = sku;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

    }

    /**
     * warehouseBean must not be null, because its area id is read without a check. This call
     * neither shows nor hides loading.
     */
    public void getLogistics(List<ProductSkuListBean.ResultBean.VariantsBean> variantsBeans, String countryCode, String zip,ProductStoreInventoryPojo.DataBean warehouseBean) {
        Map<String, Object> params = new HashMap<>();

        List<Variants> variantsList = new ArrayList<>();
        for (ProductSkuListBean.ResultBean.VariantsBean variantsBean : variantsBeans){
            Variants variants = new Variants();
            variants.setId(variantsBean.getID());
            variants.setQuantity(variantsBean.getCount());
            variants.setSku(variantsBean.getSKU());
            variantsList.add(variants);
        }

        params.put("zip", zip);
        params.put("variantsList", variantsList);
        params.put("countLogistics", true);
        // The chosen warehouse's area id is sent as transferAreaId so the returned options fit
        // where the goods ship from.
        params.put("transferAreaId", warehouseBean.getAreaId());
        params.put("countryCode", countryCode);
        params.put("merchantnNumber",UserDataManager.instance().getAccountSPHelper().getUserInfo().getId());

        addSubscribe(getModel().insertOrder(params).
                compose(RxUtils.rxSchedulerHelper()).
                subscribeWith(new BaseAppObserver<LogisticsListBean>(mView) {
                    @Override
                    public void onNext(LogisticsListBean bean) {
                        super.onNext(bean);
                        // A failed response only shows a toast; the view hears of success alone.
                        if (!bean.bResponseSuccess()) {
                            toastErrorMsg(R.string.toast_request_failed);
                        } else
                            mView.getLogisticsSucceed(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                }));
    }

    public void getWareHorseList() {

        // A cached non-empty list is shown at once with no loading indicator and no request.
        if (warehouseList !=null && warehouseList.size()>0)
            mView.showWareHouseList(warehouseList);
        else {
            mView.showLoading();
            getAllWareHorseList(new OnDataCallBack() {
                @Override
                public <T> void onDataBack(T t) {
                    // The generic result is cast to ProductStoreInventoryPojo, so the base call
                    // must deliver that type.
                    ProductStoreInventoryPojo storeInventoryPojo = (ProductStoreInventoryPojo) t;
                    if (storeInventoryPojo.bResponseSuccess() && storeInventoryPojo.getData() != null && storeInventoryPojo.getData().size() > 0) {
                        warehouseList = storeInventoryPojo.getData();
                        mView.showWareHouseList(warehouseList);
                    } else {
                        // An empty or failed result shows a toast and leaves the cache unset, so
                        // the next call asks the server again.
                        toastErrorMsg(R.string.toast_there_is_no_shipping_warehouse_available);
                    }
                    mView.hideLoading();
                }

                @Override
                public void onFailed() {
                    mView.hideLoading();
                }
            });
        }
    }
}
