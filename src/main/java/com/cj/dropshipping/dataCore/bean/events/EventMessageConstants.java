/*
 * Empty class with no members; it declares no constants.
 */
package com.cj.dropshipping.dataCore.bean.events;

public class EventMessageConstants {
}
