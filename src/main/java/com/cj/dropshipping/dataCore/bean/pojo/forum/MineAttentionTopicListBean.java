/*
 * Holds the followed topics as a response whose data wraps one list of ForumTopicBean.DataBean
 * entries.
 */
package com.cj.dropshipping.dataCore.bean.pojo.forum;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * The topics the logged-in user follows.
 */
public class MineAttentionTopicListBean extends BaseNoResultResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Reuses ForumTopicBean.DataBean, so any change to that class changes this list's entries
         * too.
         */
        private List<ForumTopicBean.DataBean> list;

        public List<ForumTopicBean.DataBean> getList() {
            return list;
        }

        public void setList(List<ForumTopicBean.DataBean> list) {
            this.list = list;
        }
    }
}
