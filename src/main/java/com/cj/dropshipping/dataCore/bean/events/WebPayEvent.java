package com.cj.dropshipping.dataCore.bean.events;

/**
 * Result of a web payment (PayPal) read from the return url: token, paymentId and PayerID, for the
 * order orderNo; function is the tag the payment page was opened with.
 */
public class WebPayEvent {

    private String token;
    private String paymentId;
    private String payedID;
    private String function;
    private String orderNo;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getPayedID() {
        return payedID;
    }

    public void setPayedID(String payedID) {
        this.payedID = payedID;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
