/*
 * Presenter for an article detail screen that turns user actions into model requests and reports
 * each result back to mView. A detail load either fetches the article alone, or chains a second
 * request for the linked question keyed by the article's topic id. Like, collect and translate
 * actions hand their work to ArticleFunctionPresenterUtil and route its callbacks to matching view
 * methods, while comments go straight to the model. Every subscription is passed to addSubscribe,
 * and most paths pair showLoading with a hideLoading in both the result and the error callbacks.
 */
package com.cj.dropshipping.general.mvp.presenter.forum;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.dataCore.bean.pojo.chat.QuestionAnswerDetailResponse;
import com.cj.dropshipping.dataCore.bean.pojo.forum.ArticleDetailResponse;
import com.cj.dropshipping.dataCore.bean.request.TranslateRequest;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.forum.ArticleDetailContract;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseResponse;
import moudle.cj.common.utils.RxUtils;

public class ArticleDetailAppPresenter extends ArticleDetailContract.AppPresenter {

    /**
     * 获取问答帖子详情
     */
    public void getAnswerDetailData(String forumId) {
        // On the success path loading stays visible across both requests; it is hidden in the
        // flatMap's failure branch, in onNext once the question answer arrives, or in onError.
        mView.showLoading();

        StringKeyValueHashMap hashMap = new StringKeyValueHashMap();
        hashMap.addParam("id", forumId);

        addSubscribe(getModel().getArticleDetail(hashMap.toJsonString())
                .compose(RxUtils.rxSchedulerHelper())
                .flatMap(articleDetailResponse -> {

                    // Only a successful response that carries data goes on to the question
                    // request. The view-count update is subscribed on its own through
                    // addSubscribe, so its outcome does not affect this chain.
                    if (articleDetailResponse.isSucc() && articleDetailResponse.getData() != null) {
                        // 更新浏览量
                        addSubscribe(ArticleFunctionPresenterUtil.addViewsArticle(getModel(), forumId));

                        mView.showArticleDetailData(articleDetailResponse.getData());

                        StringKeyValueHashMap hashMap2 = new StringKeyValueHashMap();
                        // The second request is keyed by the article's topic id, not the forumId
                        // passed in; for example, an article whose getTopicId() is 42 sends an id
                        // parameter of "42".
                        hashMap2.addParam("id", String.valueOf(articleDetailResponse.getData().getTopicId()));
                        return getModel().getQuestionDetailData(hashMap2.toJsonString())
                                .compose(RxUtils.rxSchedulerHelper());
                    }
                    Logger.d("code is %s or articleDetailResponse.result is empty", articleDetailResponse.getCode());
                    mView.showError();
                    mView.hideLoading();
                    // An empty Observable completes without emitting, so the observer's onNext
                    // never runs; that is why the error view and hideLoading are handled here
                    // instead.
                    return Observable.empty();
                })
                .subscribeWith(new BaseAppObserver<QuestionAnswerDetailResponse>(mView, true) {
                    @Override
                    public void onNext(QuestionAnswerDetailResponse response) {
                        super.onNext(response);
                        mView.hideLoading();

                        // A failed question response only toasts its message, and the article
                        // already shown stays on screen.
                        if (response.isSucc()) {
                            mView.showQuestionData(response.getData());
                        } else {
                            toastErrorMsg(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.hideLoading();
                    }
                }));
    }

    /**
     * 获取详情
     */
    @Override
    public void getArticleDetailData(String forumId) {
        mView.showLoading();

        StringKeyValueHashMap hashMap = new StringKeyValueHashMap();
        hashMap.addParam("id", forumId);

        addSubscribe(getModel().getArticleDetail(hashMap.toJsonString())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ArticleDetailResponse>(mView, true) {
                    @Override
                    public void onNext(ArticleDetailResponse articleDetailResponse) {
                        // No second request follows here, so the single hideLoading below covers
                        // both the success branch and the error branch.
                        if (articleDetailResponse.isSucc() && articleDetailResponse.getData() != null) {

                            // 更新浏览量
                            addSubscribe(ArticleFunctionPresenterUtil.addViewsArticle(getModel(), forumId));

                            mView.showArticleDetailData(articleDetailResponse.getData());
                        } else {
                            Logger.d("code is %s or articleDetailResponse.result is empty", articleDetailResponse.getCode());
                            mView.showError();
                        }

                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.hideLoading();
                    }
                }));
    }

    /**
     * 喜欢 或 不喜欢
     *
     * @param articleId 帖子id
     */
    @Override
    public void praiseArticle(String articleId, int type, final boolean isReCallData) {
        // The util owns the request and the response handling. This listener only forwards the
        // Boolean it is given to the praise success or failure view method, and isReCallData is
        // passed through unchanged.
        addSubscribe(ArticleFunctionPresenterUtil.praiseArticle(getModel(), articleId, type, isReCallData, mView, new ArticleFunctionPresenterUtil.OnFunctionListener<Boolean>() {
            @Override
            public void showSucc(Boolean t) {
                mView.showSuccForPraise(t);
            }

            @Override
            public void showFailed(Boolean t) {
                mView.showFailedForPraise(t);
            }
        }));
    }

    /**
     * 收藏或取消收藏
     *
     * @param articleId 帖子id
     */
    @Override
    public void collectArticle(String articleId, final boolean isReCallData) {

        // Same shape as praiseArticle: the util decides the outcome, and the listener forwards its
        // Boolean to the collect callbacks.
        addSubscribe(ArticleFunctionPresenterUtil.collectArticle(getModel(), articleId, isReCallData, mView, new ArticleFunctionPresenterUtil.OnFunctionListener<Boolean>() {
            @Override
            public void showSucc(Boolean t) {
                mView.showSuccForCollect(t);
            }

            @Override
            public void showFailed(Boolean t) {
                mView.showFailedForCollect(t);
            }
        }));
    }

    /**
     * 添加评论
     *
     * @param articleId       帖子id
     * @param commentTxtValue 评论内容
     */
    @Override
    public void addComment(String articleId, String commentTxtValue) {
        mView.showLoading();

        StringKeyValueHashMap hashMap = new StringKeyValueHashMap();
        // The comment text is sent as typed, and both fields go into one JSON body through
        // toJsonString.
        hashMap.addParam("articleId", articleId)
                .addParam("content", commentTxtValue);

        addSubscribe(getModel().addComment(hashMap.toJsonString())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        mView.hideLoading();

                        // The view is told only which of the two callbacks fired, not the response
                        // itself, so any refresh of the comment list is left to it.
                        if (response.bResponseSuccess()) {
                            mView.showSuccAddComment();
                        } else {
                            mView.showFailedAddComment();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.hideLoading();
                    }
                }));
    }


    /**
     * 翻译内容
     */
    public void translateContentToTargetLanguages(String articleContentStr) {

        mView.showLoading();

        // Source and target languages come from the user's stored settings in UserDataManager, not
        // from the article.
        TranslateRequest translateRequest = new TranslateRequest();
        translateRequest.setContent(articleContentStr);
        translateRequest.setTargetType(UserDataManager.instance().getTargetLanguage());
        translateRequest.setSourceType(UserDataManager.instance().getSourceLanguage());

        // Each of the three listener callbacks hides loading itself, because the util, not this
        // method, decides which one fires; the boolean given to showTranslateResult marks success
        // or failure.
        addSubscribe(ArticleFunctionPresenterUtil.translateContentToTargetLanguages(translateRequest, getModel(), mView, new ArticleFunctionPresenterUtil.OnFunctionListener<String>() {
            @Override
            public void showSucc(String t) {
                mView.hideLoading();
                mView.showTranslateResult(t, true);
            }

            @Override
            public void showFailed(String t) {
                mView.hideLoading();
                mView.showTranslateResult(t, false);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mView.hideLoading();
            }
        }));
    }
}
