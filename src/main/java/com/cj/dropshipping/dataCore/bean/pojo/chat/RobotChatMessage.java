/*
 * Wraps one message of a robot chat, with the response carrying a single MessageContentBean in
 * data. The bean implements the adapter library's MultiItemEntity, so getItemType picks one of the
 * VIEW_TYPE constants from the quick-question flag, the welcome flag and the sender flag, checked
 * in that order. The smartChatType code string drives the b-prefixed type predicates, and
 * bCanAssess combines one of them with indMsgId.
 */
package com.cj.dropshipping.dataCore.bean.pojo.chat;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

public class RobotChatMessage extends BaseNoResultResponse {


    private MessageContentBean data;

    public MessageContentBean getData() {
        return data;
    }

    public void setData(MessageContentBean data) {
        this.data = data;
    }

    public static class MessageContentBean implements MultiItemEntity {
        private String sendName;
        private int ImageUploadProgress;
        private String baseMsgId;
        private long date;
        private String indMsgId;
        private String message;
        private String smartChatType;
        private boolean bSendFromMine;
        /**
         * Defaults to false, and when set it overrides every other flag in getItemType.
         */
        private boolean bQuickQuestionType = false;
         /**
          * The getter returns this unchanged, so it may be null when no quick questions were
          * attached.
          */
         private List<SmartRobotQuickQuestionBean.QuestionListBean> questionListBeanList;

        /**
         * Gson honours these false flags only when built with
         * excludeFieldsWithoutExposeAnnotation; otherwise the annotation has no effect. The boxed
         * Boolean keeps a third state: null until a value is set.
         */
        @Expose(serialize = false, deserialize = false)
        private Boolean AccessAnswerSolved = null;

        public Boolean getAccessAnswerSolved() {
            return AccessAnswerSolved;
        }

        public void setAccessAnswerSolved(Boolean accessAnswerSolved) {
            AccessAnswerSolved = accessAnswerSolved;
        }

        /**
         * The checks run in a fixed priority order. A message with both bQuickQuestionType and
         * bSendFromMine true returns VIEW_TYPE_QUICK_QUESTION (2), not VIEW_TYPE_RiGHT (1). Only a
         * message with neither flag set falls through to the sender check.
         */
        @Override
        public int getItemType() {
            if (bQuickQuestionType)
                return VIEW_TYPE_QUICK_QUESTION;

            if (bSmartAgentWelcomMessage)
                return VIEW_TYPE_WELCOME_WORD;

            return bSendFromMine ? VIEW_TYPE_RiGHT : VIEW_TYPE_LEFT;
        }

        /**
         * True only when the code matches bSmartType and indMsgId is neither null nor empty, as
         * TextUtils.isEmpty treats both null and "" as empty.
         */
        public boolean bCanAssess(){
           return this.bSmartType() && !TextUtils.isEmpty(this.indMsgId);
        }

        /**
         * equals is called on the literal, so a null smartChatType gives false here and in the
         * other type checks instead of throwing.
         */
        public boolean bSmartType(){
            return "6".equals(getSmartChatType());
        }


        /**
         * True for any code other than the four matched by the other checks, including null.
         */
        public boolean bUnknownType(){
            return !bTextType() && !bSystemMessage() && !bImageType() && !bSmartType();
        }

        public boolean bSystemMessage(){
            return "5".equals(getSmartChatType());
        }

        public boolean bTextType(){
            return  "1".equals(getSmartChatType());
        }

        public boolean bImageType(){
            return "2".equals(getSmartChatType());
        }


        public static final int VIEW_TYPE_LEFT = 0;
        public static final int VIEW_TYPE_RiGHT = 1;
        public static final int VIEW_TYPE_QUICK_QUESTION = 2;
        /**
         * Negative, so it cannot collide with the three non-negative view types above.
         */
        public static final int VIEW_TYPE_WELCOME_WORD = -2;

        /**
         * Starts at 0 and is only changed through setMessageSendStatus; this class defines no
         * named status values.
         */
        private int messageSendStatus = 0;

        public String getSendName() {
            return sendName;
        }

        public void setSendName(String sendName) {
            this.sendName = sendName;
        }

        public int getImageUploadProgress() {
            return ImageUploadProgress;
        }

        public void setImageUploadProgress(int imageUploadProgress) {
            ImageUploadProgress = imageUploadProgress;
        }

        public long getDate() {
            return date;
        }

        public void setDate(long date) {
            this.date = date;
        }

        public int getMessageSendStatus() {
            return messageSendStatus;
        }

        public void setMessageSendStatus(int messageSendStatus) {
            this.messageSendStatus = messageSendStatus;
        }

        public boolean isbSendFromMine() {
            return bSendFromMine;
        }

        public void setbSendFromMine(boolean bSendFromMine) {
            this.bSendFromMine = bSendFromMine;
        }

        public String getBaseMsgId() {
            return baseMsgId;
        }

        public void setBaseMsgId(String baseMsgId) {
            this.baseMsgId = baseMsgId;
        }


        /**
         * Declared after several methods, but field initializers still run before any constructor
         * body, so getItemType always sees false until setbSmartAgentWelcomMessage is called.
         */
        private boolean bSmartAgentWelcomMessage = false;
        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getSmartChatType() {
            return smartChatType;
        }

        public void setSmartChatType(String smartChatType) {
            this.smartChatType = smartChatType;
        }

        public List<SmartRobotQuickQuestionBean.QuestionListBean> getQuestionListBeanList() {
            return questionListBeanList;
        }

        public void setQuestionListBeanList(List<SmartRobotQuickQuestionBean.QuestionListBean> questionListBeanList) {
            this.questionListBeanList = questionListBeanList;
        }

        public boolean isbQuickQuestionType() {
            return bQuickQuestionType;
        }

        public void setbQuickQuestionType(boolean bQuickQuestionType) {
            this.bQuickQuestionType = bQuickQuestionType;
        }

        public String getIndMsgId() {
            return indMsgId;
        }

        public void setIndMsgId(String indMsgId) {
            this.indMsgId = indMsgId;
        }

        public boolean isbSmartAgentWelcomMessage() {
            return bSmartAgentWelcomMessage;
        }

        public void setbSmartAgentWelcomMessage(boolean bSmartAgentWelcomMessage) {
            this.bSmartAgentWelcomMessage = bSmartAgentWelcomMessage;
        }
    }
}
