package com.cj.dropshipping.dataCore.bean.pojo.product.supplier;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * Reply of binding the support chat: the supplier's chat account in data.
 */
public class SupportBindChatResponse extends BaseNoResultResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * supplierAccountId is the supplier's chat user id (the sender id of its messages), groupId
     * the chat between the user and the supplier, logoUrl the store's head image.
     */
    public static class DataBean {
        private String supplierAccountId;
        private String supplierLoginName;
        private String groupId;
        private String logoUrl;

        public String getSupplierAccountId() {
            return supplierAccountId;
        }

        public void setSupplierAccountId(String supplierAccountId) {
            this.supplierAccountId = supplierAccountId;
        }

        public String getSupplierLoginName() {
            return supplierLoginName;
        }

        public void setSupplierLoginName(String supplierLoginName) {
            this.supplierLoginName = supplierLoginName;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }
    }
}
