// Stand-in for the Getui push SDK (com.igexin.sdk.PushManager). No Getui push server can be
// reached, so no client id is issued and no message ever arrives: initialize starts the app's own
// push service as Getui does, and registerPushIntentService logs that the given service will get
// nothing.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class PushManager {

    private static final String TAG = "PushManager";
    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public <T extends Service> void initialize(Context context, Class<T> userServiceClass) {
        try {
            context.startService(new Intent(context, userServiceClass));
        } catch (RuntimeException e) {
            // A service may not be started from the background on newer Android versions.
            Log.w(TAG, "push service not started: " + e);
        }
    }

    public <T extends Service> void registerPushIntentService(Context context, Class<T> userIntentService) {
        Log.i(TAG, "no push server is available; " + userIntentService.getName() + " will receive no messages");
    }
}
