/*
 * Backs a screen that pages through a product search, loads a product's variant list, loads
 * shipping methods and connects a variant to a store product. Paging shares nowCurrent and
 * lastGetDataRequest. Refresh resets to page 1, load-more advances before requesting, and a failed
 * page rolls the counter back. Shipping methods come by one of two paths: for direct-supplier
 * products with the feature flag on, the first warehouse's logistics; otherwise a plain method
 * list. Connecting may chain a second request that adds the product to fulfillment, and the
 * loading indicator stays up across both requests.
 */
package com.cj.dropshipping.general.mvp.presenter.main.mine.connect;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.ShippingMethodBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.connect.MineConnectCJProductBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.logistic.CountrySkuLogisticPojo;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineStoreDisVariantBean;
import com.cj.dropshipping.dataCore.bean.request.ConnectTerraceVariantRequest;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.main.mine.connect.CJProductContract;
import com.cj.dropshipping.general.mvp.presenter.main.product.logistic.BaseProductLogisticPresenter;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.app.APPController;
import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseResponse;
import moudle.cj.common.dataCore.pojo.ProductStoreInventoryPojo;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

public class CJProductAppPresenter extends BaseProductLogisticPresenter<CJProductContract.View> implements CJProductContract.Presenter {

    /**
     * One-based number of the page last requested. It only falls back on a failed request for a
     * page above 1, so it never drops below 1.
     */
    private int nowCurrent = 1;

    /**
     * The in-flight page request, kept so the next getData can remove it from the subscriptions
     * before starting another.
     */
    private Disposable lastGetDataRequest;

    private final int PAGE_SIZE = 10;

    public void getReFreshData(String searchText) {
        nowCurrent = 1;
        getData(searchText);
    }

    public void getLoadMoreData(String searchText) {
        // Incremented before the request. onNext or onError undo this if the page fails.
        nowCurrent = nowCurrent + 1;
        getData(searchText);
    }

