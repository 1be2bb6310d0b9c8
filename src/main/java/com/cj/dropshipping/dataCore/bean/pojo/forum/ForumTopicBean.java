/*
 * Holds the forum topics as a response whose data is a list of DataBean entries, each a topic's
 * id, name, image, counters and a follow flag.
 */
package com.cj.dropshipping.dataCore.bean.pojo.forum;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * The forum topics.
 */
public class ForumTopicBean extends BaseNoResultResponse {

    /**
     * A plain list; MineAttentionTopicListBean reuses DataBean inside its own wrapper.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One topic with its follower and answer counts. isfollow tells whether the user follows
     * it; the guide screen also toggles it locally.
     */
    public static class DataBean {

        private String id;
        private String tpName;
        private String tpImg;
        /**
         * Counters stored as ints; setIsfollow does not change follows, so a caller toggling the
         * flag must adjust the count itself.
         */
        private int follows;
        private int answers;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTpName() {
            return tpName;
        }

        public void setTpName(String tpName) {
            this.tpName = tpName;
        }

        public String getTpImg() {
            return tpImg;
        }

        public void setTpImg(String tpImg) {
            this.tpImg = tpImg;
        }

        public int getFollows() {
            return follows;
        }

        public void setFollows(int follows) {
            this.follows = follows;
        }

        public int getAnswers() {
            return answers;
        }

        public void setAnswers(int answers) {
            this.answers = answers;
        }

        /**
         * Declared below the other accessors but part of the same bean; false by default, so a new
         * topic starts unfollowed.
         */
        private boolean isfollow;

        /**
         * The getter is named isfollow while the setter is setIsfollow; the pair stands as it is.
         */
        public boolean isfollow() {
            return isfollow;
        }

        public void setIsfollow(boolean isfollow) {
            this.isfollow = isfollow;
        }
    }
}
