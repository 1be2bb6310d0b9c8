/*
 * Carries the detail of one forum article. The status part comes from BaseCodeMsgResponse, and
 * this class adds only data, whose DataBean holds the article, its author and its counters. Every
 * accessor passes its value through unchanged, with no defaults beyond Java's own (0 for ints,
 * null for references). videos arrives as one string, while videosList is a separate field that a
 * caller must fill; nothing here splits one into the other.
 */
package com.cj.dropshipping.dataCore.bean.pojo.forum;

import java.util.List;

import moudle.cj.common.base.pojo.BaseCodeMsgResponse;

/**
 * The detail of one forum article.
 */
public class ArticleDetailResponse extends BaseCodeMsgResponse {

    /**
     * Null when not set, so callers need a null check before reading the article.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The article and its author. videos is a comma-separated list of video URLs; videosList is
     * set locally to the videos marked in the content. topicId names the question the post
     * belongs to. isZan and isCollection are 1 when the viewer has praised or collected it.
     */
    public static class DataBean {

        private int userId;
        private int topicId;
        private String name;
        private String img;
        private String qianming;
        private String title;
        private String content;
        /**
         * Raw comma-separated string; it stays as given and is not kept in step with videosList.
         */
        private String videos;
        /**
         * Null until setVideosList is called; the getter does not derive it from videos or from
         * content.
         */
        private List<String> videosList;
        /**
         * Int code for the kind of article; the bean gives no names for its values.
         */
        private int articleType;
        /**
         * Counters of replies, praises and collections stored as plain ints, so changing isZan or
         * isCollection does not adjust zan or collections.
         */
        private int replies;
        private int zan;
        private int collections;
        /**
         * Flags stored as int, not boolean, with 1 meaning set and 0 the default when no value is
         * given.
         */
        private int isZan;
        private int isCollection;
        private String updateTimeZone;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getQianming() {
            return qianming;
        }

        public void setQianming(String qianming) {
            this.qianming = qianming;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getVideos() {
            return videos;
        }

        public void setVideos(String videos) {
            this.videos = videos;
        }

        public int getArticleType() {
            return articleType;
        }

        public void setArticleType(int articleType) {
            this.articleType = articleType;
        }

        public int getReplies() {
            return replies;
        }

        public void setReplies(int replies) {
            this.replies = replies;
        }

        public int getZan() {
            return zan;
        }

        public void setZan(int zan) {
            this.zan = zan;
        }

        public int getCollections() {
            return collections;
        }

        public void setCollections(int collections) {
            this.collections = collections;
        }

        public int getIsZan() {
            return isZan;
        }

        public void setIsZan(int isZan) {
            this.isZan = isZan;
        }

        public int getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(int isCollection) {
            this.isCollection = isCollection;
        }

        public String getUpdateTimeZone() {
            return updateTimeZone;
        }

        public void setUpdateTimeZone(String updateTimeZone) {
            this.updateTimeZone = updateTimeZone;
        }

        public int getTopicId() {
            return topicId;
        }

        public void setTopicId(int topicId) {
            this.topicId = topicId;
        }

        /**
         * Stores the list reference as given, so later changes to that list show through
         * getVideosList.
         */
        public void setVideosList(List<String> videosList) {
            this.videosList = videosList;
        }

        public List<String> getVideosList() {
            return videosList;
        }
    }
}
