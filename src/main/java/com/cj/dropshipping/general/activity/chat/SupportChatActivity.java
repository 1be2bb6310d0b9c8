package com.cj.dropshipping.general.activity.chat;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.chat.ChatLoginBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.TranslateResultBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.supplier.SupportMessageBean;
import com.cj.dropshipping.general.activity.supplier.SupplierStoreActivity;
import com.cj.dropshipping.general.mvp.presenter.chat.SupportChatAppPresenter;
import com.google.gson.Gson;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URI;
import java.util.List;

import moudle.cj.common.Constants;
import moudle.cj.common.utils.DpPxUtils;
import moudle.cj.common.utils.ToastHelper;

public class SupportChatActivity extends BaseSupportChatActivity<SupportChatAppPresenter> {
    // 供应商主键id
    public static final String START_ACTIVITY_SHOP_ID = "START_ACTIVITY_SHOP_ID";
    public static final String START_ACTIVITY_TEMPORARY_USER_INFO = "START_ACTIVITY_TEMPORARY_USER_INFO";

    private final String IM_SOCKET_RECEIVER_MESSAGE = "sendMessage";
    private final String IM_SOCKET_MESSAGE_RECALL = "messageWithdrawal";
    private final String IM_SOCKET_MESSAGE_ON_LINE = "onLineList";

    //  客服id
    private String supportUserId;
    private String userId;
    //  是否临时客户登录
    private boolean bTemporaryUser = false;
    // 临时用户信息
    ChatLoginBean.ResultBean temporaryUserInfo;

    private Socket mSocket;

