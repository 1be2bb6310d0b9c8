/*
 * Holds the app's shared constants and small lookup helpers for payment, currency, sourcing,
 * wallet and forum codes. It also has methods that turn those codes into display text, symbols,
 * URLs or navigation intents. Many helpers are plain switches over the constants declared beside
 * them, so a code's meaning lives both in the constant and in every switch that tests it. Currency
 * symbols and the string-array getters read resources through the application singleton, which
 * must exist before this class is first used. The wallet helpers depend on the nested
 * WalletRevenue and WalletExpend classes, and one of them reads their static String fields by
 * reflection.
 */
package com.cj.dropshipping.utils;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;

import com.cj.dropshipping.R;
import com.cj.dropshipping.app.DropShippingApplication;
import com.cj.dropshipping.dataCore.bean.message.NotifyMessageBean;
import com.cj.dropshipping.general.activity.forum.ArticleDetailActivity2;
import com.cj.dropshipping.general.activity.forum.QuestionAnswerDetailActivity;
import com.cj.dropshipping.general.activity.forum.mine.ForumMineActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import moudle.cj.common.base.activity.BaseCenterActivity;

/**
 * Description:保存本地配置数据
 */
public class LocalDataUtils {

    /**
     * Password validation outcome codes; the two values only need to differ from each other and
     * from any other result a caller compares against.
     */
    public static final int PASSWORD_VALID_MATCH_FAILED = 0x6c;
    public static final int PASSWORD_VALID_LENGTH_WRONG = 0x177;
    //用户身份，1为普通用户，2代表ERP（供应链）服务用户
    public static final int USER_TYPE_CUSTOMER = 0x1;
    public static final int USER_TYPE_ERP_SERVICE = 0x2;

    public static final String CURRENCY_CODE_USD = "USD";
    public static final int CURRENCY_TYPE_USD = 0;
    public static final int CURRENCY_TYPE_EUR = 1;
    public static final int CURRENCY_TYPE_CNY = 2;
    /**
     * Resolved once, when the class is initialised, from the application's string resources.
     * DropShippingApplication.getInstance() must already return the running instance at that
     * point, and a later locale change does not refresh these values.
     */
    public static final String CURRENCY_SYMBOL_USD = DropShippingApplication.getInstance().getString(R.string.currency_symbol_usd);
    public static final String CURRENCY_SYMBOL_EUR = DropShippingApplication.getInstance().getString(R.string.currency_symbol_eur);

    String[] types = new String[]{"","2","0","1"};
    //功能特性
    public static final int SUBSCRIBE_MANAGER_STATUS_UN_SUBSCRIBE=0;     //未订阅
    public static final int SUBSCRIBE_MANAGER_STATUS_CANCEL_SUBSCRIBE=1; //取消订阅
    public static final int SUBSCRIBE_MANAGER_STATUS_DO_SUBSCRIBE=2;     //已订阅

    //订单支付方式
    public static final int ORDER_PAY_CODE_PAYPAL = 1;
    public static final int ORDER_PAY_CODE_CARD = 2;
    public static final int ORDER_PAY_CODE_STORE_CREDIT = 7;
    /**
     * ALIPAY, WECHAT, WIRE_TRANSFER and WESTERN_UNION share the value 3, so a pay code of 3 alone
     * cannot be mapped back to one of these four methods.
     */
    public static final int ORDER_PAY_CODE_ALIPAY = 3;
    public static final int ORDER_PAY_CODE_WECHAT = 3;
    public static final int ORDER_PAY_CODE_WIRE_TRANSFER = 3;
    public static final int ORDER_PAY_CODE_WESTERN_UNION = 3;
    public static final int ORDER_PAY_CODE_PAYONNER = 21;




    //单个订单产品不同类型的支付方式
    public enum PayMethodEnum {
        /**
         * Each constant pairs the drawable shown for a payment method with its order pay code. The
         * code is taken from the ORDER_PAY_CODE constants above, so changing one of those also
         * changes what getCode returns here.
         */
        PAYPAL(R.mipmap.icon_pay_paypal, ORDER_PAY_CODE_PAYPAL),
        PAYONNER(R.mipmap.icon_pay_payonner, ORDER_PAY_CODE_PAYONNER),
        WIRETRANSFER(R.mipmap.icon_pay_wire_transfer, ORDER_PAY_CODE_WIRE_TRANSFER),
        CARD(R.mipmap.icon_pay_card, ORDER_PAY_CODE_CARD),
        STORE(R.mipmap.icon_pay_store_credit, ORDER_PAY_CODE_STORE_CREDIT),
        WESTERNUNION(R.mipmap.icon_pay_western_union, ORDER_PAY_CODE_WESTERN_UNION),
        ALIPAY(R.mipmap.icon_pay_alipay, ORDER_PAY_CODE_ALIPAY),
        WECHAT(R.mipmap.icon_pay_wechat, ORDER_PAY_CODE_WECHAT);

