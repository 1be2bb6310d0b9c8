package com.cj.dropshipping.general.mvp.contract.chat;

import com.cj.dropshipping.dataCore.bean.pojo.chat.RobotChatMessage;
import com.cj.dropshipping.dataCore.bean.pojo.chat.SmartRobotQuickQuestionBean;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface CooperationSmartChatContract {

    interface View extends BaseView {

        void showQuickQuestionListView(List<SmartRobotQuickQuestionBean.QuestionListBean> robotQuestionList);

        void showWelcomeWorldView(String welcomeWorld);

        /**
         * Hands back the arguments of a successful answer rating: the login name, the message id,
         * whether the answer solved the question, the industry question id and the answer time.
         */
        void showAccessAnswerSucceed(String loginName, String indMsgId, boolean isSolved, String industryQuestionId, long answerTime);

        /**
         * Delivers the user's question and the robot's reply as a pair.
         */
        void showResponseMessageView(RobotChatMessage.MessageContentBean questionMessage, RobotChatMessage.MessageContentBean robotMessage);

        /**
         * Paging ends with showNoMoreData. getDataFinish marks the end of a refresh or load-more
         * round.
         */
        void showNoMoreData();

        void showLoadMoreData(List<RobotChatMessage.MessageContentBean> robotChatList);

        void showRefreshData(List<RobotChatMessage.MessageContentBean> robotChatList);

        void getDataFinish();

    }

    interface Presenter extends AbstractPresenter<CooperationSmartChatContract.View> {
    }
}
