/*
 * Holds the review a user left on a sourcing request: data carries the score, the kind of comment
 * and the comment text.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.sourcing;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * The user's review of a finished sourcing request.
 */
public class SourcingCommentResponse extends BaseNoResultResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * All three fields are text: a caller parses the score before showing it as a rating, and
         * any of them may be null.
         */
        private String score;
        private String commentType;
        private String comment;

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getCommentType() {
            return commentType;
        }

        public void setCommentType(String commentType) {
            this.commentType = commentType;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }
    }
}
