/*
 * Models one page of the CJ notification list: data holds a total and the page's entries. Each
 * entry carries ids, title, summary info, a read flag, a type and a send time. notificationchId
 * shares its name with the field in the pop-up and detail replies.
 */
package com.cj.dropshipping.dataCore.bean.pojo.notify;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * One page of CJ notifications.
 */
public class QueryGetCjNotificationListResponse extends BaseNoResultResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int total;
        /**
         * list is null when absent, so check it before iterating.
         */
        private List<ResultBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ResultBean> getList() {
            return list;
        }

        public void setList(List<ResultBean> list) {
            this.list = list;
        }

        public static class ResultBean {

            /**
             * Two ids are kept, id and notificationchId; the detail reply's NotificationBean
             * carries only notificationchId.
             */
            private String id;
            private String notificationchId;
            private String title;
            private String info;
            /**
             * isread is a String, so compare with "0".equals(isread) rather than ==; a null isread
             * matches neither value.
             */
            private String isread; // "0" unread, "1" read
            /**
             * notificationType is kept as raw text; no mapping to kinds happens here.
             */
            private String notificationType;
            /**
             * Primitive long: it reads 0 when absent.
             */
            private long sendDate;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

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

            public String getIsread() {
                return isread;
            }

            public void setIsread(String isread) {
                this.isread = isread;
            }

            public String getNotificationType() {
                return notificationType;
            }

            public void setNotificationType(String notificationType) {
                this.notificationType = notificationType;
            }

            public long getSendDate() {
                return sendDate;
            }

            public void setSendDate(long sendDate) {
                this.sendDate = sendDate;
            }
        }
    }
}
