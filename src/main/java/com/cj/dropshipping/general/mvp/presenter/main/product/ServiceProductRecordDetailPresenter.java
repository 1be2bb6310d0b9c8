/*
 * Fetches the detail records of one service order by dbServeOrderId and shows them with
 * showRefreshData. It falls back to the empty view when the response is unsuccessful or its list
 * is empty, and calls getDataFinish after every response and every error.
 */
package com.cj.dropshipping.general.mvp.presenter.main.product;

import com.cj.dropshipping.dataCore.bean.pojo.product.services.ServiceProductRecordsDetailResponse;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.product.ServiceProductContract;
import com.cj.dropshipping.utils.CommonUtils;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

public class ServiceProductRecordDetailPresenter extends ServiceProductContract.AbsServiceProductRecordsDetailPresenter {
    @Override
    public void getServiceProductRecordsDetailData(String dbServeOrderId) {
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("dbServeOrderId", dbServeOrderId);
        this.addSubscribe(this.getModel().getServiceProductsRecordsDetail(map)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ServiceProductRecordsDetailResponse>(this.mView) {
                    @Override
                    public void onNext(ServiceProductRecordsDetailResponse bean) {
                        super.onNext(bean);
                        // Both an unsuccessful response and an empty result lead to the empty
                        // view; no error message is shown.
                        if (bean.bResponseSuccess() && !CommonUtils.listIsEmpty(bean.getResult())) {
                            ServiceProductRecordDetailPresenter.this.mView.showRefreshData(bean.getResult());
                        } else {
                            ServiceProductRecordDetailPresenter.this.mView.showEmptyView();
                        }
                        ServiceProductRecordDetailPresenter.this.mView.getDataFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On a stream error the view keeps its current content; only the finish
                        // callback runs.
                        ServiceProductRecordDetailPresenter.this.mView.getDataFinish();
                    }
                }));
    }
}
