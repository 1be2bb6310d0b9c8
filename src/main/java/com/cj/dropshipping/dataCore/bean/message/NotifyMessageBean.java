/*
 * Describes a push message as received: target says which screen to open, params holds JSON text
 * that has to be parsed a second time into whichever nested bean fits that target, and app_version
 * limits it by app version. ParamBean, ForumInfoBean, FromCJBean and OrderBean are those param
 * shapes; no field of the outer class refers to them, so the caller picks the bean. Being
 * Serializable with only String fields, the message can be put whole into an Intent or Bundle.
 */
package com.cj.dropshipping.dataCore.bean.message;

import java.io.Serializable;

/**
 * A push message: target names the screen it opens, params holds the JSON text of one of the
 * param beans below, app_version the lowest app version it is for.
 */
public class NotifyMessageBean implements Serializable {

    private String target;
    /**
     * Kept as text rather than as a nested object, so one class fits every kind of push; parse it
     * only after reading target.
     */
    private String params;
    /**
     * Plain text, not a number: comparing versions as strings would put 1.10 before 1.9, so a
     * check must compare the parts numerically.
     */
    private String app_version;

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    /**
     * Subscription and supplier pushes.
     */
    public static class ParamBean {

        /**
         * Unlike the other param beans this one has no toUserId; its user is given by userId.
         */
        private String push_id;
        private String userId;
        private String supplierId;

        public String getPush_id() {
            return push_id;
        }

        public void setPush_id(String push_id) {
            this.push_id = push_id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }
    }

    /**
     * Forum pushes.
     */
    public static class ForumInfoBean {

        private String infoId;
        private String userId;
        private String toUserId;
        private String articleId;
        private int operationType;
        private int readStatus; // 1 when read

        public String getInfoId() {
            return infoId;
        }

        public void setInfoId(String infoId) {
            this.infoId = infoId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getToUserId() {
            return toUserId;
        }

        public void setToUserId(String toUserId) {
            this.toUserId = toUserId;
        }

        public String getArticleId() {
            return articleId;
        }

        public void setArticleId(String articleId) {
            this.articleId = articleId;
        }

        public int getOperationType() {
            return operationType;
        }

        public void setOperationType(int operationType) {
            this.operationType = operationType;
        }

        public int getReadStatus() {
            return readStatus;
        }

        public void setReadStatus(int readStatus) {
            this.readStatus = readStatus;
        }
    }

    /**
     * CJ notification pushes.
     */
    public static class FromCJBean {

        private String notificationId;
        private String toUserId;
        private String url_path;

        public String getNotificationId() {
            return notificationId;
        }

        public void setNotificationId(String notificationId) {
            this.notificationId = notificationId;
        }

        public String getToUserId() {
            return toUserId;
        }

        public void setToUserId(String toUserId) {
            this.toUserId = toUserId;
        }

        public String getUrl_path() {
            return url_path;
        }

        public void setUrl_path(String url_path) {
            this.url_path = url_path;
        }
    }

    /**
     * Order pushes.
     */
    public static class OrderBean {

        private String orderId;
        /**
         * Like ForumInfoBean and FromCJBean, this carries toUserId, the user the push is addressed
         * to.
         */
        private String toUserId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getToUserId() {
            return toUserId;
        }

        public void setToUserId(String toUserId) {
            this.toUserId = toUserId;
        }
    }
}
