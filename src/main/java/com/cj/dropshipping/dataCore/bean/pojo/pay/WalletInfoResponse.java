/*
 * Carries a wallet summary whose data object holds six double amounts: balance,
 * noWithdrawalAmount, uncollected, integral, waitWithdrawalAmount and withdrawalRatio. The class
 * does no arithmetic between them, and each getter returns its stored value as it is.
 */
package com.cj.dropshipping.dataCore.bean.pojo.pay;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

public class WalletInfoResponse extends BaseNoResultResponse {


    /**
     * data : {"balance":0,"noWithdrawalAmount":0,"uncollected":0,"integral":0}
     */

    private DataBean data;

    /**
     * May return null when no data was set; callers must check before reading any amount.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All fields are primitives, so a key absent from the payload reads as 0.0 and cannot be told
     * apart from a real zero.
     */
    public static class DataBean {
        /**
         * balance : 0.000000
         * noWithdrawalAmount : 0.000000
         * uncollected : 0.000000
         * integral : 0.000000
         * waitWithdrawalAmount 待提现金额
         * withdrawalRatio 提现比例
         */

        private double balance;
        private double noWithdrawalAmount;
        private double uncollected;
        private double integral;
        private double waitWithdrawalAmount;
        /**
         * Stored as given; the class does not apply this ratio to any of the amounts.
         */
        private double withdrawalRatio;

        public double getWaitWithdrawalAmount() {
            return waitWithdrawalAmount;
        }

        public void setWaitWithdrawalAmount(double waitWithdrawalAmount) {
            this.waitWithdrawalAmount = waitWithdrawalAmount;
        }

        public double getWithdrawalRatio() {
            return withdrawalRatio;
        }

        public void setWithdrawalRatio(double withdrawalRatio) {
            this.withdrawalRatio = withdrawalRatio;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public double getNoWithdrawalAmount() {
            return noWithdrawalAmount;
        }

        public void setNoWithdrawalAmount(double noWithdrawalAmount) {
            this.noWithdrawalAmount = noWithdrawalAmount;
        }

        public double getUncollected() {
            return uncollected;
        }

        public void setUncollected(double uncollected) {
            this.uncollected = uncollected;
        }

        public double getIntegral() {
            return integral;
        }

        public void setIntegral(double integral) {
            this.integral = integral;
        }
    }
}