        private int imgRes;
        private int code;

        PayMethodEnum(@DrawableRes int resId, int typeCode) {
            this.imgRes = resId;
            this.code = typeCode;
        }

        public int getCode() {
            return code;
        }

        public int getImgRes() {
            return imgRes;
        }
    }

    //寻源方式（卖家发起与买家发起）
    public static final String STATUS_UN_KNOW = "STATUS_UN_KNOW";
    public static final String STATUS_ON_SOURCING = "STATUS_ON_SOURCING";
    public static final String STATUS_SUCCEED = "STATUS_SUCCEED";
    public static final String STATUS_FAILED = "STATUS_FAILED";
    public static final String STATUS_PENDING = "STATUS_PENDING";
    public static final String STATUS_PROCESSING = "STATUS_PROCESSING";

    /**
     * Maps a raw sourcing record to one of the STATUS_ constants. Seller-side records
     * (sourcingType "2") and every other type, null included, read the codes differently. For
     * sellers, "2" means succeeded and "0" with no reason means failed. For the rest, "3" means
     * succeeded and "2" with no reason means failed. status must be non-null, because equals is
     * called on it.
     */
    public static String getSourcingStatus(String status, String sourcingType, String failedReason) {
        if ("2".equals(sourcingType)) {  //卖家操作寻源单
            //商家正在寻源
            if (status.equals("1") // 审核中
                    || status.equals("5") // 已成交
                    || status.equals("8") // 订单已取消
                    || status.equals("6") // 待付款
                    || status.equals("7") // 已付款
                    || status.equals("9") // 订单待发货
                    || status.equals("10")  // 订单已发货
                    || (status.equals("0") && !TextUtils.isEmpty(failedReason))) { //已拒绝
                return STATUS_ON_SOURCING;
            } else if (status.equals("0") && TextUtils.isEmpty(failedReason)) {
                return STATUS_FAILED;
            } else if (status.equals("2")) {
                return STATUS_SUCCEED;
            } else {
                return STATUS_UN_KNOW;
            }
        } else {  //买家操作寻源单
            if (status.equals("1") // 寻源中
                    || status.equals("5") // 已成交
                    || status.equals("8") // 订单已取消
                    || status.equals("6") // 待付款
                    || status.equals("7") // 已付款
                    || status.equals("9") // 订单待发货
                    || status.equals("10")  // 订单已发货
                    || (status.equals("0") && !TextUtils.isEmpty(failedReason))) { //已拒绝
                return STATUS_ON_SOURCING;
            } else if (status.equals("2") && TextUtils.isEmpty(failedReason)) {
                return STATUS_FAILED;
            } else if (status.equals("3")) {
                return STATUS_SUCCEED;
            } else {
                return STATUS_UN_KNOW;
            }
        }
    }

    /**
     * Gives the display label for a sourcing type: "2" Google Extension, "0" Store's, "1"
     * Individual's. A null or any other value gives an empty string, so callers can show the
     * result without a null check.
     */
    public static String getSourcingStyle(String sourcingType) {
        if ("2".equals(sourcingType)) {
            return "Google Extension";
        } else if ("0".equals(sourcingType)) {
            return "Store's";
        } else if ("1".equals(sourcingType)) {
            return "Individual's";
        }
        return "";
    }

    public final static String NOTIFI_MESSAGE_SUBSCRIBE = "subscribe";


    //性别数组
    public static String[] getSexArray() {
        // These getters read their arrays through the application context on every call, so each
        // result follows the resources in effect at that moment rather than a cached copy.
        return DropShippingApplication.getInstance().getApplicationContext().getResources().getStringArray(R.array.sexArray);
    }

