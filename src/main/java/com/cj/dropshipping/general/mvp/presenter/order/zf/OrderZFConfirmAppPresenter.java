/*
 * Drives the order-confirm screen. It loads the shopping cart together with the warehouse list,
 * then the user's addresses and the shipping methods for a postcode and country, and finally
 * builds and submits the order. Submission runs as a chain: a createOrder overload collects the
 * product list and total, getTipsListByType either hands those parameters to the view with tips or
 * calls _createOrder, and a successful creation is followed by getOrderDetailAndPay before the
 * view is told it succeeded. Two Disposable fields hold the latest data and logistics requests, so
 * a repeat call replaces the earlier one. StorageItem is the warehouse entry handed to the view;
 * it is built both in getData and in the static getWareshouseData.
 */
package com.cj.dropshipping.general.mvp.presenter.order.zf;

import android.text.TextUtils;
import android.util.Pair;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.api.AppModel;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFCJWarehouseCountryResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFCJWarehouseResponseNew;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFCreateResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFDetailResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFShippingMethodResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFShoppingCartResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFTipsListResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFUserAddressResponse;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.order.zf.OrderZFConfirmContract;
import com.cj.dropshipping.utils.CommonUtils;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.RxUtils;

public class OrderZFConfirmAppPresenter extends BaseAppPresenter<OrderZFConfirmContract.View> implements OrderZFConfirmContract.Presenter {
    /**
     * Warehouse entry handed to the view. name is the display label, while storageName holds the
     * bean's storageNo2Name value, which getWareshouseData filters on.
     */
    public static class StorageItem {
        String name;
        String id;
        int areaId;
        String storageName;
        String countryCode;

        /**
         * Returns the same value as getAreaId, so the area id doubles as the store type.
         */
        public int getStoreType() {
            return areaId;
        }

