/*
 * Presenter for editing a forum user's industry. It loads the industry list for the view, and it
 * saves a chosen field through the same edit-person-info request as the plain profile editor. The
 * save also sends the forum user's stored name from UserDataManager, so one request carries both
 * the edited field and the current name. Each request shows loading first and hides it on both
 * success and error.
 */
package com.cj.dropshipping.general.mvp.presenter.forum.mine;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.forum.ForumIndustryListBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.forum.mine.ForumIndustryEditUserInfoContract;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.utils.RxUtils;

public class ForumIndustryEditUserInfoAppPresenter extends BaseAppPresenter<ForumIndustryEditUserInfoContract.View> implements ForumIndustryEditUserInfoContract.Presenter {
    @Override
    public void getIndustryList() {
        mView.showLoading();
        addSubscribe(getModel().postIndustryList()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ForumIndustryListBean>(mView, true) {
                    @Override
                    public void onNext(ForumIndustryListBean forumIndustryListBean) {
                        super.onNext(forumIndustryListBean);
                        mView.hideLoading();
                        if (forumIndustryListBean.bResponseSuccess()) {
                            mView.showIndustryListView(forumIndustryListBean.getData());
                        } else {
                            // A failed response shows the error view. A thrown error is passed
                            // to the base error handling.
                            mView.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is hidden before the base error handling, the same order as in
                        // the edit presenter.
                        mView.hideLoading();
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void editUserInfo(String name, String value) {
        mView.showLoading();
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.addParam(name, value);
        // This chain needs the forum user detail and its user to be already loaded in
        // UserDataManager; if either is null, the call throws before any request is built. The
        // stored name is added after the caller's pair.
        params.addParam("name", UserDataManager.instance().getForumUserDataDetail().getUser().getName());
        addSubscribe(getModel().postEditPersonInfo(params)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView, false) {
                    @Override
                    public void onNext(BaseNoResultResponse baseNoResultResponse) {
                        super.onNext(baseNoResultResponse);
                        mView.hideLoading();
                        if (baseNoResultResponse.bResponseSuccess()) {
                            mView.showEditSucceedView();
                        } else {
                            // A response with bResponseSuccess false shows the generic
                            // request-error toast, and showEditSucceedView is not called.
                            toastErrorMsg(R.string.toast_request_error);
                        }
                    }

                    // Unlike the list request, a thrown error here does not call the base
                    // observer's onError. It shows the same generic request-error toast that a
                    // failed response gets.
                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        toastErrorMsg(R.string.toast_request_error);
                    }
                }));
    }
}
