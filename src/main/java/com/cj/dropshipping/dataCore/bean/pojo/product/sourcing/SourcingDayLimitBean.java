/*
 * Carries two long counters and one text field on top of the inherited base response fields. It
 * has plain getters and setters and no logic of its own, so unset counters read 0 and the text
 * reads null.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.sourcing;

import moudle.cj.common.base.pojo.BaseResponse;

/**
 * 限制一天生成货源数量的bean
 */
public class SourcingDayLimitBean extends BaseResponse {

    private long dayNum;
    private long count;
    private String tiShi;

    public long getDayNum() {
        return dayNum;
    }

    public void setDayNum(long dayNum) {
        this.dayNum = dayNum;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public String getTiShi() {
        return tiShi;
    }

    public void setTiShi(String tiShi) {
        this.tiShi = tiShi;
    }
}
