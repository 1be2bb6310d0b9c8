package com.cj.dropshipping.dataCore.bean.events;

/**
 * Posted when a wallet charge has been submitted; eventType tells which way (828 Payoneer, 743 wire transfer).
 */
public class WalletPayEvent {

    private int eventType;

    public WalletPayEvent(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }
}
