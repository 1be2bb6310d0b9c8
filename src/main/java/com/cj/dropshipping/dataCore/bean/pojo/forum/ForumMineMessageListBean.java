/*
 * Holds one page of forum notifications as a response whose data carries a total and a list of
 * ListBean entries. Each entry records who acted, the operation code, the target ids, the text,
 * the read state and the creation time, all stored as given. total and the list size are separate
 * values: total is whatever was set and is not derived from the list.
 */
package com.cj.dropshipping.dataCore.bean.pojo.forum;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * A page of the forum notifications of the logged-in user.
 */
public class ForumMineMessageListBean extends BaseNoResultResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * 0 by default and never recomputed from list, so the two may differ, for example a total
         * of 45 with 20 entries in the list.
         */
        private int total;
        /**
         * May be null; the getter returns it unchanged.
         */
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One notification: userId did operationType on a question (questionId) or another
         * post (detailId). readStatus 1 means read and 2 unread.
         */
        public static class ListBean {

            private String id;
            private String userId;
            private String userName;
            private String userImg;
            /**
             * Int code of the action, 0 when not set; the bean gives no names for its values.
             */
            private int operationType;
            /**
             * questionId is a string while detailId is a long, so the two targets are compared
             * differently (equals versus ==).
             */
            private String questionId;
            /**
             * 0 when not set; as a long it holds ids beyond the int range.
             */
            private long detailId;
            private String content;
            /**
             * 0 by default, which is neither 1 nor 2, so a missing value reads as neither read nor
             * unread.
             */
            private int readStatus;
            /**
             * Time kept as text and not parsed here.
             */
            private String createTimeZone;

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

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserImg() {
                return userImg;
            }

            public void setUserImg(String userImg) {
                this.userImg = userImg;
            }

            public int getOperationType() {
                return operationType;
            }

            public void setOperationType(int operationType) {
                this.operationType = operationType;
            }

            public String getQuestionId() {
                return questionId;
            }

            public void setQuestionId(String questionId) {
                this.questionId = questionId;
            }

            public long getDetailId() {
                return detailId;
            }

            public void setDetailId(long detailId) {
                this.detailId = detailId;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getReadStatus() {
                return readStatus;
            }

            public void setReadStatus(int readStatus) {
                this.readStatus = readStatus;
            }

            public String getCreateTimeZone() {
                return createTimeZone;
            }

            public void setCreateTimeZone(String createTimeZone) {
                this.createTimeZone = createTimeZone;
            }
        }
    }
}
