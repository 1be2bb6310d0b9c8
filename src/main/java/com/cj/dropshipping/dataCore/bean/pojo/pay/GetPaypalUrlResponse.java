/*
 * Plain holder for three strings: key, type and href. Unlike the other payloads here, it does not
 * extend the shared base response. Every getter maps null to an empty string, so an absent href
 * reads as "".
 */
package com.cj.dropshipping.dataCore.bean.pojo.pay;

public class GetPaypalUrlResponse {

    /**
     * type : create_account
     */

    private String key;
    private String type;
    private String href;

    public String getKey() {
        return key == null ? "" : key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHref() {
        return href == null ? "" : href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
