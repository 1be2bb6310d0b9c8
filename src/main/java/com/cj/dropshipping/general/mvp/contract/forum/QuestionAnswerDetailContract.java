/*
 * Contract for a question-and-answer detail screen. The presenter loads a question by id and
 * follows or unfollows it. View shows the data plus success and failure results for praising
 * answers, following users and following the question.
 */
package com.cj.dropshipping.general.mvp.contract.forum;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.chat.QuestionAnswerDetailResponse;

import moudle.cj.common.base.mvp.view.BaseRefreshView;

public interface QuestionAnswerDetailContract {

    interface View extends BaseRefreshView {

        void showQuestionDetailData(QuestionAnswerDetailResponse.DataBean data);

        /**
         * Only the success callback takes a position; the failure callback gets just the flag.
         */
        void showSuccPraiseAnswer(int position, boolean praise);

        void showFailedPraiseAnswer(boolean praise);

        void showSuccAttentetionUser(boolean attention);

        void showFailedAttentetionUser(boolean attention);

        void showSuccFollowQuestion(boolean follow);

        void showFailedFollowQuestion(boolean follow);


    }


    abstract  class AppPresenter extends BaseAppPresenter<View>{

        public abstract  void getQuestionDetailData(String questionId);

        public abstract  void followArticle(String questionId, boolean follow);

    }

}
