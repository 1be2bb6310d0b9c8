/*
 * Drives a chat with a smart robot. It fetches a welcome text and a short list of quick questions,
 * sends user messages, and turns replies into answer messages for the view. It also records
 * whether an answer solved the problem and fetches a stored answer by id. The field
 * lastLocalQuestionList is shared state: getQuickQuestionList seeds it, sendRobotMessage replaces
 * it whenever a reply parses as a non-empty question list, and the view reads it through
 * getLastLocalQuestionList. The load-more, translate, send and recall methods have empty bodies
 * and do nothing.
 */
package com.cj.dropshipping.general.mvp.presenter.chat;

import android.text.TextUtils;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.chat.RobotChatMessage;
import com.cj.dropshipping.dataCore.bean.pojo.chat.SmartQusetionAnswerResultBean;
import com.cj.dropshipping.dataCore.bean.pojo.chat.SmartRobotQuickQuestionBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.supplier.SupportMessageBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.chat.CooperationSmartChatContract;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.base.pojo.BaseResponse;
import moudle.cj.common.utils.DateUtils;
import moudle.cj.common.utils.RxUtils;

/**
 * 描    述：智能聊天
 */

public class CooperationSmartChartAppPresenter extends BaseAppPresenter<CooperationSmartChatContract.View> implements CooperationSmartChatContract.Presenter {
    /**
     * Most recent question list shown to the user. It is null until a quick-question load or robot
     * reply succeeds, and it is only ever replaced by non-null lists, never cleared.
     */
    private List<SmartRobotQuickQuestionBean.QuestionListBean> lastLocalQuestionList;


    public void getLoadMoreData(String toUserName) {

    }

