package com.cj.dropshipping.general.service.IM.param;

/**
 * The "roomChat" command: a chat message. data holds the whole message as JSON text; message and
 * msgType repeat its content and type.
 */
public class ChatMessageParam extends ChatBaseParam {
    private String data;
    private String message;
    private String msgType;
    private String userId;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
