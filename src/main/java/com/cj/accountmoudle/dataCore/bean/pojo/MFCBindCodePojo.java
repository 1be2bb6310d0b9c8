/*
 * Holds the reply that carries the secret key for binding an MFA app, wrapped in one ResultBean
 * reached through getResult.
 */
package com.cj.accountmoudle.dataCore.bean.pojo;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * The secret key to bind a security token (MFA) app with.
 */
public class MFCBindCodePojo extends BaseNoResultResponse {

    /**
     * Null until setResult runs, so getResult().getSecretKey() needs a null check on the bean
     * first.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String secretKey;

        public String getSecretKey() {
            return secretKey;
        }

        public void setSecretKey(String secretKey) {
            this.secretKey = secretKey;
        }
    }
}
