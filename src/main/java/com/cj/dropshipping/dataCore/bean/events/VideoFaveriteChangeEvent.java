/*
 * Carries a product id and a favorite flag, both fixed at construction. The fields are
 * package-private and have no setters.
 */
package com.cj.dropshipping.dataCore.bean.events;

public class VideoFaveriteChangeEvent{

    String productID;
    boolean isFaverite;

    public VideoFaveriteChangeEvent(String productID, boolean isFaverite) {
        this.productID = productID;
        this.isFaverite = isFaverite;
    }

    public String getProductID() {
        return productID;
    }

    public boolean isFaverite() {
        return isFaverite;
    }
}
