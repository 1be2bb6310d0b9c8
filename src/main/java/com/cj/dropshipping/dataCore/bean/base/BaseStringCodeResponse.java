/*
 * Base for JSON responses whose status code is a string. Gson fills statusCode and message from
 * any of several key names. Success means the code equals "200", and both getters return ""
 * instead of null.
 */
package com.cj.dropshipping.dataCore.bean.base;

import com.google.gson.annotations.SerializedName;

public class BaseStringCodeResponse {
    /**
     * Gson reads this from statusCode, code or resultCode. If none of those keys is present it
     * stays null, and bResponseSuccess and isSucc then return false.
     */
    @SerializedName(value = "statusCode", alternate = {"code", "resultCode"})
    private String statusCode;   //是否成功
    @SerializedName(value = "message", alternate = {"msg", "error"})
    private String message = "";    //结果描述

    //200 为成功
    public static final String SUCCESS = "200";

    public boolean bResponseSuccess() {
        return SUCCESS.equals(statusCode);
    }

    public boolean isSucc() {
        return SUCCESS.equals(statusCode);
    }

    public String getStatusCode() {
        return statusCode == null ? "" : statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
