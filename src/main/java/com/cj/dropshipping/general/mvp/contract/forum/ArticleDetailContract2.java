/*
 * Extends the first article detail contract with comment handling, and builds View on
 * BaseRefreshView instead of BaseView. View adds callbacks for deleting comments or replies,
 * adding replies, per-item translation and YouTube video info. The presenter adds a request for
 * the full comment list. Callbacks that touch list items carry a commentPosition and a
 * replyPosition.
 */
package com.cj.dropshipping.general.mvp.contract.forum;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.chat.QuestionAnswerDetailResponse;
import com.cj.dropshipping.dataCore.bean.pojo.forum.ArticleDetailResponse;
import com.cj.dropshipping.dataCore.bean.pojo.forum.YouTubeVideoInfo;

import java.util.List;

import moudle.cj.common.base.mvp.view.BaseRefreshView;

public interface ArticleDetailContract2 {

    interface View extends BaseRefreshView {

        void showArticleDetailData(ArticleDetailResponse.DataBean data);

        void showQuestionData(QuestionAnswerDetailResponse.DataBean data);

        void showSuccForCollect(boolean collect);

        void showFailedForCollect(boolean collect);

        void showSuccForPraise(boolean praise);

        void showFailedForPraise(boolean praise);

        void showSuccAddComment();

        void showFailedAddComment();

        /**
         * The failure callback takes the same three values as this one, so either outcome can be
         * matched to the same list item.
         */
        void showSuccDeleteCommentOrReply(boolean isComment, int commentPosition, int replyPosition);

        void showFailedDeleteCommentOrReply(boolean isComment, int commentPosition, int replyPosition);

        void showSuccAddReplyForComment();

        void showFailedAddReplyForComment();

        /**
         * Unlike the first contract, commentPosition and replyPosition let a result land on one
         * list item.
         */
        void showTranslateResult(String result, boolean isSuccess, int commentPosition, int replyPosition);

        void showYouTubeVideoInfo(List<YouTubeVideoInfo> videoInfos);

    }


    abstract  class AppPresenter extends BaseAppPresenter<View>{

        public abstract  void getArticleDetailData(String artileId);

        public abstract  void collectArticle(String architleId, boolean collect);

        public abstract  void praiseArticle(String architleId, int tarType, boolean praise);

        public abstract  void addComment(String arctileId, String commentContent);

        // 获取全部评论区列表
        public abstract void getCommentsList(String artileId);

    }

}