    private void getData(String searchText) {
        // Dropping the previous page request before sending a new one keeps an older response from
        // arriving after a newer one and mixing up pages.
        if (lastGetDataRequest != null) {
            deleteSubscribe(lastGetDataRequest);
        }
        StringKeyValueHashMap stringKeyValueHashMap = new StringKeyValueHashMap();
        stringKeyValueHashMap.put("search", searchText);
        stringKeyValueHashMap.put("pageNum", String.valueOf(nowCurrent));
        stringKeyValueHashMap.put("pageSize", String.valueOf(PAGE_SIZE));
        stringKeyValueHashMap.put("userId", UserDataManager.instance().getUserInfo().getId());
        lastGetDataRequest = getModel().postConnectCJProduct(stringKeyValueHashMap).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<MineConnectCJProductBean>(mView) {
                    @Override
                    public void onNext(MineConnectCJProductBean result) {
                        super.onNext(result);
                        if (result.bResponseSuccess()) {
                            List<MineConnectCJProductBean.ResultBean.RootBean> roots = result.getResultBean().getRoot();
                            // No rows on page 1 means nothing matches the search, so the empty
                            // view is shown. No rows on a later page means the end has been
                            // reached.
                            if (roots == null || roots.size() == 0) {
                                if (nowCurrent == 1) {
                                    mView.showEmptyView();
                                } else {
                                    mView.showNoMoreData();
                                }
                            } else {
                                if (nowCurrent == 1) {
                                    mView.showRefreshData(roots);
                                } else {
                                    mView.showLoadMoreData(roots);
                                }
                                // A short page marks the end. With a page size of 10, page 2
                                // returning 7 rows appends them and shows no more data. A full
                                // page of 10 leaves load-more on, and if page 3 then comes back
                                // empty it also ends with showNoMoreData.
                                if (roots.size() < PAGE_SIZE) {
                                    mView.showNoMoreData();
                                }
                            }
                        } else {
                            // Rolling the page back lets the next load-more ask for the same page
                            // again. If page 3 fails, nowCurrent returns to 2, and the next
                            // load-more requests 3 again.
                            if (nowCurrent > 1) {
                                nowCurrent = nowCurrent - 1;
                            }
                            toastErrorMsg(result.getMessage());
                        }
                        // getDataFinish runs after both success and failure, so the refresh or
                        // load-more state always ends.
                        mView.getDataFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (nowCurrent > 1) {
                            nowCurrent = nowCurrent - 1;
                        }
                        mView.getDataFinish();
                    }
                });
        addSubscribe(lastGetDataRequest);
    }

    public void getCJProductVariant(String shopID, String PID, int position) {
        mView.showLoading();
        StringKeyValueHashMap stringKeyValueHashMap = new StringKeyValueHashMap();
        // productId is sent empty; the product is identified by pid together with shopId.
        stringKeyValueHashMap.put("productId", "");
        stringKeyValueHashMap.put("pid", PID);
        stringKeyValueHashMap.put("shopId", shopID);
        addSubscribe(
                getModel().postShopDisconnectProductDetail(stringKeyValueHashMap)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<MineStoreDisVariantBean>(mView) {
                            @Override
                            public void onNext(MineStoreDisVariantBean result) {
                                super.onNext(result);
                                // Loading is hidden before the result is checked. A failed
                                // response or a missing variant list therefore closes the
                                // indicator without showing anything.
                                mView.hideLoading();
                                if (result.bResponseSuccess()) {
                                    if (result.getResultBean() != null && result.getResultBean().getCJList() != null) {
                                        // position is handed back so the view knows which row the
                                        // variants belong to.
                                        mView.showVariantListBean(result.getResultBean().getCJList(), position);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                mView.hideLoading();
                            }
                        }));
    }

    public void getMethodList(MineConnectCJProductBean.ResultBean.RootBean productBean, String shopType, String weight) {
        mView.showLoading();
        // Both conditions must hold for the warehouse path; otherwise the method list is fetched
        // by material key, shop type and weight.
        if (bDirectSupplier(productBean.getPRODUCTTYPE()) && APPController.getInstance().showNewSupplierLogisticAPI()) {
            getProductStoreInventory(productBean.getID(), new OnDataCallBack() {
                @Override
                public <T> void onDataBack(T data) {
                    ProductStoreInventoryPojo productStoreInventoryPojo = (ProductStoreInventoryPojo) data;
                    if (productStoreInventoryPojo != null && productStoreInventoryPojo.bResponseSuccess() && productStoreInventoryPojo.getData() != null && productStoreInventoryPojo.getData().size() > 0) {
                        //展示仓库列表
                        mView.showShippingMethodListView(new ArrayList<>(), productStoreInventoryPojo.getData());
                        refreshMethodByStoreChanged(productBean, productStoreInventoryPojo.getData().get(0));
                    } else {
                        mView.hideLoading();
                        toastErrorMsg(R.string.toast_there_is_no_shipping_warehouse_available);
                    }
                }

                @Override
                public void onFailed() {
                    mView.hideLoading();
                }
            });

        } else {
            StringKeyValueHashMap stringKeyValueHashMap = new StringKeyValueHashMap();
            stringKeyValueHashMap.addParam("lcharacter", productBean.getMATERIALKEY());
            stringKeyValueHashMap.addParam("shopType", shopType);
            stringKeyValueHashMap.addParam("weight", weight);
            addSubscribe(
                    getModel().postMethodList(stringKeyValueHashMap)
                            .compose(RxUtils.rxSchedulerHelper())
                            .subscribeWith(new BaseAppObserver<List<ShippingMethodBean>>(mView) {
                                @Override
                                public void onNext(List<ShippingMethodBean> result) {
                                    super.onNext(result);
                                    // A null result leaves the view unchanged, but loading is
                                    // still hidden.
                                    if (result != null) {
                                        mView.showShippingMethodListView(result, null);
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

    public void refreshMethodByStoreChanged(MineConnectCJProductBean.ResultBean.RootBean productBean, ProductStoreInventoryPojo.DataBean storeBean) {
        mView.showLoading();
        getWarehouseSupplierDirectLogistics(productBean.getSKU(), storeBean.getCountryCode(), new OnDataCallBack() {
            @Override
            public <T> void onDataBack(T data) {
                mView.hideLoading();
                // Each logistics entry becomes a ShippingMethodBean whose only field set is the
                // English name, taken from the template name.
                List<ShippingMethodBean> shippingMethodBeanList = new ArrayList<>();
                CountrySkuLogisticPojo countrySkuLogisticPojo = (CountrySkuLogisticPojo) data;
                if (countrySkuLogisticPojo != null && countrySkuLogisticPojo.getData() != null && countrySkuLogisticPojo.getData().size() > 0) {
                    for (CountrySkuLogisticPojo.DataBean skuLogisticBean : countrySkuLogisticPojo.getData()) {
                        ShippingMethodBean shippingMethodBean = new ShippingMethodBean();
                        shippingMethodBean.setEnName(skuLogisticBean.getLogisticsTemplateName());
                        shippingMethodBeanList.add(shippingMethodBean);
                    }
                } else {
                    toastErrorMsg(R.string.toast_no_shipping_method_available);
                }
                // Called even when nothing came back, so an empty list replaces the methods of the
                // previously selected warehouse.
                mView.refreshMethodListView(shippingMethodBeanList);
            }

            @Override
            public void onFailed() {
                mView.hideLoading();
            }
        });
    }

    public void connectTerraceProduct(ConnectTerraceVariantRequest connectTerraceVariantRequest, boolean bShopify, String sku, String shopName, boolean bFulfillmentService, boolean bInventoryManagement) {
        List<ConnectTerraceVariantRequest> connectTerraceVariantRequests = new ArrayList<>();
        connectTerraceVariantRequests.add(connectTerraceVariantRequest);
        StringKeyValueHashMap stringKeyValueHashMap = new StringKeyValueHashMap();
        // The single request is wrapped in a one-element list and sent as a JSON array under
        // "data".
        stringKeyValueHashMap.addParam("data", new Gson().toJson(connectTerraceVariantRequests));
        mView.showLoading();
        addSubscribe(
                getModel().postConnectTerraceProduct(stringKeyValueHashMap)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<BaseResponse>(mView) {
                            @Override
                            public void onNext(BaseResponse result) {
                                super.onNext(result);
                                if (result.bResponseSuccess()) {
                                    //连接 成功
                                    if (bShopify && bFulfillmentService) {
                                        //将产品添加到履约中
                                        addProductToFulfillment(connectTerraceVariantRequest, sku, shopName, bFulfillmentService, bInventoryManagement);
                                    } else {
                                        ToastHelper.successWithicon(getString(R.string.connect_successfully));
                                        mView.showConnectSucceedView(connectTerraceVariantRequest);
                                        mView.hideLoading();
                                    }
                                } else {
                                    ToastHelper.warningWithicon(getString(R.string.toast_request_error));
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

    /**
     * 链接完成后，将产品添加到fulfillment中
     */
    private void addProductToFulfillment(ConnectTerraceVariantRequest connectTerraceVariantRequest, String skuCode, String shopName, boolean bFulfillmentService, boolean bInventoryManagement) {
        // skus is sent as a JSON array with one object holding sku and the variant id taken from
        // the connect request.
        Sku sku = new Sku();
        sku.setSku(skuCode);
        sku.setVid(connectTerraceVariantRequest.getAccVid());
        List<Sku> list = new ArrayList<>();
        list.add(sku);
        StringKeyValueHashMap stringKeyValueHashMap = new StringKeyValueHashMap();
        stringKeyValueHashMap
                .addParam("skus", new Gson().toJson(list))
                .addParam("fulfillmentservice", bFulfillmentService ? "cjdropshipping" : "")
                .addParam("inventoryManagement", bFulfillmentService ? (bInventoryManagement ? "cjdropshipping" : "") : "")
                .addParam("shopName", shopName);
        addSubscribe(
                getModel().postAddProductToFulfillment(stringKeyValueHashMap)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<BaseResponse>(mView) {
                            @Override
                            public void onNext(BaseResponse result) {
                                super.onNext(result);
                                if (result.bResponseSuccess()) {
                                    ToastHelper.successWithicon(getString(R.string.toast_connect_successfully));
                                    mView.showConnectSucceedView(connectTerraceVariantRequest);
                                } else {
                                    ToastHelper.warningWithicon(getString(R.string.toast_request_error));
                                }
                                // Loading is hidden whether or not the request succeeded. The
                                // success view appears only on success, so a failed fulfillment
                                // step reports an error even though the connect itself went
                                // through.
                                mView.hideLoading();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                mView.hideLoading();
                            }
                        }));

    }

    /**
     * Gson serializes this class into each element of the skus array. The field names sku and vid
     * become the JSON keys, so renaming them changes the request body.
     */
    private class Sku {
        private String sku;
        private String vid;

        public String getSku() {
            return sku;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public String getVid() {
            return vid;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }
    }
}