    public static final int SUPPORT_CHAT_EQUIPMENT = 2;

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        supportUserId = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        if (TextUtils.isEmpty(supportUserId)) {
            finish();
            return;
        }
        temporaryUserInfo = getIntent().getParcelableExtra(START_ACTIVITY_TEMPORARY_USER_INFO);
        if (temporaryUserInfo != null) {
            bTemporaryUser = true;
            userId = temporaryUserInfo.getID();
            supportChatMessageListAdapt.setNickName(temporaryUserInfo.getName());
        } else {
            userId = UserDataManager.instance().getUserInfo().getId();
        }
        mPresenter.setMineInfo(userId, bTemporaryUser ? temporaryUserInfo.getUserName() : UserDataManager.instance().getUserInfo().getLoginName());
        reload();
        onOperateBaseLayoutClicked();
        setTitleRightIcon(R.mipmap.ic_store_white);
    }

    @Override
    protected void onRightIconClicked() {
        super.onRightIconClicked();
        SupplierStoreActivity.startInstanceActivity(this, getIntent().getStringExtra(START_ACTIVITY_SHOP_ID));
    }

    @Override
    public void reload() {
        mPresenter.bindSupportChat(supportUserId, "1");
    }

    private void initSocket() {
        String loginName = UserDataManager.instance().getUserInfo().getLoginName();
        String realLoginName = bTemporaryUser ? temporaryUserInfo.getUserName() : loginName;
        mSocket = IO.socket(URI.create(Constants.defaultServiceAddress.SOCKET_SUPPORT_URL + "?" +
                "loginName=" + realLoginName +
                "&system=1" +
                "&equipment=" + SUPPORT_CHAT_EQUIPMENT), new IO.Options());
        mSocket.on("connecting",
                new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                    }
                }).on("connect", new Emitter.Listener() {
            @Override
            public void call(Object... args) { // 连接服务成功
                bConnect = true;
            }
        }).on("connect_error", new Emitter.Listener() {
            @Override
            public void call(Object... args) { // 服务异常
                bConnect = false;
            }
        }).on("connect_timeout", new Emitter.Listener() {
            @Override
            public void call(Object... args) { // 服务超时
                bConnect = false;
            }
        }).on("reconnect", new Emitter.Listener() {
            @Override
            public void call(Object... args) { // 重新连接
            }
        }).on("disconnect", new Emitter.Listener() {
            @Override
            public void call(Object... args) { // 断开链接
                bConnect = false;
            }
        }).on(IM_SOCKET_RECEIVER_MESSAGE, new Emitter.Listener() {
            @Override
            public void call(Object... args) { // 服务端发来消息
                if (args.length > 0 && !TextUtils.isEmpty(args[0].toString())) {
                    String messageData = args[0].toString();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SupportMessageBean supportMessage = new Gson().fromJson(messageData, SupportMessageBean.class);
                            if (supportMessage.getSender().getUserId().equals(mPresenter.getSupportUserInfo().getSupplierAccountId())) {
                                onReceiveNewMessage(supportMessage);
                            }
                        }
                    });
                }
            }
        }).on(IM_SOCKET_MESSAGE_RECALL, new Emitter.Listener() {
            @Override
            public void call(Object... args) { // 服务端消息撤回
                if (args.length > 0 && !TextUtils.isEmpty(args[0].toString())) {
                    String messageData = args[0].toString();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SupportMessageBean supportMessage = new Gson().fromJson(messageData, SupportMessageBean.class);
                            if (supportMessage.getSender().getUserId().equals(mPresenter.getSupportUserInfo().getSupplierAccountId())) {
                                showRecallSucceedView(supportMessage);
                            }
                        }
                    });
                }
            }
        });
        mSocket.connect();
    }


    @Override
    public void showBingSupportSucceedView() {
        initSocket();
        supportChatMessageListAdapt.setSupportStoreHeadImage(mPresenter.getSupportUserInfo().getLogoUrl());
        mPresenter.getReFreshData();
    }

    @Override
    public void showBingSupportFailedView() {
        ToastHelper.warningWithicon(getString(R.string.toast_cant_find_the_support));
    }

    @Override
    public void showTranslateView(TranslateResultBean.DataBean dataBean) {
        if (dataBean != null && !TextUtils.isEmpty(dataBean.getId()) && supportChatMessageListAdapt != null) {
            int adaptPosition = getAdaptSupportMessageById(dataBean.getMessageId());
            // 更新翻译view
            if (adaptPosition >= 0) {
                supportChatMessageListAdapt.getItem(adaptPosition)
                        .getMessage().setTranslateMessageContent(dataBean.getTranslateContent());
                supportChatMessageListAdapt.notifyItemChanged(adaptPosition);
                recyclerView.scrollBy(0, DpPxUtils.dip2px(this, 22));
            }
        }
    }

    /**
     * 接受新消息
     */
    private void onReceiveNewMessage(SupportMessageBean supportMessageBean) {
        supportChatMessageListAdapt.addData(supportMessageBean);
        lastVisibleItemPosition = linearManager.findLastVisibleItemPosition();
        if (lastVisibleItemPosition > 0 && (Math.abs(lastVisibleItemPosition - supportChatMessageListAdapt.getData().size()) < 3))
            scrollToBottom();
    }

    /**
     * 添加自己发送的消息
     */
    @Override
    public void addNewMineSendMessage(SupportMessageBean supportMessage) {
        supportChatMessageListAdapt.addData(supportMessage);
        scrollToBottom();
    }


    @Override
    public void showRecallSucceedView(SupportMessageBean supportMessage) {
        List<SupportMessageBean> supportMessageArray = supportChatMessageListAdapt.getData();
        int adaptPosition = getAdaptSupportMessageById(supportMessage.getMessage().getId());
        if (adaptPosition >= 0) {
            supportMessageArray.get(adaptPosition).setMessageStatus(80);
            supportChatMessageListAdapt.notifyItemChanged(adaptPosition);
        }
    }

    public static void startActivityInstance(Activity activity, String supportUserId, String shopId) {
        activity.startActivity(new Intent(activity, SupportChatActivity.class)
                .putExtra(START_ACTIVITY_INTENT, supportUserId)
                .putExtra(START_ACTIVITY_SHOP_ID, shopId)
        );
    }

    public static void startActivityInstance(Activity activity, String supportUserId, ChatLoginBean.ResultBean temporaryUserInfo, String shopId) {
        activity.startActivity(new Intent(activity, SupportChatActivity.class)
                .putExtra(START_ACTIVITY_INTENT, supportUserId)
                .putExtra(START_ACTIVITY_TEMPORARY_USER_INFO, temporaryUserInfo)

                .putExtra(START_ACTIVITY_SHOP_ID, shopId)
        );
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSocket != null) {
            mSocket.off();
            mSocket.close();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_support_chat;
    }
}
