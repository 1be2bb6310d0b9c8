/*
 * Has no fields, so posting it sends only its type.
 */
package com.cj.dropshipping.dataCore.bean.events;

public class OrderZFChangedEvent {

    /**
     * 首付款方式改变
     */
    public OrderZFChangedEvent() {
    }
}
