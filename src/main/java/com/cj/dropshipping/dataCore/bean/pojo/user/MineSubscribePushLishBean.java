/*
 * Holds one page of pushes in result.list. Each push has a title, content, a picture URL and a
 * creation time exactly as returned, and the class adds no local state or parsing of its own.
 */
package com.cj.dropshipping.dataCore.bean.pojo.user;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * One page of products pushed to the user's subscription.
 */
public class MineSubscribePushLishBean extends BaseNoResultResponse {

    /**
     * Null until set, so getResult() returns null for a reply that has no result.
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

        public static class ListBean {

            /**
             * The names keep snake case, so binding by field name, as Gson does by default, needs
             * the JSON keys to match exactly.
             */
            private String push_id;
            private String title;
            private String content;
            private String picurl;
            /**
             * Kept as text, so a caller must parse it, for example with Long.parseLong, before
             * formatting a date; an empty or non-numeric value makes that throw
             * NumberFormatException.
             */
            private String create_time; // epoch milliseconds

            public String getPush_id() {
                return push_id;
            }

            public void setPush_id(String push_id) {
                this.push_id = push_id;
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

            public String getPicurl() {
                return picurl;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}
