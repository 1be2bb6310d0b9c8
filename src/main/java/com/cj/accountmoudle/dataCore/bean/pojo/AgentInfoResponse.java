/*
 * Maps an agent lookup reply: callers check statusCode as text, read message, and take AVATAR and
 * nameEN from data.
 */
package com.cj.accountmoudle.dataCore.bean.pojo;

/**
 * The user's agent (salesman). This response carries its status as a string such as "CODE_200"
 * and its payload in data.
 */
public class AgentInfoResponse {

    private String statusCode;
    private String message;
    private DataBean data;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Nested payload; data stays null until set, and both its fields are plain strings, null when
     * the reply leaves them out.
     */
    public static class DataBean {

        private String AVATAR;
        private String nameEN;

        public String getAVATAR() {
            return AVATAR;
        }

        public void setAVATAR(String AVATAR) {
            this.AVATAR = AVATAR;
        }

        public String getNameEN() {
            return nameEN;
        }

        public void setNameEN(String nameEN) {
            this.nameEN = nameEN;
        }
    }
}
