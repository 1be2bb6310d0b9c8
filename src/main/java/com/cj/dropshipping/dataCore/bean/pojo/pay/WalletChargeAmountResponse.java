/*
 * Holds the quote for a wallet charge in one DataBean with two doubles: the base dollar amount and
 * the extra benefit.
 */
package com.cj.dropshipping.dataCore.bean.pojo.pay;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * What a wallet charge will credit: the dollar amount and the benefit added to it.
 */
public class WalletChargeAmountResponse extends BaseNoResultResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * No total is computed here. A caller adding the two, for example 100.0 + 5.0 = 105.0, can
         * get floating-point rounding with fractional amounts such as 0.1.
         */
        private double dollarAmount;
        private double benefitsMoney;

        public double getDollarAmount() {
            return dollarAmount;
        }

        public void setDollarAmount(double dollarAmount) {
            this.dollarAmount = dollarAmount;
        }

        public double getBenefitsMoney() {
            return benefitsMoney;
        }

        public void setBenefitsMoney(double benefitsMoney) {
            this.benefitsMoney = benefitsMoney;
        }
    }
}
