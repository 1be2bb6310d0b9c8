/*
 * Holds one page of CJ notifications whose payload arrives as JSON text in the inherited result
 * field. getRealResult turns that text into a Result with Gson on first use and keeps it, so later
 * calls reuse the same object. Result carries a count and a list of ListBean entries, each holding
 * a notification's ids, title, text, read flag, type and send date.
 */
package com.cj.dropshipping.dataCore.bean.pojo.notify;

import android.text.TextUtils;
import com.google.gson.Gson;

import java.util.Date;
import java.util.List;

import moudle.cj.common.base.pojo.BaseResponse;

/**
 * One page of CJ notifications; result holds the JSON text of Result.
 */
public class CJNotificationResponse extends BaseResponse {

    /**
     * Null until getRealResult parses result, and not refreshed if result changes afterward.
     */
    private Result realResult;

    /**
     * The result text parsed on first call and cached; null when there is no result.
     */
    public Result getRealResult() {
        // A null or empty result skips parsing and leaves the cache null, so each later call tries
        // again; a non-empty text is parsed only once.
        if (realResult == null && !TextUtils.isEmpty(result)) {
            // A new Gson is built for each parse; malformed text makes fromJson throw
            // JsonSyntaxException, which propagates out of getRealResult.
            realResult = new Gson().fromJson(result, Result.class);
        }
        return realResult;
    }

    public static class Result {

        private int count; // unread count
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String id;
            private String notificationchId;
            private String title;
            private String info;
            private String isread; // "0" unread, "1" read
            private String notificationType;
            /**
             * Filled by Gson's default date handling, so the text must match a format Gson accepts
             * or the whole parse fails.
             */
            private Date sendDate;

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

            public Date getSendDate() {
                return sendDate;
            }

            public void setSendDate(Date sendDate) {
                this.sendDate = sendDate;
            }
        }
    }
}
