/*
 * Wraps one sub account's granted menus: result.menus lists AccountMenuInfoBean entries, the type
 * AllMenuInfoResponse also uses, so a caller can match them by id against the full menu list.
 */
package com.cj.accountmoudle.dataCore.bean.pojo;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * One sub account with the menus granted to it.
 */
public class GetSubAccountInfoResponse extends BaseNoResultResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<AccountMenuInfoBean> menus;

        public List<AccountMenuInfoBean> getMenus() {
            return menus;
        }

        public void setMenus(List<AccountMenuInfoBean> menus) {
            this.menus = menus;
        }
    }
}
