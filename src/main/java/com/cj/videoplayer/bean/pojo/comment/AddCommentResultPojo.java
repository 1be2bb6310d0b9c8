package com.cj.videoplayer.bean.pojo.comment;

/**
 * Reply to adding a product comment. This reply carries its status as a string: "200" on
 * success, "CODE_509" when the user has commented on the product before.
 */
public class AddCommentResultPojo {

    private String statusCode;
    private String message;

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
}
