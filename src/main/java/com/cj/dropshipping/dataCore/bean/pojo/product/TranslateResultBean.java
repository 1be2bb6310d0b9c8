/*
 * Holds a translation response whose data carries ids, the original message text, the target
 * languages, the translated text, the translating user and a creation time. Every text value is a
 * String stored as given, and data stays null until setData is called. The message system field is
 * an int that defaults to 0.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

public class TranslateResultBean extends BaseNoResultResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String messageId;
        /**
         * Spelled messageSyetem in the field and in both accessors, so any code that looks up this
         * property by name must use the same spelling.
         */
        private int messageSyetem;
        private String messageContent;
        private String translateLanguages;
        private String translateContent;
        private String translateUserId;
        /**
         * Kept as a String, so any parsing into a date is left to the caller.
         */
        private String createdAt;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMessageId() {
            return messageId;
        }

        public void setMessageId(String messageId) {
            this.messageId = messageId;
        }

        public int getMessageSyetem() {
            return messageSyetem;
        }

        public void setMessageSyetem(int messageSyetem) {
            this.messageSyetem = messageSyetem;
        }

        public String getMessageContent() {
            return messageContent;
        }

        public void setMessageContent(String messageContent) {
            this.messageContent = messageContent;
        }

        public String getTranslateLanguages() {
            return translateLanguages;
        }

        public void setTranslateLanguages(String translateLanguages) {
            this.translateLanguages = translateLanguages;
        }

        public String getTranslateContent() {
            return translateContent;
        }

        public void setTranslateContent(String translateContent) {
            this.translateContent = translateContent;
        }

        public String getTranslateUserId() {
            return translateUserId;
        }

        public void setTranslateUserId(String translateUserId) {
            this.translateUserId = translateUserId;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }
    }
}
