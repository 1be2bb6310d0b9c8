package com.cj.dropshipping.general.helper.badge;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.cj.dropshipping.app.DropShippingApplication;
import com.cj.dropshipping.utils.SystemUtils;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * 类的描述：应用图标角标，分别处理华为、三星，其他手机通过通知显示角标
 */
public class BadgeHelper {
    private static BadgeHelper manager;
    private int lastCount = -10086;
    private XiaoMiNotifyHelper xiaoMiNotifyHelper;

    public static BadgeHelper getInstance() {
        if (manager == null) {
            synchronized (BadgeHelper.class) {
                if (manager == null) {
                    manager = new BadgeHelper();
                }
            }
        }
        return manager;
    }

    public void showBadgeCount(int count, Activity activity) {
        if (count == lastCount) {
            return;
        }
        lastCount = count;

        if (SystemUtils.isHUAWEI()) {
            try {
                Bundle bunlde = new Bundle();
                bunlde.putString("package", "com.cjdropshipping.app");
                bunlde.putString("class", "com.cj.dropshipping.general.activity.splash.SplashActivity");
                bunlde.putInt("badgenumber", count);
                activity.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, bunlde);
            } catch (Exception e) {
                setDefaultBadger(count);
            }
        } else if (SystemUtils.isSAMSUNG()) {
            try {
                String launcherClassName = SystemUtils.getLauncherClassName(activity);
                if (TextUtils.isEmpty(launcherClassName)) {
                    setDefaultBadger(count);
                }
                Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
                intent.putExtra("badge_count", count);//数目
                intent.putExtra("badge_count_package_name", activity.getPackageName());
                intent.putExtra("badge_count_class_name", launcherClassName);
                activity.sendBroadcast(intent);
                Log.e("Xxxxx", "调用三星角标");
            } catch (Exception e) {
                setDefaultBadger(count);
            }

        } else {
            if (count > 0) {
                // 设置应用未读消息数  个
                SystemUtils.isMIUI();
                if (xiaoMiNotifyHelper == null) {
                    xiaoMiNotifyHelper = XiaoMiNotifyHelper.getInstance();
                }
                xiaoMiNotifyHelper.updateBadger(count);
            } else {
                SystemUtils.isMIUI();
                if (xiaoMiNotifyHelper != null) {
                    xiaoMiNotifyHelper.cancelBadger();
                }
            }
        }
    }

    private void setDefaultBadger(int count) {
        if (count > 0) {
            ShortcutBadger.applyCount(DropShippingApplication.getInstance(), count);
        } else {
            ShortcutBadger.removeCount(DropShippingApplication.getInstance());
        }
    }

    public void onAppClose() {
        if (xiaoMiNotifyHelper != null) {
            xiaoMiNotifyHelper.cancelBadger();
        }
    }

}
