package com.cj.dropshipping.dataCore.bean.pojo.order;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * A purchase order just created: its id and the amount to pay.
 */
public class OrderZFCreateResponse extends BaseNoResultResponse {

    private String orderId;
    private String price;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
