/*
 * Adds a type string to the base response, as in the sample above the field; getType returns an
 * empty string when type is null.
 */
package com.cj.dropshipping.dataCore.bean.pojo.pay;

import moudle.cj.common.base.pojo.BaseResponse;

public class OrderStripePayResponse extends BaseResponse {

    /**
     * code : 200
     * message : success
     * type : alipay
     */

    private String type;

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
