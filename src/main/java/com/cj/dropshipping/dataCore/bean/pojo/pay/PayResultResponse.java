/*
 * Adds a payment URL, a return id and a result flag to the base response. Both string getters map
 * null to an empty string. result is a primitive boolean, so a payload without it reads as false
 * rather than as unknown.
 */
package com.cj.dropshipping.dataCore.bean.pojo.pay;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

public class PayResultResponse extends BaseNoResultResponse {

    /**
     * payUrl : https://www.paypal.com/cgi-bin/webscr.com
     * returnId : return_xxx
     */

    private String payUrl;
    private String returnId;
    private boolean result;

    public String getPayUrl() {
        return payUrl == null ? "" : payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public String getReturnId() {
        return returnId == null ? "" : returnId;
    }

    public void setReturnId(String returnId) {
        this.returnId = returnId;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
