/*
 * Carries one applySucc flag, given at construction and changeable afterwards by the setter.
 */
package com.cj.dropshipping.dataCore.bean.events;

public class ServiceProductEvent {
    private boolean applySucc;

    public ServiceProductEvent(boolean applySucc) {
        this.applySucc = applySucc;
    }

    public boolean isApplySucc() {
        return applySucc;
    }

    public void setApplySucc(boolean applySucc) {
        this.applySucc = applySucc;
    }
}
