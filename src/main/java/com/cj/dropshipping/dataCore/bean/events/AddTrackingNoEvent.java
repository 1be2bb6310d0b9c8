/*
 * Carries no data, so posting it sends only its type.
 */
package com.cj.dropshipping.dataCore.bean.events;

public class AddTrackingNoEvent {

    public AddTrackingNoEvent() {
    }
}
