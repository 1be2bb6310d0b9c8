/*
 * Drives the form for adding a tracking number to a service product. initData prefetches a
 * filtered warehouse list and the batch info into fields. getWarehouseFeesById loads the fee items
 * for a warehouse type and works out retention days and an overtime surcharge for the view.
 * addTrackingNo then copies the chosen warehouse, the cached batch data and the user's fee choices
 * into the info object and posts it as JSON. batchResponse is filled asynchronously, so a submit
 * made before getBatchNoInfo returns sends an empty batch number and URL.
 */
package com.cj.dropshipping.general.mvp.presenter.main.product;

import android.text.TextUtils;

import com.cj.dropshipping.dataCore.bean.pojo.product.services.AddTrackingNumInfo;
import com.cj.dropshipping.dataCore.bean.pojo.product.services.GetServiceProductBatchResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.services.MineServiceProductResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.services.WarehouseFeeResponse;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.product.ServiceProductContract;
import com.cj.dropshipping.general.mvp.presenter.order.zf.OrderZFConfirmAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.dataCore.pojo.LabelString;
import moudle.cj.common.utils.RxUtils;

import org.jetbrains.annotations.NotNull;

public class AddTrackingNumPresenter extends ServiceProductContract.AbsAddTrackingNumPresenter{
    /**
     * Warehouses left after the name filter in getStorageItemListData. The field is null until
     * that fetch completes, and while it is null or empty the next call fetches again.
     */
    private List<OrderZFConfirmAppPresenter.StorageItem> storageItemList;
    /**
     * Latest batch lookup result, read by addTrackingNo; it is set back to null when the lookup
     * errors.
     */
    private GetServiceProductBatchResponse batchResponse;

