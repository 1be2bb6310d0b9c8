/*
 * Runs a foreground Android service that keeps one Socket.IO connection to the chat server and
 * exchanges JSON commands with it over the "CMD" event. initCMDRequest builds outgoing commands
 * from the helper's parameters. sendCMDRequest emits them and keeps each in imWorkCMDMap under its
 * fixType until a reply with the same fixType removes it or the timeout check drops it. Socket
 * callbacks pass incoming payloads to MHandler, which runs parsing, timeout checks and delayed
 * chat re-creation in one message queue, and results reach the UI as sticky EventBus IMChatMessage
 * events. Clients use the bound IMSocketBinder: connect first, and only after a createChat reply
 * stores a group id do the other commands get sent.
 */
package com.cj.dropshipping.general.service.IM;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.events.IMChatMessage;
import com.cj.dropshipping.dataCore.bean.pojo.chat.ChatLoginBean;
import com.cj.dropshipping.general.service.IM.param.IMWorkCMD;
import com.cj.dropshipping.general.service.IM.param.IMWorkCMDFixType;
import com.cj.dropshipping.general.service.IM.param.MessageContentBean;
import com.cj.dropshipping.general.service.IM.param.NormalChatDataBean;
import com.cj.dropshipping.general.service.IM.receiver.ChatCreateReceiver;
import com.cj.dropshipping.general.service.IM.receiver.ONLineCustomerReceiver;
import com.cj.dropshipping.general.service.IM.receiver.SendMessageReceiver;
import com.cj.dropshipping.general.service.IM.receiver.WithDrawReceiver;
import com.cj.dropshipping.utils.CommonUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import moudle.cj.common.Constants;
import moudle.cj.common.utils.MineLogUtils;
import moudle.cj.common.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class IMSocketService extends Service {

    /**
     * Null until the first connectService call and replaced on each later one, so binder calls
     * that use it directly, such as bIOSocketConnected, need a connect first.
     */
    private Socket mSocket;
    private final String IMSOCKET_CMD_EVENT = "CMD";
    private final String TAG = "IM";
    private ConnectStatusListener connectStatusListener;
    /**
     * Commands waiting for a reply, keyed by fixType. A second send with the same fixType replaces
     * the first entry. The map is read and changed only inside the synchronized methods of this
     * class.
     */
    private HashMap<String, IMWorkCMD> imWorkCMDMap = new HashMap<>();
    private IMSocketServiceHelper imSocketServiceHelper;
    /**
     * Counts connectService calls since the last reset to 0 by connectIOSocketService or
     * closeIMService. Trace: the first connect makes it 1, and each timed-out createChat
     * reconnects and raises it to 2, 3, then 4. The fourth timeout sees 4 > 3 and posts
     * IMChatMessage(-1) instead of connecting again.
     */
    private int errorConnectCount = 0;
    /**
     * Set by a createChat reply and cleared by dropLine handling, so only the first dropLine after
     * a chat is created disconnects the socket.
     */
    private boolean bConnectSucceed = false;
    /**
     * Created with the service on the main thread, so it runs on the main looper. Work posted from
     * Socket.IO callback threads is handled there in order. The codes are 0 for the timeout check,
     * 1 for an incoming payload and 2 for re-creating the chat.
     */
    private Handler mHandler = new MHandler();
    /**
     * A pending command older than 7000 ms counts as failed when the next timeout check runs.
     */
    private final int CMD_BROKEN_OUT_TIME = 7 * 1000;

    @Override
    public void onCreate() {
        super.onCreate();
        MineLogUtils.e(TAG, "IM service开始启动");

        Notification.Builder builder = new Notification.Builder(this)
                .setContentTitle("CJChat")
                .setContentText("Working...")
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //设置NotificationChannel
            NotificationChannel channel = new NotificationChannel("com.cjdropshipping.app",
                    "Channel One", NotificationManager.IMPORTANCE_HIGH);
            builder.setChannelId("com.cjdropshipping.app");

            //设置渠道的属性值
            channel.enableLights(true);//开启闪光
            channel.setLightColor(Color.RED);//灯光颜色
            channel.setShowBadge(true);//在app图标上显示未读角标
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);//锁屏时是否显示
            channel.setSound(null, null);//设置声音，null为不需要声音
            // Importance is lowered before createNotificationChannel, so the channel is registered
            // as low importance with no sound, even though it was constructed with
            // IMPORTANCE_HIGH.
            channel.setImportance(NotificationManager.IMPORTANCE_LOW);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
        // Foreground start with notification id 1 keeps the service and its socket running while
        // the app is in the background.
        startForeground(1, builder.build());
        imSocketServiceHelper = new IMSocketServiceHelper(this);
    }

    public void connectService() {
        if (imSocketServiceHelper == null) {
            imSocketServiceHelper = new IMSocketServiceHelper(this);
        }
        // This increment happens before the socket exists, so failed and successful attempts both
        // count toward the createChat give-up limit in checkIMWorkCMDMap.
        errorConnectCount++;
        IO.Options options = new IO.Options();
        options.reconnection = true;

        String userName = "";
        if (imSocketServiceHelper.getUserName() != null) {
            userName = imSocketServiceHelper.getUserName().trim();
        }
        // The server identifies the client by the trimmed user name (empty if the helper has
        // none), a fixed type and equipment value, and the device's Android id.
        String socketURL = Constants.defaultServiceAddress.SOCKET_IO_URL + "?clientid=" +
                userName + "&type=CJ&equipment=2"
                + "&phoneModel=" + CommonUtils.getAndoirdId();

        MineLogUtils.e("socketURL :" + socketURL);

        // A socket from an earlier call is dropped with its listeners, so only one stays connected.
        if (mSocket != null) {
            mSocket.off();
            mSocket.close();
        }
        mSocket = IO.socket(URI.create(socketURL), new IO.Options());

        mSocket.on("connecting", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                if (connectStatusListener != null) {
                    connectStatusListener.onConnect();
                }
            }
        }).on("connect", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                if (connectStatusListener != null) {
                    connectStatusListener.onConnectSucceed();
                    // The chat is created automatically on each connect, but only while a listener
                    // is set. A socket connected without a listener waits for an explicit
                    // createChat.
                    onCreateChat();
                }
            }
        }).on("connect_error", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                if (connectStatusListener != null) {
                    connectStatusListener.onConnectError();
                }
            }
        }).on("connect_timeout", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                if (connectStatusListener != null) {
                    connectStatusListener.onConnectError();
                }
            }
        }).on("reconnect", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                if (connectStatusListener != null) {
                    connectStatusListener.onReConnect();
                }
            }
        }).on("disconnect", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                if (connectStatusListener != null) {
                    connectStatusListener.onDiscount();
                }
            }
        }).on(IMSOCKET_CMD_EVENT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // Payloads are handed to the main-looper handler rather than parsed here, so
                // parsing, the map and UI events stay on one thread.
                if (args.length > 0) {
                    Message message = new Message();
                    message.obj = args[0].toString();
                    message.what = 1;
                    mHandler.sendMessage(message);
                }
            }
        });
        mSocket.connect();
    }

    //无在线客服状态需要重新连接
    public void noOnLineCustomerStatusReconnect() {
        // Tries createChat again after 5 × 60 × 1000 = 300000 ms, to see whether a
        // customer-service member has come online.
        mHandler.sendEmptyMessageDelayed(2, 5 * 60 * 1000);
    }

    public void removeNoOnLineCustomerStatusReconnect() {
        // Cancels only the pending createChat retry (code 2), leaving timeout checks and queued
        // payloads in place.
        mHandler.removeMessages(2);
    }

    /**
     * Runs once for each command sent, 7000 ms after it. Entries whose age is not yet over the
     * limit stay until a later check, which in this class only another send schedules.
     */
    private synchronized void checkIMWorkCMDMap() {
        if (imSocketServiceHelper == null) {
            return;
        }
        MineLogUtils.e(TAG, "当前指令寄存map 中含有指令共  ：" + imWorkCMDMap.size() + "条");
        long currentTime = System.currentTimeMillis();
        Iterator<Map.Entry<String, IMWorkCMD>> it = imWorkCMDMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, IMWorkCMD> item = it.next();
            // Age is measured from the command's own commit time, not from when this check was
            // scheduled.
            if (currentTime - item.getValue().getCommitTime() > CMD_BROKEN_OUT_TIME) {
                MineLogUtils.e(TAG, "一条标签为：" + item.getValue().getCmd() + "的指令因超时而被移除了");
                if (item.getValue().getCmd().equals("roomChat")) {
                    // A timed-out roomChat is marked failed through the helper. The UI gets a copy
                    // of the bean in event 4, so later changes to the pending bean do not reach
                    // the event.
                    imSocketServiceHelper.onMessageSendFailed(item.getValue().getMessageContentBean());
                    IMChatMessage message = new IMChatMessage(4);
                    message.setMessageContentBean(item.getValue().getMessageContentBean().copyMessageContentBean());
                    EventBus.getDefault().postSticky(message);
                } else if (item.getValue().getCmd().equals("createChat")) {
                    // A createChat with no reply means the chat is not usable, so the service
                    // reconnects, which also sends a new createChat on connect, until the counter
                    // passes 3.
                    if (errorConnectCount > 3) {
                        EventBus.getDefault().postSticky(new IMChatMessage(-1));
                    } else {
                        connectService();
                    }
                }
                // Removal goes through the iterator, because removing from the map directly while
                // iterating would throw ConcurrentModificationException.
                it.remove();
            }
        }
    }

    /**
     * Every message code is handled on the main looper, so payload parsing and timeout checks
     * never overlap.
     */
    private class MHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                String responseJson = (String) msg.obj;
                parseReceiverData(responseJson);
            } else if (msg.what == 0) {
                checkIMWorkCMDMap();
            } else if (msg.what == 2) {
                onCreateChat();
            }
        }
    }

    private synchronized void parseReceiverData(String responseJson) {
        if (imSocketServiceHelper == null) {
            return;
        }
        try {
            JSONObject resultJson = new JSONObject(responseJson);
            if (!TextUtils.isEmpty(resultJson.optString("cmd"))) {
                String cmd = resultJson.optString("cmd");
                Logger.e("receiver  ---> " + cmd + " : " + responseJson);
                int cmdType = -1;
                // Any other cmd leaves cmdType at -1, which matches no case below and is ignored.
                switch (cmd) {
                    case "createChat":
                        cmdType = 0;
                        break;
                    case "withdrawMsg":
                        cmdType = 2;
                        break;
                    case "roomChat":
                        cmdType = 1;
                        break;
                    case "onlineList_ERP":
                        cmdType = 3;
                        break;
                    case "dropLine":
                        cmdType = 4;
                        break;
                    case "joinChat":
                        cmdType = 5;
                        break;
                }

                switch (cmdType) {
                    case 0://创建会话完成
                        ChatCreateReceiver chatCreateReceiver = new Gson().fromJson(responseJson, ChatCreateReceiver.class);
                        IMWorkCMD imWorkCMD = imWorkCMDMap.get(chatCreateReceiver.getFixType());
                        // Marks the chat as live, which dropLine handling later needs before it
                        // disconnects.
                        bConnectSucceed = true;
                        if (imWorkCMD != null) {
                            imWorkCMDMap.remove(chatCreateReceiver.getFixType());
                        }
                        // Event 11 tells the UI that the new chat has no online customer-service
                        // member.
                        if (imSocketServiceHelper.getOnLineCustomerList(chatCreateReceiver.getData().getMemberList()).size() == 0) {
                            EventBus.getDefault().postSticky(new IMChatMessage(11));
                        }
                        imSocketServiceHelper.setChatCreateReceiver(chatCreateReceiver);
                        MineLogUtils.e(TAG, "群组id" + chatCreateReceiver.getData().getGroupId());
                        // Fetching the latest history over HTTP starts only after the receiver is
                        // stored, since it is needed for the group id.
                        imSocketServiceHelper.getLastedMessageByHttp();
                        break;
                    case 2://撤回完成
                        WithDrawReceiver withDrawReceiver = new Gson().fromJson(responseJson, WithDrawReceiver.class);
                        IMWorkCMD withdrawWorkCMD = imWorkCMDMap.get(withDrawReceiver.getFixType());
                        if (withdrawWorkCMD != null) {
                            imWorkCMDMap.remove(withDrawReceiver.getFixType());
                        }
                        if (withDrawReceiver.getData() != null) {
                            NormalChatDataBean data = new Gson().fromJson(withDrawReceiver.getData(),
                                    NormalChatDataBean.class);
                            if (data != null && data.getId() != null) {
                                // An isTimeOut of 1 means the recall was accepted, while any other
                                // value means the three-minute recall window has passed and only a
                                // warning toast is shown.
                                if (withDrawReceiver.getIsTimeOut() == 1) {//撤回成功
                                    imSocketServiceHelper.onRecallMessage(data.getId());
                                    IMChatMessage message = new IMChatMessage(8);
                                    message.setId(data.getId());
                                    EventBus.getDefault().postSticky(message);
                                } else {
                                    ToastHelper.warningWithicon(getString(R.string.suggest_message_cant_recall_after_three_minutes));
                                }
                            }
                        }
                        break;
                    case 5://客服加入
                        ChatCreateReceiver receiver = new Gson().fromJson(responseJson, ChatCreateReceiver.class);
                        // Member lists are updated only when the data and list are present. A
                        // joinChat without them is ignored.
                        if (receiver != null && receiver.getData() != null && receiver.getData().getMemberList() != null) {
                            imSocketServiceHelper.updateMemberList(receiver.getData().getMemberList());
                            EventBus.getDefault().postSticky(new IMChatMessage(10)
                                    .setMemberList((ArrayList) receiver.getData().getMemberList()));
                        }
                        break;
                    case 4://客服离开
                        // Disconnects only while a chat exists and is marked live. Clearing the
                        // flag means a repeated dropLine posts event 12 just once.
                        if (imSocketServiceHelper.getChatCreateReceiver() != null) {
                            if (bConnectSucceed) {
                                EventBus.getDefault().postSticky(new IMChatMessage(12));
                                mSocket.disconnect();
                                bConnectSucceed = false;
                            }
                        }
                        break;
                    case 3:
                        ONLineCustomerReceiver onLineCustomerReceiver = new Gson().fromJson(responseJson, ONLineCustomerReceiver.class);
                        imSocketServiceHelper.customerONLineStatusChanged(onLineCustomerReceiver.getData());
                        break;
                    case 1://普通消息的发送与收取
                        SendMessageReceiver send = new Gson().fromJson(responseJson, SendMessageReceiver.class);
                        IMWorkCMD sendWorkCMD = imWorkCMDMap.get(send.getFixType());
                        // Parsed before the map lookup. Gson returns null for a null fixType,
                        // which marks a payload with no fixType as neither our reply nor a new
                        // message.
                        IMWorkCMDFixType parsedFixType = new Gson().fromJson(send.getFixType(), IMWorkCMDFixType.class);
                        // A pending entry means this roomChat is the server's echo of our own
                        // send, so it completes that send instead of being shown as a new message.
                        if (sendWorkCMD != null) {
                            sendWorkCMD.setCmdStatus(IMWorkCMD.STATUS_FINISH);
                            MessageContentBean messageContentBean = sendWorkCMD.getMessageContentBean();
                            if (messageContentBean != null) {

                                imSocketServiceHelper.updateLocalInsertData(messageContentBean, send);
                                // Event 2 carries the local id before it is overwritten below, so
                                // subscribers can find the message they already show.
                                IMChatMessage message = new IMChatMessage(2);
                                message.setId(messageContentBean.getId());
                                message.setSendMessageReceiver(send);
                                EventBus.getDefault().postSticky(message);

                                // From here the bean holds the server id and count. Status 66 is
                                // the value set for an acknowledged send.
                                messageContentBean.setId(send.getId());
                                messageContentBean.setAppMsgCount(send.getAppMsgCount());
                                messageContentBean.setMessageSendStatus(66);
                                imSocketServiceHelper.getCJUrlExtraInfo(messageContentBean);
                            }

                            imWorkCMDMap.remove(send.getFixType());
                        } else {
                            // Messages from other members have no pending entry but carry a
                            // parsable fixType. A reply whose entry already timed out and has no
                            // parsable fixType is only logged.
                            if (parsedFixType != null) {//不在寄存map中且fixType可解析 作为新收到的消息处理
                                imSocketServiceHelper.onReceiveNewMessage(send);
                            } else {//不在寄存map中（已超时被移除）的消息 只记录日志
                                Log.e("xxxx", responseJson);
                                MineLogUtils.e(TAG, "收到一条不在指令寄存map（因为延迟）的消息");
                            }
                        }
                        break;
                }
            }
        } catch (JSONException e) {
            MineLogUtils.e(TAG, "parse errer 原因 :" + e.getMessage());
        }
    }

    /**
     * 发送指令并寄存到map中，超时后检查
     *
     * @param cmd
     * @param reqParam
     */
    public synchronized void sendCMDRequest(String cmd, IMWorkCMD reqParam) {
        // A null command sends nothing and schedules no check, which is how unknown commands and
        // roomChat end up here.
        if (reqParam != null) {
            mSocket.emit(IMSOCKET_CMD_EVENT, reqParam.getCmdContent());
            MineLogUtils.e(TAG, "send CMD : " + cmd + "        " + reqParam.getCmdContent().toString());
            // The command is registered after the emit, so a reply is matched only once this put
            // has run. The synchronized lock on parseReceiverData holds the reply back until then.
            imWorkCMDMap.put(reqParam.getFixType(), reqParam);
            Message message = new Message();
            message.what = 0;
            // One delayed check for each send. Two sends 3 s apart give checks at 7 s and 10 s
            // after the first.
            mHandler.sendMessageDelayed(message, CMD_BROKEN_OUT_TIME);
        }
    }

    /**
     * 根据cmd组装指令参数并发送
     *
     * @param cmd
     * @param paramArray
     */
    public void initCMDRequest(String cmd, String... paramArray) {
        // Commands are dropped silently when there is no helper (after unbind), no socket yet, or
        // the socket is not connected.
        if (imSocketServiceHelper == null || mSocket == null) {
            return;
        }
        if (!mSocket.connected()) {
            return;
        }
        if (!cmd.equals("createChat")) {
            // Every command except createChat needs a stored chat with a non-zero group id, so
            // those commands do nothing until a createChat reply arrives.
            if (imSocketServiceHelper.getChatCreateReceiver() == null || imSocketServiceHelper.getChatCreateReceiver().getData().getGroupId() == 0) {
                return;
            }
        }
        int cmdType = -1;
        IMWorkCMD cmdParames = null;
        try {

            switch (cmd) {
                case "createChat":
                    cmdType = 0;
                    break;
                case "withdrawMsg":
                    cmdType = 2;
                    break;
                case "roomChat":
                    cmdType = 1;
                    break;
                case "updateChatStatus":
                    cmdType = 3;
                    break;
            }
            switch (cmdType) {
                case 0://创建会话
                    cmdParames = imSocketServiceHelper.getCreateChatParams();
                    break;
                // For type "1" paramArray needs a text at index 1. For type "2" it needs a path
                // and a file name at indexes 1 and 2. Any other type leaves the bean with no
                // content.
                case 1://常用消息发送

                    MessageContentBean messageContentBean = new MessageContentBean();
                    if ("1".equals(paramArray[0])) {//文字
                        messageContentBean.setMsgContent(paramArray[1]);
                        messageContentBean.setMsgType(MessageContentBean.MESSAGE_TYPE_TEXT);
                    } else if ("2".equals(paramArray[0])) {//图片
                        messageContentBean.setLocalImageFilePath(paramArray[1]);
                        messageContentBean.setLocalImageFileName(paramArray[2]);
                        messageContentBean.setMsgType(MessageContentBean.MESSAGE_TYPE_IMG);
                    }
                    // cmdParames stays null for roomChat, so the sendCMDRequest call below sends
                    // nothing for it. The prepared bean goes to the helper instead.
                    imSocketServiceHelper.initMessageParams(messageContentBean);
                    break;
                case 2://消息撤回
                    cmdParames = imSocketServiceHelper.getRecallWorkCMD(paramArray[0]);
                    break;
                case 3://app状态通知服务器
                    cmdParames = imSocketServiceHelper.getAPPStatusWorkCMD(paramArray[0]);
                    break;
            }
            // An unrecognised cmd also reaches here with null parameters and sends nothing.
            sendCMDRequest(cmd, cmdParames);
        } catch (JSONException e) {
            MineLogUtils.e(TAG, "init CMD Error:" + e.getMessage());
        }
    }

    public void onCreateChat() {
        initCMDRequest("createChat");
    }

    /**
     * Closes the socket, releases the helper, drops every queued handler message, then unregisters
     * from EventBus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSocket != null) {
            mSocket.close();

        }
        if (imSocketServiceHelper != null) {
            imSocketServiceHelper.onDestroy();
        }
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new IMSocketBinder();
    }


    /**
     * Once unbound, the helper is nulled, so parsing, timeout checks and initCMDRequest return
     * early until connectService creates a new helper.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        if (imSocketServiceHelper != null) {
            imSocketServiceHelper.onDestroy();
        }
        mHandler.removeCallbacksAndMessages(null);
        imSocketServiceHelper = null;
        return super.onUnbind(intent);
    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed. The socket is not
     * reconnected until a client calls connectIOSocketService again.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    /**
     * Local binder exposing the service to bound clients. Several methods use the helper or socket
     * without a null check, so they need a live connection and an unbound-free service.
     */
    private class IMSocketBinder extends Binder implements IIMSocketBinder {

        @Override
        public void connectIOSocketService(ConnectStatusListener listener) {
            connectStatusListener = listener;
            errorConnectCount = 0;
            connectService();
            // Cleared after connect(), which starts the connection and returns, so the flag is
            // false before any createChat reply can set it.
            bConnectSucceed = false;
        }

        @Override
        public boolean bIOSocketConnected() {
            return mSocket.connected();
        }

        @Override
        public void createChat() {
            onCreateChat();
        }

        @Override
        public void sendMessage(String msg) {
            // Type "1" routes to the text branch of initCMDRequest.
            initCMDRequest("roomChat", "1", msg);
        }

        @Override
        public void sendImageMessage(String imageFilePath, String imageFileName) {
            // Type "2" routes to the image branch, which reads both the path and the file name.
            initCMDRequest("roomChat", "2", imageFilePath, imageFileName);
        }

        @Override
        public void recallMessage(MessageContentBean messageContentBean) {
            // The message's id selects which sent message the server should withdraw.
            initCMDRequest("withdrawMsg", messageContentBean.getId());
        }

        @Override
        public void setTemporaryUserInfo(ChatLoginBean.ResultBean resultBean) {
            imSocketServiceHelper.setTemporaryUserInfo(resultBean);
        }

        @Override
        public String getTemporaryUserName() {
            return imSocketServiceHelper.getUserName();
        }

        @Override
        public void onAPPBackground(boolean isBackground) {
            initCMDRequest("updateChatStatus", isBackground ? "APP_BACKGROUND" : "APP_FOREGROUND");
        }

        @Override
        public void closeIMService() {
            if (mSocket != null) {
                mSocket.disconnect();
                mSocket.close();
                // The socket object stays in mSocket after close, so bIOSocketConnected then
                // reports false rather than failing, and the retry counter starts fresh on the
                // next connect.
                errorConnectCount = 0;
            }
        }

        @Override
        public void reSyncHistoryMessage() {
            imSocketServiceHelper.getLastedMessageByHttp();
        }

        @Override
        public List<MessageContentBean> getMessageList() {
            return imSocketServiceHelper.getLocalMessageData();
        }

        @Override
        public void getHistoryMessageList(MessageContentBean messageContentBean) {
            imSocketServiceHelper.checkLocalMessageExist(messageContentBean, false);
        }

        @Override
        public void resendMessage(MessageContentBean messageContentBean) {
            imSocketServiceHelper.resendMessage(messageContentBean);
        }
    }


}
