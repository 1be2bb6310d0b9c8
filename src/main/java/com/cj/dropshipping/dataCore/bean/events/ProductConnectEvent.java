/*
 * Carries an aim string telling receivers which change happened. The two constants are the values
 * defined here for it, and aim is fixed at construction since there is no setter.
 */
package com.cj.dropshipping.dataCore.bean.events;

public class ProductConnectEvent {


    /**
     * 连接产品改变
     */
    public static final String PRODUCT_CONNECT_EVENT_CONNECT_CHANGED = "PRODUCT_CONNECT_EVENT_CONNECT_CHANGED";

    /**
     * 未连接产品用户张改变
     */
    public static final String PRODUCT_CONNECT_EVENT_UN_CONNECT_CHANGED = "PRODUCT_CONNECT_EVENT_UN_CONNECT_CHANGED";

    private String aim;

    public ProductConnectEvent(String aim) {
        this.aim = aim;
    }

    public String getAim() {
        return aim;
    }
}
