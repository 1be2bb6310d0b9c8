package com.cj.dropshipping.general.service.IM.receiver;

/**
 * The server's "withdrawMsg" reply. data holds the recalled message (a NormalChatDataBean) as JSON
 * text; isTimeOut is 1 when the recall was done, anything else when it came too late.
 */
public class WithDrawReceiver {
    private String fixType;
    private String data;
    private int isTimeOut;

    public String getFixType() {
        return fixType;
    }

    public void setFixType(String fixType) {
        this.fixType = fixType;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getIsTimeOut() {
        return isTimeOut;
    }

    public void setIsTimeOut(int isTimeOut) {
        this.isTimeOut = isTimeOut;
    }
}
