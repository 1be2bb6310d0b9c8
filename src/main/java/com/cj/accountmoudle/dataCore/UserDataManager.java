/*
 * Holds the user's session in memory for the process: the login result, the fuller profile, forum
 * login and profile data, and the source and target languages. Persistence goes through
 * UserDataSPHelper. initUserDataInfo reloads the token and cached beans. The login checks combine
 * Constants.token with the in-memory user id, and clearUserInfo wipes memory, the token and the
 * stored credentials. getUserInfo, getUserInfoFull and getForumLoginInfoBean create an empty bean
 * instead of returning null, while the languages are read lazily and cached until cleared.
 */
package com.cj.accountmoudle.dataCore;

import android.content.Context;
import android.text.TextUtils;

import com.cj.accountmoudle.dataCore.bean.pojo.ForumLoginInfoBean;
import com.cj.accountmoudle.dataCore.bean.pojo.ForumPersonInfoBean;
import com.cj.accountmoudle.dataCore.bean.pojo.LoginUserInfoBean;
import com.cj.accountmoudle.dataCore.bean.pojo.UserInfoBean;
import com.cj.accountmoudle.dataCore.sp.UserDataSPHelper;
import com.cj.accountmoudle.ui.activity.LoginActivity;

import moudle.cj.common.Constants;

public class UserDataManager {

    private static UserDataManager instance;

    private LoginUserInfoBean.ResultBean userInfoBean;//自己个人信息,登录时
    private UserInfoBean.ResultBean userInfoBeanFull;//自己的完整个人信息

    private ForumLoginInfoBean.DataBean forumLoginInfoBean;

    /**
     * Not created lazily: getForumUserDataDetail returns null until this is set or clearUserInfo
     * runs.
     */
    private ForumPersonInfoBean.DataBean forumUserDataDetail;


    private String targetLanguage; //目标语言

    public static UserDataManager instance() {
        if (instance == null) {
            synchronized (UserDataManager.class) {
                if (instance == null) {
                    instance = new UserDataManager();
                }
            }
        }
        return instance;
    }

    /**
     * Never returns null. An empty bean is created on first access, so callers see blank fields
     * instead of null.
     */
    public LoginUserInfoBean.ResultBean getUserInfo() {
        if (userInfoBean == null) {
            userInfoBean = new LoginUserInfoBean.ResultBean();
        }
        return userInfoBean;
    }

