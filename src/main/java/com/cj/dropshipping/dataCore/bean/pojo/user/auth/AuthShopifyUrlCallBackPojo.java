/*
 * Response whose data field holds a nested StoreInfoPojo with a shop id, an email and an
 * isItConsistent value. It adds only this field and plain accessors to BaseNoResultResponse.
 */
package com.cj.dropshipping.dataCore.bean.pojo.user.auth;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

public class AuthShopifyUrlCallBackPojo extends BaseNoResultResponse {
    private StoreInfoPojo data;

    public  static class StoreInfoPojo {
        private String shopId;
        private String email;
        /**
         * Typed as Object, so any value assigned is kept as is. Callers must check its runtime
         * type before using it.
         */
        private Object isItConsistent;

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public Object getIsItConsistent() {
            return isItConsistent;
        }

        public void setIsItConsistent(Object isItConsistent) {
            this.isItConsistent = isItConsistent;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }
    }

    public StoreInfoPojo getData() {
        return data;
    }

    public void setData(StoreInfoPojo data) {
        this.data = data;
    }
}