    //寻源方式数组
    public static String[] getSourcingSelectItems() {
        return DropShippingApplication.getInstance().getApplicationContext().getResources().getStringArray(R.array.sourcingSelectItemArray);
    }

    //寻源状态列表
    public static String[] getSourcingStatusArray() {
        return DropShippingApplication.getInstance().getApplicationContext().getResources().getStringArray(R.array.sourcingStatusArray);
    }

    //视频管理
    public static String[] getVideoManagementArray() {
        return DropShippingApplication.getInstance().getApplicationContext().getResources().getStringArray(R.array.videoManagementArray);
    }

    //订单模式
    public static String[] getOrderImportArray(){
        return DropShippingApplication.getInstance().getApplicationContext().getResources().getStringArray(R.array.orderImportArray);
    }
    public static String[] getOrderDropshippingArray(){
        return DropShippingApplication.getInstance().getApplicationContext().getResources().getStringArray(R.array.orderDropshippingArray);
    }
    public static String[] getOrderASServiceArray() {
        return DropShippingApplication.getInstance().getApplicationContext().getResources().getStringArray(R.array.orderASServiceArray);
    }


    //服务对接页全部语言分类
    public static String[] getAllLanguagesArray(){
        return DropShippingApplication.getInstance().getApplicationContext().getResources().getStringArray(R.array.allLanguages);
    }

    //服务对接页全部语言分类（小写）
    public static String[] getAllLanguagesLowerCaseArray() {
        return DropShippingApplication.getInstance().getApplicationContext().getResources().getStringArray(R.array.allLanguagesLowerCase);
    }

    public static String[] getUserBlockArrayArray() {
        return DropShippingApplication.getInstance().getApplicationContext().getResources().getStringArray(R.array.userBlockArray);
    }


    //商家的品牌权限
    public static String[] getAuthorizationBrand(){
        return DropShippingApplication.getInstance().getApplicationContext().getResources().getStringArray(R.array.authBrand);
    }

    public static String[] getProductTabbyServiceProducts(){
        return DropShippingApplication.getInstance().getApplicationContext().getResources().getStringArray(R.array.productByServiceProducts);
    }


    public static String[] getShipmentTabbyServiceProducts(){
        return DropShippingApplication.getInstance().getApplicationContext().getResources().getStringArray(R.array.shipmentByServiceProducts);
    }



    /**
     * 背景音乐，在线下载
     */
    public static String[] getNetVideoMusicArray() {

        // The three music arrays are parallel. Each holds ten entries, so index i in this list, in
        // the round icon list and in the plain icon list refers to the same track. Adding or
        // removing a track means editing all three together.
        String[] networkMusic = {
                "https://music-cdn.example/peiyue/%E9%85%8D%E4%B9%901-Happy%20Whistling%20Ukulele.mp3",
                "https://music-cdn.example/peiyue/%E9%85%8D%E4%B9%902-Ukulele%20Song.mp3",
                "https://music-cdn.example/peiyue/%E9%85%8D%E4%B9%903-Advertising.mp3",
                "https://music-cdn.example/peiyue/%E9%85%8D%E4%B9%904-Stereotype%20News.mp3",
                "https://music-cdn.example/peiyue/%E9%85%8D%E4%B9%905-Pickled%20Pink.mp3",
                "https://music-cdn.example/peiyue/%E9%85%8D%E4%B9%906-Motions.mp3",
                "https://music-cdn.example/peiyue/%E9%85%8D%E4%B9%907-Inspiration.mp3",
                "https://music-cdn.example/peiyue/%E9%85%8D%E4%B9%908-Funshine.mp3",
                "https://music-cdn.example/peiyue/%E9%85%8D%E4%B9%909-City%20Sunshine.mp3",
                "https://music-cdn.example/peiyue/%E9%85%8D%E4%B9%9010-Be%20Chillin.mp3 ",
        };
        return networkMusic;
    }

    public static int[] getNetVideoMusicIconRoundArray() {
        // The trailing comma in the initializer adds no element, so the array still has ten
        // entries and stays aligned with the music list.
        return new int[]{R.mipmap.ic_bg_music_1,R.mipmap.ic_bg_music_2, R.mipmap.ic_bg_music_3,
                R.mipmap.ic_bg_music_4, R.mipmap.ic_bg_music_5, R.mipmap.ic_bg_music_6, R.mipmap.ic_bg_music_7,
                R.mipmap.ic_bg_music_8, R.mipmap.ic_bg_music_9, R.mipmap.ic_bg_music_10,

        };

    }

