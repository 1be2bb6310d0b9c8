/*
 * Wraps the subAccount getList reply: result holds one ResultBean per sub account, and stays null
 * until set.
 */
package com.cj.accountmoudle.dataCore.bean.pojo;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * The sub accounts of the logged-in user.
 */
public class AllSubAccountInfoResponse extends BaseNoResultResponse {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One sub account. status 1 means enabled; codStatus 1 means administrator and 2 employee.
     */
    public static class ResultBean {

        private String id;
        private String name;
        private String loginName;
        /**
         * Kept as the string the reply sends; nothing here parses it into a date.
         */
        private String createDate;
        /**
         * An int, so a value missing from the reply reads 0, which is not 1, and the account then
         * reads as not enabled.
         */
        private int status;
        /**
         * Like status, 0 when absent, which matches neither the administrator nor the employee
         * value.
         */
        private int codStatus;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getCodStatus() {
            return codStatus;
        }

        public void setCodStatus(int codStatus) {
            this.codStatus = codStatus;
        }
    }
}
