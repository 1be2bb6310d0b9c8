package com.cj.dropshipping.dataCore.bean.pojo.notify;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * Reply of the unread message count call: the number of unread chat messages in data.
 */
public class UnReadMessageCountBean extends BaseNoResultResponse {

    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
