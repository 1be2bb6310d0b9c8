/*
 * Wraps the authorization page address in a nested ResultBean holding one string.
 */
package com.cj.dropshipping.dataCore.bean.pojo.pay;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * The Payoneer page that authorizes payments from the user's account.
 */
public class WalletPayoneerAuthLinkResponse extends BaseNoResultResponse {

    /**
     * Both this wrapper and its authorizeUrl may be null, so a caller opening the page has to
     * check two levels.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String authorizeUrl;

        public String getAuthorizeUrl() {
            return authorizeUrl;
        }

        public void setAuthorizeUrl(String authorizeUrl) {
            this.authorizeUrl = authorizeUrl;
        }
    }
}
