/*
 * Presenter for a forum user's profile page. It loads the person's info, pages through their
 * answers or articles, and runs actions on them: following the person, deleting or asking to
 * delete an article, and praising, collecting, following or blocking. Paging state lives in
 * nowCurrent; refresh resets it to 1 and load-more increments it, both before calling getDataList,
 * and a failed page steps it back. Only the latest list request is kept in lastGetDataRequest.
 * Praise, collect, follow and block are built by ArticleFunctionPresenterUtil, and only their
 * success is passed back to the view.
 */
package com.cj.dropshipping.general.mvp.presenter.forum.mine;

import com.cj.accountmoudle.dataCore.bean.pojo.ForumPersonInfoBean;
import com.cj.dropshipping.R;
import com.cj.dropshipping.app.DropShippingApplication;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.forum.ForumAttentionTopicContentListBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.forum.mine.ForumMineArticleContract;
import com.cj.dropshipping.general.mvp.presenter.forum.ArticleFunctionPresenterUtil;

import io.reactivex.disposables.Disposable;

import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

public class ForumMineAppPresenter extends BaseAppPresenter<ForumMineArticleContract.View> implements ForumMineArticleContract.Presenter {
    /**
     * Holds the latest list request, so getDataList can remove it from the presenter's
     * subscriptions before starting the next one.
     */
    private Disposable lastGetDataRequest;
    /**
     * This is sent as pageSize, and it is also the threshold for the last page: a page with fewer
     * items than this ends paging.
     */
    private final int PAGE_SIZE = 10;
    /**
     * One-based page number of the list request. It is shared by refresh, load-more and the
     * rollback after a failed page.
     */
    private int nowCurrent = 1;
    /**
     * Sent as the searchType request parameter. It is separate from the searchType argument that
     * getDataList hands to postPersonArticleList, and it changes only through setCollectType.
     */
    private int collectType = COLLECT_TYPE_ANSWER;
    public static final int COLLECT_TYPE_ANSWER = 1;//回答
    public static final int COLLECT_TYPE_ARTICLE = 2;//文章

