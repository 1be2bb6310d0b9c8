package com.cj.dropshipping.dataCore.bean.pojo.product.supplier;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * Reply of the support chat history request: one page of messages in data, oldest first.
 */
public class SupportHistoryMessageBean extends BaseNoResultResponse {

    private List<SupportMessageBean> data;

    public List<SupportMessageBean> getData() {
        return data;
    }

    public void setData(List<SupportMessageBean> data) {
        this.data = data;
    }
}
