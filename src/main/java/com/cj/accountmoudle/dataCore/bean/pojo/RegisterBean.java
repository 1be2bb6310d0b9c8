package com.cj.accountmoudle.dataCore.bean.pojo;

/**
 * Reply of the register-side checks (user name, email code, registration). This reply carries its
 * status as the string code ("200" on success) and a message.
 */
public class RegisterBean {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
