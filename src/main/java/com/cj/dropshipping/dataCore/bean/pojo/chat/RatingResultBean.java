package com.cj.dropshipping.dataCore.bean.pojo.chat;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * Reply of the chat rating and suggestion forms: status "1", or the success or error text.
 */
public class RatingResultBean extends BaseNoResultResponse {

    private String status;
    private String success;
    private String error;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