    public void setUserInfoBean(LoginUserInfoBean.ResultBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    public void setUserInfoBeanFull(UserInfoBean.ResultBean userInfoBeanFull) {
        this.userInfoBeanFull = userInfoBeanFull;
    }

    public UserInfoBean.ResultBean getUserInfoFull() {
        if(userInfoBeanFull == null){
            userInfoBeanFull = new UserInfoBean.ResultBean();
        }
        return userInfoBeanFull;
    }

    /**
     * Requires both a non-empty user id and a non-empty Constants.token. A stored user without a
     * token, or a token with an empty bean, counts as logged out.
     */
    public boolean bUserLogin() {
        return getUserInfo() != null
                && !TextUtils.isEmpty(getUserInfo().getId())
                && !TextUtils.isEmpty(Constants.token);

    }

    /**
     * payType 1 checks Alipay and payType 2 checks WeChat Pay; each is true only when the matching
     * flag is "1" and a token exists. For example, payType 1 with isAliPay "1" gives true, while
     * payType 0 or 3 gives false.
     */
    public boolean showAliPayWechatAuth(int payType) {
        return getUserInfo() != null
                && !TextUtils.isEmpty(Constants.token)&&
                ((getUserInfo().getIsAliPay().equals("1")
                        && payType==1) || (getUserInfo().getIsWechatPay().equals("1")
                && payType==2));
    }

    /**
     * payType 1 sets the Alipay flag to "0", payType 2 does the same for WeChat Pay, and payType 0
     * does both. Only the in-memory bean changes, and nothing is written through the SP helper
     * here. Without a token nothing changes.
     */
    public void closeAlipayOrWechatAuth(int payType) {
        if (  getUserInfo() != null
                && !TextUtils.isEmpty(Constants.token)) {
            if(payType == 1){
                getUserInfo().setIsAliPay("0");
            }
            if(payType == 2){
                getUserInfo().setIsWechatPay("0");
            }
            if(payType == 0){
                getUserInfo().setIsAliPay("0");
                getUserInfo().setIsWechatPay("0");
            }
        }
    }

    /**
     * When not logged in, opens the login screen with fromHome false and returns false so the
     * caller can stop its own action.
     */
    public boolean bUserLoginThenToLoginActivity(Context context) {
        if (bUserLogin()) {
            return true;
        } else {
            startLoginActivity(context,false);
            return false;
        }
    }


    public void clearUserInfo(){
        // An empty bean rather than null keeps getUserInfo non-null, and bUserLogin turns false
        // through the empty id.
        userInfoBean = new LoginUserInfoBean.ResultBean();
        Constants.token = "";
        // The stored token is emptied as well, so a later initUserDataInfo skips loading the user
        // bean.
        getAccountSPHelper().saveToken("");
        getAccountSPHelper().saveUserInfo(null);
        getAccountSPHelper().saveMinePassword("");
        getAccountSPHelper().saveMineLastLoginTime(0L);
        getAccountSPHelper().saveMineUserName("");
        clearForumUserInfo();
    }

    public boolean getCartTipsVisiable() {
        return getAccountSPHelper().getMineCartTipsVisiable();
    }

    public void saveMineCartTipsVisiable(boolean bVisiable) {
        getAccountSPHelper().saveMineCartTipsVisiable(bVisiable);
    }

    public void clearCartTipsVisiable(){
        getAccountSPHelper().saveMineCartTipsVisiable(true);
    }

    private void clearForumUserInfo(){
        getAccountSPHelper().saveMineForumLoginInfo(null);
        getAccountSPHelper().saveForumUserPassword("");
        forumLoginInfoBean =  new ForumLoginInfoBean.DataBean();
        forumUserDataDetail = new ForumPersonInfoBean.DataBean();

        // Nulling the languages makes the next getter call read them again from the SP helper.
        targetLanguage = null;
        sourceLanguage = null;
    }

    /**
     * There is no separate forum check; forum login is the same as the main login state.
     */
    public boolean bUserForumLogin(){
        return bUserLogin();
    }

    public ForumLoginInfoBean.DataBean getForumLoginInfoBean() {
        if(forumLoginInfoBean == null){
            forumLoginInfoBean = new ForumLoginInfoBean.DataBean();
        }
        return forumLoginInfoBean;
    }

    public void setForumLoginInfoBean(ForumLoginInfoBean.DataBean forumLoginInfoBean) {
        this.forumLoginInfoBean = forumLoginInfoBean;
    }

    public ForumPersonInfoBean.DataBean getForumUserDataDetail() {
        return forumUserDataDetail;
    }

    public void setForumUserDataDetail(ForumPersonInfoBean.DataBean forumUserDataDetail) {
        this.forumUserDataDetail = forumUserDataDetail;
    }


    /**
     * The value is cached after the first read. If the stored value is null, nothing is cached and
     * each call reads it again.
     */
    public String getTargetLanguage() {
        if(targetLanguage==null){
            targetLanguage = getAccountSPHelper().getLanguageTranslate();
        }
        return targetLanguage;
    }

    private String sourceLanguage;
    public String getSourceLanguage() {
        if(sourceLanguage==null){
            sourceLanguage = getAccountSPHelper().getLanguageSys();
        }
        return sourceLanguage;
    }


    public boolean bNotVerifiedEmail(){
        // True only when the status is exactly the string "3"; a null status gives false.
        return TextUtils.equals(getUserInfo().getStatus(),"3");
    }

    public void startLoginActivity(Context context) {
        LoginActivity.startLoginActivity(context,false);
    }

    public void startLoginActivity(Context context,boolean fromHome) {
        LoginActivity.startLoginActivity(context,fromHome);
    }
    /**
     * 从本地缓存恢复用户登录信息
     */
    public void initUserDataInfo(){
        // The token is restored first because the user bean is loaded only when a token exists;
        // without one, the in-memory bean is left as it was.
        Constants.token = getAccountSPHelper().getToken();
        if (!TextUtils.isEmpty(Constants.token)) {
            LoginUserInfoBean.ResultBean userInfo = getAccountSPHelper().getUserInfo();
            UserDataManager.instance().setUserInfoBean(userInfo);
        }

        // Forum info is loaded regardless of the token and only when something is stored, so a
        // null read never replaces the current bean.
        ForumLoginInfoBean.DataBean forumLoginInfoBean = getAccountSPHelper().getMineForumLoginInfo();
        if(forumLoginInfoBean != null){
            UserDataManager.instance().setForumLoginInfoBean(forumLoginInfoBean);
        }
    }

    public UserDataSPHelper getAccountSPHelper() {
        return UserDataSPHelper.getUserDataSpHelper();
    }
}
