package com.cj.dropshipping.general.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The app's push service, handed to PushManager.initialize (BaseInitManiActivity) so that the
 * push SDK runs in it. It keeps running (START_STICKY) and offers no binding; the push SDK
 * stand-in has no service manager of its own to pass the calls to.
 */
public class GetuiPushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
