/*
 * Holds a reply with the comments on a video's product. The status fields come from
 * BaseNoResultResponse and the payload sits in result. ResultBean gives whether the user has
 * commented, the total across pages and this page's comments, and ListBean describes one comment.
 * Each field has only a plain getter and setter, and unset fields keep Java defaults.
 */
package com.cj.videoplayer.bean.pojo.comment;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * A page of comments on the product of a video.
 */
public class VideoProductCommentPojo extends BaseNoResultResponse {

    /**
     * null until set, so check it before reading the totals or the list.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * isComment tells whether the logged-in user has commented; totalNumber is the number of
     * comments in all pages.
     */
    public static class ResultBean {

        /**
         * Defaults to false, so an unset value reads the same as "has not commented".
         */
        private boolean isComment;
        /**
         * Counts all pages while list holds only one, so more remain while fewer comments are
         * loaded than this, for example 20 loaded of 45.
         */
        private int totalNumber;
        private List<ListBean> list;

        public boolean isIsComment() {
            return isComment;
        }

        public void setIsComment(boolean isComment) {
            this.isComment = isComment;
        }

        public int getTotalNumber() {
            return totalNumber;
        }

        public void setTotalNumber(int totalNumber) {
            this.totalNumber = totalNumber;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One comment. createDate is in seconds.
         */
        public static class ListBean {

            /**
             * The author's name comes as separate firstName and lastName, unlike the single
             * fullName in ProductCommentPojo.
             */
            private String accountId;
            private String accountName;
            private String firstName;
            private String lastName;
            private String accountImg;
            private String content;
            /**
             * Seconds, so multiply by 1000 for Java's millisecond time APIs; 90 becomes 90000.
             */
            private long createDate;

            public String getAccountId() {
                return accountId;
            }

            public void setAccountId(String accountId) {
                this.accountId = accountId;
            }

            public String getAccountName() {
                return accountName;
            }

            public void setAccountName(String accountName) {
                this.accountName = accountName;
            }

            public String getFirstName() {
                return firstName;
            }

            public void setFirstName(String firstName) {
                this.firstName = firstName;
            }

            public String getLastName() {
                return lastName;
            }

            public void setLastName(String lastName) {
                this.lastName = lastName;
            }

            public String getAccountImg() {
                return accountImg;
            }

            public void setAccountImg(String accountImg) {
                this.accountImg = accountImg;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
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
