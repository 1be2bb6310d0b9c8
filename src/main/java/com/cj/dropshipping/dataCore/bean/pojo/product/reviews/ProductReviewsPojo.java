/*
 * Holds one page of product reviews: result wraps a list of ListBean entries, each one buyer's
 * review with name, text, score, date, country, flag and images. Nothing here pages, sorts or
 * filters; the getters hand back the held objects as they are.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.reviews;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * A page of the buyer reviews of a product.
 */
public class ProductReviewsPojo extends BaseNoResultResponse {

    /**
     * Null until set, so callers check it before reaching for the list.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One review. score is a number in text, commentDate in milliseconds; imageList holds
         * image URLs and flagUrlPhone the flag image of countryCode.
         */
        public static class ListBean {

            private String userName;
            private String body;
            /**
             * Being text, a score must be parsed before it can drive a rating display, and it may
             * be null.
             */
            private String score;
            /**
             * A primitive long, so a review without a date reads as 0, which a date formatter
             * shows as the start of the epoch rather than as an empty value.
             */
            private long commentDate;
            private String countryCode;
            private String flagUrlPhone;
            /**
             * May be null as well as empty, so a review without pictures needs both cases handled
             * before the URLs are loaded.
             */
            private List<String> imageList;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getBody() {
                return body;
            }

            public void setBody(String body) {
                this.body = body;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public long getCommentDate() {
                return commentDate;
            }

            public void setCommentDate(long commentDate) {
                this.commentDate = commentDate;
            }

            public String getCountryCode() {
                return countryCode;
            }

            public void setCountryCode(String countryCode) {
                this.countryCode = countryCode;
            }

            public String getFlagUrlPhone() {
                return flagUrlPhone;
            }

            public void setFlagUrlPhone(String flagUrlPhone) {
                this.flagUrlPhone = flagUrlPhone;
            }

            public List<String> getImageList() {
                return imageList;
            }

            public void setImageList(List<String> imageList) {
                this.imageList = imageList;
            }
        }
    }
}
