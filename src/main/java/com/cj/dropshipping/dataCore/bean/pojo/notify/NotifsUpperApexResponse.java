/*
 * Holds the reply that lists pop-up notifications for the Notifs tab: data wraps a list of
 * entries, each with an id, a title and customized text. Only data.list carries content, so both
 * data and list need null checks before the first entry is taken.
 */
package com.cj.dropshipping.dataCore.bean.pojo.notify;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * Notifications to pop up on the Notifs tab (e.g. undelivered parcels); the first is shown.
 */
public class NotifsUpperApexResponse extends BaseNoResultResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null and empty both mean there is nothing to pop up; take index 0 only after checking
         * the size.
         */
        private List<ResultBean> list;

        public List<ResultBean> getList() {
            return list;
        }

        public void setList(List<ResultBean> list) {
            this.list = list;
        }

        public static class ResultBean {

            /**
             * notificationchId is spelled as it stands; the list and detail replies carry a field
             * of the same name.
             */
            private String notificationchId;
            private String title;
            private String customizeContent;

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

            public String getCustomizeContent() {
                return customizeContent;
            }

            public void setCustomizeContent(String customizeContent) {
                this.customizeContent = customizeContent;
            }
        }
    }
}
