package com.cj.dropshipping.general.helper.badge;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.cj.dropshipping.R;
import com.cj.dropshipping.app.DropShippingApplication;
import com.cj.dropshipping.general.service.receiver.BadgerNotifyReceiver;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * 类的描述：通过通知显示应用角标
 */
public class XiaoMiNotifyHelper {
    public static final String NOTIFICATION_CHANNEL = "com.cjdropshipping.app.notify";
    public static final String NOTIFYCATION_CLICKED = "notification_clicked";
    private int notificationId = 1;
    private NotificationManager mNotificationManager;
    private Notification.Builder builder;

    public static XiaoMiNotifyHelper getInstance() {
        return new XiaoMiNotifyHelper();
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void setupNotificationChannel() {
        NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL,"ShortcutBadger Sample", NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.setSound(null, null);
        notificationChannel.setImportance(NotificationManager.IMPORTANCE_LOW);
        mNotificationManager = (NotificationManager) DropShippingApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.createNotificationChannel(notificationChannel);
    }

    private XiaoMiNotifyHelper() {
        mNotificationManager = (NotificationManager) DropShippingApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent clickIntent = new Intent(DropShippingApplication.getInstance(), BadgerNotifyReceiver.class);
        clickIntent.setAction(NOTIFYCATION_CLICKED);
        PendingIntent broadcast = PendingIntent.getBroadcast(DropShippingApplication.getInstance(), 233, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder = new Notification.Builder(DropShippingApplication.getInstance())
                .setContentTitle(DropShippingApplication.getInstance().getString(R.string.notify_you_have_new_notifucations)) //设置通知栏标题
                .setContentText("") //设置通知栏显示内容
                .setWhen(System.currentTimeMillis()) //设置通知时间
                .setAutoCancel(true) //设置这个标志当用户单击面板就可以让通知将自动取消
                .setContentIntent(broadcast)
                .setOnlyAlertOnce(true)//铃声震动锁屏提醒 只有第一次生效
                .setDefaults(8)
                .setSmallIcon(R.mipmap.ic_launcher); //设置通知小ICON
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setupNotificationChannel();
            builder.setChannelId(NOTIFICATION_CHANNEL);
        }
    }


    public void updateBadger(int count) {
        if (mNotificationManager != null) {
            mNotificationManager.cancel(notificationId);
            notificationId++;
            Notification notification = builder.build();
            ShortcutBadger.applyNotification(DropShippingApplication.getInstance(), notification, count);
            mNotificationManager.notify(notificationId, notification);
        }
    }

    public void cancelBadger() {
        if (mNotificationManager != null) {
            mNotificationManager.cancel(notificationId);
        }
    }


}
