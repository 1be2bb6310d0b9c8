package com.cj.dropshipping.dataCore.bean.events;

/**
 * Posted sticky by AuthWebViewActivity when a store platform redirects back after authorization:
 * the redirect url and the FUNCTION_AUTH_* tag of the platform.
 */
public class AuthEvent {

    private String url;
    private String function;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }
}
