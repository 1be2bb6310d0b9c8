package com.cj.dropshipping.dataCore.bean.base;

/**
 * A reply whose status code is text ("CODE_200" on success), with a plain result value.
 */
public class BaseStringStatusCodeResponse {

    private String statusCode;
    private String message;
    private String result;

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

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
