/*
 * Loads one question's detail page by page and moves the view through refresh, load-more, empty
 * and no-more states. It also handles follow, attention and praise actions. getRefreshData and
 * getLoadMore set the shared page counter nowCurrent and then call getQuestionDetailData, which
 * sends pageSize, id and pageNum as JSON. The response handler reads nowCurrent to choose between
 * replacing and appending the list, and rolls it back when a load fails. The actions are delegated
 * to ArticleFunctionPresenterUtil, whose listeners pass each outcome to mView.
 */
package com.cj.dropshipping.general.mvp.presenter.forum;

import com.cj.dropshipping.dataCore.bean.pojo.chat.QuestionAnswerDetailResponse;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.forum.QuestionAnswerDetailContract;
import com.cj.dropshipping.utils.CommonUtils;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.WordUtils;

/**
 * 问答详情
 */
public class QuestionAnswerDetailAppPresenter extends QuestionAnswerDetailContract.AppPresenter {

    /**
     * Page number shared by both loaders and the response handler. It is advanced before the
     * request and decremented if a later page fails, so a retry asks for the same page.
     */
    private int nowCurrent = 1;//当前请求的数据页 默认1
    /**
     * Sent as the request's page size, then overwritten by the size the server reports, which the
     * end-of-list check compares against.
     */
    private int pageSize = 10; //每页数据的数据量 默认10


    /**
     * Resetting to page 1 makes the response replace the list, show the question detail and count
     * a view.
     */
    public void getRefreshData(String qid) {
        nowCurrent = 1;
        mView.showLoading();
        getQuestionDetailData(qid);
    }

    /**
     * Increments before requesting; onNext and onError undo it on failure.
     */
    public void getLoadMore(String qid) {
        nowCurrent++;
        getQuestionDetailData(qid);
    }

    @Override
    public void getQuestionDetailData(final String qid) {
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("pageSize", String.valueOf(pageSize))
                .addParam("id", qid)
                .addParam("pageNum", String.valueOf(nowCurrent));
        // doOnNext runs before the observer, so the view receives title and content already passed
        // through WordUtils.extractAllWordFromHtml3. That step is skipped when the call failed or
        // data is null.
        addSubscribe(getModel().getQuestionDetailData(map.toJsonString())
                .compose(RxUtils.rxSchedulerHelper())
                .doOnNext(questionAnswerDetailResponse -> {
                    if (questionAnswerDetailResponse.isSucc() && questionAnswerDetailResponse.getData() != null) {
                        questionAnswerDetailResponse.getData().setTitle(WordUtils.extractAllWordFromHtml3(questionAnswerDetailResponse.getData().getTitle()));
                        questionAnswerDetailResponse.getData().setContent(WordUtils.extractAllWordFromHtml3(questionAnswerDetailResponse.getData().getContent()));
                    }
                })
                .subscribeWith(new BaseAppObserver<QuestionAnswerDetailResponse>(mView) {

                    @Override
                    public void onNext(QuestionAnswerDetailResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        if (response.isSucc()) {
                            // Only the first page shows the detail and records a view, so loading
                            // further pages adds no extra views.
                            if (1 == nowCurrent) {
                                mView.showQuestionDetailData(response.getData());
                                //添加浏览数
                                addSubscribe(ArticleFunctionPresenterUtil.addViewsArticle(getModel(), qid));
                            }
                            // A page with items is shown as a refresh or appended. An empty or
                            // null page ends the list and, on page 1, also shows the empty view.
                            if (response.getData() != null && !CommonUtils.listIsEmpty(response.getData().getQuestionData())) {
                                //显示数据
                                if (1 == nowCurrent) {
                                    mView.showRefreshData(response.getData().getQuestionData());
                                } else {
                                    mView.showLoadMoreData(response.getData().getQuestionData());
                                }
                                pageSize = response.getData().getPageSize();
                                // A short page marks the end: with pageSize 10, a page of 7 items
                                // triggers showNoMoreData, while 10 items keeps loading enabled.
                                if (response.getData().getQuestionData().size() < pageSize) {
                                    mView.showNoMoreData();
                                }
                            } else {
                                //显示没有更多数据
                                if (1 == nowCurrent)
                                    mView.showEmptyView();
                                mView.showNoMoreData();
                            }
                        } else {
                            // Page 1 is never decremented, so the counter stays at least 1.
                            if (nowCurrent > 1)
                                nowCurrent--;
                            toastErrorMsg(response.getMsg());
                        }
                        // Runs after both success and failure, so the refresh or load-more state
                        // is always closed.
                        mView.getDataFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse errors get the same rollback as a failed response, but
                        // no toast is raised here.
                        super.onError(e);
                        mView.hideLoading();
                        //关闭页面加载状态
                        mView.getDataFinish();
                        //当前页码恢复正常状态
                        if (nowCurrent > 1)
                            nowCurrent--;
                    }
                }));
    }

    /**
     * Loading stays visible until the util reports success, failure or error. The view receives
     * the requested isFollow rather than the returned flag.
     */
    @Override
    public void followArticle(String articleId, final boolean isFollow) {
        mView.showLoading();
        addSubscribe(ArticleFunctionPresenterUtil.followArticle(getModel(), articleId, isFollow, mView, new ArticleFunctionPresenterUtil.OnFunctionListener<Boolean>() {
            @Override
            public void showSucc(Boolean followFlag) {
                mView.hideLoading();
                mView.showSuccFollowQuestion(isFollow);
            }

            @Override
            public void showFailed(Boolean followFlag) {
                mView.hideLoading();
                mView.showFailedFollowQuestion(isFollow);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.hideLoading();
            }
        }));
    }

    /**
     * No loading indicator here; the view receives the flag returned by the util on both success
     * and failure.
     */
    public void attentationUser(String userId, final boolean isAttention) {
        addSubscribe(ArticleFunctionPresenterUtil.attentionPerson(getModel(), userId, isAttention, mView, new ArticleFunctionPresenterUtil.OnFunctionListener<Boolean>() {
            @Override
            public void showSucc(Boolean agreeFlag) {
                mView.showSuccAttentetionUser(agreeFlag);
            }

            @Override
            public void showFailed(Boolean agreeFlag) {
                mView.showFailedAttentetionUser(agreeFlag);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    /**
     * On success, index tells the view which answer row to update; on failure only isZan is
     * passed.
     */
    public void praiseAnswer(final int index, String answerId, final boolean isZan) {
        addSubscribe(ArticleFunctionPresenterUtil.praiseArticle(getModel(), answerId, 3, isZan, mView, new ArticleFunctionPresenterUtil.OnFunctionListener<Boolean>() {
            @Override
            public void showSucc(Boolean agreeFlag) {
                mView.showSuccPraiseAnswer(index, agreeFlag);
            }

            @Override
            public void showFailed(Boolean agreeFlag) {
                mView.showFailedPraiseAnswer(isZan);
            }
        }));
    }


}
