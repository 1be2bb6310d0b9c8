/*
 * Models the user's dispute list, with four tab counters (yi, er, san and si) beside it. Each
 * ListBean holds order references, type, status, money and expected-result text, a refund record
 * and the conversation. The conversation comes in as JSON text in message; getMessage parses it
 * into MessageBean objects kept in realMessage, and setRealMessage can replace that list without
 * touching the text.
 */
package com.cj.dropshipping.dataCore.bean.pojo.notify;

import android.text.TextUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Date;
import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * Disputes of the user, with the counts of the four dispute tabs (yi..si).
 */
public class ToDoDispute extends BaseNoResultResponse {

    /**
     * The counters are primitive ints set apart from list, so a missing one reads 0, and none of
     * them needs to equal list.size().
     */
    private int yi;
    private int er;
    private int san;
    private int si;
    /**
     * list is null when absent.
     */
    private List<ListBean> list;

    public int getYi() {
        return yi;
    }

    public void setYi(int yi) {
        this.yi = yi;
    }

    public int getEr() {
        return er;
    }

    public void setEr(int er) {
        this.er = er;
    }

    public int getSan() {
        return san;
    }

    public void setSan(int san) {
        this.san = san;
    }

    public int getSi() {
        return si;
    }

    public void setSi(int si) {
        this.si = si;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One dispute; passed between screens as Gson JSON.
     */
    public static class ListBean {

        private String orderId;
        private String orderNumber;
        private String TRACKINGNUMBER;
        private String type;
        /**
         * createDate is a Date, so when a ListBean is written and read back with Gson, the same
         * date format must be used both ways.
         */
        private Date createDate;
        private String responseType;
        private String status;
        private String money;
        private String expectResult;
        private String disputeOrder; // resend order id, if any
        private String supplierId;
        /**
         * refund_amount_record is null when absent, so check it before calling getPlatformName.
         */
        private RefundAmountRecordBean refund_amount_record;
        /**
         * Both message and realMessage are plain fields. Once getMessage has run, writing a
         * ListBean with Gson stores both the text and the parsed list; reading it back fills
         * realMessage, so getMessage returns that list without parsing again.
         */
        private String message; // the message list as JSON text
        private List<MessageBean> realMessage; // the message list once parsed or replaced

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getTRACKINGNUMBER() {
            return TRACKINGNUMBER;
        }

        public void setTRACKINGNUMBER(String TRACKINGNUMBER) {
            this.TRACKINGNUMBER = TRACKINGNUMBER;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public Date getCreateDate() {
            return createDate;
        }

        public void setCreateDate(Date createDate) {
            this.createDate = createDate;
        }

        public String getResponseType() {
            return responseType;
        }

        public void setResponseType(String responseType) {
            this.responseType = responseType;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getExpectResult() {
            return expectResult;
        }

        public void setExpectResult(String expectResult) {
            this.expectResult = expectResult;
        }

        public String getDisputeOrder() {
            return disputeOrder;
        }

        public void setDisputeOrder(String disputeOrder) {
            this.disputeOrder = disputeOrder;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public RefundAmountRecordBean getRefund_amount_record() {
            return refund_amount_record;
        }

        public void setRefund_amount_record(RefundAmountRecordBean refund_amount_record) {
            this.refund_amount_record = refund_amount_record;
        }

        /**
         * The messages: the ones set with setRealMessage, else the message text parsed (and kept).
         */
        public List<MessageBean> getMessage() {
            // After setRealMessage(null), the next call parses the text again. After
            // setRealMessage(list), the text stays as it was, so the two can differ. Malformed
            // text throws Gson's JsonSyntaxException.
            if (realMessage == null && !TextUtils.isEmpty(message)) {
                realMessage = new Gson().fromJson(message, new TypeToken<List<MessageBean>>() {
                }.getType());
            }
            // Returns null when no list was set and no text is present; an empty JSON array "[]"
            // gives an empty list instead.
            return realMessage;
        }

        /**
         * There is no setter for the message text itself, so only this list can be changed from
         * code.
         */
        public void setRealMessage(List<MessageBean> realMessage) {
            this.realMessage = realMessage;
        }

        public static class RefundAmountRecordBean {

            private String platformName;

            public String getPlatformName() {
                return platformName;
            }

            public void setPlatformName(String platformName) {
                this.platformName = platformName;
            }
        }

        /**
         * One message; userName "0" is the user.
         */
        public static class MessageBean {

            /**
             * userName is a String, so test it with "0".equals(userName); Gson reads a JSON number
             * 0 into this field as the text "0".
             */
            private String userName;
            /**
             * This date is text, unlike the Date-typed createDate of the dispute, so it needs its
             * own parse.
             */
            private String date;
            private String remark;
            /**
             * image and videoUrl may be null when a message carries no media.
             */
            private List<String> image;
            private List<String> videoUrl;
            private String refuseCause;
            /**
             * refuseMoney is text, so it must be parsed before any arithmetic.
             */
            private String refuseMoney;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public List<String> getImage() {
                return image;
            }

            public void setImage(List<String> image) {
                this.image = image;
            }

            public List<String> getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(List<String> videoUrl) {
                this.videoUrl = videoUrl;
            }

            public String getRefuseCause() {
                return refuseCause;
            }

            public void setRefuseCause(String refuseCause) {
                this.refuseCause = refuseCause;
            }

            public String getRefuseMoney() {
                return refuseMoney;
            }

            public void setRefuseMoney(String refuseMoney) {
                this.refuseMoney = refuseMoney;
            }
        }
    }
}
