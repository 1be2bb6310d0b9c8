package com.cj.dropshipping.dataCore.bean.pojo.product;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * The freight of each logistics method for a product or a postage calculation. status false
 * means the freight could not be calculated (message tells why).
 */
public class GetFreightResponse extends BaseNoResultResponse {

    private boolean status;
    private List<TranslateFreeBean> data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<TranslateFreeBean> getData() {
        return data;
    }

    public void setData(List<TranslateFreeBean> data) {
        this.data = data;
    }
}
