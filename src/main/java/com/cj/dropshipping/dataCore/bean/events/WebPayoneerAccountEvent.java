package com.cj.dropshipping.dataCore.bean.events;

/**
 * Result of a Payoneer web page: type is the page type (sign in/register, 2 auth, 3 second verify),
 * signIn tells sign-in from register, succ the auth/pay status, tag the returned id.
 */
public class WebPayoneerAccountEvent {

    private int type;
    private boolean signIn;
    private boolean succ;
    private String email;
    private String tag;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSignIn() {
        return signIn;
    }

    public void setSignIn(boolean signIn) {
        this.signIn = signIn;
    }

    public boolean isSucc() {
        return succ;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
