/*
 * Presenter for an article detail screen with a paged comment list, using the same
 * request-and-callback pattern for detail, like, collect and translate actions. Loading a detail
 * rewrites the article content through doContentVideoMark and may fetch YouTube info for its
 * videos. After a successful load, it restarts the comment list at page one through
 * getRefreshData. The only mutable state is nowCurrent, the comment page number, which refresh,
 * load-more and the list callbacks read and adjust. Delete and translate actions carry list
 * positions back to the view so it can find the affected row.
 */
package com.cj.dropshipping.general.mvp.presenter.forum;

import android.text.SpannableStringBuilder;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.dataCore.bean.pojo.chat.QuestionAnswerDetailResponse;
import com.cj.dropshipping.dataCore.bean.pojo.forum.ArticleCommentBean;
import com.cj.dropshipping.dataCore.bean.pojo.forum.ArticleCommentListResponse;
import com.cj.dropshipping.dataCore.bean.pojo.forum.ArticleDetailResponse;
import com.cj.dropshipping.dataCore.bean.pojo.forum.YouTubeVideoInfo;
import com.cj.dropshipping.dataCore.bean.request.AddCommentReplyVO;
import com.cj.dropshipping.dataCore.bean.request.TranslateRequest;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.forum.ArticleDetailContract2;
import com.cj.dropshipping.utils.CommonUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import moudle.cj.common.app.APPController;
import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseResponse;
import moudle.cj.common.utils.RxUtils;

public class ArticleDetailAppPresenter2 extends ArticleDetailContract2.AppPresenter {

    /**
     * Comment page number, starting at 1. getRefreshData sets it to 1 and getLoadMore increments
     * it before the request. The list callbacks step it back by one on failure so the failed page
     * is asked for again, and they never take it below 1.
     */
    private int nowCurrent = 1;

    public void getRefreshData(String articleId) {
        nowCurrent = 1;
        getCommentsList(articleId);
    }

    public void getLoadMore(String articleId) {
        // Incremented before the request so getCommentsList sends the new page; for example, after
        // pages 1 and 2 are shown, this asks for page 3.
        nowCurrent++;
        getCommentsList(articleId);
    }

    /**
     * 获取列表
     *
     * @param articleId 帖子id
     */
    @Override
    public void getCommentsList(String articleId) {

        StringKeyValueHashMap hashMap = new StringKeyValueHashMap();
        // The page size is fixed at 10 and must match the size-10 check in onNext that decides
        // whether more pages exist.
        hashMap.addParam("pageSize", String.valueOf(10))
                .addParam("articleId", articleId)
                .addParam("pageNum", String.valueOf(nowCurrent));

        // The map is passed to getCommentLists directly, not as toJsonString output like the other
        // requests.
        addSubscribe(getModel().getCommentLists(hashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ArticleCommentListResponse>(mView) {
                    @Override
                    public void onNext(ArticleCommentListResponse commentListResponse) {
                        super.onNext(commentListResponse);
                        mView.hideLoading();

                        if (commentListResponse.bResponseSuccess()) {

                            List<ArticleCommentBean> commentList = commentListResponse.getData();

                            // An empty page means there are no comments at all only on page 1; on
                            // later pages it just marks the end of the list.
                            if (CommonUtils.listIsEmpty(commentList)) {
                                if (nowCurrent == 1) {
                                    mView.showEmptyView();
                                } else {
                                    mView.showNoMoreData();
                                }
                            } else {
                                if (nowCurrent == 1) {
                                    mView.showRefreshData(commentList);
                                } else {
                                    mView.showLoadMoreData(commentList);
                                }

                                // A short page is taken as the last one: 7 comments on page 2 are
                                // appended, then showNoMoreData is called. A full page of 10
                                // leaves loading open, and if nothing follows, the next load-more
                                // gets an empty page and stops there.
                                if (commentList.size() < 10) {
                                    mView.showNoMoreData();
                                }
                            }
                        } else {
                            // Rolls back the page increment so a retry asks for the same page; for
                            // example, a failed page 3 leaves nowCurrent at 2, and the next
                            // getLoadMore requests 3 again. On page 1 the value stays at 1.
                            if (nowCurrent > 1) {
                                nowCurrent--;
                            }
                            toastErrorMsg(commentListResponse.getMessage());
                        }

                        // Called on every response, success or not, and again in onError, so the
                        // view can always end its refresh or load-more state.
                        mView.getDataFinish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                        mView.hideLoading();
                        mView.getDataFinish();

                        if (nowCurrent > 1) {
                            nowCurrent--;
                        }
                    }
                }));
    }

