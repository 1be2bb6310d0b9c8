package com.cj.accountmoudle.dataCore.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.cj.accountmoudle.dataCore.bean.pojo.ForumLoginInfoBean;
import com.cj.accountmoudle.dataCore.bean.pojo.LoginUserInfoBean;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import moudle.cj.common.Constants;
import moudle.cj.common.app.CommonModule;

/**
 * Keeps the signed-in user in a private preference file: the token, the user (as Gson JSON), the
 * user name and password for automatic sign-in, the last sign-in time, the forum sign-in info and
 * the forum languages. Writes use apply(), so a later read sees the new value at once.
 */
public class UserDataSPHelper {

    private static final String SP_NAME = "ACCOUNT_USER_DATA_SP_NAME";

    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_INFO = "userInfo";
    private static final String KEY_LAST_LOGIN_USER_NAME = "lastLoginUserName";
    private static final String KEY_MINE_USER_NAME = "mineUserName";
    private static final String KEY_MINE_PASSWORD = "minePassword";
    private static final String KEY_MINE_LAST_LOGIN_TIME = "mineLastLoginTime";
    private static final String KEY_MINE_CART_TIPS_VISIABLE = "mineCartTipsVisiable";
    private static final String KEY_MINE_FORUM_LOGIN_INFO = "mineForumLoginInfo";
    private static final String KEY_FORUM_USER_PASSWORD = "forumUserPassword";
    /**
     * Keys the forum settings write through put(): the system and the translation language.
     */
    private static final String KEY_LANGUAGE_SYS = "languageName";
    private static final String KEY_LANGUAGE_TRANSLATE = "translateName";

    private static UserDataSPHelper userDataSpHelper;

    /**
     * The first call needs CommonModule.init to have run, since the preferences are opened through
     * its application.
     */
    public static UserDataSPHelper getUserDataSpHelper() {
        if (userDataSpHelper == null) {
            synchronized (UserDataSPHelper.class) {
                if (userDataSpHelper == null) {
                    userDataSpHelper = new UserDataSPHelper();
                }
            }
        }
        return userDataSpHelper;
    }

    private final SharedPreferences sp;
    private final Gson gson = new Gson();

    private UserDataSPHelper() {
        sp = CommonModule.getCommonApplication().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void put(@NonNull String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void saveToken(String token) {
        put(KEY_TOKEN, token);
    }

    public String getToken() {
        return sp.getString(KEY_TOKEN, "");
    }

    /**
     * null removes the saved user.
     */
    public void saveUserInfo(LoginUserInfoBean.ResultBean userInfo) {
        if (userInfo == null) {
            sp.edit().remove(KEY_USER_INFO).apply();
        } else {
            put(KEY_USER_INFO, gson.toJson(userInfo));
        }
    }

    /**
     * The saved user, or null when none is saved or it cannot be read.
     */
    public LoginUserInfoBean.ResultBean getUserInfo() {
        return fromJson(sp.getString(KEY_USER_INFO, ""), LoginUserInfoBean.ResultBean.class);
    }

    /**
     * The name last used to sign in; the sign-in screen fills it in. Signing out keeps it.
     */
    public void saveLastLoginUserName(String userName) {
        put(KEY_LAST_LOGIN_USER_NAME, userName);
    }

    public String getLastLoginUserName() {
        return sp.getString(KEY_LAST_LOGIN_USER_NAME, "");
    }

    public void saveMineUserName(String userName) {
        put(KEY_MINE_USER_NAME, userName);
    }

    public String getMineUSerName() {
        return sp.getString(KEY_MINE_USER_NAME, "");
    }

    public void saveMinePassword(String password) {
        put(KEY_MINE_PASSWORD, password);
    }

    public String getMinePassword() {
        return sp.getString(KEY_MINE_PASSWORD, "");
    }

    /**
     * Milliseconds since the epoch; 0 means never.
     */
    public void saveMineLastLoginTime(long time) {
        sp.edit().putLong(KEY_MINE_LAST_LOGIN_TIME, time).apply();
    }

    public long getMineLastLoginTime() {
        return sp.getLong(KEY_MINE_LAST_LOGIN_TIME, 0L);
    }

    public void saveMineCartTipsVisiable(boolean visiable) {
        sp.edit().putBoolean(KEY_MINE_CART_TIPS_VISIABLE, visiable).apply();
    }

    /**
     * Shown until the user closes it.
     */
    public boolean getMineCartTipsVisiable() {
        return sp.getBoolean(KEY_MINE_CART_TIPS_VISIABLE, true);
    }

    /**
     * null removes the saved forum info.
     */
    public void saveMineForumLoginInfo(ForumLoginInfoBean.DataBean forumLoginInfo) {
        if (forumLoginInfo == null) {
            sp.edit().remove(KEY_MINE_FORUM_LOGIN_INFO).apply();
        } else {
            put(KEY_MINE_FORUM_LOGIN_INFO, gson.toJson(forumLoginInfo));
        }
    }

    public ForumLoginInfoBean.DataBean getMineForumLoginInfo() {
        return fromJson(sp.getString(KEY_MINE_FORUM_LOGIN_INFO, ""), ForumLoginInfoBean.DataBean.class);
    }

    public void saveForumUserPassword(String password) {
        put(KEY_FORUM_USER_PASSWORD, password);
    }

    public String getLanguageSys() {
        return sp.getString(KEY_LANGUAGE_SYS, "");
    }

    public String getLanguageTranslate() {
        return sp.getString(KEY_LANGUAGE_TRANSLATE, "");
    }

    /**
     * The push client id the push service gave in this run.
     */
    public String getGetuiClientId() {
        return Constants.GetuiClientId;
    }

    private <T> T fromJson(String json, Class<T> type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
