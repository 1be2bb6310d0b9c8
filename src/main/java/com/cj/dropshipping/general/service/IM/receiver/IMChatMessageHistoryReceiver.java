package com.cj.dropshipping.general.service.IM.receiver;

import com.cj.dropshipping.general.service.IM.param.MessageContentBean;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * Reply of the chat history request: one page of messages in data, newest first.
 */
public class IMChatMessageHistoryReceiver extends BaseNoResultResponse {
    private List<MessageContentBean> data;

    public List<MessageContentBean> getData() {
        return data;
    }

    public void setData(List<MessageContentBean> data) {
        this.data = data;
    }
}
