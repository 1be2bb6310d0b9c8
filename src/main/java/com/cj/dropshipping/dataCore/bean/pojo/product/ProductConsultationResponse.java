/*
 * Holds one page of product consultations as plain getter and setter pairs over a nested shape:
 * the response carries a DataBean, its list holds one ListBean per consultation, and each ListBean
 * holds its ReplyBean replies. Nothing here computes or checks a value, so every list and string
 * stays null until it is set, and the primitive fields read 0 or false. ReplyBean is also the
 * element type of ProductCommentEditResponse, so a change to its fields changes that reply list
 * too.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * A page of consultations (questions and reviews) on a product with their replies.
 */
public class ProductConsultationResponse extends BaseNoResultResponse {

    /**
     * The whole page; null until set, so a caller must check it before calling getList.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wrapper between the response and its entries; it has no paging fields of its own, only the
     * list.
     */
    public static class DataBean {

        /**
         * The consultations of this page in the order they were set; null until set.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    /**
     * One consultation. server_time (milliseconds) is shown when it is set, else the
     * craete_time text. source 2 marks an entry others may act on; isDeleted "1" marks a
     * deleted one. expand is local state: whether all replies are shown.
     */
    public static class ListBean {

        private String consulting_id;
        private String user_id;
        private String user_name;
        private String head;
        private String content;
        /**
         * The rating given with the entry; a float, so fractional values are kept, and 0 when
         * unset.
         */
        private float score;
        /**
         * Compared as a number, unlike isDeleted, which is compared as the text "1"; an unset
         * value reads 0, which is not 2.
         */
        private int source;
        private String isDeleted;
        /**
         * A long, so an absent value reads 0; that is the unset case in which craete_time is used
         * instead.
         */
        private long server_time;
        /**
         * Plain text shown as it comes; nothing here parses it.
         */
        private String craete_time;
        /**
         * Same ReplyBean type that ProductCommentEditResponse returns, so the two lists are
         * type-compatible; null until set.
         */
        private List<ReplyBean> reply;
        /**
         * Starts false for every entry, so replies begin collapsed until setExpand(true) is
         * called.
         */
        private boolean expand;

        public String getConsulting_id() {
            return consulting_id;
        }

        public void setConsulting_id(String consulting_id) {
            this.consulting_id = consulting_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public String getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(String isDeleted) {
            this.isDeleted = isDeleted;
        }

        public long getServer_time() {
            return server_time;
        }

        public void setServer_time(long server_time) {
            this.server_time = server_time;
        }

        public String getCraete_time() {
            return craete_time;
        }

        public void setCraete_time(String craete_time) {
            this.craete_time = craete_time;
        }

        public List<ReplyBean> getReply() {
            return reply;
        }

        public void setReply(List<ReplyBean> reply) {
            this.reply = reply;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }
    }

    /**
     * One reply. reply_id is its own id and superiorid the reply it answers; isReplay "1" marks
     * a reply to a reply.
     */
    public static class ReplyBean {

        /**
         * Another reply's superiorid may hold this value.
         */
        private String reply_id;
        /**
         * Ties the reply back to its ListBean, whose consulting_id holds the same value.
         */
        private String consulting_id;
        private String superiorid;
        private String user_id;
        private String user_name;
        private String head;
        private String content;
        /**
         * Text, so it is compared with "1"; any other value, null included, does not mark a reply
         * to a reply.
         */
        private String isReplay;
        private String isDeleted;
        /**
         * Same rule as in ListBean: milliseconds, and 0 when unset.
         */
        private long server_time;
        private String craete_time;

        public String getReply_id() {
            return reply_id;
        }

        public void setReply_id(String reply_id) {
            this.reply_id = reply_id;
        }

        public String getConsulting_id() {
            return consulting_id;
        }

        public void setConsulting_id(String consulting_id) {
            this.consulting_id = consulting_id;
        }

        public String getSuperiorid() {
            return superiorid;
        }

        public void setSuperiorid(String superiorid) {
            this.superiorid = superiorid;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getIsReplay() {
            return isReplay;
        }

        public void setIsReplay(String isReplay) {
            this.isReplay = isReplay;
        }

        public String getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(String isDeleted) {
            this.isDeleted = isDeleted;
        }

        public long getServer_time() {
            return server_time;
        }

        public void setServer_time(long server_time) {
            this.server_time = server_time;
        }

        public String getCraete_time() {
            return craete_time;
        }

        public void setCraete_time(String craete_time) {
            this.craete_time = craete_time;
        }
    }
}
