package com.cj.dropshipping.dataCore.bean.base;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * A reply whose result is a plain value such as "true" or a status code.
 */
public class BaseResultResponse extends BaseNoResultResponse {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
