// Stand-in for the Getui push SDK (com.igexin.sdk.PushManager). No Getui push server can be
// reached, so this stand-in plays its part on the device: initialize starts the app's own push
// service as Getui does; registerPushIntentService names the app's intent service, and the
// stand-in then issues this install's client id (a random id made once and kept in the app's
// preferences, as the push server gives one per install) and hands it to that service's
// onReceiveClientId(Context, String). A message from the push server reaches the same service's
// onReceiveMessageData(Context, byte[]) through deliver, which stands for the push channel.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.UUID;

public class PushManager {

    private static final String TAG = "PushManager";
    private static final String PREFS = "standin_getui";
    private static final String KEY_CLIENT_ID = "clientId";
    private static final PushManager INSTANCE = new PushManager();

    private Class<? extends Service> intentService;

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

    /**
     * Names the service that receives the client id and the messages. The client id arrives
     * afterwards on the main thread, as the SDK reports it once it has registered with its server.
     */
    public <T extends Service> void registerPushIntentService(Context context, Class<T> userIntentService) {
        intentService = userIntentService;
        final Context app = context.getApplicationContext();
        final String clientId = getClientid(app);
        new Handler(Looper.getMainLooper()).post(() -> call(app, "onReceiveClientId", String.class, clientId));
    }

    /** This install's client id: made on first use and kept. */
    private String getClientid(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String clientId = sp.getString(KEY_CLIENT_ID, null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_CLIENT_ID, clientId).apply();
        }
        return clientId;
    }

    /**
     * The push channel: a message's payload (the bytes the push server sent) reaches the
     * registered intent service. Returns false when no intent service is registered.
     */
    public boolean deliver(Context context, byte[] payload) {
        if (intentService == null) {
            return false;
        }
        call(context.getApplicationContext(), "onReceiveMessageData", byte[].class, payload);
        return true;
    }

    private void call(Context context, String name, Class<?> argType, Object arg) {
        try {
            Service service = intentService.getDeclaredConstructor().newInstance();
            Method method = intentService.getMethod(name, Context.class, argType);
            method.invoke(service, context, arg);
        } catch (ReflectiveOperationException e) {
            Log.w(TAG, intentService.getName() + " cannot take " + name + ": " + e);
        }
    }
}
