/*
 * Wraps the getAllMenu reply: result is the full list of AccountMenuInfoBean entries, null until
 * set.
 */
package com.cj.accountmoudle.dataCore.bean.pojo;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * Every menu an account role can be granted.
 */
public class AllMenuInfoResponse extends BaseNoResultResponse {

    private List<AccountMenuInfoBean> result;

    public List<AccountMenuInfoBean> getResult() {
        return result;
    }

    public void setResult(List<AccountMenuInfoBean> result) {
        this.result = result;
    }
}
