/*
 * Presenter that saves a single profile field. The field name and its new value become the only
 * parameter pair of an edit-person-info request, and the view shows loading until the answer comes
 * back. On success the view is told the edit succeeded; a failed response shows a generic
 * request-error toast.
 */
package com.cj.dropshipping.general.mvp.presenter.forum.mine;

import com.cj.dropshipping.R;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.forum.mine.ForumEditUserInfoContract;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.utils.RxUtils;

public class ForumEditUserInfoAppPresenter extends BaseAppPresenter<ForumEditUserInfoContract.View> implements ForumEditUserInfoContract.Presenter {
    @Override
    public void editUserInfo(String name, String value) {
        mView.showLoading();
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        // The caller's name becomes the parameter key, so the caller picks which field the request
        // changes. For example, name "lastName" with value "Lee" sends lastName=Lee.
        params.addParam(name, value);
        addSubscribe(getModel().postEditPersonInfo(params)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView,false) {
                    @Override
                    public void onNext(BaseNoResultResponse baseNoResultResponse) {
                        super.onNext(baseNoResultResponse);
                        mView.hideLoading();
                        if (baseNoResultResponse.bResponseSuccess()){
                            mView.showEditSucceedView();
                        }else{
                            toastErrorMsg(getString(R.string.toast_request_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is hidden before the base observer's error handling runs.
                        mView.hideLoading();
                        super.onError(e);
                    }
                }));
    }
}
