package com.cj.dropshipping.general.service.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cj.dropshipping.general.activity.main.MainActivity;
import com.cj.dropshipping.general.helper.badge.XiaoMiNotifyHelper;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Receives the click on the "new notifications" notification that XiaoMiNotifyHelper shows to put
 * the unread count on the launcher icon: the count is cleared from the icon and the app opens on
 * its notifications tab.
 */
public class BadgerNotifyReceiver extends BroadcastReceiver {

    private static final int TAB_INDEX_NOTIFS = 2;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !XiaoMiNotifyHelper.NOTIFYCATION_CLICKED.equals(intent.getAction())) {
            return;
        }
        ShortcutBadger.removeCount(context);
        context.startActivity(new Intent(context, MainActivity.class)
                .putExtra(MainActivity.KEY_TAB_INDEX, TAB_INDEX_NOTIFS)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