        /**
         * The country code is the fourth argument and the storage name the fifth, which is not the
         * field order; both call sites pass them in this order.
         */
        public StorageItem(String name, String id, int areaId, String shippingpointCoutnryCode, String storageName) {
            this.name = name;
            this.id = id;
            this.areaId = areaId;
            this.storageName = storageName;
            this.countryCode = shippingpointCoutnryCode;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getStorageName() {
            return storageName;
        }

        public void setStorageName(String storageName) {
            this.storageName = storageName;
        }

        public int getAreaId() {
            return areaId;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        /**
         * Returns an empty string instead of null, so the label can be used without a null check.
         */
        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Latest cart-and-warehouse request, kept so getData can drop it before starting another;
     * lastGetLogisticRequest plays the same role for getLogistics.
     */
    private Disposable lastGetDataRequest;
    private Disposable lastGetLogisticRequest;

    @Override
    public void getData() {
        // A repeat call hands the earlier request to deleteSubscribe first, so only the newest
        // load is tracked in the field.
        if (lastGetDataRequest != null) {
            deleteSubscribe(lastGetDataRequest);
        }
        mView.showLoading();
        StringKeyValueHashMap hashMap = new StringKeyValueHashMap();
        hashMap.put("useStorageType", "1");
        Observable<OrderZFShoppingCartResponse> cartRequest = getModel().getShoppingCart();
        Observable<OrderZFCJWarehouseResponseNew> warehouseRequest = getModel().getStorehouse(hashMap);
        // zip waits for both the cart response and the warehouse response and emits them as one
        // Pair. If either request fails, no pair is emitted and onError runs instead.
        lastGetDataRequest = Observable.zip(cartRequest, warehouseRequest, Pair::new).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<Pair<OrderZFShoppingCartResponse, OrderZFCJWarehouseResponseNew>>(mView, true) {
            @Override
            public void onNext(Pair<OrderZFShoppingCartResponse, OrderZFCJWarehouseResponseNew> pair) {
                super.onNext(pair);
                mView.hideLoading();
                OrderZFShoppingCartResponse response = pair.first;
                OrderZFShoppingCartResponse.ResultBean result = response.getShoppingCart();
                // The cart part and the warehouse part are checked independently, so a failed cart
                // response still lets the warehouse list through, and the reverse.
                if (response.bResponseSuccess() && result != null) {
                    mView.showData(response);
                }
                OrderZFCJWarehouseResponseNew wareHouseResponse = pair.second;
                if (wareHouseResponse.bResponseSuccess() && !CommonUtils.listIsEmpty(wareHouseResponse.getData())) {
                    List<StorageItem> data = new ArrayList<>();
                    for (OrderZFCJWarehouseResponseNew.DataBean dataBean : wareHouseResponse.getData()) {
                        // Entries with no label, or whose storage name contains "Zhi Fa", are
                        // skipped. Each kept entry uses the label as its name and storageNo2Name
                        // as its storageName.
                        if (TextUtils.isEmpty(dataBean.getCjStorageName()) || dataBean.getStorageName().contains("Zhi Fa")) {
                            continue;
                        }
                        data.add(new StorageItem(dataBean.getCjStorageName(), dataBean.getId(), dataBean.getAreaId(), dataBean.getCountryCode(), dataBean.getStorageNo2Name()));
                    }
                    // Called whenever the response succeeded with a non-empty list, even if the
                    // filtering above leaves nothing to show.
                    mView.showWarehouse(data);
                }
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
    public void getAddressSilently() {
        _getAddress(false);
    }

    @Override
    public void getAddress() {
        _getAddress(true);
    }

    /**
     * Shared by getAddress and getAddressSilently. The flag decides whether the loading view is
     * shown and, on failure or error, hidden again. The user id is wrapped as JSON under the
     * single key "data", for example data={"userId":"42"}.
     */
    public void _getAddress(boolean isLoadingview) {
        if (isLoadingview) {
            mView.showLoading();
        }
        HashMap<String, String> hashMap = new HashMap<>();
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", UserDataManager.instance().getUserInfo().getId());
        hashMap.put("data", new Gson().toJson(map));
        addSubscribe(getModel().getUseraddress(hashMap).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<OrderZFUserAddressResponse>(mView) {
            @Override
            public void onNext(OrderZFUserAddressResponse userAddressResponse) {
                if (userAddressResponse.bResponseSuccess()) {
                    List<OrderZFUserAddressResponse.ResultBean> addressList = userAddressResponse.getResult();
                    // A successful response with a null address list leaves the view unchanged.
                    if (addressList != null) {
                        mView.showAddress(addressList);
                    }
                } else {
                    if (isLoadingview) {
                        mView.hideLoading();
                    }
                    toastErrorMsg(R.string.toast_request_failed);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isLoadingview) {
                    mView.hideLoading();
                }
            }
        }));
    }

    @Override
    public void getLogistics(String postcode, String countryCode, List<OrderZFShoppingCartResponse.ResultBean.ProductListBean> list) {
        // Same replacement pattern as getData: the earlier logistics request is handed to
        // deleteSubscribe before a new one starts.
        if (lastGetLogisticRequest != null) {
            deleteSubscribe(lastGetLogisticRequest);
        }
        mView.showLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("zip", postcode);
        // "cjpay" is sent as a fixed value with every logistics request.
        hashMap.put("cjpay", "cjpay");
        hashMap.put("countryCode", countryCode);
        // Each cart line becomes a map holding only ID and itemcount, and the whole list is sent
        // as one JSON array string under productList.
        List<Map<String, Object>> products = new ArrayList<>();
        for (OrderZFShoppingCartResponse.ResultBean.ProductListBean item : list) {
            Map<String, Object> productMap = new HashMap<>();
            productMap.put("ID", item.getID());
            productMap.put("itemcount", item.getItemcount());
            products.add(productMap);
        }
        hashMap.put("productList", new Gson().toJson(products));
        lastGetLogisticRequest = getModel().getLogisticList(hashMap).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<OrderZFShippingMethodResponse>(mView, false) {
            @Override
            public void onNext(OrderZFShippingMethodResponse response) {
                // The loading view is hidden before the result is checked, so a success and a
                // server failure both clear it; a failure also shows the generic request-failed
                // toast.
                mView.hideLoading();
                if (response.bResponseSuccess()) {
                    List<OrderZFShippingMethodResponse.LogisticListBean> logisticList = response.getLogisticList();
                    if (logisticList != null) {
                        mView.showLogistics(logisticList);
                    }
                } else {
                    toastErrorMsg(R.string.toast_request_failed);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.hideLoading();
            }
        });
        addSubscribe(lastGetLogisticRequest);
    }

    @Override
    public void createOrder(List<OrderZFShoppingCartResponse.ResultBean.ProductListBean> list, String storageId) {
        HashMap<String, String> hashMap = new HashMap<>();
        List<Map<String, Object>> products = new ArrayList<>();
        double totalPrice = 0;
        for (OrderZFShoppingCartResponse.ResultBean.ProductListBean item : list) {
            Map<String, Object> productMap = new HashMap<>();
            // The map is added to the list before it is filled. Because the list holds the same
            // reference, the entries put below still end up in the JSON.
            products.add(productMap);
            productMap.put("ID", item.getID());
            productMap.put("SKU", item.getSKU());
            productMap.put("itemcount", item.getItemcount());
            // A price that fails to parse is left out of the total, but its item stays in
            // productList. For example, prices "2.50" x3 and "1.20" x1 sum to 8.7 before
            // formatting.
            try {
                // The sum uses MathUtils and is formatted as money below, as in the other overload.
                totalPrice = MathUtils.add(totalPrice, MathUtils.multiply(Double.parseDouble(item.getTrueSellPrice()), item.getItemcount()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        hashMap.put("productList", new Gson().toJson(products));
        hashMap.put("totalPrice", MathUtils.formatString2DotMoneyByFloorMode(totalPrice));
        hashMap.put("storageId", storageId);
        // Nothing reaches the order endpoint yet; the parameters go through getTipsListByType
        // first.
        getTipsListByType(hashMap);
    }

    @Override
    public void createOrder(List<OrderZFShoppingCartResponse.ResultBean.ProductListBean> list, String addressId, String logisticName) {
        HashMap<String, String> hashMap = new HashMap<>();
        List<Map<String, Object>> products = new ArrayList<>();
        double totalPrice = 0;
        for (OrderZFShoppingCartResponse.ResultBean.ProductListBean item : list) {
            Map<String, Object> productMap = new HashMap<>();
            products.add(productMap);
            productMap.put("ID", item.getID());
            productMap.put("SKU", item.getSKU());
            productMap.put("itemcount", item.getItemcount());
            try {
                totalPrice = MathUtils.add(totalPrice, MathUtils.multiply(Double.parseDouble(item.getTrueSellPrice()), item.getItemcount()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        hashMap.put("productList", new Gson().toJson(products));
        hashMap.put("totalPrice", MathUtils.formatString2DotMoneyByFloorMode(totalPrice));
        hashMap.put("logisticName", logisticName);
        hashMap.put("addressId", addressId);
        getTipsListByType(hashMap);
    }

    /**
     * Sends a prepared parameter map to createOrderZF; it is public and takes the same map that
     * getTipsListByType passes to showTips. On success the loading view stays up, because
     * getOrderDetailAndPay hides it once the detail arrives.
     */
    public void _createOrder(HashMap<String, String> hashMap) {
        mView.showLoading();
        addSubscribe(getModel().createOrderZF(hashMap).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<OrderZFCreateResponse>(mView) {
            @Override
            public void onNext(OrderZFCreateResponse response) {
                if (response.bResponseSuccess()) {
                    getOrderDetailAndPay(response);
                } else {
                    toastErrorMsg(R.string.toast_request_failed);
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
     * Fetches the tips before the order is created. The parameter map is carried through
     * unchanged, either to showTips or to _createOrder.
     */
    private void getTipsListByType(HashMap<String, String> hashMap) {
        mView.showLoading();
        addSubscribe(getModel().getTipsListByType().compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<OrderZFTipsListResponse>(mView) {
            @Override
            public void onNext(OrderZFTipsListResponse response) {
                // Show the tips if the server returned any, otherwise create the order directly
                if (response.bResponseSuccess()) {
                    // Tips are shown only when both getResult and getRealResult are non-null.
                    // Loading is hidden on this branch because no order is submitted here.
                    if (response.getResult() != null && response.getRealResult() != null) {
                        mView.showTips(response.getRealResult().getContent(), response.getRealResult().getTitle(), hashMap);
                        mView.hideLoading();
                    } else {
                        _createOrder(hashMap);
                    }
                } else {
                    toastErrorMsg(R.string.toast_request_failed);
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
     * Last step of the create chain. It looks up the new order with its id sent as orderNumber,
     * and passes both responses to onCreateOrderSucceed only when the detail holds at least one
     * order; an empty detail shows the failure toast instead.
     */
    public void getOrderDetailAndPay(OrderZFCreateResponse response) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("orderNumber", response.getOrderId());
        addSubscribe(getModel().getOrderZFView(hashMap).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<OrderZFDetailResponse>(mView) {
            @Override
            public void onNext(OrderZFDetailResponse orderZFDetailResponse) {
                super.onNext(orderZFDetailResponse);
                mView.hideLoading();
                if (orderZFDetailResponse.getOrder() != null && orderZFDetailResponse.getOrder().size() > 0) {
                    mView.onCreateOrderSucceed(response, orderZFDetailResponse);
                } else {
                    toastErrorMsg(R.string.toast_request_failed);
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
     * Static, so it works with any AppModel rather than this presenter's. It zips the warehouse
     * list with the country list and groups the warehouses under each country by area id.
     */
    public static Observable<List<StorageItem>> getWareshouseData(AppModel model) {
        StringKeyValueHashMap hashMap = new StringKeyValueHashMap();
        hashMap.put("useStorageType", "1");
        // After mapping, the list is flattened, filtered to drop items whose storageName is empty
        // or contains "Zhi Fa", and collected back into a single list that is emitted once.
        return Observable.zip(model.getStorehouse(hashMap), model.getCountryByAreaId(new HashMap<>()), Pair::new).map(pair -> {
            List<StorageItem> items = new ArrayList<>();
            List<OrderZFCJWarehouseCountryResponse.DataBean> countrys = pair.second.getData();
            for (OrderZFCJWarehouseCountryResponse.DataBean country : countrys) {
                List<OrderZFCJWarehouseResponseNew.DataBean> targetStorageList = new ArrayList<>();
                List<OrderZFCJWarehouseResponseNew.DataBean> storages = pair.first.getData();
                for (OrderZFCJWarehouseResponseNew.DataBean storehouse : storages) {
                    // A warehouse counts for a country only when its area id matches and its
                    // storageStatus is empty.
                    if (storehouse.getAreaId() == country.getAreaId() && TextUtils.isEmpty(storehouse.getStorageStatus())) {
                        targetStorageList.add(storehouse);
                    }
                }
                // A single match is labelled with the country's English name alone. Several
                // matches are each prefixed with their storageNo2Name, giving for example "A
                // Country" and "B Country". A country with no match adds nothing.
                if (targetStorageList.size() == 1) {
                    items.add(new StorageItem(country.getNameEn(), targetStorageList.get(0).getId(), country.getAreaId(), country.getCountryCode(), targetStorageList.get(0).getStorageNo2Name()));
                } else {
                    for (OrderZFCJWarehouseResponseNew.DataBean storehouse : targetStorageList) {
                        items.add(new StorageItem(storehouse.getStorageNo2Name() + " " + country.getNameEn(), storehouse.getId(), country.getAreaId(), country.getCountryCode(), storehouse.getStorageNo2Name()));
                    }
                }
            }
            return items;
        }).flatMap(Observable::fromIterable).filter(item -> !TextUtils.isEmpty(item.getStorageName()) && !item.getStorageName().contains("Zhi Fa")).toList().toObservable();
    }
}
