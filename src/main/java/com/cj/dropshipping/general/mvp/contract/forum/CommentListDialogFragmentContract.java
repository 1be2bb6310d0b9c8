/*
 * Contract for a comment list dialog. The presenter declares one request, loading an article's
 * comments. View, a BaseRefreshView, receives the results for replies, deletions, per-item
 * translation and new article comments.
 */
package com.cj.dropshipping.general.mvp.contract.forum;

import com.cj.dropshipping.base.BaseAppPresenter;

import moudle.cj.common.base.mvp.view.BaseRefreshView;

public interface CommentListDialogFragmentContract {


    interface View extends BaseRefreshView {

        void showSuccAddReplyForComment();

        void showFailedAddReplyForComment();

        void showSuccDeleteCommentOrReply(boolean isComment, int commentPosition, int replyPosition);

        void showFailedDeleteCommentOrReply(boolean isComment, int commentPosition, int replyPosition);

        /**
         * Like the delete callbacks, this carries commentPosition and replyPosition, so a
         * translation result can land on a single row.
         */
        void showTranslateResult(String result, boolean isSuccess, int commentPosition, int replyPosition);

        void showSuccAddCommentForArticle();

        void showFailedAddCommentForArticle();


    }


    abstract class CommListAppPresenter extends BaseAppPresenter<View> {

        // 获取文章的评论列表
        public abstract  void getCommentListByArticle(String articleId);

    }


}
