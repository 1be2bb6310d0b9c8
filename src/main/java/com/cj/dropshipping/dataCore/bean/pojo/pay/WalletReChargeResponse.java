/*
 * Wraps the payment page address for a started wallet charge in a DataBean with one string.
 */
package com.cj.dropshipping.dataCore.bean.pojo.pay;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * A wallet charge started: the page where it is paid.
 */
public class WalletReChargeResponse extends BaseNoResultResponse {

    /**
     * Null until set, so payUrl needs a two-level null check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String payUrl;

        public String getPayUrl() {
            return payUrl;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }
    }
}