    public static int[] getNetVideoMusicIconArray() {
        return new int[]{R.mipmap.ic_bg_music_ret_1,
                R.mipmap.ic_bg_music_ret_2,
                R.mipmap.ic_bg_music_ret_3,
                R.mipmap.ic_bg_music_ret_4,
                R.mipmap.ic_bg_music_ret_5,
                R.mipmap.ic_bg_music_ret_6,
                R.mipmap.ic_bg_music_ret_7,
                R.mipmap.ic_bg_music_ret_8,
                R.mipmap.ic_bg_music_ret_9,
                R.mipmap.ic_bg_music_ret_10
        };
    }


    /**
     * 所有的产品类目
     * @return
     */
    public static List<String> getAllCategoryTypes() {
        String[] s = new String[]{"Computer & Office",
                "Bag & Shoes",
                "Jewelry & Watches",
                "Health, Beauty & Hair",
                "Women's Clothing",
                "Sports & Outdoors",
                "Home, Garden & Furniture",
                "Home Improvement",
                "Automobiles & Motorcycles",
                "Toys, Kids & Baby",
                "Men's Clothing",
                "Consumer Electronics",
                "Phones & Accessories"

        };

        // Built anew on each call. Arrays.asList returns a fixed-size list backed by this array,
        // so callers may replace elements, but add or remove throws UnsupportedOperationException.
        return Arrays.asList(s);
    }

    // GA 观察商品详情
    public static final String GOOGLE_ANALYTIC_EVENT_OPEN_PRODUCT_DETAIL = "观看商品详情";


    /**
     * 个推KEY 值
     */
    public static final String GETUI_MESSAGE_TYPE_SUBSCRIBE = "subscribe";        //关注
    public static final String GETUI_MESSAGE_TYPE_SUPPORT_CHAT = "supplierChat";  //向供应商发起的
    public static final String GETUI_MESSAGE_TYPE_CJ_CHAT = "cjChat";             //向平台发起的
    public static final String GETUI_MESSAGE_TYPE_FROMCJ = "fromCJ";              //来自平台的消息
    public static final String GETUI_MESSAGE_TYPE_FROMCJ_H5 = "h5";               //来自平台 H5的消息
    public static final String GETUI_MESSAGE_TYPE_FROMCJ_LETTER = "standinsideletter";//来自平台 站内信的消息
    public static final String GETUI_MESSAGE_TYPE_ORDER_OVERDUE = "overdueOrder"; //订单超时
    public static final String GETUI_MESSAGE_TYPE_ORDER_DISPUTE = "dispute";       //订单退货
    public static final String GETUI_MESSAGE_TYPE_ORDER_SYNC_FAILED = "syncFailedOrder"; //同步订单失败
    public static final String GETUI_MESSAGE_TYPE_FORUM //来自论坛的消息
            = "elitesNotifs";




    //消息跳转相关
    public static final int FORUM_NOTIFICATION_FOLLOW_ME = 0x01;     //关注了我
    /**
     * These values are matched against ForumInfoBean.getOperationType() in
     * getIntentForForumMessage. A value missing from that switch falls to its default branch and
     * opens the user's forum page.
     */
    public static final int FORUM_NOTIFICATION_PRAISE_ARTICLE = 0x02;//给文章点了赞 、收藏
    public static final int FORUM_NOTIFICATION_PRAISE_ANSWER = 0x03; //给答案点赞、收藏
    public static final int FORUM_NOTIFICATION_ANSWER = 0x04;        //回答了我的问题
    public static final int FORUM_NOTIFICATION_DISCUSS_ARTICLE = 0x05;
    public static final int FORUM_NOTIFICATION_DISCUSS_QUESTION= 0x06;
    public static final int FORUM_NOTIFICATION_DISCUSS_ANSWER= 0x07;  //文章的答案回答了
    public static final int FORUM_NOTIFICATION_ANSWER_DETAIL= 0x08;
    public static final int FORUM_NOTIFICATION_REPLAY_ANSWER_OF_QUESTION= 0x09;
    public static final int FORUM_NOTIFICATION_REPLAY_COMMENT_OF_ANSWER= 0x0a;  //答案下面的评论回复了



    /**
     * GA统计
     */
    public static final String HAVE_VIDEO = "HAVE_VIDEO";


