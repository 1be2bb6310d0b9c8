/*
 * Wraps one result object holding a payment id and the fee that goes with it.
 */
package com.cj.dropshipping.dataCore.bean.pojo.order;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * Payment made for undelivered parcels: the payment id to pay and its fee.
 */
public class BuildOrderPayInfoPojo extends BaseNoResultResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String paymentId;
        /**
         * The fee is a double, so binary rounding can show: 0.1 + 0.2 gives 0.30000000000000004,
         * and the value needs formatting before it is shown as money.
         */
        private double fee;

        public String getPaymentId() {
            return paymentId;
        }

        public void setPaymentId(String paymentId) {
            this.paymentId = paymentId;
        }

        public double getFee() {
            return fee;
        }

        public void setFee(double fee) {
            this.fee = fee;
        }
    }
}
