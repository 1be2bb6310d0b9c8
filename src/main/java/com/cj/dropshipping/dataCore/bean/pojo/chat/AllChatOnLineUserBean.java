/*
 * Reply listing the chat users who are online, keyed by account name in data; each UserBean says
 * whether that user is online in the app. A name absent from data has no entry, so a lookup can
 * return a null UserBean and must handle it.
 */
package com.cj.dropshipping.dataCore.bean.pojo.chat;

import java.util.Map;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * Chat users online, by account name; resultCode 200 on success.
 */
public class AllChatOnLineUserBean extends BaseNoResultResponse {

    private int resultCode;
    private Map<String, UserBean> data;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public Map<String, UserBean> getData() {
        return data;
    }

    public void setData(Map<String, UserBean> data) {
        this.data = data;
    }

    public static class UserBean {

        private int appStatus; // 1 when online in the app

        public int getAppStatus() {
            return appStatus;
        }

        public void setAppStatus(int appStatus) {
            this.appStatus = appStatus;
        }
    }
}
