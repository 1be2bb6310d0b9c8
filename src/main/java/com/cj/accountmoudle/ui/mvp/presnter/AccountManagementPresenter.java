/*
 * Loads the sub-account list and changes one account's status. The list call maps a successful,
 * non-empty result to refresh data and anything else to the empty view. The status call reports
 * success with the same id and status, and turns known server status codes into toast messages.
 */
package com.cj.accountmoudle.ui.mvp.presnter;

import com.cj.accountmoudle.R;
import com.cj.accountmoudle.api.BaseAccountPresenter;
import com.cj.accountmoudle.dataCore.bean.pojo.AllSubAccountInfoResponse;
import com.cj.accountmoudle.ui.mvp.contract.AccountManagementContract;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.dataCore.data.StringKeyValueHashMap;
import moudle.cj.common.utils.RxUtils;

public class AccountManagementPresenter extends BaseAccountPresenter<AccountManagementContract.View>
        implements AccountManagementContract.Presenter{

    /**
     * Only loginName carries a value; name, status and codStatus are sent as empty strings, not
     * left out.
     */
    public void getAllSubAccountInfo(String userId) {
        StringKeyValueHashMap hashMap=new StringKeyValueHashMap();
        hashMap.addParam("name","");
        hashMap.addParam("loginName",userId);
        hashMap.addParam("status","");
        hashMap.addParam("codStatus","");
        addSubscribe(getModel()
                .getAllSubAccountInfo(hashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<AllSubAccountInfoResponse>(mView,false) {
                    @Override
                    public void onNext(AllSubAccountInfoResponse response) {
                        // getDataFinish runs here before the branch and also in onError, so the
                        // refresh state ends on every outcome.
                        mView.getDataFinish();
                        // A successful response with a null or empty list shows the empty view,
                        // just like a failed response.
                        if(response.bResponseSuccess() && response.getResult()!=null && response.getResult().size()>0) {
                            mView.showRefreshData(response.getResult());
                        }else{
                            mView.showEmptyView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getDataFinish();
                    }
                }));
    }

    /**
     * status is sent as its decimal string, so 1 becomes "1". The same id and int are passed back
     * to onUpdateOk on success.
     */
    public void updateSubAccountStatus(String id, int status) {
        mView.showLoading();
        StringKeyValueHashMap hashMap=new StringKeyValueHashMap();
        hashMap.addParam("id",id);
        hashMap.addParam("status",String.valueOf(status));
        addSubscribe(getModel()
                .updateSubAccountStatus(hashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView,false) {
                    @Override
                    public void onNext(BaseNoResultResponse response) {
                        mView.hideLoading();
                        if(response.bResponseSuccess()){
                            mView.onUpdateOk(id,status);
                        }else{
                            // Only codes 201, 301, 302 and 303 produce a toast, and 302, for
                            // example, shows the admin-limit message. Any other failure code just
                            // hides loading and shows nothing, because the switch has no default.
                            switch (response.getStatusCode()){
                                case 201:
                                    toastErrorMsg(getString(R.string.toast_account_information_query_failed_please_try_again));
                                    break;
                                case 301:
                                    toastErrorMsg(getString(R.string.toast_no_more_sub_accounts_can_be_added));
                                    break;
                                case 302:
                                    toastErrorMsg(getString(R.string.toast_only_3_admin_can_be_added));
                                    break;
                                case 303:
                                    toastErrorMsg(getString(R.string.toast_only_27_employee_can_be_added));
                                    break;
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
}
