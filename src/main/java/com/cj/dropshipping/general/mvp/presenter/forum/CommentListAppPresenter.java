/*
 * Loads an article's comments page by page, posts new comments and replies, translates text, and
 * deletes comments or replies, reporting each outcome to the view. Paging state lives in
 * nowCurrent: refresh resets it to 1, load-more raises it, and a failed request steps it back so
 * the next load-more retries the same page. Each request is an Rx stream passed through RxUtils'
 * scheduler helper and registered with addSubscribe. Its callbacks hide the loading indicator and
 * call the matching view method.
 */
package com.cj.dropshipping.general.mvp.presenter.forum;

import android.text.SpannableStringBuilder;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.dataCore.bean.pojo.forum.ArticleCommentBean;
import com.cj.dropshipping.dataCore.bean.pojo.forum.ArticleCommentListResponse;
import com.cj.dropshipping.dataCore.bean.request.AddCommentReplyVO;
import com.cj.dropshipping.dataCore.bean.request.TranslateRequest;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.forum.CommentListDialogFragmentContract;
import com.cj.dropshipping.utils.CommonUtils;
import com.google.gson.Gson;

import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseResponse;
import moudle.cj.common.utils.RxUtils;

public class CommentListAppPresenter extends CommentListDialogFragmentContract.CommListAppPresenter {

    /**
     * 1-based page of the latest list request, shared by refresh, load-more and the rollback in
     * the list callbacks.
     */
    private int nowCurrent = 1;

    public void getRefreshData(String articleId) {
        this.nowCurrent = 1;
        // Only refresh shows the loading indicator, while the callbacks hide it after both refresh
        // and load-more.
        mView.showLoading();
        getCommentListByArticle(articleId);
    }

    public void getLoadMore(String articleId) {
        // The page is advanced before the request because the request captures nowCurrent as its
        // page, and the callbacks use that page to choose between replacing and appending the list.
        this.nowCurrent++;
        getCommentListByArticle(articleId);
    }

    @Override
    public void getCommentListByArticle(String articleId) {
        int pageSize = 10;
        // Final copy so the callbacks see the page this request asked for, even if nowCurrent
        // changes first; the rollback below still reads the live field.
        final int requestPage = nowCurrent;
        StringKeyValueHashMap param = new StringKeyValueHashMap();
        param.addParam("pageSize", String.valueOf(pageSize))
                .addParam("articleId", articleId)
                .addParam("pageNum", String.valueOf(requestPage));
        addSubscribe(getModel().getCommentLists(param).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ArticleCommentListResponse>(mView) {
            @Override
            public void onNext(ArticleCommentListResponse response) {
                super.onNext(response);
                mView.hideLoading();
                if (response.bResponseSuccess()) {
                    List<ArticleCommentBean> artCommentList = response.getData();
                    // An empty first page means there are no comments at all, so the empty view is
                    // shown too; on later pages it only ends paging.
                    if (CommonUtils.listIsEmpty(artCommentList)) {
                        if (requestPage == 1) {
                            mView.showEmptyView();
                        }
                        mView.showNoMoreData();
                    } else {
                        if (requestPage == 1) {
                            mView.showRefreshData(artCommentList);
                        } else {
                            mView.showLoadMoreData(artCommentList);
                        }
                        // A short page marks the end: with pageSize 10, a page of 7 is shown and
                        // no more data is signalled. A full page of 10 leaves load-more enabled,
                        // and an empty next page then ends paging through the branch above.
                        if (artCommentList.size() < pageSize) {
                            mView.showNoMoreData();
                        }
                    }
                } else {
                    // Undoes the increment from getLoadMore; failing on page 3 returns nowCurrent
                    // to 2, so the next load-more requests page 3 again. The counter never drops
                    // below 1.
                    if (nowCurrent > 1) {
                        nowCurrent--;
                    }
                    toastErrorMsg(response.getMessage());
                }
                // Runs after every response, successful or not, so the view can end its refresh or
                // load-more state.
                mView.getDataFinish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.hideLoading();
                mView.getDataFinish();
                // Same rollback as for a failed response, but no error message is toasted here.
                if (nowCurrent > 1) {
                    nowCurrent--;
                }
            }
        }));
    }

    public void addComment(String articleId, String content) {
        mView.showLoading();
        StringKeyValueHashMap param = new StringKeyValueHashMap();
        param.addParam("articleId", articleId)
                .addParam("content", ArticleFunctionPresenterUtil.setFirstLetterToUpperCase(new SpannableStringBuilder(content), null).toString());
        addSubscribe(getModel().addComment(param.toJsonString()).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseResponse>(mView) {
            @Override
            public void onNext(BaseResponse response) {
                super.onNext(response);
                mView.hideLoading();
                if (response.bResponseSuccess()) {
                    mView.showSuccAddCommentForArticle();
                } else {
                    mView.showFailedAddCommentForArticle();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.hideLoading();
            }
        }));
    }

    public void addReplyForComment(AddCommentReplyVO replyParam) {
        // Returns without showing the loading indicator when there is nothing to send.
        if (null == replyParam) {
            return;
        }
        mView.showLoading();
        // Replaces the content on the caller's object with its capitalized form before Gson
        // serializes it, so the caller sees the changed text.
        replyParam.setContent(ArticleFunctionPresenterUtil.setFirstLetterToUpperCase(new SpannableStringBuilder(replyParam.getContent()), null).toString());
        addSubscribe(getModel().addReply(new Gson().toJson(replyParam)).compose(RxUtils.rxSchedulerHelper())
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
            public void onError(Throwable e) {
                super.onError(e);
                mView.hideLoading();
            }
        }));
    }

    public void translateToLanguages(String content, int commentPosition, int replyPosition) {
        mView.showLoading();
        TranslateRequest request = new TranslateRequest();
        request.setContent(content);
        // Translates from the user's stored source language to the stored target language. The
        // positions are only echoed back, and both outcomes pass a string to showTranslateResult
        // with a success flag.
        request.setTargetType(UserDataManager.instance().getTargetLanguage());
        request.setSourceType(UserDataManager.instance().getSourceLanguage());
        addSubscribe(ArticleFunctionPresenterUtil.translateContentToTargetLanguages(request, getModel(), mView, new ArticleFunctionPresenterUtil.OnFunctionListener<String>() {
            @Override
            public void showSucc(String result) {
                mView.hideLoading();
                mView.showTranslateResult(result, true, commentPosition, replyPosition);
            }

            @Override
            public void showFailed(String result) {
                mView.hideLoading();
                mView.showTranslateResult(result, false, commentPosition, replyPosition);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.hideLoading();
            }
        }));
    }

    public void delCommentOrReply(int id, boolean isComment, final int commentPosition, final int replyPosition) {
        // The id is sent as a string, and no loading indicator is shown or hidden for deletion.
        addSubscribe(ArticleFunctionPresenterUtil.deleteCommentOrReply(getModel(), String.valueOf(id), isComment, mView, new ArticleFunctionPresenterUtil.OnFunctionListener<Boolean>() {
            @Override
            public void showSucc(Boolean result) {
                mView.showSuccDeleteCommentOrReply(result, commentPosition, replyPosition);
            }

            @Override
            public void showFailed(Boolean result) {
                mView.showFailedDeleteCommentOrReply(result, commentPosition, replyPosition);
            }
        }));
    }
}
