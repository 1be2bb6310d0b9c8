/*
 * Carries one PayMethodEnum value. The default constructor leaves it null until setPayEnum is
 * called, so getPayEnum can return null.
 */
package com.cj.dropshipping.dataCore.bean.events;

import com.cj.dropshipping.utils.LocalDataUtils;

public class SelectPaymentMethodEvent {
    private LocalDataUtils.PayMethodEnum payEnum;

    public SelectPaymentMethodEvent(LocalDataUtils.PayMethodEnum payEnum) {
        this.payEnum = payEnum;
    }

    public LocalDataUtils.PayMethodEnum getPayEnum() {
        return payEnum;
    }

    public void setPayEnum(LocalDataUtils.PayMethodEnum payEnum) {
        this.payEnum = payEnum;
    }

    public SelectPaymentMethodEvent() {
    }
}
