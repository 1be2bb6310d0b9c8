/*
 * Reads the account's MFC status and turns MFC off. Both calls show loading first. The status call
 * hides it when its response arrives. On success the close call chains into a fresh status read,
 * which hides loading instead, so the screen shows the new state.
 */
package com.cj.accountmoudle.ui.mvp.presnter;

import com.cj.accountmoudle.api.BaseAccountPresenter;
import com.cj.accountmoudle.dataCore.bean.pojo.MFCAuthStatusPojo;
import com.cj.accountmoudle.ui.mvp.contract.AccountSecurityContract;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.dataCore.data.StringKeyValueHashMap;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

public class AccountSecurityAppPresenter extends BaseAccountPresenter<AccountSecurityContract.View>
        implements AccountSecurityContract.Presenter{

    /**
     * Only the first entry of the result list is read. A failed response, or a null or empty list,
     * reports "0" in place of a status.
     */
    public void getMFCStatus() {
        mView.showLoading();
        StringKeyValueHashMap hashMap=new StringKeyValueHashMap();
        addSubscribe(getModel()
                .getMFCStatus(hashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<MFCAuthStatusPojo>(mView,true) {
                    @Override
                    public void onNext(MFCAuthStatusPojo response) {
                        super.onNext(response);
                        mView.hideLoading();
                        if(response.bResponseSuccess() && response.getResult()!=null && response.getResult().size()>0) {
                            mView.showMFCAuthStatus(response.getResult().get(0).getStatus());
                        }else{
                            mView.showMFCAuthStatus("0");   // 未开启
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
     * type is sent unchanged under "type"; this method does not check its value.
     */
    public void closeMFCAuth(String type) {
        mView.showLoading();
        StringKeyValueHashMap hashMap=new StringKeyValueHashMap();
        hashMap.addParam("type",type);
        addSubscribe(getModel()
                .closeMFCAuth(hashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView,false) {
                    @Override
                    public void onNext(BaseNoResultResponse response) {
                        // hideLoading is not called on success. getMFCStatus shows loading again
                        // and hides it when its own call ends, and the toast appears while that
                        // reload is still running.
                        if(response.bResponseSuccess()){
                            getMFCStatus();
                            ToastHelper.warningWithicon("MFA verification disabled");
                        }else{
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
}
