package com.cj.dropshipping.dataCore.bean.pojo.product.supplier;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * Reply of sending or recalling a support chat message: the message as the server keeps it (with
 * its id) in data.
 */
public class SupportChatSendMessageResponseBean extends BaseNoResultResponse {

    private SupportMessageBean data;

    public SupportMessageBean getData() {
        return data;
    }

    public void setData(SupportMessageBean data) {
        this.data = data;
    }
}
