/*
 * Asks the server for the checked package list that belongs to one vid and passes that list to the
 * view. Only a response that is fully usable reaches the view; every other outcome is left to the
 * shared observer base.
 */
package com.cj.dropshipping.general.mvp.presenter.order.createorder;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.ConnectCheckedListResponse;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.order.createorder.CreateOrderPackageContract;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

public class CreateOrderPackagePresenter extends BaseAppPresenter<CreateOrderPackageContract.View> implements CreateOrderPackageContract.Presenter {

    public void postPackageCheckedList(String vid) {
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.addParam("vid", vid);
        addSubscribe(getModel().postPackageCheckedList(params).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<ConnectCheckedListResponse>(mView,false) {
            @Override
            public void onNext(ConnectCheckedListResponse response) {
                super.onNext(response);
                // The success flag and both levels of nesting must be present. Otherwise the view
                // is not updated at all, and it keeps whatever list it showed before.
                if (response.bResponseSuccess() && response.getResult() !=null && response.getResult().getCheckedList()!=null){
                    mView.showPacketListView(response.getResult().getCheckedList());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }
}