    @Override
    public void getWarehouseFeesById(String serveProductId, int storeType) {
        mView.showLoading();
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        // storeType is sent in decimal form, e.g. 1 becomes "1".
        map.addParam("dbProductId",serveProductId)
                .addParam("storeType",String.valueOf(storeType));
        addSubscribe(getModel().getWarehouseFeesByStoreId(map)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<WarehouseFeeResponse>(mView) {
                    @Override
                    public void onNext(WarehouseFeeResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        if (response.bResponseSuccess() && response.getResult() != null){
                            // Retention days come from the first retention entry only, or 0 when
                            // the list is null or empty.
                            int day = CommonUtils.listIsEmpty(response.getResult().getRetentionList()) ? 0 :
                                    response.getResult().getRetentionList().get(0).getDays();
                            double surchargeFee = 0;
                            // The surcharge is the amount of the first fee item whose English name
                            // contains "Overtime" (case-sensitive), and it stays 0 if no item
                            // matches. For example, items "Storage" 2.0 and "Overtime fee" 1.5
                            // give 1.5.
                            for (WarehouseFeeResponse.ResultBean.MoneyListBean bean : response.getResult().getMoneyList()) {
                                if (bean.getItemNameen().contains("Overtime")){
                                    surchargeFee = bean.getMoneys();
                                    break;
                                }
                            }
                            mView.showWarehouseFees(response.getResult().getMoneyList(), day, surchargeFee);
                        }else{
                            // A blank server message is not toasted; the loader has already been
                            // hidden above.
                            if (!TextUtils.isEmpty(response.getMessage())){
                                toastErrorMsg(response.getMessage());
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

    @Override
    public void addTrackingNo(AddTrackingNumInfo baseInfo, MineServiceProductResponse.ResultBean.DPPointListBean selectedWarehouse, List<WarehouseFeeResponse.ResultBean.MoneyListBean> optionFees) {
        // Without a warehouse or base info nothing is sent and no loader is shown.
        if (selectedWarehouse == null || baseInfo == null){
            return;
        }
        mView.showLoading();
        // The selected warehouse's ids, names, SKU and image overwrite any values already in
        // baseInfo.
        baseInfo.setDbProductId(selectedWarehouse.getDbProductId());
        baseInfo.setDbProductName(selectedWarehouse.getDbProductName());
        baseInfo.setDbProductNameen(selectedWarehouse.getDbProductNameen());
        baseInfo.setDbServeProductId(selectedWarehouse.getId());
        baseInfo.setDbSku(selectedWarehouse.getDbSku());
        baseInfo.setDbImages(selectedWarehouse.getDbImage());
        // Empty strings are sent when batchResponse is null, for example before the lookup
        // finishes or after it errors.
        baseInfo.setBatchNumber(batchResponse != null ? batchResponse.getBatchNumber() : "");
        baseInfo.setBatchUrl(batchResponse != null ? batchResponse.getBatchUrl() : "");
        // status and isDownload are set to 1 on every submission, whatever baseInfo held before.
        baseInfo.setStatus(1);
        baseInfo.setIsDownload(1);

        // Each offered fee becomes one entry holding its server id and "1" if the user accepted it
        // or "0" otherwise, so declined fees are sent as well.
        List<AddTrackingNumInfo.MoneylistBean> moneylist = new ArrayList<>(optionFees.size());
        for (WarehouseFeeResponse.ResultBean.MoneyListBean optionFee : optionFees) {
            moneylist.add(new AddTrackingNumInfo.MoneylistBean(optionFee.getServerMoneyId(), String.valueOf(optionFee.isbSelAccept() ? 1 : 0)));
        }
        baseInfo.setMoneylist(moneylist);

        // The whole object is serialised with Gson, so every field set above, plus any other
        // populated field, goes into the request body.
        addSubscribe(getModel().addTrackingNumber(new Gson().toJson(baseInfo))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView) {
                    @Override
                    public void onNext(BaseNoResultResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        if (response.bResponseSuccess()){
                            mView.showSuccAddTrackingNum();
                        }else{
                            if (!TextUtils.isEmpty(response.getMessage())){
                                toastErrorMsg(response.getMessage());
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

    /**
     * Both requests start together and fill their fields independently; the warehouse list is
     * fetched without being pushed to the view.
     */
    public void initData(String productNameen) {
        getStorageItemListData(false);
        getBatchNoInfo(productNameen);
    }

    @Override
    public void getBatchNoInfo(String productNameen) {
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("dbProductNameen", productNameen);
        addSubscribe(getModel().getServiceProductBatchInfoResponse(map)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<GetServiceProductBatchResponse>(mView) {
                    @Override
                    public void onNext(GetServiceProductBatchResponse response) {
                        super.onNext(response);
                        // The response is stored even when it is unsuccessful, and addTrackingNo
                        // then reads whatever batch number and URL it holds.
                        batchResponse = response;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        batchResponse = null;
                    }
                }));
    }

    public void getStorageItemListData(boolean isCallBack) {
        // A network call is made only when the cache is empty; otherwise the cached list is reused
        // and, if asked for, shown at once.
        if (CommonUtils.listIsEmpty(storageItemList)){
            // The shared warehouse query is flattened, filtered item by item and gathered back
            // into one list. Names containing ShenZhen, Shen Zhen, Frankfurt, Germany, Indonesia,
            // Thailand or Jakarta in any letter case are dropped. "TH" is matched
            // case-sensitively, so "Bangkok TH" is dropped but "Bath" is kept.
            addSubscribe(OrderZFConfirmAppPresenter.getWareshouseData(getModel())
                    .flatMapIterable(storageItems -> storageItems)
                    .filter(item -> !(item.getName().toLowerCase().contains("ShenZhen".toLowerCase())
                            || item.getName().toLowerCase().contains("Shen Zhen".toLowerCase())
                            || item.getName().toLowerCase().contains("Frankfurt".toLowerCase())
                            || item.getName().toLowerCase().contains("Germany".toLowerCase())
                            || item.getName().toLowerCase().contains("Indonesia".toLowerCase())
                            || item.getName().toLowerCase().contains("Thailand".toLowerCase())
                            || item.getName().toLowerCase().contains("Jakarta".toLowerCase())
                            || item.getName().contains("TH")
                            ))
                    .toList()
                    .toObservable()
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribeWith(new BaseAppObserver<List<OrderZFConfirmAppPresenter.StorageItem>>(mView) {
                @Override
                public void onNext(@NotNull List<OrderZFConfirmAppPresenter.StorageItem> value) {
                    super.onNext(value);
                    storageItemList = value;
                    // With isCallBack false, initData fills the cache without updating the view;
                    // with true, the list goes to the view once it arrives.
                    if (isCallBack){
                        mView.showWarehouseDataList(storageItemList);
                    }
                }
            }));
        }else{
            if (isCallBack){
                mView.showWarehouseDataList(storageItemList);
            }
        }
    }

    /**
     * Builds one unselected label per cached warehouse, in the same order, so a label's index
     * matches the same index in getStorageItemList.
     */
    public List<LabelString> getWarehouseLabelList() {
        List<LabelString> warehouseStringList = new ArrayList<>();
        if (!CommonUtils.listIsEmpty(storageItemList)){
            for (OrderZFConfirmAppPresenter.StorageItem item : storageItemList) {
                warehouseStringList.add(new LabelString(item.getName(), false));
            }
        }
        return warehouseStringList;
    }

    public List<OrderZFConfirmAppPresenter.StorageItem> getStorageItemList() {
        // Returns a new empty list before the fetch completes, so callers need no null check;
        // after that it returns the cached list itself.
        return storageItemList == null ? new ArrayList<>() : storageItemList;
    }
}
