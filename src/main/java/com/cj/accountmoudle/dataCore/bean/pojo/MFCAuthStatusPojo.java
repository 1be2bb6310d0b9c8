/*
 * Holds the reply of the MFA binding status query as a list of status entries, set and read only
 * through setResult and getResult.
 */
package com.cj.accountmoudle.dataCore.bean.pojo;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * Whether the security token (MFA) is bound; the first entry's status "1" means bound.
 */
public class MFCAuthStatusPojo extends BaseNoResultResponse {

    /**
     * Stays null until setResult runs; a caller reading the first entry must check for null and
     * for an empty list first.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
