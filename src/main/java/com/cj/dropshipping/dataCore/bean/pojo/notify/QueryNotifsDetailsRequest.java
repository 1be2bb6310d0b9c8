/*
 * Models the reply to the notification detail query: data wraps one NotificationBean with an id,
 * title, summary, send time and body. It extends BaseNoResultResponse like the other replies in
 * this package.
 */
package com.cj.dropshipping.dataCore.bean.pojo.notify;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * Reply of the notification detail query (named Request by its callers).
 */
public class QueryNotifsDetailsRequest extends BaseNoResultResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * notification is null when absent, so check it before reading any field.
         */
        private NotificationBean notification;

        public NotificationBean getNotification() {
            return notification;
        }

        public void setNotification(NotificationBean notification) {
            this.notification = notification;
        }

        public static class NotificationBean {

            private String notificationchId;
            private String title;
            private String info;
            /**
             * Primitive long: it reads 0 when absent instead of null.
             */
            private long sendDate;
            /**
             * html holds the body as markup, while info is a separate string; showing html as
             * plain text would print its tags.
             */
            private String html; // body

            public String getNotificationchId() {
                return notificationchId;
            }

            public void setNotificationchId(String notificationchId) {
                this.notificationchId = notificationchId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public long getSendDate() {
                return sendDate;
            }

            public void setSendDate(long sendDate) {
                this.sendDate = sendDate;
            }

            public String getHtml() {
                return html;
            }

            public void setHtml(String html) {
                this.html = html;
            }
        }
    }
}
