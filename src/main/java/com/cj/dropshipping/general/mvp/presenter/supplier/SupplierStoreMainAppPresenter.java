/*
 * Fetches a supplier store's details by shopId and passes the first entry of the result list to
 * the view. If the result or its list is empty, null is passed instead, so the view must handle a
 * store with no details.
 */
package com.cj.dropshipping.general.mvp.presenter.supplier;

import com.cj.dropshipping.dataCore.bean.pojo.product.supplier.SupplierStoreInfoResponse;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.supplier.SupplierStoreConstract;
import com.cj.dropshipping.utils.CommonUtils;
import com.orhanobut.logger.Logger;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

public class SupplierStoreMainAppPresenter extends SupplierStoreConstract.AbsSupplierStoreMainAppPresenter {

    @Override
    public void getShopInfo(String shopId) {
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("shopId", shopId);
        addSubscribe(getModel().getSupplierStoreInfoById(map.toJsonString())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<SupplierStoreInfoResponse>(mView) {
                    @Override
                    public void onNext(SupplierStoreInfoResponse response) {
                        super.onNext(response);
                        // Only the first list entry is used; any further entries are ignored.
                        if (response.bResponseSuccess()) {
                            mView.showShopInfo((response.getResultBean() == null || CommonUtils.listIsEmpty(response.getResultBean().getList()))
                                    ? null
                                    : response.getResultBean().getList().get(0));
                        } else {
                            // On failure no view method is called apart from an optional toast,
                            // and this presenter shows or hides no loading state.
                            if (!CommonUtils.strIsEmpty(response.getMessage())) {
                                toastErrorMsg(response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Beyond the base observer's handling, an error is only logged and the
                        // view is left as it was.
                        super.onError(e);
                        Logger.d("/////////getSupplierStoreShopInfo///////// %s", e.getMessage());
                    }
                }));
    }
}
