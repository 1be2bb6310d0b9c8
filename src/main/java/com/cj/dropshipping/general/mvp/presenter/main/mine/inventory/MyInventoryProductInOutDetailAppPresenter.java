/*
 * Backs a screen that shows a product's stock movement records for each store.
 * getMineInventoryStoreList fetches the store list with an empty parameter map.
 * getInventoryProductRecord fetches the records for one storage id and SKU. Both show a loader and
 * hide it on a response or an error. The record call also hands the view an empty list when it
 * fails, so records from an earlier selection do not stay on screen.
 */
package com.cj.dropshipping.general.mvp.presenter.main.mine.inventory;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.user.inventory.MyInventoryProductRecordPojo;
import com.cj.dropshipping.dataCore.bean.pojo.user.inventory.MyInventoryProductStorePojo;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.main.mine.inventory.MyInventoryProductInOutDetailContract;

import java.util.ArrayList;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

public class MyInventoryProductInOutDetailAppPresenter extends BaseAppPresenter<MyInventoryProductInOutDetailContract.View> implements MyInventoryProductInOutDetailContract.Presenter{

    public void getMineInventoryStoreList() {
        StringKeyValueHashMap paramMap = new StringKeyValueHashMap();
        mView.showLoading();
        addSubscribe(getModel().getMineInventoryStoreList(paramMap).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<MyInventoryProductStorePojo>(mView, true) {
                    @Override
                    public void onNext(MyInventoryProductStorePojo response) {
                        super.onNext(response);
                        mView.hideLoading();
                        // On an unsuccessful response the store list is not pushed to the view;
                        // only the loader is hidden.
                        if(response.bResponseSuccess()){
                            mView.showMineStoreListView(response.getList());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }
                }));
    }

    public void getInventoryProductRecord(String storageId, String sku) {
        StringKeyValueHashMap paramMap = new StringKeyValueHashMap();
        paramMap.addParam("storageId", storageId)
                .addParam("sku", sku);
        mView.showLoading();
        addSubscribe(getModel().getInventoryProductRecord(paramMap).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<MyInventoryProductRecordPojo>(mView, false) {
                    @Override
                    public void onNext(MyInventoryProductRecordPojo response) {
                        super.onNext(response);
                        mView.hideLoading();
                        if (response.bResponseSuccess()){
                            mView.showInventoryRecord(response.getResult());
                        }else{
                            // Passing an empty list, rather than skipping the call, lets the view
                            // replace whatever records were shown for the previous store or SKU.
                            mView.showInventoryRecord(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                        // A network error gets the same empty-list fallback as an unsuccessful
                        // response, so it also clears the displayed records.
                        mView.showInventoryRecord(new ArrayList<>());
                    }
                }));
    }
}
