/*
 * Carries an order id and a product id as a plain request object with getters and setters, with no
 * checks on either value.
 */
package com.cj.dropshipping.dataCore.bean;

public class OrderDropshippingPayRemovePackRequest {

    private String cjOrderId;
    private String cjProductId;

    public String getCjOrderId() {
        return cjOrderId;
    }

    public void setCjOrderId(String cjOrderId) {
        this.cjOrderId = cjOrderId;
    }

    public String getCjProductId() {
        return cjProductId;
    }

    public void setCjProductId(String cjProductId) {
        this.cjProductId = cjProductId;
    }
}
