/*
 * Mutable request bean carrying the values for one payment submission: amounts, order identifiers,
 * currency, payment method and notes. It implements Java Serializable, but four fields are
 * transient, so they stay in memory only and are lost after serialization. A few getters turn null
 * into an empty string while the rest return the raw value, so callers must know which accessor
 * may return null.
 */
package com.cj.dropshipping.dataCore.bean.request;

import com.cj.dropshipping.dataCore.bean.events.WebPayEvent;

import java.io.Serializable;

public class SendPayRequest implements Serializable {
    /**
     * The fixed serialVersionUID keeps Java serialization from deriving a new one when the class
     * changes; if the stored form changes incompatibly, update this value.
     */
    private static final long serialVersionUID = -2822315503726017973L;
    private String price;
    private String code;
    private String tprice;
    private String type;
    private String buy;
    private String otype;
    private String customerMessage;
    private String img;
    private String unit;
    private String orderNum;
    private String currencyType;
    private String orderType;
    private String mailCode;
    /**
     * Primitive int, so it reads 0 until setPaymentMethod is called.
     */
    private int paymentMethod;
    private String payPrice;
    /**
     * The nonce, stripeEmail, localImg and webPayEvent fields are transient. Java serialization
     * skips them, so a deserialized copy has them null, and WebPayEvent does not need to be
     * serializable itself.
     */
    private transient String nonce;
    private String platForm;
    private transient String stripeEmail;
    private transient String localImg;
    private transient WebPayEvent webPayEvent;
    private String message;
    private String transferAmount;

    public String getTransferAmount() {
        // Returns "" for an unset transferAmount; the null-to-empty conversion happens only in the
        // getter, so the field can still hold null.
        return transferAmount == null ? "" : transferAmount;
    }

    public void setTransferAmount(String transferAmount) {
        this.transferAmount = transferAmount;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getStripeEmail() {
        // Because stripeEmail is transient, a deserialized copy reports "" here rather than null.
        return stripeEmail == null ? "" : stripeEmail;
    }

    public void setStripeEmail(String stripeEmail) {
        this.stripeEmail = stripeEmail;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public WebPayEvent getWebPayEvent() {
        return webPayEvent;
    }

    public void setWebPayEvent(WebPayEvent webPayEvent) {
        this.webPayEvent = webPayEvent;
    }

    public String getLocalImg() {
        return localImg;
    }

    public void setLocalImg(String localImg) {
        this.localImg = localImg;
    }

    public String getOrderNum() {
        // orderNum, price, customerMessage and img also fall back to "" in their getters. Other
        // string getters such as getCode, getType and getPayPrice return null when unset.
        return orderNum == null ? "" : orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getPrice() {
        return price == null ? "" : price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBuy() {
        return buy;
    }

    public void setBuy(String buy) {
        this.buy = buy;
    }

    public String getOtype() {
        return otype;
    }

    public void setOtype(String otype) {
        this.otype = otype;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getCustomerMessage() {
        return customerMessage == null ? "" : customerMessage;
    }

    public void setCustomerMessage(String customerMessage) {
        this.customerMessage = customerMessage;
    }

    public String getImg() {
        return img == null ? "" : img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getTprice() {
        return tprice;
    }

    public void setTprice(String tprice) {
        this.tprice = tprice;
    }

    public String getMailCode() {
        return mailCode;
    }

    public void setMailCode(String mailCode) {
        this.mailCode = mailCode;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public String getNonce() {
        // No null fallback here, and as a transient field nonce is null after deserialization, so
        // callers must set it again on any copy they rebuild.
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getPlatForm() {
        return platForm;
    }

    public void setPlatForm(String platForm) {
        this.platForm = platForm;
    }


}