    @Override
    public void getUserInfo(String userId, boolean isShowLoading) {
        // isShowLoading controls both showing and hiding loading, and it is also passed to
        // showPersonInfo.
        if (isShowLoading) {
            mView.showLoading();
        }
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.addParam("id", userId);
        addSubscribe(getModel().postPersonInfo(params)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ForumPersonInfoBean>(mView, false) {
                    @Override
                    public void onNext(ForumPersonInfoBean forumPersonInfoBean) {
                        super.onNext(forumPersonInfoBean);
                        if (isShowLoading) {
                            mView.hideLoading();
                        }
                        if (forumPersonInfoBean.bResponseSuccess()) {
                            mView.showPersonInfo(forumPersonInfoBean.getData(), isShowLoading);
                        } else {
                            // A failed response and a thrown error both end in the same
                            // user-info-failed toast.
                            ToastHelper.warningWithicon(getString(R.string.forum_suggest_get_userinfo_failed));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isShowLoading) {
                            mView.hideLoading();
                        }
                        ToastHelper.warningWithicon(getString(R.string.forum_suggest_get_userinfo_failed));
                    }
                }));
    }

    @Override
    public void getReFreshData(String userId, int searchType) {
        // A refresh always restarts from the first page.
        nowCurrent = 1;
        getDataList(userId, searchType);
    }

    @Override
    public void getLoadMoreData(String userId, int searchType) {
        // The page number is advanced before the request. If the request fails, getDataList's
        // callbacks step it back: page 3 failing returns nowCurrent to 2, so the next load-more
        // asks for page 3 again.
        nowCurrent++;
        getDataList(userId, searchType);
    }

    @Override
    public void getDataList(String userId, int searchType) {
        // Only the newest list request stays registered. The earlier one is removed through
        // deleteSubscribe before the new one is built.
        if (lastGetDataRequest != null) {
            deleteSubscribe(lastGetDataRequest);
        }
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        // pageNum comes from nowCurrent as the caller left it. The searchType parameter here is
        // collectType, not the method argument.
        params.addParam("title", "")
                .addParam("pageNum", String.valueOf(nowCurrent))
                .addParam("pageSize", String.valueOf(PAGE_SIZE))
                .addParam("searchType", String.valueOf(collectType))
                .addParam("id", userId);

        lastGetDataRequest = getModel().postPersonArticleList(params, searchType)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ForumAttentionTopicContentListBean>(mView, true) {
                    @Override
                    public void onNext(ForumAttentionTopicContentListBean forumAttentionTopicContentListBean) {
                        super.onNext(forumAttentionTopicContentListBean);
                        // A response counts as usable only if it succeeded and has both data and a
                        // list. Anything else falls through to the rollback branch.
                        if (forumAttentionTopicContentListBean.bResponseSuccess() && forumAttentionTopicContentListBean.getData() != null && forumAttentionTopicContentListBean.getData().getList() != null) {
                            List<ForumAttentionTopicContentListBean.DataBean.ListBean> list = forumAttentionTopicContentListBean.getData().getList();
                            if (list == null || list.size() == 0) {
                                // An empty list on page 1 shows the empty view; on a later page it
                                // only marks the end of data.
                                if (nowCurrent == 1) {
                                    mView.showEmptyView();
                                } else {
                                    mView.showNoMoreData();
                                }
                            } else {
                                // Page 1 replaces the shown list and later pages are appended. A
                                // short page, such as 7 items against PAGE_SIZE 10, is shown and
                                // also marks the end of data.
                                if (nowCurrent == 1) {
                                    mView.showRefreshData(list);
                                } else {
                                    mView.showLoadMoreData(list);
                                }
                                if (list.size() < PAGE_SIZE) {
                                    mView.showNoMoreData();
                                }
                            }
                        } else {
                            // An unusable response undoes the load-more increment. Page 1 is never
                            // decremented, so nowCurrent stays at least 1.
                            if (nowCurrent > 1) {
                                nowCurrent--;
                            }
                        }
                        // getDataFinish is called after every answer, whatever its outcome, and
                        // also in onError.
                        mView.getDataFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (nowCurrent > 1) {
                            nowCurrent--;
                        }
                        mView.getDataFinish();
                    }
                });
        // The request is both remembered for the next call and registered with the base presenter.
        addSubscribe(lastGetDataRequest);
    }

    @Override
    public void setCollectType(int type) {
        // This only affects later list requests; nothing is reloaded here.
        collectType = type;
    }

    @Override
    public void attentionPerson(String userId, boolean attention) {
        mView.showLoading();
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.addParam("followUserId", userId);
        // attention true sends type 1, and false sends type 2.
        params.addParam("type", attention ? "1" : "2");
        addSubscribe(getModel().postAttentionPerson(params)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView, false) {
                    @Override
                    public void onNext(BaseNoResultResponse baseNoResultResponse) {
                        super.onNext(baseNoResultResponse);
                        mView.hideLoading();
                        if (baseNoResultResponse.bResponseSuccess()) {
                            // The view receives the negation of attention. For example, a
                            // successful attentionPerson(id, true) calls
                            // showAttentionChangedSucceedView(false).
                            mView.showAttentionChangedSucceedView(!attention);
                        } else {
                            toastErrorMsg(R.string.toast_request_error);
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
    public void deleteArticle(String articleId, int searchType, int position) {
        mView.showLoading();

        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.addParam("id", articleId);
        addSubscribe(getModel().postDeleteArticle(params, searchType)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView, false) {
                    @Override
                    public void onNext(BaseNoResultResponse baseNoResultResponse) {
                        // On success, a deletion toast is shown and the row position is handed
                        // back unchanged.
                        super.onNext(baseNoResultResponse);
                        mView.hideLoading();
                        if (baseNoResultResponse.bResponseSuccess()) {
                            ToastHelper.warningWithicon(getString(R.string.toast_delete_successful));
                            mView.showDeleteSucceedView(position);
                        } else {
                            // the server asks for a delete request instead of deleting directly
                            if (baseNoResultResponse.getStatusCode() == 606) {
                                // The view gets the article id, searchType and position, which are
                                // what applyDeleteArticle and the row update need for the same
                                // article.
                                mView.showNeedApplyDeleteView(articleId, searchType, position);
                            } else {
                                ToastHelper.warningWithicon(getString(R.string.toast_request_error));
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
    public void applyDeleteArticle(String articleId) {
        // This sends only the article id, without the searchType that deleteArticle uses.
        mView.showLoading();

        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.addParam("id", articleId);
        addSubscribe(getModel().postApplyDeleteArticle(params)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView, false) {
                    @Override
                    public void onNext(BaseNoResultResponse baseNoResultResponse) {
                        super.onNext(baseNoResultResponse);
                        mView.hideLoading();
                        // The submitted toast is shown only when bResponseSuccess is true.
                        if (baseNoResultResponse.bResponseSuccess()) {
                            ToastHelper.warningWithicon(DropShippingApplication.getInstance().getString(R.string.forum_suggest_submit_delete_success));
                        } else {
                            ToastHelper.warningWithicon(getString(R.string.toast_request_error));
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
    public void praiseArticle(int position, String articleId, int type, boolean isPraise) {
        // The helper builds and runs the request; this presenter only forwards success, with the
        // row position and the praise state the helper reports. showFailed is empty, so a failure
        // causes no view call from here.
        addSubscribe(ArticleFunctionPresenterUtil.praiseArticle(getModel(), articleId, type, isPraise, mView,
                new ArticleFunctionPresenterUtil.OnFunctionListener<Boolean>() {
                    @Override
                    public void showSucc(Boolean isPraise) {
                        mView.showSuccPraise(position, isPraise);
                    }

                    @Override
                    public void showFailed(Boolean info) {
                    }
                }));
    }

    @Override
    public void collectArticle(int position, String articleId, boolean isCollect) {
        // Like praise, success forwards the collect state reported by the helper, and a failure is
        // not passed to the view.
        addSubscribe(ArticleFunctionPresenterUtil.collectArticle(getModel(), articleId, isCollect, mView,
                new ArticleFunctionPresenterUtil.OnFunctionListener<Boolean>() {
                    @Override
                    public void showSucc(Boolean isCollect) {
                        mView.showSuccCollect(position, isCollect);
                    }

                    @Override
                    public void showFailed(Boolean info) {
                    }
                }));
    }

    @Override
    public void followArticle(int position, String articleId, boolean isFollow) {
        addSubscribe(ArticleFunctionPresenterUtil.followArticle(getModel(), articleId, isFollow, mView,
                new ArticleFunctionPresenterUtil.OnFunctionListener<Boolean>() {
                    @Override
                    public void showSucc(Boolean aBoolean) {
                        // Unlike praise and collect, the requested isFollow is passed to the view
                        // instead of the helper's reported value.
                        mView.showSuccFollow(position, isFollow);
                    }

                    @Override
                    public void showFailed(Boolean info) {
                    }
                }));
    }

    @Override
    public void blockingForumUser(String id) {
        addSubscribe(ArticleFunctionPresenterUtil.updateBlockForumUser(getModel(), id, mView,
                new ArticleFunctionPresenterUtil.OnFunctionListener<Boolean>() {
                    @Override
                    public void showSucc(Boolean aBoolean) {
                        // The helper's reported Boolean goes straight to the view, with no row
                        // position involved.
                        mView.showUpateBlockingUser(aBoolean);
                    }

                    @Override
                    public void showFailed(Boolean info) {

                    }
                }));
    }
}
