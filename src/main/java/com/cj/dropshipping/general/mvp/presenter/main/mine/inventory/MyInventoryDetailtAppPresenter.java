/*
 * Loads the per-variant inventory breakdown for one product id and passes its list to the view.
 * The loader is shown before the request and hidden on both a response and an error. Only a
 * successful response with a non-null detail and a non-null list reaches showVariantDetailView.
 */
package com.cj.dropshipping.general.mvp.presenter.main.mine.inventory;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.user.inventory.MyVariantInventoryDetailPojo;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.main.mine.inventory.MyInventoryDetailContract;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

public class MyInventoryDetailtAppPresenter extends BaseAppPresenter<MyInventoryDetailContract.View> implements MyInventoryDetailContract.Presenter{
    public void getVariantInventoryDetail(String pid) {
        StringKeyValueHashMap paramMap = new StringKeyValueHashMap().addParam("pid", pid);
        // The loader shown here is hidden in both onNext and onError, so any path added to end the
        // request needs its own hideLoading call.
        mView.showLoading();
        addSubscribe(getModel().getVariantInventoryDetail(paramMap).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<MyVariantInventoryDetailPojo>(mView, true) {
                    @Override
                    public void onNext(MyVariantInventoryDetailPojo response) {
                        super.onNext(response);
                        mView.hideLoading();
                        // An unsuccessful or partial response leaves the view unchanged apart from
                        // hiding the loader.
                        if (response.bResponseSuccess() && response.getVariantIntoryDetail() != null
                                && response.getVariantIntoryDetail().getList() != null){
                            mView.showVariantDetailView(response.getVariantIntoryDetail().getList());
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