    /**
     * forum
     */
    public static final int ARTICLE_TYPE_ARTICLE = 1;
    public static final int ARTICLE_TYPE_QUESTION = 2;
    public static final int ARTICLE_TYPE_ANSWER = 3;
    public static final int ARTICLE_TYPE_COLLECT = 4;

    public static final int ARTICLE_FLAG_FOCUS = 0X2af;
    public static final int ARTICLE_FLAG_PRAISE = 0X189;
    public static final int ARTICLE_FLAG_COLLECT = 0X107;
    public static final int ARTICLE_FLAG_COMMENT = 0X56;

    /**
     * Expense type codes held as strings. getRevenueEitherExpend reads every static String field
     * of this class by reflection, so any such field added here is reported as an expense.
     * getStringTransactionType also lists these codes in its switch.
     */
    public static class WalletExpend {
        /**
         * 支出类型：1 充值，2:找人代付,3:app提现,4:app退款,5:app等待人工审核提现,6：直接支付,7:平台赠送 8:来源于余额支付,9：余额直接支付
         */
        public static final String EXPEND_INSTEAD = "2";
        public static final String EXPEND_WITHDRAW = "3";
        public static final String EXPEND_DIRECT = "6";
        public static final String EXPEND_BALANCE = "8";
        public static final String EXPEND_ORDER_BALANCE = "9";
    }

    /**
     * Income type codes. getRevenueEitherExpend checks them before WalletExpend, so a code placed
     * in both classes would be reported as income.
     */
    public static class WalletRevenue {
        public static final String REVENUE_CHARGE = "1";
        public static final String REVENUE_AWARD = "7";
        public static final String REVENUE_REFUND = "4";
    }



    //钱包交易title 的种类
    public static final int WALLET_TRANSACTION_TITLE_TYPE_ALL = 1;
    public static final int WALLET_TRANSACTION_TITLE_TYPE_REVENUE = 2;
    public static final int WALLET_TRANSACTION_TITLE_TYPE_EXPEND = 3;


    /**
     * Any type other than CURRENCY_TYPE_EUR or CURRENCY_TYPE_CNY, including unknown values, falls
     * back to the USD symbol. The CNY sign is written as a Unicode escape instead of being read
     * from resources.
     */
    public static String getCurrencySymbol(int currencyType) {
        if (currencyType == CURRENCY_TYPE_EUR) {
            return CURRENCY_SYMBOL_EUR;
        } else if (currencyType == CURRENCY_TYPE_CNY) {
            return "\u00a5";
        } else {
            return CURRENCY_SYMBOL_USD;
        }

    }

