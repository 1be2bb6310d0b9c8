/*
 * Carries a pay code and an order number. The int constructor stores the code as its decimal
 * string, so 200 becomes "200".
 */
package com.cj.dropshipping.dataCore.bean.events;

public class PaySuccEvent {
    private String payCode;
    private String orderNo;
    public PaySuccEvent(){

    }
    public PaySuccEvent(String payCode, String orderNo) {
        this.payCode = payCode;
        this.orderNo = orderNo;
    }
    public PaySuccEvent(int payCode, String orderNo) {
        this.payCode = String.valueOf(payCode);
        this.orderNo = orderNo;
    }

    public String getPayCode() {
        // Returns "" instead of null. getOrderNo has no such guard and can return null, for
        // example after the default constructor.
        return payCode==null?"":payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
