/*
 * Response bean for the notification list, made of ResultBean rows. Each row describes one
 * conversation with a shop: participant ids, login names and logos, the unread count, the latest
 * message text and two time values. The list is stored in a field named data but exposed through
 * getResult and setResult. Getters hand back fields as stored, with no null defaults.
 */
package com.cj.dropshipping.dataCore.bean.pojo.notify;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * 通知列表数据实体类
 */
public class NotifsMsgResponse extends BaseNoResultResponse {

    /**
     * The field name and the accessor names differ. Callers use getResult, while anything that
     * maps by field name sees data.
     */
    private List<ResultBean> data;

    /**
     * Returns the stored list itself, or null when none was set.
     */
    public List<ResultBean> getResult() {
        return data;
    }

    public void setResult(List<ResultBean> result) {
        this.data = result;
    }

    /**
     * One conversation row. Ids and timestamps are kept as strings, while the unread count is an
     * int.
     */
    public static class ResultBean {
        /**
         * id : 3
         * shopName : Store01
         * unreadCount : 0
         * messageContent : Good Morning
         * lastChatTime : 60827
         * createdAt : 1519880432
         */

        private String storeId;
        private String id;
        private String cjUserId;
        private String cjUserType;
        private String cjLoginName;
        private String cjLogoUrl;
        private String cjGroupId;
        private String supplierAccountId;
        private String supplierLoginName;
        private String shopName;
        private String shopLogoUrl;
        /**
         * The sample above shows 0, meaning nothing unread. The int default is also 0, so a
         * missing value looks the same as zero unread.
         */
        private int unreadCount;
        private String messageContent;
        /**
         * Both times are strings even though the sample values are digits, so parse them before
         * comparing. As text, 60827 sorts after 1519880432 because 6 is greater than 1.
         */
        private String lastChatTime;
        private String createdAt;

        /**
         * None of these accessors replaces null, unlike the forum beans, so string fields need a
         * null check before use.
         */
        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCjUserId() {
            return cjUserId;
        }

        public void setCjUserId(String cjUserId) {
            this.cjUserId = cjUserId;
        }

        public String getCjUserType() {
            return cjUserType;
        }

        public void setCjUserType(String cjUserType) {
            this.cjUserType = cjUserType;
        }

        public String getCjLoginName() {
            return cjLoginName;
        }

        public void setCjLoginName(String cjLoginName) {
            this.cjLoginName = cjLoginName;
        }

        public String getCjLogoUrl() {
            return cjLogoUrl;
        }

        public void setCjLogoUrl(String cjLogoUrl) {
            this.cjLogoUrl = cjLogoUrl;
        }

        public String getCjGroupId() {
            return cjGroupId;
        }

        public void setCjGroupId(String cjGroupId) {
            this.cjGroupId = cjGroupId;
        }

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

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopLogoUrl() {
            return shopLogoUrl;
        }

        public void setShopLogoUrl(String shopLogoUrl) {
            this.shopLogoUrl = shopLogoUrl;
        }

        public int getUnreadCount() {
            return unreadCount;
        }

        public void setUnreadCount(int unreadCount) {
            this.unreadCount = unreadCount;
        }

        public String getMessageContent() {
            return messageContent;
        }

        public void setMessageContent(String messageContent) {
            this.messageContent = messageContent;
        }

        public String getLastChatTime() {
            return lastChatTime;
        }

        public void setLastChatTime(String lastChatTime) {
            this.lastChatTime = lastChatTime;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

    }

}
