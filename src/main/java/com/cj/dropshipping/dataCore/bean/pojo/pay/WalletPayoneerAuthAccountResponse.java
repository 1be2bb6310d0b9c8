package com.cj.dropshipping.dataCore.bean.pojo.pay;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * The Payoneer account bound to the wallet.
 */
public class WalletPayoneerAuthAccountResponse extends BaseNoResultResponse {

    private AuthInfo data;

    public AuthInfo getData() {
        return data;
    }

    public void setData(AuthInfo data) {
        this.data = data;
    }

    /**
     * auth: an account is bound; email: its address; rate: the charge rate (0 when none).
     */
    public static class AuthInfo {

        private boolean auth;
        private String email;
        private double rate;

        public boolean isAuth() {
            return auth;
        }

        public void setAuth(boolean auth) {
            this.auth = auth;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public double getRate() {
            return rate;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }
    }
}
