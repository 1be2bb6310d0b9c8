package com.cj.dropshipping.dataCore.bean.pojo.product;

/**
 * A logistics method by its English name.
 */
public class ShippingMethodBean {

    private String enName;

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    /** The picker labels each row with this. */
    @Override
    public String toString() {
        return enName;
    }
}
