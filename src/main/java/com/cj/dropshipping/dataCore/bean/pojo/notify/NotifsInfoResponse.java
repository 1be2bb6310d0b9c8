package com.cj.dropshipping.dataCore.bean.pojo.notify;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * The latest entry and unread count of each section of the Notifs tab. Times are text: epoch
 * milliseconds, but the order section's is "yyyy-MM-dd HH:mm:ss.S".
 */
public class NotifsInfoResponse extends BaseNoResultResponse {

    /**
     * result is null until it is filled, and every section getter sits behind it, so getResult()
     * needs a null check first.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * The four sections are separate fields with no shared base type, so code that treats them
         * alike must call each getter by name.
         */
        private LtMessageMapBean ltMessageMap;
        private SubscriptionMapBean subscriptionMap;
        private OrderMessageMapBean orderMessageMap;
        private MessageMapBean messageMap;

        public LtMessageMapBean getLtMessageMap() {
            return ltMessageMap;
        }

        public void setLtMessageMap(LtMessageMapBean ltMessageMap) {
            this.ltMessageMap = ltMessageMap;
        }

        public SubscriptionMapBean getSubscriptionMap() {
            return subscriptionMap;
        }

        public void setSubscriptionMap(SubscriptionMapBean subscriptionMap) {
            this.subscriptionMap = subscriptionMap;
        }

        public OrderMessageMapBean getOrderMessageMap() {
            return orderMessageMap;
        }

        public void setOrderMessageMap(OrderMessageMapBean orderMessageMap) {
            this.orderMessageMap = orderMessageMap;
        }

        public MessageMapBean getMessageMap() {
            return messageMap;
        }

        public void setMessageMap(MessageMapBean messageMap) {
            this.messageMap = messageMap;
        }

        /**
         * Forum messages.
         */
        public static class LtMessageMapBean {

            /**
             * Primitive int: a missing count reads 0, the same as nothing new.
             */
            private int ltMessageNum;
            /**
             * The time is kept as text. Two millisecond strings compare correctly as text only
             * when they have the same length; for example, "999" sorts after "1000". Convert with
             * Long.parseLong before ordering sections.
             */
            private String createTime;
            /**
             * Shares ContentBean with pushInfoList, so a change to ContentBean affects both
             * sections.
             */
            private List<ContentBean> ltMessageList;

            public int getLtMessageNum() {
                return ltMessageNum;
            }

            public void setLtMessageNum(int ltMessageNum) {
                this.ltMessageNum = ltMessageNum;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public List<ContentBean> getLtMessageList() {
                return ltMessageList;
            }

            public void setLtMessageList(List<ContentBean> ltMessageList) {
                this.ltMessageList = ltMessageList;
            }
        }

        /**
         * Subscription pushes.
         */
        public static class SubscriptionMapBean {

            /**
             * pushRead is an int like the other sections' counters and reads 0 when absent.
             */
            private int pushRead;
            private String createTime;
            private List<ContentBean> pushInfoList;

            public int getPushRead() {
                return pushRead;
            }

            public void setPushRead(int pushRead) {
                this.pushRead = pushRead;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public List<ContentBean> getPushInfoList() {
                return pushInfoList;
            }

            public void setPushInfoList(List<ContentBean> pushInfoList) {
                this.pushInfoList = pushInfoList;
            }
        }

        /**
         * Orders and to-dos.
         */
        public static class OrderMessageMapBean {

            private int newOrderTotalNum;
            /**
             * Unlike the other three sections, this time uses the yyyy-MM-dd date pattern, so
             * Long.parseLong would throw NumberFormatException on it; it needs a date parse with
             * that pattern.
             */
            private String createTime;
            private ToDoResponse.ResultBean todoInfo;

            public int getNewOrderTotalNum() {
                return newOrderTotalNum;
            }

            public void setNewOrderTotalNum(int newOrderTotalNum) {
                this.newOrderTotalNum = newOrderTotalNum;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public ToDoResponse.ResultBean getTodoInfo() {
                return todoInfo;
            }

            public void setTodoInfo(ToDoResponse.ResultBean todoInfo) {
                this.todoInfo = todoInfo;
            }
        }

        /**
         * Chat messages.
         */
        public static class MessageMapBean {

            private int messageNum;
            private String createTime;
            /**
             * Holds ChatMessageBean entries, not ContentBean, so its items carry a type and
             * encoded text instead of plain content.
             */
            private List<ChatMessageBean> messageList;

            public int getMessageNum() {
                return messageNum;
            }

            public void setMessageNum(int messageNum) {
                this.messageNum = messageNum;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public List<ChatMessageBean> getMessageList() {
                return messageList;
            }

            public void setMessageList(List<ChatMessageBean> messageList) {
                this.messageList = messageList;
            }
        }

        public static class ContentBean {

            private String content;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        /**
         * msgContent needs decoding before display. With URLDecoder.decode, "a+b%21" becomes "a
         * b!". Decode only once, since a second pass reads any decoded "%" as a new escape.
         */
        public static class ChatMessageBean {

            private String msgContent; // URL-encoded text
            private String msgType;

            public String getMsgContent() {
                return msgContent;
            }

            public void setMsgContent(String msgContent) {
                this.msgContent = msgContent;
            }

            public String getMsgType() {
                return msgType;
            }

            public void setMsgType(String msgType) {
                this.msgType = msgType;
            }
        }
    }
}
