package com.cj.accountmoudle.dataCore.bean.pojo;

import android.text.TextUtils;

import com.google.gson.Gson;

import moudle.cj.common.base.pojo.BaseResponse;

/**
 * Reply of a login. The inherited result string holds the logged-in user as JSON; it is parsed on
 * first use by getResultBean. The parsed user is what UserDataManager keeps and the preferences
 * store.
 */
public class LoginUserInfoBean extends BaseResponse {

    /**
     * Filled lazily from result and then cached.
     */
    private ResultBean resultBean;

    /**
     * Parses result once when it has text. Never returns null: an empty result, or one that
     * parses to null, gives an empty bean, which is cached too, so a value set on it is kept.
     * Malformed JSON makes Gson throw to the caller.
     */
    public ResultBean getResultBean() {
        if (!TextUtils.isEmpty(result) && resultBean == null) {
            resultBean = new Gson().fromJson(result, ResultBean.class);
        }
        if (resultBean == null) {
            resultBean = new ResultBean();
        }
        return resultBean;
    }

    /**
     * The logged-in user. id is the customer id sent with most requests; token is the session
     * token. check "true" or "1" means the login still needs the MFA code, and then userId names
     * the user for that step. isAliPay and isWechatPay are "1" when that pay method is
     * authorised. status "3" means the email is not verified. The id, loginName, check, isAliPay
     * and isWechatPay getters return "" in place of null, as callers compare them directly.
     */
    public static class ResultBean {

        private String id;
        private String userId;
        private String token;
        private String loginName;
        private String name;
        private String firstName;
        private String lastName;
        private String email;
        private String status;
        private String userHeadImg;
        private String subAccountName;
        private String salesmanId;
        private String relateSalesman;
        private String updatePassword;
        private String check;
        private String isAliPay;
        private String isWechatPay;
        private String forumId;
        private String forumFirstName;
        private String forumLastName;

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getLoginName() {
            return loginName == null ? "" : loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUserHeadImg() {
            return userHeadImg;
        }

        public void setUserHeadImg(String userHeadImg) {
            this.userHeadImg = userHeadImg;
        }

        public String getSubAccountName() {
            return subAccountName;
        }

        public void setSubAccountName(String subAccountName) {
            this.subAccountName = subAccountName;
        }

        public String getSalesmanId() {
            return salesmanId;
        }

        public void setSalesmanId(String salesmanId) {
            this.salesmanId = salesmanId;
        }

        public String getRelateSalesman() {
            return relateSalesman;
        }

        public void setRelateSalesman(String relateSalesman) {
            this.relateSalesman = relateSalesman;
        }

        public String getUpdatePassword() {
            return updatePassword;
        }

        public void setUpdatePassword(String updatePassword) {
            this.updatePassword = updatePassword;
        }

        public String getCheck() {
            return check == null ? "" : check;
        }

        public void setCheck(String check) {
            this.check = check;
        }

        public String getIsAliPay() {
            return isAliPay == null ? "" : isAliPay;
        }

        public void setIsAliPay(String isAliPay) {
            this.isAliPay = isAliPay;
        }

        public String getIsWechatPay() {
            return isWechatPay == null ? "" : isWechatPay;
        }

        public void setIsWechatPay(String isWechatPay) {
            this.isWechatPay = isWechatPay;
        }

        public String getForumId() {
            return forumId;
        }

        public void setForumId(String forumId) {
            this.forumId = forumId;
        }

        public String getForumFirstName() {
            return forumFirstName;
        }

        public void setForumFirstName(String forumFirstName) {
            this.forumFirstName = forumFirstName;
        }

        public String getForumLastName() {
            return forumLastName;
        }

        public void setForumLastName(String forumLastName) {
            this.forumLastName = forumLastName;
        }
    }
}
