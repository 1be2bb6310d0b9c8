/*
 * Response read from JSON whose result holds a single int, isSubscribe, kept exactly as the server
 * sends it; the rest of the response comes from BaseNoResultResponse.
 */
package com.cj.dropshipping.dataCore.bean.pojo.user;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * Whether and how the user subscribes to product pushes.
 */
public class MineSubscribeStatusBean extends BaseNoResultResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Stays 0 when result has no isSubscribe key, because an int field keeps its default.
         */
        private int isSubscribe;

        public int getIsSubscribe() {
            return isSubscribe;
        }

        public void setIsSubscribe(int isSubscribe) {
            this.isSubscribe = isSubscribe;
        }
    }
}
