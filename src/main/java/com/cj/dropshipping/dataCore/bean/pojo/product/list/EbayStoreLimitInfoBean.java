/*
 * Response holding one ResultBean with a currency symbol, a quantity limit and an amount limit,
 * all kept as strings exactly as received.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.list;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

public class EbayStoreLimitInfoBean extends BaseNoResultResponse {

    private ResultBean result;

    /**
     * Returns null when no result was set.
     */
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * The limits are strings, not numbers, so any arithmetic or comparison needs the caller to
         * parse them and to handle null or non-numeric text.
         */
        private String currencySymbol;
        private String quantityLimit;
        private String amountLimit;

        public String getCurrencySymbol() {
            return currencySymbol;
        }

        public void setCurrencySymbol(String currencySymbol) {
            this.currencySymbol = currencySymbol;
        }

        public String getQuantityLimit() {
            return quantityLimit;
        }

        public void setQuantityLimit(String quantityLimit) {
            this.quantityLimit = quantityLimit;
        }

        public String getAmountLimit() {
            return amountLimit;
        }

        public void setAmountLimit(String amountLimit) {
            this.amountLimit = amountLimit;
        }
    }


}
