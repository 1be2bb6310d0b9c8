/*
 * Has no fields, so posting it sends only its type.
 */
package com.cj.dropshipping.dataCore.bean.events;

public class OrderPayUseDiscountEvent {

    /**
     * 订单pay 页面是否使用优惠券
     */
    public OrderPayUseDiscountEvent() {
    }
}