    // 通过反射比对收入/支出类型常量，收入返回"+"，支出返回"-"
    public static String getRevenueEitherExpend(String revenue) {
        // Scans WalletRevenue first and WalletExpend second, keeping only static fields of type
        // String, and compares each value with TextUtils.equals. Example: "7" matches
        // REVENUE_AWARD and gives "+", "9" matches EXPEND_ORDER_BALANCE and gives "-", and "5" or
        // null matches nothing and gives an empty string.
        try {
            int revenueIndex = 0;
            Field[] fields = WalletRevenue.class.getDeclaredFields();
            int fieldsCount = fields.length;
            for (; revenueIndex < fieldsCount; revenueIndex++) {
                Field field = fields[revenueIndex];
                // setAccessible lets get read the value even when a field is not public. The type
                // and static check below skips any field that is not a static String.
                field.setAccessible(true);
                String name = field.getType().toString();
                if (name.endsWith("java.lang.String") && Modifier.isStatic(field.getModifiers())) {
                    String revenueName = (String)field.get(WalletRevenue.class);
                    if (TextUtils.equals(revenueName, revenue)) {
                        return "+";
                    }
                }
            }
            int expendIndex = 0;
            Field[] expendFields = WalletExpend.class.getDeclaredFields();
            int expendCount = expendFields.length;
            for (; expendIndex < expendCount; expendIndex++) {
                Field field = expendFields[expendIndex];
                field.setAccessible(true);
                String name = field.getType().toString();
                if (name.endsWith("java.lang.String") && Modifier.isStatic(field.getModifiers())) {
                    // For a static field the object passed to get is ignored, so this still reads
                    // the WalletExpend field's own value.
                    String expendName = (String) field.get(WalletRevenue.class);
                    if (TextUtils.equals(expendName, revenue)) {
                        return "-";
                    }
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Reached when no constant matches, or when reading a field threw IllegalAccessException.
        return "";
    }


    /**
     * Groups wallet codes into labels. The four expense codes "2", "6", "8" and "9" all read as
     * Orders, and any unlisted code, for example "5", reads as Other. A null type throws
     * NullPointerException, as switching on a null String does.
     */
    public static String getStringTransactionType(String type) {
        String stringType = "";
        switch (type) {
            case WalletRevenue.REVENUE_CHARGE://Charge
                stringType = "Charge";
                break;
            case WalletExpend.EXPEND_INSTEAD://Orders
            case WalletExpend.EXPEND_DIRECT:
            case WalletExpend.EXPEND_BALANCE:
            case WalletExpend.EXPEND_ORDER_BALANCE:
                stringType = "Orders";
                break;
            case WalletExpend.EXPEND_WITHDRAW://Withdrawal
                stringType = "Withdrawal";
                break;
            case WalletRevenue.REVENUE_REFUND: //Refund
                stringType = "Refund";
                break;
            case WalletRevenue.REVENUE_AWARD: //Bonus
                stringType = "Bonus";
                break;
            default://Other
                stringType = "Other";
                break;
        }

        return stringType;

    }

    /**
     * Only "0" and "1" get their own labels; every other value, including an empty string, is
     * shown as Failed. type must be non-null for the same switch reason.
     */
    public static String getStringTransactionReviewStatus(String type) {
        String stringType = "";
        switch (type) {
            case "0"://reviewing
                stringType = "Reviewing";
                break;
            case "1"://paid
                stringType = "Success";
                break;
            default://failed
                stringType = "Failed";
                break;
        }

        return stringType;

    }

    /**
     * Returns a new mutable list on each call, so a caller may modify it without affecting later
     * calls.
     */
    public static List<String> getTicketTypeList() {
        List<String> list = new ArrayList<>();
        list.add("App Issue");
        list.add("Order Issue");
        list.add("Payment Issue");
        list.add("Product Issue");

        return list;
    }

    /**
     * Appends the platform and currency query to the charge-rule page. Only CURRENCY_TYPE_USD
     * selects dollar; EUR, CNY and any other value all select euro. For example, type 2 yields a
     * query ending in type=euro.
     */
    public static String getWalletChargeBenefitsUrl(int currencyType) {
        String url = "https://m.shop.example/chargeRule";
        String type = "?plaform=1&type=";
        if (currencyType == CURRENCY_TYPE_USD) {
            type += "dollar";
        } else {
            type += "euro";
        }
        return url+type;
    }


    /**
     * Example: 3 gives " (3)" to append to a tab title, while 0 or a negative count gives an empty
     * string, so the title shows no counter.
     */
    public static String getTabTitleCountLabel(int messageCount) {
        if (messageCount <= 0) {
            return "";
        } else {
            return " (" + messageCount + ")";
        }
    }


    /**
     * Uses the same fallback as getCurrencySymbol: unknown types are treated as USD.
     */
    public static String getCurrencyCode(int currencyType) {
        if (currencyType == CURRENCY_TYPE_EUR) {
            return "EUR";
        } else if (currencyType == CURRENCY_TYPE_CNY) {
            return "CNY";
        } else {
            return "USD";
        }
    }


    /**
     * 社区消息详情跳转
     */
    public static Intent getIntentForForumMessage(NotifyMessageBean.ForumInfoBean forumInfoBean, Intent intent) {
        // A null bean yields null, so callers must check the result before starting an activity. A
        // caller-supplied intent is filled in place and keeps whatever flags or extras it already
        // holds; otherwise a fresh one is created.
        if (forumInfoBean == null) {
            return null;
        }
        if (intent == null) {
            intent = new Intent();
        }
        // Follow notices and unknown types open ForumMineActivity with the user id. Article
        // praise, article discussion and answer-detail notices open ArticleDetailActivity2 with
        // the article id plus INTENT_FLAG 720. The remaining listed types open
        // QuestionAnswerDetailActivity with the article id. Example: 0x06 (discuss question) falls
        // through the empty cases into the QuestionAnswerDetailActivity branch.
        switch (forumInfoBean.getOperationType()) {
            case FORUM_NOTIFICATION_FOLLOW_ME: {
                intent.setClass(DropShippingApplication.getInstance().getApplicationContext(),
                        ForumMineActivity.class)
                        .putExtra(BaseCenterActivity.START_ACTIVITY_INTENT, forumInfoBean.getUserId())
                        .putExtra(BaseCenterActivity.START_ACTIVITY_INTENT_BUNDLE, true);
                break;
            }
            case FORUM_NOTIFICATION_PRAISE_ANSWER: {
                intent.setClass(DropShippingApplication.getInstance()
                        .getApplicationContext(), QuestionAnswerDetailActivity.class)
                        .putExtra(BaseCenterActivity.START_ACTIVITY_INTENT, forumInfoBean.getArticleId());
                break;
            }
            case FORUM_NOTIFICATION_PRAISE_ARTICLE: {
                intent.setClass(DropShippingApplication.getInstance()
                        .getApplicationContext(), ArticleDetailActivity2.class)
                        .putExtra(BaseCenterActivity.START_ACTIVITY_INTENT, forumInfoBean.getArticleId())
                        .putExtra("INTENT_FLAG", 720);
                break;
            }
            case FORUM_NOTIFICATION_ANSWER:
                intent.setClass(DropShippingApplication.getInstance()
                        .getApplicationContext(), QuestionAnswerDetailActivity.class)
                        .putExtra(BaseCenterActivity.START_ACTIVITY_INTENT, forumInfoBean.getArticleId());
                break;
                //留言给到了文章
            case FORUM_NOTIFICATION_DISCUSS_ARTICLE:
            case FORUM_NOTIFICATION_ANSWER_DETAIL:
                intent.setClass(DropShippingApplication.getInstance()
                        .getApplicationContext(), ArticleDetailActivity2.class)
                        .putExtra(BaseCenterActivity.START_ACTIVITY_INTENT, forumInfoBean.getArticleId())
                        .putExtra("INTENT_FLAG", 720);
                break;

            case FORUM_NOTIFICATION_DISCUSS_QUESTION:
            case FORUM_NOTIFICATION_DISCUSS_ANSWER:
                // 留言给到了答案
            case FORUM_NOTIFICATION_REPLAY_COMMENT_OF_ANSWER:
                intent.setClass(DropShippingApplication.getInstance()
                        .getApplicationContext(), QuestionAnswerDetailActivity.class)
                        .putExtra(BaseCenterActivity.START_ACTIVITY_INTENT, forumInfoBean.getArticleId());
                break;
            case FORUM_NOTIFICATION_REPLAY_ANSWER_OF_QUESTION:
                    //回答了问题 跳转到问题详情
                    intent.setClass(DropShippingApplication.getInstance()
                            .getApplicationContext(), QuestionAnswerDetailActivity.class)
                .putExtra(BaseCenterActivity.START_ACTIVITY_INTENT, forumInfoBean.getArticleId());
                break;
            default: {

                // The default mirrors the follow case, so an unrecognised operation type still
                // produces an intent with a target class instead of an empty one.
                intent.setClass(DropShippingApplication.getInstance().getApplicationContext(),
                        ForumMineActivity.class)
                        .putExtra(BaseCenterActivity.START_ACTIVITY_INTENT, forumInfoBean.getUserId())
                        .putExtra(BaseCenterActivity.START_ACTIVITY_INTENT_BUNDLE, true);
                break;
            }
        }
        return intent;
    }

    /**
     * Builds a new single-entry map on each call, so callers can add to it without affecting other
     * callers.
     */
    public static HashMap<String, String> getTHAIMethodMap() {
        HashMap<String, String> methodMap = new HashMap<>();
        methodMap.put("Thailand Warehouse","CJPacket-Tha");

        return methodMap;

    }


    /**
     * Codes 1 to 6 map to a short phrase describing the forum action; any other code yields an
     * empty string.
     */
    public static String getForumOperateDescription(int operateType) {
        String detail = "";
        switch (operateType) {
            case 1:
                detail = "posted an article";
                break;
            case 2:
                detail = "asked a question";
                break;
            case 3:
                detail = "answered the question";
                break;
            case 4:
                detail = "liked the article";
                break;
            case 5:
                detail = "liked the answer";
                break;
            case 6:
                detail = "followed the question";
                break;
            default:
                break;

        }

        return detail;
    }


}
