package com.cj.accountmoudle.dataCore.bean.pojo;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * Reply to sending a password-reset code; result.ek is passed on to the next step.
 */
public class ResetPasswordAuthCodeBean extends BaseNoResultResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String ek;

        public String getEk() {
            return ek;
        }

        public void setEk(String ek) {
            this.ek = ek;
        }
    }
}
