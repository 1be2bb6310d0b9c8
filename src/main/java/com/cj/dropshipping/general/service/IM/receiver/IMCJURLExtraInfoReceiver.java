package com.cj.dropshipping.general.service.IM.receiver;

import com.cj.dropshipping.general.service.IM.param.DspWebCardPojo;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * Reply of the link-card lookup for a shop link in a chat message: the card (title, image,
 * description ...) in data.
 */
public class IMCJURLExtraInfoReceiver extends BaseNoResultResponse {
    private DspWebCardPojo data;

    public DspWebCardPojo getData() {
        return data;
    }

    public void setData(DspWebCardPojo data) {
        this.data = data;
    }
}
