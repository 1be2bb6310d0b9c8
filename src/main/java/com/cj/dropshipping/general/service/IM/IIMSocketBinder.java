package com.cj.dropshipping.general.service.IM;

import com.cj.dropshipping.dataCore.bean.pojo.chat.ChatLoginBean;
import com.cj.dropshipping.general.service.IM.param.MessageContentBean;

import java.util.List;

/**
 * What a screen bound to IMSocketService can ask of it.
 */
public interface IIMSocketBinder {

    /**
     * Connects the socket; the listener hears the connection state.
     */
    void connectIOSocketService(ConnectStatusListener listener);

    boolean bIOSocketConnected();

    /**
     * Asks the server for the chat session (group).
     */
    void createChat();

    void sendMessage(String msg);

    void sendImageMessage(String imageFilePath, String imageFileName);

    void recallMessage(MessageContentBean messageContentBean);

    /**
     * A guest's identity; must be set before connecting when no account is logged in.
     */
    void setTemporaryUserInfo(ChatLoginBean.ResultBean resultBean);

    String getTemporaryUserName();

    void onAPPBackground(boolean isBackground);

    void closeIMService();

    /**
     * Loads the newest messages from the server again.
     */
    void reSyncHistoryMessage();

    List<MessageContentBean> getMessageList();

    /**
     * Loads the messages older than the given one.
     */
    void getHistoryMessageList(MessageContentBean messageContentBean);

    void resendMessage(MessageContentBean messageContentBean);
}
