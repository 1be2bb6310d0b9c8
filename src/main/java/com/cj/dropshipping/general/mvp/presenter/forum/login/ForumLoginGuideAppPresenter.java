/*
 * Presenter for the forum login guide screen. It loads the forum topic list for the view to show,
 * then sends the user's first name, last name and chosen topic ids in a single request. Both
 * requests show loading first, run through RxUtils.rxSchedulerHelper and register their
 * subscription with addSubscribe so the base presenter holds it. choosePostIds arrives as one
 * string and is sent unchanged under the key topicIds.
 */
package com.cj.dropshipping.general.mvp.presenter.forum.login;

import com.cj.dropshipping.R;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.forum.ForumTopicBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.forum.login.ForumLoginGuideContract;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.utils.RxUtils;

public class ForumLoginGuideAppPresenter extends BaseAppPresenter<ForumLoginGuideContract.View> implements ForumLoginGuideContract.Presenter {
    @Override
    public void getTopicList() {
        mView.showLoading();
        addSubscribe(getModel().postForumTopicList()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ForumTopicBean>(mView, true) {
                    @Override
                    public void onNext(ForumTopicBean forumTopicBean) {
                        // The null check skips every view call if mView is null when the answer
                        // arrives. Loading is hidden on any answer, but the topics are shown only
                        // when bResponseSuccess is true, so a failed response leaves the view
                        // without a list and without a message from this method.
                        if (mView != null) {
                            mView.hideLoading();
                            if (forumTopicBean.bResponseSuccess()) {
                                mView.showTopicListView(forumTopicBean.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first, and loading is hidden
                        // afterwards only if the view is still set.
                        super.onError(e);
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                }));
    }

    @Override
    public void initMineLoginAttentionTopic(String firstName, String lastName, String choosePostIds) {
        mView.showLoading();

        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.addParam("firstName", firstName)
                .addParam("lastName", lastName)
                .addParam("topicIds", choosePostIds);
        addSubscribe(getModel().postForumLoginAttentionTopicList(params)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView, false) {
                    @Override
                    public void onNext(BaseNoResultResponse baseNoResultResponse) {
                        mView.hideLoading();
                        if (baseNoResultResponse.bResponseSuccess()) {
                            mView.showAttentionTopicSucceedView();
                        } else {
                            // When bResponseSuccess is false, a generic request-error toast is
                            // shown, and showAttentionTopicSucceedView is never called.
                            toastErrorMsg(getString(R.string.toast_request_error));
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
