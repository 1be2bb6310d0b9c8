/*
 * Maps a forum profile reply: data groups the shown user (UserBean), their totals (CountBean) and
 * two flags about the viewer's relation to them. Both flags are kept as the int the reply sends;
 * isBlock is read as a boolean through isBlock(), while follow is returned raw, so callers compare
 * it with 1 themselves. Every UserBean field is a string and every CountBean field an int, so a
 * missing counter reads 0 rather than null.
 */
package com.cj.accountmoudle.dataCore.bean.pojo;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * A forum user's profile page: the user, the viewer's relation to them, and their counters.
 */
public class ForumPersonInfoBean extends BaseNoResultResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Profile fields, all strings and null when absent; user itself is null until set.
         */
        private UserBean user;
        /**
         * Each total is an int that reads 0 when the reply leaves it out, so 0 cannot tell "none"
         * from "not sent".
         */
        private CountBean count;
        /**
         * 1 when the viewer follows this user, else 0.
         */
        private int follow;
        /**
         * 1 when the viewer has blocked this user, else 0.
         */
        private int isBlock;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public CountBean getCount() {
            return count;
        }

        public void setCount(CountBean count) {
            this.count = count;
        }

        /**
         * Raw int, unlike isBlock(): the check against 1 is left to the caller.
         */
        public int getFollow() {
            return follow;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }

        /**
         * Only exactly 1 gives true; 0, a missing value (default 0) or any other number such as 2
         * gives false.
         */
        public boolean isBlock() {
            return isBlock == 1;
        }

        /**
         * Takes the int form so a caller stores the same 0/1 encoding the reply uses; there is no
         * boolean setter.
         */
        public void setIsBlock(int isBlock) {
            this.isBlock = isBlock;
        }

        public static class UserBean {

            private String id;
            private String name;
            private String img;
            private String qianming;
            private String shopUrl;
            private String remark;
            /**
             * industryId and industryName come as a pair; the id is kept as a string, not a
             * number.
             */
            private String industryId;
            private String industryName;
            private String jobName;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getShopUrl() {
                return shopUrl;
            }

            public void setShopUrl(String shopUrl) {
                this.shopUrl = shopUrl;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getIndustryId() {
                return industryId;
            }

            public void setIndustryId(String industryId) {
                this.industryId = industryId;
            }

            public String getIndustryName() {
                return industryName;
            }

            public void setIndustryName(String industryName) {
                this.industryName = industryName;
            }

            public String getJobName() {
                return jobName;
            }

            public void setJobName(String jobName) {
                this.jobName = jobName;
            }
        }

        public static class CountBean {

            /**
             * follows and passiveFollows, like collections and passiveCollections, are separate
             * counters; nothing here derives one from the other.
             */
            private int follows;
            private int passiveFollows;
            private int zan;
            private int passiveCollections;
            /**
             * answers, articles and questions count each kind of post apart; nothing sums them
             * into one total.
             */
            private int answers;
            private int articles;
            private int questions;
            private int collections;

            public int getFollows() {
                return follows;
            }

            public void setFollows(int follows) {
                this.follows = follows;
            }

            public int getPassiveFollows() {
                return passiveFollows;
            }

            public void setPassiveFollows(int passiveFollows) {
                this.passiveFollows = passiveFollows;
            }

            public int getZan() {
                return zan;
            }

            public void setZan(int zan) {
                this.zan = zan;
            }

            public int getPassiveCollections() {
                return passiveCollections;
            }

            public void setPassiveCollections(int passiveCollections) {
                this.passiveCollections = passiveCollections;
            }

            public int getAnswers() {
                return answers;
            }

            public void setAnswers(int answers) {
                this.answers = answers;
            }

            public int getArticles() {
                return articles;
            }

            public void setArticles(int articles) {
                this.articles = articles;
            }

            public int getQuestions() {
                return questions;
            }

            public void setQuestions(int questions) {
                this.questions = questions;
            }

            public int getCollections() {
                return collections;
            }

            public void setCollections(int collections) {
                this.collections = collections;
            }
        }
    }
}
