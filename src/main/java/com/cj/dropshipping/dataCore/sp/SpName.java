/*
 * Key strings under which SPHelper stores each value in its SharedPreferences file. The string
 * values are the keys on disk, so renaming a constant is harmless, but changing a value, such as
 * the mixed case in DEBUG_VERSION_Mine_ADDRESS or the trailing underscore in
 * DEBUG_VERSION_URL_ADDRESS_, loses what was saved under it.
 */
package com.cj.dropshipping.dataCore.sp;

public class SpName {

    // 首页数据上一次使用的热门分类
    public static final String INDEX_HOT_CATEGORY = "INDEX_HOT_CATEGORY";

    // 服务地址，编辑地址
    public static final String DEBUG_VERSION_MINE_ADDRESS = "DEBUG_VERSION_Mine_ADDRESS";

    // 服务地址，环境
    public static final String DEBUG_VERSION_URL_ADDRESS = "DEBUG_VERSION_URL_ADDRESS_";

    // 产品的最近搜索记录
    public static final String RECENT_SEARCH_PRODUCT_HISTORY = "RECENT_SEARCH_PRODUCT_HISTORY";

    // 最近浏览的产品记录
    public static final String PRODUCT_HISTORY_VIEW = "PRODUCT_HISTORY_VIEW";

    // 最近浏览的sourcing记录
    public static final String PRODUCT_SOURCING_HISTORY_VIEW = "PRODUCT_SOURCING_HISTORY_VIEW";

    // 上次输入的评论
    public static final String LAST_INPUT_RATING_COMMENT = "LAST_INPUT_RATING_COMMENT";

    // 第一次进入订阅弹窗
    public static final String FIRST_START_APP_SUBSCRIBE_FUNCTION = "FIRST_START_APP_SUBSCRIBE_FUNCTION";

    /**
     * Stored as a boolean that reads as false until agreement is saved.
     */
    public static final String AGREE_GETUI_PRIVACY = "AGREE_GETUI_PRIVACY";
    // 第一次进入视频弹窗
    public static final String FIRST_START_APP_VIDEO_FUNCTION = "FIRST_START_APP_VIDEO_FUNCTION";

    // 上次聊天的用户名
    public static final String LAST_CHAT_LOGIN_USER_NAME = "LAST_CHAT_LOGIN_USER_NAME";
    // 上次聊天的用户邮箱
    public static final String LAST_CHAT_LOGIN_USER_EMAIL = "LAST_CHAT_LOGIN_USER_EMAIL";

    // App 首次进入时是否关闭Subscribe弹窗
    public static final String FIRST_APP_CLOSE_SUBSCRIBE = "FIRST_APP_CLOSE_SUBSCRIBE";

    // 视频是否拦截
    public static final String VIDEO_INTERCEPT = "VIDEO_INTERCEPT";

    // 跳过更新的时间
    public static final String CANCEL_UPDATE_TIME = "CANCEL_UPDATE_TIME";

    // 跳过推荐的时间
    public static final String CANCEL_RECOMMEND_TIME = "CANCEL_RECOMMEND_TIME";

    // 是否首次打开app
    public static final String FIRST_OPEN_APP = "FIRST_OPEN_APP";

    /**
     * Holds a user name and an image URL joined by RECENT_SEARCH_LINK_TAG in one string, so only
     * one user's URL is kept at a time.
     */
    public static final String USER_HEAD_URL = "USER_HEAD_URL";

    public static final String GETUI_START_MAIN_ACTIVITY_NEED_CHECK_AIM = "GETUI_START_MAIN_ACTIVITY_NEED_CHECK_AIM";

    // 上一次前往lazada商品分类界面返回的数据
    public static final String LAST_LAZADA_MULTI_CATEGORY_DATA = "LAST_LAZADA_MULTI_CATEGORY_DATA";
    // 上一次前往shopee商品分类界面返回的数据
    public static final String LAST_SHOPEE_MULTI_CATEGORY_DATA = "LAST_SHOPEE_MULTI_CATEGORY_DATA";

    // 上一次获取google play版本信息的时间
    public static final String LAST_GET_GOOGLE_PLAY_VERSION_TIME = "LAST_GET_GOOGLE_PLAY_VERSION_TIME";

    // app的语言
    public static final String SETTING_LANGUAGE = "SETTING_LANGUAGE";
    // app聊天界面展示视频弹窗的累计次数
    public static final String CHAT_SHOW_CUSTOMER_VIDEO_POP_TIME_COUNT = "CHAT_SHOW_CUSTOMER_VIDEO_POP_TIME_COUNT";

    /**
     * Whether this key exists matters on its own: getAPPFirstLaunch returns true while it is
     * absent, and setAPPFirstLaunchFalse is what writes it.
     */
    public static final String APP_FIRST_LAUNCH = "APP_FIRST_LAUNCH";

    /**
     * Boolean that reads as false until it is saved.
     */
    public static final String PARTY_HOLLOWS_DAY_START = "PARTY_HOLLOWS_DAY_START";
    /**
     * Only ever written as true, by changePartyHollowsDayDialogStatusShowed, so once it is set no
     * method in SPHelper resets it.
     */
    public static final String PARTY_HOLLOWS_DAY_DIALOG_SHOWED = "PARTY_HOLLOWS_DAY_DIALOG_SHOWED";
}
