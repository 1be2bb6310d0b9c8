/*
 * Has no fields, so posting it sends only its type.
 */
package com.cj.dropshipping.dataCore.bean.events;

public class OrderPayRemovePackEvent {

    /**
     * 删除拆分单
     */
    public OrderPayRemovePackEvent() {
    }
}
