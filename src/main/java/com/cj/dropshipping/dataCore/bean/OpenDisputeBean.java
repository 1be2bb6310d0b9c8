package com.cj.dropshipping.dataCore.bean;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * Reply of opening a dispute: result "true" when it was opened.
 */
public class OpenDisputeBean extends BaseNoResultResponse {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
