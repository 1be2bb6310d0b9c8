/*
 * Adds an account id and two payment flags to the base response; getAccountId maps a null id to an
 * empty string.
 */
package com.cj.dropshipping.dataCore.bean.pojo.pay;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

public class OrderAlipayWechatAuthResponse extends BaseNoResultResponse {

    /**
     * isWechatPay : 0
     * isAliPay : 1
     */

    private String accountId;
    /**
     * The flags are ints, as in the sample values 0 and 1, not booleans. A flag missing from the
     * payload keeps the Java default of 0.
     */
    private int isWechatPay;
    private int isAliPay;

    public String getAccountId() {
        return accountId == null ? "" : accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public int getIsWechatPay() {
        return isWechatPay;
    }

    public void setIsWechatPay(int isWechatPay) {
        this.isWechatPay = isWechatPay;
    }

    public int getIsAliPay() {
        return isAliPay;
    }

    public void setIsAliPay(int isAliPay) {
        this.isAliPay = isAliPay;
    }
}
