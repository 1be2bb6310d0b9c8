/*
 * Carries one order row bean from UndeliverOrderInfoBean. The constructor and setter store the
 * reference as given, so a receiver that edits it changes the sender's object too.
 */
package com.cj.dropshipping.dataCore.bean.events;

import com.cj.dropshipping.dataCore.bean.pojo.product.connect.UndeliverOrderInfoBean;

public class OrderShippingEditAddressEvent {
    private UndeliverOrderInfoBean.ResultBean.RowsBean orderBean;

    public OrderShippingEditAddressEvent(UndeliverOrderInfoBean.ResultBean.RowsBean orderBean) {
        this.orderBean = orderBean;
    }

    public UndeliverOrderInfoBean.ResultBean.RowsBean getOrderBean() {
        return orderBean;
    }

    public void setOrderBean(UndeliverOrderInfoBean.ResultBean.RowsBean orderBean) {
        this.orderBean = orderBean;
    }
}
