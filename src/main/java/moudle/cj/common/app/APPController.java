/*
 * Process-wide switchboard of feature flags, reached through a lazily created singleton. Most
 * flags return fixed values. The debug-dependent flags all follow isDebugVersion, which returns
 * false. The holiday-theme flag is the only one that can change at runtime, through a static
 * setter. The class also holds helpers that read the app's version name and version code from the
 * package manager.
 */
package moudle.cj.common.app;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import moudle.cj.common.utils.CommonUtils;

public class APPController {

    private static APPController appController = null;
    /**
     * This flag is static, so a value set through the static setter applies to every instance. It
     * reads false until setPartyHollowsDayStart is called.
     */
    private static boolean partyHollowsDayStart = false;

    // 调试开关已关闭，始终按正式版处理
    public boolean isDebugVersion() {
        CommonUtils.isApkInDebug(CommonModule.getCommonApplication());
        return false;
    }

    // 多语言入口
    public boolean showMultiTranslateFunction() {
        // Because isDebugVersion returns false, this is always false, and
        // BaseCenterActivity.onCreate therefore never calls setMultiLanguage.
        return isDebugVersion();
    }

    public boolean isTestUrlAddress() {
        // Gives the same answer as isDebugVersion, so with the current debug switch the test
        // address is never selected.
        if (!isDebugVersion()) {
            return false;
        }
        return true;
    }

    public boolean showCharMakeCardFunction() {
        return isDebugVersion();
    }

    public boolean showThirdOptFunction() {
        return isDebugVersion();
    }

    public static void setPartyHollowsDayStart(boolean partyHollowsDayStart) {
        APPController.partyHollowsDayStart = partyHollowsDayStart;
    }

    public boolean showHollowsDayPartyTheme() {
        return partyHollowsDayStart;
    }

    /**
     * The method is synchronized, so two threads that ask for the instance at the same time cannot
     * both see null and create two controllers.
     */
    public static synchronized APPController getInstance() {
        if (appController == null) {
            appController = new APPController();
        }
        return appController;
    }

    //控制是否开启暗黑版的总开关
    public boolean bAllowShowDarkTheme() {
        // Only the flag is fixed here; the night-mode checks in BaseCenterActivity read
        // ThemeDarkUtils and do not consult this method.
        return false;
    }

    //论坛页请求接口数据去重开关
    public boolean bOpenForumMainDataDeduplication() {
        return true;
    }

    /**
     * 是否显示支付宝和微信跳转方式
     */
    public boolean showAlipayAndWechatPay() {
        return false;
    }

    /**
     * 工单联系聊天功能开关,true为开启，false为关闭
     */
    public boolean showConnectFunction() {
        return true;
    }

    /**
     * 论坛黑名单功能开关,true为开启，false为关闭
     */
    public boolean showForumBlackListFunction() {
        return true;
    }

    /**
     * 论坛状态栏根据 isvisible 来决定youtube的跳转
     */
    public boolean showForumYoutubeVisiableFunction() {
        return true;
    }

    /**
     * 个推消息筛选，针对下单支付消息，下单交期消息，超重提醒消息，付款审核消息 接收配置
     * false代表正常下发个推
     */
    public boolean showGeTuiMsgByForumOrderFromCJ() {
        return true;
    }

    /**
     * 个推消息配置型
     */
    public boolean showGetuiGuideFunction() {
        return true;
    }

    /**
     * 首页总钱包余额Adv
     */
    public boolean showIndexWalletAdv() {
        return true;
    }

    /**
     * 是否开启自营货仓功能,true开启，false关闭
     */
    public boolean showMineInventoryFunction() {
        return true;
    }

    /**
     * 首页新建搜索是否生效
     */
    public boolean showNewIndexSearchFunction() {
        return true;
    }

    /**
     * true使用新的物流接口，false保留原来的接口方案
     */
    public boolean showNewSupplierLogisticAPI() {
        return false;
    }

    /**
     * 是否显示商品预测功能
     */
    public boolean showProductMechieFunction() {
        return true;
    }

    /**
     * 是否显示商品评价功能
     */
    public boolean showProductReviewsFunction() {
        return true;
    }

    public boolean showServiceProductFunction() {
        return true;
    }

    //智能聊天
    public boolean showSmartChatFunction() {
        return true;
    }

    //先知菜单下新增数字化客服
    public boolean showSmartChatNumberQuickAnswer() {
        return true;
    }

    /**
     * 是否显示功能，普通发布工单
     */
    public boolean showTicketFunction() {
        return true;
    }

    /**
     * 钱包充值2%奖励活动,控制true入口生效，false入口不生效
     */
    public boolean showWalletCharge2PercentBouns() {
        return false;
    }

    /**
     * 提现addPayoneerLessThanLimitAccess
     */
    public boolean showWithdrawalPayoneerLessThanLimit() {
        return true;
    }

    /**
     * true 走新增的状态带来接口功能，false走原有的商品服务方式
     */
    public boolean showZFOrderFunction() {
        return true;
    }

    public String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // A null or empty version name is returned as "". If the lookup throws, the error is
            // logged and the initial "" is returned.
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

    public int getVersionCode(Context context) {
        PackageManager pm = context.getPackageManager();
        int versionCode = 0;
        try {
            // If the package cannot be found, the stack trace is printed and 0 is returned.
            versionCode = pm.getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
