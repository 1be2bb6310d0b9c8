/*
 * Event object for IM chat updates. notifyType holds one of the IM_NOTIFY_* codes, and the other
 * fields carry whatever payload that code needs: a message, a history list, an upload progress, a
 * send receiver or a member list. The constructor fixes the type, and the chainable setters return
 * this so a sender can build and post one in a single expression. Fields not set stay null or 0.
 */
package com.cj.dropshipping.dataCore.bean.events;

import com.cj.dropshipping.general.service.IM.param.MemberParam;
import com.cj.dropshipping.general.service.IM.param.MessageContentBean;
import com.cj.dropshipping.general.service.IM.receiver.SendMessageReceiver;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：IM聊天数据
 */
public class IMChatMessage {
    //创建聊天室成功
    public static final int IM_NOTIFY_CTEATE_CHAT_SUCCEED = 0;
    //创建聊天失败
    public static final int IM_NOTIFY_TYPE_CREATE_CHAT_FAILED = -1;

    //历史消息更新
    public static final int IM_NOTIFY_TYPE_HISTORY_UPDATE = 1;
    //发送消息成功
    public static final int IM_NOTIFY_TYPE_SEND_MESSAGE_SUCCEED = 2;
    //正在开始发送消息
    public static final int IM_NOTIFY_TYPE_SEND_MESSAGE_START_SEND = 3;
    //发送消息失败
    public static final int IM_NOTIFY_TYPE_SEND_MESSAGE_FAILED = 4;
    //没有更多消息
    public static final int IM_NOTIFY_TYPE_NO_MORE_MESSAGE_DATA = 5;
    //图片上传进度更新
    public static final int IM_NOTIFY_TYPE_IMAGE_UPLOAD_PROGRESS_UPDATE = 6;
    //获取最新消息
    public static final int IM_NOTIFY_TYPE_RECEIVER_NEW_MEWSSAGE = 7;
    //撤回上一条消息
    public static final int IM_NOTIFY_TYPE_RECALL_MESSAGE = 8;

    //群成员获取成功
    public static final int IM_NOTIFY_TYPE_MEMBER_LIST = 10;
    //没有客服在线
    public static final int IM_NOTIFY_TYPE_NO_CUSTOMER_ONLINE = 11;

    //掉线
    public static final int IM_NOTIFY_TYPE_DROP_LINE = 12;

    //历史消息更新失败
    public static final int IM_NOTIFY_TYPE_HISTORY_UPDATE_FAILED = 13;
    //同步历史消息
    public static final int IM_NOTIFY_TYPE_SYNC_HISTORY_MESSAGE = 14;
    //同步历史消息失败
    public static final int IM_NOTIFY_TYPE_SYNC_HISTORY_MESSAGE_FAILED = 15;
    //同步历史消息成功
    public static final int IM_NOTIFY_TYPE_SYNC_HISTORY_MESSAGE_SUCCEED = 16;

    //获取CJ扩展信息
    public static final int IM_NOTIFY_TYPE_GET_CJ_EXTRA_INFO = 17;

    //获取CJ扩展信息失败
    public static final int IM_NOTIFY_TYPE_GET_CJ_EXTRA_INFO_FAILED = 18;

    //消息类型
    private int notifyType = -99;

    //聊天框ID
    private String id;

    public int getNotifyType() {
        return notifyType;
    }

    /**
     * This is the only constructor, so the -99 default on the field is always replaced and never
     * seen by a receiver.
     */
    public IMChatMessage(int notifyType) {
        this.notifyType = notifyType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public MessageContentBean getMessageContentBean() {
        return messageContentBean;
    }

    /**
     * Returns this so calls chain after the constructor.
     */
    public IMChatMessage setMessageContentBean(MessageContentBean messageContentBean) {
        this.messageContentBean = messageContentBean;
        return this;
    }


    /**
     * Null until setMessageContentBean is called; no other setter touches it.
     */
    private MessageContentBean messageContentBean;
    //上传图片进度
    private int progress;
    private SendMessageReceiver sendMessageReceiver;
    private ArrayList<MemberParam> memberList;

    /**
     * Sets both the chat id and the progress in one call, tying a progress value to the message it
     * belongs to. It overwrites any id set earlier through setId.
     */
    public IMChatMessage setProgress(String id, int progress) {
        this.id = id;
        this.progress = progress;
        return this;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through
     * getResultList.
     */
    public IMChatMessage setHistoryResultList(List<MessageContentBean> resultList) {
        this.resultList = resultList;
        return this;
    }

    private List<MessageContentBean> resultList;

    public List<MessageContentBean> getResultList() {
        return resultList;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Stores the receiver and leaves messageContentBean unchanged.
     */
    public IMChatMessage setSendMessageReceiver(SendMessageReceiver sendMessageReceiver) {
        this.sendMessageReceiver = sendMessageReceiver;
        return this;
    }

    public SendMessageReceiver getSendMessageReceiver() {
        return sendMessageReceiver;
    }

    /**
     * Returns this for chaining. The caller's list is stored, not copied.
     */
    public IMChatMessage setMemberList(ArrayList<MemberParam> memberList) {
        this.memberList = memberList;
        return this;
    }

    public ArrayList<MemberParam> getMemberList() {
        return memberList;
    }

}
