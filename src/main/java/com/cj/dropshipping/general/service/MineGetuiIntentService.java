package com.cj.dropshipping.general.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import com.cj.dropshipping.dataCore.bean.message.NotifyMessageBean;
import com.cj.dropshipping.general.activity.main.MainActivity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.nio.charset.Charset;

import moudle.cj.common.utils.MineLogUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives what the push SDK delivers (registered with PushManager.registerPushIntentService in
 * BaseInitManiActivity):
 * - the client id the push server gave this device: posted sticky as Message 10086, on which
 * MainActivity registers the id with the server and keeps it in Constants.GetuiClientId;
 * - a push message (a NotifyMessageBean as JSON): its push id is posted sticky as Message 10010
 * (MainActivity records it as opened) and the message goes to MainActivity.onReceiveGetuiMessage,
 * which opens the screen getQuickEnterIntent names.
 * The push SDK (stubs/com/igexin/sdk/PushManager) calls these two methods on the registered class.
 */
public class MineGetuiIntentService extends Service {
    private static final String TAG = "MineGetuiIntentService";

    private static final int MESSAGE_WHAT_CLIENT_ID = 10086;
    private static final int MESSAGE_WHAT_PUSH_ID = 10010;

    public void onReceiveClientId(Context context, String clientid) {
        MineLogUtils.e(TAG, "onReceiveClientId -> clientid = " + clientid);
        if (TextUtils.isEmpty(clientid)) {
            return;
        }
        Message message = new Message();
        message.what = MESSAGE_WHAT_CLIENT_ID;
        message.obj = clientid;
        EventBus.getDefault().postSticky(message);
    }

    public void onReceiveMessageData(Context context, byte[] payload) {
        if (payload == null) {
            return;
        }
        String data = new String(payload, Charset.forName("UTF-8"));
        MineLogUtils.e(TAG, "onReceiveMessageData -> " + data);
        NotifyMessageBean notifyMessageBean;
        try {
            notifyMessageBean = new Gson().fromJson(data, NotifyMessageBean.class);
        } catch (JsonSyntaxException e) {
            MineLogUtils.e(TAG, "unreadable push message: " + e.getMessage());
            return;
        }
        if (notifyMessageBean == null) {
            return;
        }
        String pushId = getPushId(notifyMessageBean);
        if (!TextUtils.isEmpty(pushId)) {
            Message message = new Message();
            message.what = MESSAGE_WHAT_PUSH_ID;
            message.obj = pushId;
            EventBus.getDefault().postSticky(message);
        }
        MainActivity.onReceiveGetuiMessage(notifyMessageBean);
    }

    private String getPushId(NotifyMessageBean notifyMessageBean) {
        if (TextUtils.isEmpty(notifyMessageBean.getParams())) {
            return null;
        }
        try {
            NotifyMessageBean.ParamBean paramBean = new Gson().fromJson(notifyMessageBean.getParams(), NotifyMessageBean.ParamBean.class);
            return paramBean == null ? null : paramBean.getPush_id();
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
