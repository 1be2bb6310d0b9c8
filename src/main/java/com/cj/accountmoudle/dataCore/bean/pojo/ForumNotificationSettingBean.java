/*
 * Holds the forum settings reply under data; unlike most replies here it extends
 * BaseCodeMsgResponse. DataBean pairs the two forum language names with seven notification
 * switches, each a string, so a switch missing from the reply stays null and equals neither "ON"
 * nor "OFF".
 */
package com.cj.accountmoudle.dataCore.bean.pojo;

import moudle.cj.common.base.pojo.BaseCodeMsgResponse;

/**
 * The forum settings of a user: languages and which notifications are on. Each *Set value is
 * "ON" or "OFF".
 */
public class ForumNotificationSettingBean extends BaseCodeMsgResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Its own id, separate from userId.
         */
        private int id;
        private int userId;
        /**
         * The same pair of language names ForumLoginInfoBean carries in its SettingDataBean.
         */
        private String languageName;
        private String translateName;
        /**
         * followSet and the zan and comment switches below are kept as strings; none is turned
         * into a boolean here.
         */
        private String followSet;
        /**
         * Three zan switches, one per kind of post: article, answer and question.
         */
        private String zanArticleSet;
        private String zanAnswerSet;
        private String zanQuestionSet;
        /**
         * Three comment switches, one per kind of post: answer, question and article.
         */
        private String commentAnswerSet;
        private String commentQuestionSet;
        private String commentArticleSet;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getLanguageName() {
            return languageName;
        }

        public void setLanguageName(String languageName) {
            this.languageName = languageName;
        }

        public String getTranslateName() {
            return translateName;
        }

        public void setTranslateName(String translateName) {
            this.translateName = translateName;
        }

        public String getFollowSet() {
            return followSet;
        }

        public void setFollowSet(String followSet) {
            this.followSet = followSet;
        }

        public String getZanArticleSet() {
            return zanArticleSet;
        }

        public void setZanArticleSet(String zanArticleSet) {
            this.zanArticleSet = zanArticleSet;
        }

        public String getZanAnswerSet() {
            return zanAnswerSet;
        }

        public void setZanAnswerSet(String zanAnswerSet) {
            this.zanAnswerSet = zanAnswerSet;
        }

        public String getZanQuestionSet() {
            return zanQuestionSet;
        }

        public void setZanQuestionSet(String zanQuestionSet) {
            this.zanQuestionSet = zanQuestionSet;
        }

        public String getCommentAnswerSet() {
            return commentAnswerSet;
        }

        public void setCommentAnswerSet(String commentAnswerSet) {
            this.commentAnswerSet = commentAnswerSet;
        }

        public String getCommentQuestionSet() {
            return commentQuestionSet;
        }

        public void setCommentQuestionSet(String commentQuestionSet) {
            this.commentQuestionSet = commentQuestionSet;
        }

        public String getCommentArticleSet() {
            return commentArticleSet;
        }

        public void setCommentArticleSet(String commentArticleSet) {
            this.commentArticleSet = commentArticleSet;
        }
    }
}
