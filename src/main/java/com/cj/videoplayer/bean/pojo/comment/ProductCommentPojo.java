/*
 * Holds a reply with a product's comments. The status fields come from BaseNoResultResponse and
 * the payload sits in result. ResultBean carries the totals, the user's own comment and one page
 * of comments, and ListBean describes a single comment in both places. The classes only hold
 * values: every field has a plain getter and setter, and nothing is checked or computed. Fields
 * never set keep Java defaults, which is null for objects and 0 for count and createDate.
 */
package com.cj.videoplayer.bean.pojo.comment;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * A page of comments on a product.
 */
public class ProductCommentPojo extends BaseNoResultResponse {

    /**
     * null until set, so check getResult() before reading counts or the list.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * count is the number of comments and scoreCount the sum of their scores, as a number in
     * text. dbLocproductComment is the logged-in user's own comment, null when the user has not
     * commented yet.
     */
    public static class ResultBean {

        /**
         * 0 both when unset and when there are no comments.
         */
        private int count;
        /**
         * Must be parsed before use. With count 10 and scoreCount "45", the average is 45 / 10 =
         * 4.5.
         */
        private String scoreCount;
        /**
         * Same type as the entries of list, so it carries the same name, content, score and date
         * fields.
         */
        private ListBean dbLocproductComment;
        /**
         * null when unset, which differs from an empty page.
         */
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getScoreCount() {
            return scoreCount;
        }

        public void setScoreCount(String scoreCount) {
            this.scoreCount = scoreCount;
        }

        public ListBean getDbLocproductComment() {
            return dbLocproductComment;
        }

        public void setDbLocproductComment(ListBean dbLocproductComment) {
            this.dbLocproductComment = dbLocproductComment;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One comment. score is a number in text; createDate is in milliseconds.
         */
        public static class ListBean {

            /**
             * Three name fields are kept side by side; this class does not choose between them.
             */
            private String fullName;
            private String firstName;
            private String dspAccountName;
            private String dspAccountImg;
            private String content;
            /**
             * Text, so it must be parsed to a number before it can be compared or summed.
             */
            private String score;
            /**
             * Milliseconds, unlike VideoProductCommentPojo's createDate in seconds. Divide by 1000
             * to compare the two, so 90000 here equals 90 there.
             */
            private long createDate;

            public String getFullName() {
                return fullName;
            }

            public void setFullName(String fullName) {
                this.fullName = fullName;
            }

            public String getFirstName() {
                return firstName;
            }

            public void setFirstName(String firstName) {
                this.firstName = firstName;
            }

            public String getDspAccountName() {
                return dspAccountName;
            }

            public void setDspAccountName(String dspAccountName) {
                this.dspAccountName = dspAccountName;
            }

            public String getDspAccountImg() {
                return dspAccountImg;
            }

            public void setDspAccountImg(String dspAccountImg) {
                this.dspAccountImg = dspAccountImg;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }
        }
    }
}