    /**
     * Requests the first page (pageNum 0) of up to 6 quick questions with industryFrom 1. No
     * loading indicator is shown, and the empty onError swallows failures, so a failed load simply
     * leaves the list absent.
     */
    public void getQuickQuestionList(String tempUserName) {
        StringKeyValueHashMap hashMap = new StringKeyValueHashMap();

        hashMap.addParam("industryFrom", "1")
                .addParam("pageNum", "0")
                .addParam("pageSize", "6")
                .addParam("tempUserName", tempUserName);


        addSubscribe(getModel().getQuickQuestionList(hashMap).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<SmartRobotQuickQuestionBean>(mView, false) {
            @Override
            public void onNext(SmartRobotQuickQuestionBean questionBean) {

                if (questionBean.bResponseSuccess() && questionBean.getData() != null) {
                    // Each question is flagged setbLocalAnswerByContent(true) before the list is
                    // stored and shown.
                    for (SmartRobotQuickQuestionBean.QuestionListBean listBean : questionBean.getData()) {
                        listBean.setbLocalAnswerByContent(true);
                    }
                    lastLocalQuestionList = questionBean.getData();
                    mView.showQuickQuestionListView(questionBean.getData());
                }
            }

            @Override
            public void onError(Throwable error) {


            }

        }));


    }

    /**
     * Fetches the robot's greeting. The view receives the result only on success, but loading is
     * hidden in every outcome.
     */
    public void startSmartRobotChat() {
        mView.showLoading();

        addSubscribe(getModel().startSmartRobotChat().compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<BaseResponse>(mView, true) {
            @Override
            public void onNext(BaseResponse baseAppResponse) {
                super.onNext(baseAppResponse);

                if (baseAppResponse.bResponseSuccess()) {
                    mView.showWelcomeWorldView(baseAppResponse.getResult());
                }

                mView.hideLoading();

            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                mView.hideLoading();
            }
        }));
    }

    /**
     * Sends the user's text as message type 2 and updates that same local message in place. Its
     * send status becomes 66 on success, or -1 on a failed response or error, and it is then
     * passed to the view together with the reply or null.
     */
    public void sendRobotMessage(RobotChatMessage.MessageContentBean localMessage) {
        StringKeyValueHashMap hashMap = new StringKeyValueHashMap();

        hashMap
                .addParam("type", "2")
                .addParam("msgContent", localMessage.getMessage());

        addSubscribe(getModel().sendRobotMessage(hashMap).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<RobotChatMessage>(mView, false) {
            @Override
            public void onNext(RobotChatMessage questionBean) {
                if (questionBean.bResponseSuccess() && questionBean.getData() != null) {
                    //发送成功
                    localMessage.setMessageSendStatus(66);
                    // The reply timestamp is the current time divided by 1000 with integer
                    // division, so 1700000000123 becomes 1700000000. The reply is marked as not
                    // sent by the user, with smart chat type 6.
                    questionBean.getData().setDate(DateUtils.getCurrentTime() / 1000);
                    questionBean.getData().setbSendFromMine(false);
                    questionBean.getData().setSmartChatType("6");

                    String answer = questionBean.getData().getMessage();

                    // Replies that are empty or start with "Sorry" are shown as plain text. All
                    // other replies are tried as a JSON array of questions.
                    if (!TextUtils.isEmpty(answer) && !answer.startsWith("Sorry")) {
                        try {
                            // A reply that Gson cannot read as this list type throws, and the
                            // empty catch ignores it, so ordinary text answers fall through
                            // unchanged.
                            List<SmartRobotQuickQuestionBean.QuestionListBean> newLastQuestionList = new Gson().fromJson(answer, new TypeToken<List<SmartRobotQuickQuestionBean.QuestionListBean>>() {
                            }.getType());

                            // Only a non-empty parsed list turns the reply into a quick-question
                            // message and replaces the shared list. An empty array leaves both the
                            // reply and the shared list as they were.
                            if (newLastQuestionList != null && newLastQuestionList.size() > 0) {
                                //机器人提出的正确问题，需要展示出来。
                                lastLocalQuestionList = newLastQuestionList;
                                questionBean.getData().setbQuickQuestionType(true);
                                questionBean.getData().setQuestionListBeanList(newLastQuestionList);
                            }
                        } catch (Exception e) {

                        }
                    }


                    mView.showResponseMessageView(localMessage, questionBean.getData());
                } else {
                    //发送失败
                    localMessage.setMessageSendStatus(-1);
                    mView.showResponseMessageView(localMessage, null);
                }
            }

            // A network error marks the local message -1, the same as a failed response;
            // super.onError is not called here.
            @Override
            public void onError(Throwable error) {
                localMessage.setMessageSendStatus(-1);
                mView.showResponseMessageView(localMessage, null);
            }

        }));

    }

    public void translateMessageContent(SupportMessageBean supportMessageBean, String toLanguagePoint) {

    }

    public void sendMessage(String messageContent, boolean isTemp, String extInfo) {

    }

    public void recallMessage(SupportMessageBean messageBean) {


    }

    /**
     * Reports whether an answer solved the question, sent as isSolve 1 or 0. industryQuestionId
     * travels under the tempUserName key. answerTime is not sent but is handed back to the view on
     * success. Loading is hidden in every outcome.
     */
    public void accessAnswer(String loginName, String indMsgId, boolean isSolved, String industryQuestionId, long answerTime) {
        StringKeyValueHashMap hashMap = new StringKeyValueHashMap();

        hashMap.addParam("loginName", loginName)
                .addParam("customerType", "1")
                .addParam("indMsgId", indMsgId)
                .addParam("isSolve", isSolved ? "1" : "0")
                .addParam("tempUserName", industryQuestionId);

        mView.showLoading();


        addSubscribe(getModel().accessAnswer(hashMap).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView, true) {
            @Override
            public void onNext(BaseNoResultResponse baseAppResponse) {
                if (baseAppResponse.bResponseSuccess()) {
                    mView.showAccessAnswerSucceed(loginName, indMsgId, isSolved, industryQuestionId, answerTime);
                }

                mView.hideLoading();

            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                mView.hideLoading();
            }
        }));

    }


    /**
     * Fetches one stored answer by id. customerType is 1 when a user is logged in and 3 otherwise.
     */
    public void getSmartQuestionAnswerById(String id, String loginName) {

        StringKeyValueHashMap hashMap = new StringKeyValueHashMap();
        hashMap.addParam("loginName", loginName);

        if (UserDataManager.instance().bUserLogin()) {
            hashMap.addParam("customerType", "1");
        } else {
            hashMap.addParam("customerType", "3");
        }

        hashMap.addParam("id", id);

        addSubscribe(getModel().getSmartQuestionAnswerById(hashMap).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<SmartQusetionAnswerResultBean>(mView, true) {
            @Override
            public void onNext(SmartQusetionAnswerResultBean baseAppResponse) {
                if (baseAppResponse.bResponseSuccess()) {

                    // Builds a received robot message from the answer text and answer id, and
                    // passes it to the view with a null local message, since no sent message is
                    // involved.
                    RobotChatMessage.MessageContentBean  answerMessage = new RobotChatMessage.MessageContentBean();

                    answerMessage.setMessage(baseAppResponse.getData().getIndustryAnswer());

                    answerMessage.setIndMsgId(baseAppResponse.getData().getId());
                    answerMessage.setDate(DateUtils.getCurrentTime() / 1000);
                    answerMessage.setbSendFromMine(false);
                    answerMessage.setSmartChatType("6");

                    mView.showResponseMessageView(null,answerMessage);
                }
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
            }
        }));
    }

    /**
     * Gives the view the most recent question list; it is null before the first successful load.
     */
    public List<SmartRobotQuickQuestionBean.QuestionListBean> getLastLocalQuestionList() {
        return lastLocalQuestionList;
    }
}
