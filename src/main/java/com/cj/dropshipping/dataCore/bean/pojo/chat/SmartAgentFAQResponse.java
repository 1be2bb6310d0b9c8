/*
 * Reply holding the smart agent's frequent questions as a list of entries, each with an id, the
 * question text and its answer.
 */
package com.cj.dropshipping.dataCore.bean.pojo.chat;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * Frequent questions of the smart agent.
 */
public class SmartAgentFAQResponse extends BaseNoResultResponse {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private int id;
        private String question;
        /**
         * Has to go through an HTML renderer such as Html.fromHtml or a WebView; set as plain
         * text, its tags would show literally.
         */
        private String answer; // html

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }
    }
}
