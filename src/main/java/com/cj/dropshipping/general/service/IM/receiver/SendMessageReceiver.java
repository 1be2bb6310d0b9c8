package com.cj.dropshipping.general.service.IM.receiver;

/**
 * The server's "roomChat" message: either the echo of a message this app sent (matched by
 * fixType) or a new message from someone else. id is the server's message id.
 */
public class SendMessageReceiver {
    private String fixType;
    private String id;
    private String userId;
    private String msgType;
    private String message;
    private int appMsgCount;

    public String getFixType() {
        return fixType;
    }

    public void setFixType(String fixType) {
        this.fixType = fixType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getAppMsgCount() {
        return appMsgCount;
    }

    public void setAppMsgCount(int appMsgCount) {
        this.appMsgCount = appMsgCount;
    }
}
