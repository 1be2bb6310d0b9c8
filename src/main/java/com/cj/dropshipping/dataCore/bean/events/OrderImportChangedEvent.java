/*
 * Carries one order-import result bean in a public field, which receivers read directly since
 * there is no getter.
 */
package com.cj.dropshipping.dataCore.bean.events;

import com.cj.dropshipping.dataCore.bean.pojo.order.OrderImportQueryOrderResponse;

public class OrderImportChangedEvent {
    public OrderImportQueryOrderResponse.ResultBean resultBean;

    public OrderImportChangedEvent(OrderImportQueryOrderResponse.ResultBean resultBean) {
        this.resultBean = resultBean;
    }
}
