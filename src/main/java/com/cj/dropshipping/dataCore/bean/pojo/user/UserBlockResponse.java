/*
 * Response carrying the blocked accounts as a list of ResultBean, one per account, each with an
 * id, an account name, a full name and an avatar address. Every value is a plain string copied
 * from the JSON key of the same name; nothing here checks or fills them, so any of them may be
 * null.
 */
package com.cj.dropshipping.dataCore.bean.pojo.user;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * The users the user has blocked.
 */
public class UserBlockResponse extends BaseNoResultResponse {

    /**
     * Null, not empty, when the response has no result key, so callers that iterate it need a null
     * check.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * An absent key leaves the matching field null; the four fields are filled independently.
         */
        private String shieldAccountId;
        private String shieldAccountName;
        private String shieldFullName;
        private String avatarUrl;

        public String getShieldAccountId() {
            return shieldAccountId;
        }

        public void setShieldAccountId(String shieldAccountId) {
            this.shieldAccountId = shieldAccountId;
        }

        public String getShieldAccountName() {
            return shieldAccountName;
        }

        public void setShieldAccountName(String shieldAccountName) {
            this.shieldAccountName = shieldAccountName;
        }

        public String getShieldFullName() {
            return shieldFullName;
        }

        public void setShieldFullName(String shieldFullName) {
            this.shieldFullName = shieldFullName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }
    }
}