    /**
     * 获取问答帖子详情
     */
    public void getAnswerDetailData(String forumId) {
        mView.showLoading();

        StringKeyValueHashMap hashMap = new StringKeyValueHashMap();
        hashMap.addParam("id", forumId);

        addSubscribe(getModel().getArticleDetail(hashMap.toJsonString())
                .compose(RxUtils.rxSchedulerHelper())
                .flatMap(articleDetailResponse -> {

                    if (articleDetailResponse.isSucc() && articleDetailResponse.getData() != null) {
                        // 更新浏览量
                        addSubscribe(ArticleFunctionPresenterUtil.addViewsArticle(getModel(), forumId));

                        // 处理内嵌youTube链接
                        ArrayList<String> videosList = new ArrayList<>();
                        // doContentVideoMark fills videosList as a side effect and returns new
                        // content; both are written back onto the data before the view sees it.
                        String contentHtml = ArticleFunctionPresenterUtil.doContentVideoMark(articleDetailResponse.getData().getContent(), videosList);
                        articleDetailResponse.getData().setContent(contentHtml);
                        articleDetailResponse.getData().setVideosList(videosList);

                        mView.showArticleDetailData(articleDetailResponse.getData());

                        // The YouTube request runs only when the app-level flag allows it, and it
                        // runs alongside the question request below. It uses getVideos(), not the
                        // videosList just built.
                        if (APPController.getInstance().showForumYoutubeVisiableFunction()) {
                            // 请求youTube数据
                            requestYouTubeData(articleDetailResponse.getData().getVideos());
                        }

                        StringKeyValueHashMap hashMap2 = new StringKeyValueHashMap();
                        hashMap2.addParam("id", String.valueOf(articleDetailResponse.getData().getTopicId()));
                        return getModel().getQuestionDetailData(hashMap2.toJsonString())
                                .compose(RxUtils.rxSchedulerHelper());
                    }
                    Logger.d("code is %s or articleDetailResponse.result is empty", articleDetailResponse.getCode());
                    // Returning an empty Observable skips both doOnNext and the observer's onNext,
                    // so loading and the error view must be handled here.
                    mView.hideLoading();
                    mView.showError();
                    return Observable.empty();
                })
                .doOnNext(questionAnswerDetailResponse -> {
                    // This doOnNext runs before the observer's onNext, so the comment list
                    // restarts at page 1 before the question data reaches the view; a failed
                    // question response leaves the comments unloaded.
                    if (questionAnswerDetailResponse.isSucc()) {
                        getRefreshData(forumId);
                    }
                })
                .subscribeWith(new BaseAppObserver<QuestionAnswerDetailResponse>(mView, true) {
                    @Override
                    public void onNext(QuestionAnswerDetailResponse response) {
                        super.onNext(response);
                        mView.hideLoading();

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
                .doOnNext(articleDetailResponse -> {
                    // This step runs before the observer's onNext and changes the response in
                    // place, so the view receives content with video marks already applied.
                    // Comments are refreshed on any successful response, even one whose data is
                    // null and which the observer then treats as an error.
                    if (articleDetailResponse.isSucc()) {
                        getRefreshData(forumId);

                        if (articleDetailResponse.getData() != null) {
                            // 处理内嵌youTube链接
                            ArrayList<String> videosList = new ArrayList<>();
                            String contentHtml = ArticleFunctionPresenterUtil.doContentVideoMark(articleDetailResponse.getData().getContent(), videosList);
                            articleDetailResponse.getData().setContent(contentHtml);
                            articleDetailResponse.getData().setVideosList(videosList);

                            if (APPController.getInstance().showForumYoutubeVisiableFunction()) {
                                // 请求youTube数据
                                requestYouTubeData(articleDetailResponse.getData().getVideos());
                            }
                        }
                    }
                })
                .subscribeWith(new BaseAppObserver<ArticleDetailResponse>(mView, true) {
                    @Override
                    public void onNext(ArticleDetailResponse articleDetailResponse) {
                        // The view-count update is sent only when data is present, after the video
                        // processing in doOnNext has already run.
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
     * 请求youTube数据
     *
     * @param videos 逗号分隔的视频列表
     */
    private void requestYouTubeData(String videos) {
        // videos is split on commas, so "a,b" becomes the list [a, b]. showFailed does nothing,
        // while onError hands null to showYouTubeVideoInfo, so the view must accept a null list.
        addSubscribe(ArticleFunctionPresenterUtil.doYouTubeUrl(Arrays.asList(videos.split(",")), new ArticleFunctionPresenterUtil.OnFunctionListener<List<YouTubeVideoInfo>>() {
            @Override
            public void showSucc(List<YouTubeVideoInfo> t) {
                mView.showYouTubeVideoInfo(t);
            }

            @Override
            public void showFailed(List<YouTubeVideoInfo> t) {
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mView.showYouTubeVideoInfo(null);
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
        // Forwards the util's Boolean result to the praise callbacks; isReCallData passes through
        // unchanged.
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
     */
    @Override
    public void addComment(String articleId, String commentTxtValue) {
        mView.showLoading();

        StringKeyValueHashMap hashMap = new StringKeyValueHashMap();
        // The comment text goes through setFirstLetterToUpperCase with a null second argument,
        // then back to a String, before it is put in the JSON body.
        hashMap.addParam("articleId", articleId)
                .addParam("content", ArticleFunctionPresenterUtil.setFirstLetterToUpperCase(new SpannableStringBuilder(commentTxtValue), null).toString());

        addSubscribe(getModel().addComment(hashMap.toJsonString())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        mView.hideLoading();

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
     * 给评论添加 回复
     */
    public void addReplyForComment(AddCommentReplyVO addCommentReplyVO) {
        // A null request returns before showLoading, so no loading indicator is left open.
        if (addCommentReplyVO == null) {
            return;
        }

        mView.showLoading();
        // The content is rewritten on the caller's own AddCommentReplyVO, so the object holds the
        // changed text after this call. The whole object is then serialized with Gson as the
        // request body.
        addCommentReplyVO.setContent(ArticleFunctionPresenterUtil.setFirstLetterToUpperCase(new SpannableStringBuilder(addCommentReplyVO.getContent()), null).toString());

        addSubscribe(getModel().addReply(new Gson().toJson(addCommentReplyVO))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        mView.hideLoading();

                        if (response.bResponseSuccess()) {
                            mView.showSuccAddReplyForComment();
                        } else {
                            mView.showFailedAddReplyForComment();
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
     * 删除评论 或 回复评论
     *
     * @param id              评论id或回复id
     * @param commentPosition 评论的位置
     * @param replyPosition   回复的位置
     */
    public void delCommentOrReply(int id, boolean isDeleteAnswer, int commentPosition, int replyPosition) {
        // The int id is sent as a String, and isDeleteAnswer is passed on unchanged. The two
        // positions are not sent; the listener captures them and returns them with the result so
        // the view can find the affected row.
        addSubscribe(ArticleFunctionPresenterUtil.deleteCommentOrReply(getModel(), String.valueOf(id), isDeleteAnswer, mView, new ArticleFunctionPresenterUtil.OnFunctionListener<Boolean>() {
            @Override
            public void showSucc(Boolean t) {
                mView.showSuccDeleteCommentOrReply(t, commentPosition, replyPosition);
            }

            @Override
            public void showFailed(Boolean t) {
                mView.showFailedDeleteCommentOrReply(t, commentPosition, replyPosition);
            }
        }));
    }

    /**
     * 翻译
     *
     * @param originLanguage  待翻译的内容
     * @param commentPosition 评论的位置
     * @param replyPosition   回复的位置
     */
    public void translateToLanguages(String originLanguage, int commentPosition, int replyPosition) {
        mView.showLoading();

        TranslateRequest translateRequest = new TranslateRequest();
        translateRequest.setContent(originLanguage);
        translateRequest.setTargetType(UserDataManager.instance().getTargetLanguage());
        translateRequest.setSourceType(UserDataManager.instance().getSourceLanguage());

        // Each callback hides loading itself. The two positions are handed back with the result so
        // the view can place the translated text in the right comment or reply.
        addSubscribe(ArticleFunctionPresenterUtil.translateContentToTargetLanguages(translateRequest, getModel(), mView, new ArticleFunctionPresenterUtil.OnFunctionListener<String>() {
            @Override
            public void showSucc(String t) {
                mView.hideLoading();
                mView.showTranslateResult(t, true, commentPosition, replyPosition);
            }

            @Override
            public void showFailed(String t) {
                mView.hideLoading();
                mView.showTranslateResult(t, false, commentPosition, replyPosition);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mView.hideLoading();
            }
        }));
    }
}
