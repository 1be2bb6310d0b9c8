package com.cj.dropshipping.general.service.IM.param;

/**
 * The "withdrawMsg" command: data holds a NormalChatDataBean, as JSON text, naming the message to
 * recall.
 */
public class RecallMessageParam extends ChatBaseParam {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
