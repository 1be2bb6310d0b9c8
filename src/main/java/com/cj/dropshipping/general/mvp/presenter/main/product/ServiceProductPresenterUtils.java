/*
 * Holds static helpers shared by the service product presenters. Both request helpers call the
 * same billing detail endpoint keyed by dbProductId and hide the view's loading in onNext and
 * onError. Each reports to an OnFunctionListener with showSucc, showFailed(null) or onError.
 * getWarehouseFeesList first groups fee entries by warehouse through doBillingDetailsData, while
 * getWarehouseTypeNameList passes the warehouse list through unchanged. Each returns the
 * subscribed observer for the caller to register with addSubscribe.
 */
package com.cj.dropshipping.general.mvp.presenter.main.product;

import android.util.SparseArray;

import com.cj.dropshipping.api.AppModel;
import com.cj.dropshipping.dataCore.bean.pojo.product.services.BillingDetailsResultBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.services.ServiceProductBillingDetailsResponse;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.mvp.view.BaseView;
import moudle.cj.common.utils.RxUtils;

public class ServiceProductPresenterUtils {

    /** 功能请求的接口回调 */
    public abstract static class OnFunctionListener<T> {
        /**
         * 请求成功     返回数据加工
         */
        public abstract void showSucc(T returnData);

        /**
         * 请求失败
         */
        public abstract void showFailed(T resData);

        /**
         * 请求异常
         */
        public void onError(Throwable e) {
        }
    }

    /**
     * 功能 : 通过服务产品id从指定的model中获取该服务产品的仓库计费信息
     *
     * @param model     AppModel
     * @param dbProductId String  参与请求的参数，此处是服务产品的id
     * @param baseView       BaseView    在执行完请求之后隐藏loading
     * @param listener       监听器
     */
    public static BaseAppObserver<ServiceProductBillingDetailsResponse> getWarehouseFeesList(AppModel model, String dbProductId, BaseView baseView,
                                                                                      final OnFunctionListener<List<BillingDetailsResultBean>> listener) {
        // The product id is sent as the single dbProductId parameter.
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("dbProductId", dbProductId);
        // The request starts as soon as subscribeWith runs; the returned observer is the handle
        // the caller uses to dispose it.
        return model.getServiceProductsBillingDetail(map)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ServiceProductBillingDetailsResponse>(baseView, false) {
                    @Override
                    public void onNext(ServiceProductBillingDetailsResponse bean) {
                        super.onNext(bean);
                        // Loading is hidden before the listener check, so it is cleared even when
                        // no listener was given.
                        baseView.hideLoading();

                        if (listener == null) {
                            return;
                        }
                        if (bean.bResponseSuccess()) {
                            // A successful response with a null result still reaches showSucc, as
                            // an empty list built by doBillingDetailsData.
                            listener.showSucc(doBillingDetailsData(bean.getResult()));
                        } else {
                            // Failure passes null rather than an empty list, so listeners must not
                            // read the argument.
                            listener.showFailed(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        baseView.hideLoading();

                        if (listener != null) {
                            // The default onError does nothing, so listeners that don't override
                            // it get no signal on a stream error.
                            listener.onError(e);
                        }
                    }
                });
    }

    /**
     * 功能 : 通过服务产品id从指定的model中获取该服务产品的仓库名称列表
     *
     * @param model     AppModel
     * @param dbProductId String  参与请求的参数，此处是服务产品的id
     * @param baseView       BaseView    在执行完请求之后隐藏loading
     * @param listener       监听器
     */
    public static BaseAppObserver<ServiceProductBillingDetailsResponse> getWarehouseTypeNameList(AppModel model, String dbProductId, BaseView baseView,
                                                                                          final OnFunctionListener<List<ServiceProductBillingDetailsResponse.ResultBean.RetMoneyBean>> listener) {
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("dbProductId", dbProductId);
        return model.getServiceProductsBillingDetail(map)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ServiceProductBillingDetailsResponse>(baseView, false) {
                    @Override
                    public void onNext(ServiceProductBillingDetailsResponse bean) {
                        super.onNext(bean);
                        baseView.hideLoading();

                        if (listener == null) {
                            return;
                        }
                        // Unlike getWarehouseFeesList, a null result counts as failure here; the
                        // retMoney list is handed over as is.
                        if (bean.bResponseSuccess() && bean.getResult() != null) {
                            listener.showSucc(bean.getResult().getRetMoney());
                        } else {
                            listener.showFailed(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        baseView.hideLoading();

                        if (listener != null) {
                            listener.onError(e);
                        }
                    }
                });
    }

    /**
     * 功能 : 服务产品计费详情数据加工
     *
     * @param result     该服务产品获取到的仓库费用信息
     */
    private static List<BillingDetailsResultBean> doBillingDetailsData(ServiceProductBillingDetailsResponse.ResultBean result) {
        // Turns the flat response into one entry per store. Warehouses come from retMoney keyed by
        // store_id, and fee entries come from moneyList grouped by storeType. Each storeType group
        // is paired with the warehouse whose store_id equals it.
        List<BillingDetailsResultBean> data = new ArrayList<>();
        if (result == null) {
            return data;
        }

        // Only the first warehouse record for each store_id is kept; later records with the same
        // id are skipped.
        SparseArray<ServiceProductBillingDetailsResponse.ResultBean.RetMoneyBean> warehouseBeanSparseArray = new SparseArray<>();//仓库数据
        for (ServiceProductBillingDetailsResponse.ResultBean.RetMoneyBean retMoneyBean : result.getRetMoney()) {
            if (warehouseBeanSparseArray.indexOfKey(retMoneyBean.getStore_id()) < 0) {
                warehouseBeanSparseArray.put(retMoneyBean.getStore_id(), retMoneyBean);
            }
        }

        // Example: warehouses with store_id 1 and 2 and fees with storeType 1, 1, 2 give two
        // entries. Store 1 gets its warehouse and two fees; store 2 gets its warehouse and one
        // fee.
        Map<Integer, List<ServiceProductBillingDetailsResponse.ResultBean.MoneyListBean>> hashMap = new HashMap<>(warehouseBeanSparseArray.size());
        for (ServiceProductBillingDetailsResponse.ResultBean.MoneyListBean moneyListBeans : result.getMoneyList()) {
            List<ServiceProductBillingDetailsResponse.ResultBean.MoneyListBean> moneyListBeanList = hashMap.get(moneyListBeans.getStoreType());
            if (moneyListBeanList == null) {
                moneyListBeanList = new ArrayList<>();
                hashMap.put(moneyListBeans.getStoreType(), moneyListBeanList);
            }
            moneyListBeanList.add(moneyListBeans);
        }
        // Output order follows HashMap iteration, not the order of the response lists.
        for (Map.Entry<Integer, List<ServiceProductBillingDetailsResponse.ResultBean.MoneyListBean>> entry : hashMap.entrySet()) {
            BillingDetailsResultBean bean = new BillingDetailsResultBean();
            bean.setStoreId(entry.getKey());
            // If no warehouse has this id, SparseArray.get returns null and the entry has no
            // warehouse bean.
            bean.setWarehouseBean(warehouseBeanSparseArray.get(entry.getKey()));
            bean.setMoneyBeanList(entry.getValue());
            data.add(bean);
        }
        return data;
    }
}
