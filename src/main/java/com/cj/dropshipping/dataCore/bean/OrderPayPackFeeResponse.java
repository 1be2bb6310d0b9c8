/*
 * Reply carrying the packaging fee of an order being paid: result wraps whether packaging is
 * included and its price.
 */
package com.cj.dropshipping.dataCore.bean;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * The packaging fee of an order to pay.
 */
public class OrderPayPackFeeResponse extends BaseNoResultResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private int isContainPack; // 1 when packaging is included
        /**
         * A double, so a fee such as 1.10 may carry a rounding error; format it for display and
         * avoid exact comparison.
         */
        private double packPrice;

        public int getIsContainPack() {
            return isContainPack;
        }

        public void setIsContainPack(int isContainPack) {
            this.isContainPack = isContainPack;
        }

        public double getPackPrice() {
            return packPrice;
        }

        public void setPackPrice(double packPrice) {
            this.packPrice = packPrice;
        }
    }
}
