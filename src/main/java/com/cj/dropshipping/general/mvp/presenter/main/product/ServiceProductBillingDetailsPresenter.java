/*
 * Loads billing details for a service product by delegating the request to
 * ServiceProductPresenterUtils.getWarehouseFeesList. Its callbacks map an empty list to the empty
 * view and a non-empty list to showRefreshData, and call getDataFinish on both success and
 * failure.
 */
package com.cj.dropshipping.general.mvp.presenter.main.product;

import com.cj.dropshipping.dataCore.bean.pojo.product.services.BillingDetailsResultBean;
import com.cj.dropshipping.general.mvp.contract.product.ServiceProductContract;
import com.cj.dropshipping.utils.CommonUtils;

import java.util.List;

public class ServiceProductBillingDetailsPresenter extends ServiceProductContract.AbsServiceProductBillingDetailsPresenter {

    /**
     * 通过id获取仓库费用列表
     */
    @Override
    public void getBillingDetailData(String dbProductId) {
        // The helper returns the subscribed observer, which is registered here so it can be
        // disposed with this presenter.
        this.addSubscribe(ServiceProductPresenterUtils.getWarehouseFeesList(this.getModel(), dbProductId,
                this.mView, new ServiceProductPresenterUtils.OnFunctionListener<List<BillingDetailsResultBean>>() {
                    @Override
                    public void showSucc(List<BillingDetailsResultBean> returnData) {
                        if (CommonUtils.listIsEmpty(returnData)) {
                            mView.showEmptyView();
                        } else {
                            mView.showRefreshData(returnData);
                        }
                        mView.getDataFinish();
                    }

                    @Override
                    public void showFailed(List<BillingDetailsResultBean> returnData) {
                        // On failure the helper passes null, which is ignored here; only the
                        // finish callback runs.
                        mView.getDataFinish();
                    }
                }));
    }
}
