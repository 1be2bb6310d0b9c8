/*
 * Holds one page of forum posts as a response whose data wraps a single list of ListBean entries.
 * Each ListBean carries the post, its user, the user of the operation that brought it into the
 * list, counters and the viewer's flags, all as plain stored values. Ids here are strings while
 * the flags and counters are ints, so callers compare ids as text. An absent list stays null;
 * nothing substitutes an empty one.
 */
package com.cj.dropshipping.dataCore.bean.pojo.forum;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * A page of forum posts (articles, questions and answers) of a topic or a user.
 */
public class ForumAttentionTopicContentListBean extends BaseNoResultResponse {

    /**
     * Null when not set, so getData().getList() needs a null check at both steps.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * May be null; the getter returns the field as is, unlike ArticleCommentBean.getLtcmList.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One post. articleType tells the kind of post; the o* fields name the user of the
         * operation (otype) that brought the post into the list. The is* flags are 1 when the
         * viewer has praised, collected or followed the post.
         */
        public static class ListBean {

            /**
             * Post id kept as a string, so compare it with equals rather than ==.
             */
            private String id;
            /**
             * userId, name, img and qianming describe the post's own user, kept apart from the o*
             * fields, which may name a different user.
             */
            private String userId;
            private String name;
            private String img;
            private String qianming;
            /**
             * A string like userId, so the two can be compared with equals to tell whether the
             * operation user and the post's user are the same.
             */
            private String ouserId;
            private String oname;
            private String ouserImg;
            /**
             * Int code of the operation, 0 when no value is given; the bean gives no names for its
             * values.
             */
            private int otype;
            /**
             * Int code for the kind of post, 0 by default.
             */
            private int articleType;
            private String title;
            /**
             * Kept beside title, so a post can carry its own title and a question title at once.
             */
            private String questionTitle;
            private String content;
            /**
             * May be null; the bean holds the string as given.
             */
            private String mainImg;
            /**
             * Time kept as text and not parsed into a date here.
             */
            private String updateTimeZone;
            /**
             * Counters stored as plain ints. Toggling isZan, isCollection or isFollow does not
             * change zan, collections or follows, so a caller that flips a flag must adjust the
             * matching counter too.
             */
            private int views;
            private int replies;
            private int answers;
            private int zan;
            private int collections;
            private int follows;
            /**
             * Each flag is an int with 1 meaning set and 0 the default.
             */
            private int isZan;
            private int isCollection;
            private int isFollow;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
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

            public String getOuserId() {
                return ouserId;
            }

            public void setOuserId(String ouserId) {
                this.ouserId = ouserId;
            }

            public String getOname() {
                return oname;
            }

            public void setOname(String oname) {
                this.oname = oname;
            }

            public String getOuserImg() {
                return ouserImg;
            }

            public void setOuserImg(String ouserImg) {
                this.ouserImg = ouserImg;
            }

            public int getOtype() {
                return otype;
            }

            public void setOtype(int otype) {
                this.otype = otype;
            }

            public int getArticleType() {
                return articleType;
            }

            public void setArticleType(int articleType) {
                this.articleType = articleType;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getQuestionTitle() {
                return questionTitle;
            }

            public void setQuestionTitle(String questionTitle) {
                this.questionTitle = questionTitle;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getMainImg() {
                return mainImg;
            }

            public void setMainImg(String mainImg) {
                this.mainImg = mainImg;
            }

            public String getUpdateTimeZone() {
                return updateTimeZone;
            }

            public void setUpdateTimeZone(String updateTimeZone) {
                this.updateTimeZone = updateTimeZone;
            }

            public int getViews() {
                return views;
            }

            public void setViews(int views) {
                this.views = views;
            }

            public int getReplies() {
                return replies;
            }

            public void setReplies(int replies) {
                this.replies = replies;
            }

            public int getAnswers() {
                return answers;
            }

            public void setAnswers(int answers) {
                this.answers = answers;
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

            public int getFollows() {
                return follows;
            }

            public void setFollows(int follows) {
                this.follows = follows;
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

            public int getIsFollow() {
                return isFollow;
            }

            public void setIsFollow(int isFollow) {
                this.isFollow = isFollow;
            }
        }
    }
}
