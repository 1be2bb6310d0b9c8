/*
 * Response bean for quick questions. On top of the fields inherited from BaseNoResultResponse, it
 * holds a list of QuestionListBean entries. Each entry is a question with its answer, keyword,
 * source, status, view count and creator. Every member is a plain field with a getter and setter.
 * No getter substitutes a default, so absent strings and lists come back as null and absent
 * primitives as 0 or false.
 */
package com.cj.dropshipping.dataCore.bean.pojo.chat;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * 快捷问题请求数据model
 */
public class SmartRobotQuickQuestionBean extends BaseNoResultResponse {

    /**
     * Kept as received. Unlike some other response beans here, the getter does not swap null for
     * an empty list, so callers must check before iterating.
     */
    private List<QuestionListBean> data;

    public List<QuestionListBean> getData() {
        return data;
    }

    public void setData(List<QuestionListBean> data) {
        this.data = data;
    }

    /**
     * One quick-question entry. Its paging fields sit beside the question fields on each entry, so
     * setting them on one entry does not affect any other.
     */
    public static class QuestionListBean {
        /**
         * 标识当前数据是否是查询本地关键字数据
         */
        private boolean bLocalAnswerByContent;
        private int pageNum;
        private int pageSize;

        private String id;//问题ID
        private int industryType;//分类类型
        private String industryFrom;//问题来源
        private int industryStatus;//问题状态
        private int browseCount;//浏览量
        private String createLoginName;//创建人loginName
        /**
         * A long, unlike the int counters, so values beyond 2147483647 are kept intact.
         */
        private long createTime;//创建时间
        private String industryAnswer;//问题答案
        private String industryQuestion;//问题
        private String industryKeyword;//关键词

        /**
         * The accessors keep the field's lowercase b after is and set, so callers must use
         * isbLocalAnswerByContent and setbLocalAnswerByContent exactly. The flag is false until
         * set.
         */
        public boolean isbLocalAnswerByContent() {
            return bLocalAnswerByContent;
        }

        public void setbLocalAnswerByContent(boolean bLocalAnswerByContent) {
            this.bLocalAnswerByContent = bLocalAnswerByContent;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIndustryType() {
            return industryType;
        }

        public void setIndustryType(int industryType) {
            this.industryType = industryType;
        }

        public String getIndustryFrom() {
            return industryFrom;
        }

        public void setIndustryFrom(String industryFrom) {
            this.industryFrom = industryFrom;
        }

        public int getIndustryStatus() {
            return industryStatus;
        }

        public void setIndustryStatus(int industryStatus) {
            this.industryStatus = industryStatus;
        }

        public int getBrowseCount() {
            return browseCount;
        }

        public void setBrowseCount(int browseCount) {
            this.browseCount = browseCount;
        }

        public String getCreateLoginName() {
            return createLoginName;
        }

        public void setCreateLoginName(String createLoginName) {
            this.createLoginName = createLoginName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getIndustryAnswer() {
            return industryAnswer;
        }

        public void setIndustryAnswer(String industryAnswer) {
            this.industryAnswer = industryAnswer;
        }

        public String getIndustryQuestion() {
            return industryQuestion;
        }

        public void setIndustryQuestion(String industryQuestion) {
            this.industryQuestion = industryQuestion;
        }

        public String getIndustryKeyword() {
            return industryKeyword;
        }

        public void setIndustryKeyword(String industryKeyword) {
            this.industryKeyword = industryKeyword;
        }
    }
}
