package com.cj.accountmoudle.dataCore.bean.event;

import com.cj.accountmoudle.dataCore.bean.pojo.LoginUserInfoBean;

/**
 * Posted on EventBus when a login has finished. bThirdLogin is true only for the event posted
 * with the flag; an event built from the login result keeps it false.
 */
public class LoginEvent {

    private LoginUserInfoBean.ResultBean userInfo;
    private boolean bThirdLogin;

    public LoginEvent(LoginUserInfoBean.ResultBean userInfo) {
        this.userInfo = userInfo;
    }

    public LoginEvent(boolean bThirdLogin) {
        this.bThirdLogin = bThirdLogin;
    }

    public boolean isbThirdLogin() {
        return bThirdLogin;
    }
}
