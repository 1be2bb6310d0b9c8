/*
 * Holds one page of follow relations as a response whose data wraps a list of ListBean entries.
 * Each entry pairs the two user ids of the relation with a follow status, plus the profile and
 * counters of the user shown, all stored as given. Ids are strings and counters are ints; nothing
 * here computes or checks them.
 */
package com.cj.dropshipping.dataCore.bean.pojo.forum;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * A page of the users a forum user follows or is followed by.
 */
public class ForumMineAttentionBean extends BaseNoResultResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * May be null; the getter returns it unchanged.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One follow relation between user_id and follow_user_id. follow_status 0 means not
         * followed back.
         */
        public static class ListBean {

            /**
             * user_id and follow_user_id are both strings, so compare them with equals to tell
             * which side of the relation a given user is on.
             */
            private String user_id;
            private String follow_user_id;
            /**
             * 0 by default, which the note above reads as not followed back, so a missing value
             * shows as not followed back.
             */
            private int follow_status;
            private String name;
            private String img;
            private String qianming;
            /**
             * Counters of praises and fans stored as plain ints; they do not change when
             * follow_status does.
             */
            private int zanCount;
            private int fansCount;

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getFollow_user_id() {
                return follow_user_id;
            }

            public void setFollow_user_id(String follow_user_id) {
                this.follow_user_id = follow_user_id;
            }

            public int getFollow_status() {
                return follow_status;
            }

            public void setFollow_status(int follow_status) {
                this.follow_status = follow_status;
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

            public int getZanCount() {
                return zanCount;
            }

            public void setZanCount(int zanCount) {
                this.zanCount = zanCount;
            }

            public int getFansCount() {
                return fansCount;
            }

            public void setFansCount(int fansCount) {
                this.fansCount = fansCount;
            }
        }
    }
}
