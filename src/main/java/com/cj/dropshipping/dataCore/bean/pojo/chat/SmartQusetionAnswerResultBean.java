/*
 * Reply to one question put to the smart agent: data holds the answer's id and its text in
 * industryAnswer.
 */
package com.cj.dropshipping.dataCore.bean.pojo.chat;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * The smart agent's answer to a question.
 */
public class SmartQusetionAnswerResultBean extends BaseNoResultResponse {

    /**
     * Unlike the FAQ reply, which carries its payload in result, this reply nests it under data.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String industryAnswer;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIndustryAnswer() {
            return industryAnswer;
        }

        public void setIndustryAnswer(String industryAnswer) {
            this.industryAnswer = industryAnswer;
        }
    }
}
