/*
 * Pairs an article detail screen with its presenter. The abstract presenter, bound to View through
 * BaseAppPresenter<View>, declares four requests: load, collect, praise and add comment. View
 * declares the matching result callbacks. Collect and praise each have a success and a failure
 * callback that take the same boolean the request carries, so the screen can tell which state was
 * asked for.
 */
package com.cj.dropshipping.general.mvp.contract.forum;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.chat.QuestionAnswerDetailResponse;
import com.cj.dropshipping.dataCore.bean.pojo.forum.ArticleDetailResponse;

import moudle.cj.common.base.mvp.view.BaseView;

public interface ArticleDetailContract {

    interface View extends BaseView {

        void showArticleDetailData(ArticleDetailResponse.DataBean data);

        void showQuestionData(QuestionAnswerDetailResponse.DataBean data);

        void showSuccForCollect(boolean collect);

        void showFailedForCollect(boolean collect);

        void showSuccForPraise(boolean praise);

        void showFailedForPraise(boolean praise);

        /**
         * Both comment callbacks carry no data about the new comment, only whether adding it
         * worked.
         */
        void showSuccAddComment();

        void showFailedAddComment();

        /**
         * The isSuccess flag tells the view whether result is the translation or a failure message.
         */
        void showTranslateResult(String result, boolean isSuccess);

    }


    abstract  class AppPresenter extends BaseAppPresenter<View>{

        public abstract  void getArticleDetailData(String artileId);

        public abstract  void collectArticle(String architleId, boolean collect);

        public abstract  void praiseArticle(String architleId, int tarType, boolean praise);

        public abstract  void addComment(String arctileId, String commentContent);

    }

}
