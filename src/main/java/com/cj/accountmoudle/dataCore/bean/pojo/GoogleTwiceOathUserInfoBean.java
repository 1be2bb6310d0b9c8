package com.cj.accountmoudle.dataCore.bean.pojo;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * Reply of the MFA (second factor) login. result is kept as Gson parsed it (a map for a JSON
 * object); the caller turns it into a LoginUserInfoBean.ResultBean. Status 201 means a wrong code.
 */
public class GoogleTwiceOathUserInfoBean extends BaseNoResultResponse {

    private Object result;

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
