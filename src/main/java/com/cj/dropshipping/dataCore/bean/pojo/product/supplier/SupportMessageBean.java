/*
 * Represents one chat message row and answers the questions the chat list needs to draw it: which
 * side it sits on, and whether it is text, a sent image, a local image file, a system notice, a
 * recalled message or none of these. getItemType returns viewType, so the multi-item adapter picks
 * the left or right layout from it. The message payload lives in the nested MessageBean and the
 * parties in SenderBean. FixType is kept both as JSON text in fixType and as a parsed object
 * cached in fixTypeData. Send status, local file path and upload progress live on the outer bean.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.supplier;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;

import java.io.File;

/**
 * 平台客服聊天bean
 */
public class SupportMessageBean implements MultiItemEntity {

    /**
     * Values for viewType, which getItemType passes to the multi-item adapter as the layout key.
     */
    public static final int VIEW_TYPE_LEFT = 0;
    public static final int VIEW_TYPE_RiGHT = 1;

    /**
     * These codes are compared with message.getMessageType(); MESSAGE_TYPE_RECALL is instead
     * compared with messageStatus.
     */
    public static final int MESSAGE_TYPE_TEXT = 1;
    public static final int MESSAGE_TYPE_IMG = 2;
    public static final int MESSAGE_TYPE_SYSTEM = 5;
    public static final int MESSAGE_TYPE_RECALL = 80;// 消息撤回 CJ 自定内容

    private String groupId;
    /**
     * These start as empty objects, so the type checks can call message.getMessageType() on a new
     * bean without a null check; setting message to null would make those checks throw.
     */
    private SenderBean sender = new SenderBean();
    private SenderBean receiver = new SenderBean();
    private MessageBean message = new MessageBean();
    /**
     * Starts null, so getFixTypeData parses fixType on the first read.
     */
    private FixType fixTypeData = null;
    /**
     * JSON text form of FixType; getFixTypeData parses it and setFixType writes it.
     */
    private String fixType;
    /**
     * Defaults to the left layout, so a message counts as not sent by this user until
     * setViewType(VIEW_TYPE_RiGHT) is called.
     */
    private int viewType = VIEW_TYPE_LEFT;
    private int messageSendStatus = 0; // 0: 等待发送结果 1:发送成功  2：发送失败
    private String localImageFilePath;// 本地图片图片路径
    private String localImageFileName;// 本地图片名称
    private int imageUploadProgress;// 上传图片进度  只有在未获取服务器返回地址才有用
    private int messageStatus;// 消息状态   80代表消息撤回

    @Override
    public int getItemType() {
        return viewType;
    }

    /**
     * 是否消息撤回
     *
     * @return
     */
    public boolean bRecall() {
        // Reads messageStatus, not the message type, so bTextType or bImageType can still be true
        // for a recalled message.
        return MESSAGE_TYPE_RECALL == messageStatus;
    }

    /**
     * 是否自己的消息
     *
     * @return
     */
    public boolean bSendFromMine() {
        return getViewType() == VIEW_TYPE_RiGHT;
    }

    /**
     * 是否系统消息
     *
     * @return
     */
    public boolean bSystemMessage() {
        return MESSAGE_TYPE_SYSTEM == message.getMessageType();
    }

    /**
     * 是否未知类型
     *
     * @return
     */
    public boolean bUnknownType() {
        // True only when every other check fails, for example messageType 3 with messageStatus 0
        // and no local file. The && chain stops at the first match, so bLocalImage, which touches
        // the file system, runs only after the other checks have all failed.
        return !bTextType()
                && !bRecall()
                && !bSystemMessage()
                && !bImageType()
                && !bLocalImage();
    }

    public boolean bTextType() {
        return MESSAGE_TYPE_TEXT == message.getMessageType();
    }

    /**
     * 本地已经发送的图片
     *
     * @return
     */
    public boolean bImageType() {
        return MESSAGE_TYPE_IMG == message.getMessageType();
    }

    /**
     * 本地未上传的图片
     *
     * @return
     */
    public boolean bLocalImage() {

        // A null or empty path means no local file. Otherwise the answer depends on the disk at
        // each call, so deleting the file makes getUnNullImageUrl switch to the message content.
        if (TextUtils.isEmpty(localImageFilePath)) {
            return false;
        } else {
            return new File(localImageFilePath).exists();
        }
    }

    /**
     * 是否有翻译内容
     *
     * @return
     */
    public boolean bTranslate() {
        // Null and empty translation text both count as no translation.
        return TextUtils.isEmpty(message.getTranslateMessageContent()) == false;
    }

    /**
     * While fixType is empty, the cache stays null and null is returned, so every call retries the
     * parse. Once parsed, the object is reused until setFixType clears it. Malformed text makes
     * fromJson throw.
     */
    public FixType getFixTypeData() {
        if (fixTypeData == null) {
            if (!TextUtils.isEmpty(fixType)) {
                fixTypeData = new Gson().fromJson(fixType, FixType.class);
            }
        }
        return fixTypeData;
    }

    /**
     * Only replaces the cached object; the fixType text is left alone, so getFixType can still
     * return JSON for an older value.
     */
    public void setFixTypeData(FixType fixTypeData) {
        this.fixTypeData = fixTypeData;
    }

    /**
     * 获取非空的图片URL
     *
     * @return
     */
    public String getUnNullImageUrl() {
        // Prefers the local file while it exists on disk; otherwise it falls back to
        // messageContent, which can itself be null.
        if (bLocalImage()) {
            return getLocalImageFilePath();
        } else {
            return getMessage().getMessageContent();
        }
    }

    public int getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(int messageStatus) {
        this.messageStatus = messageStatus;
    }

    public String getLocalImageFilePath() {
        return localImageFilePath;
    }

    public void setLocalImageFilePath(String localImageFilePath) {
        this.localImageFilePath = localImageFilePath;
    }

    public String getLocalImageFileName() {
        return localImageFileName;
    }

    public void setLocalImageFileName(String localImageFileName) {
        this.localImageFileName = localImageFileName;
    }

    public int getMessageSendStatus() {
        return messageSendStatus;
    }

    public void setMessageSendStatus(int messageSendStatus) {
        this.messageSendStatus = messageSendStatus;
    }

    public SenderBean getSender() {
        return sender;
    }

    public int getImageUploadProgress() {
        return imageUploadProgress;
    }

    public void setImageUploadProgress(int imageUploadProgress) {
        this.imageUploadProgress = imageUploadProgress;
    }

    public void setSender(SenderBean sender) {
        this.sender = sender;
    }

    public SenderBean getReceiver() {
        return receiver;
    }

    public void setReceiver(SenderBean receiver) {
        this.receiver = receiver;
    }

    public MessageBean getMessage() {
        return message;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getFixType() {
        return fixType;
    }

    /**
     * Stores the object as JSON text and clears the cached fixTypeData so the next read parses it.
     * null stores "", which getFixTypeData treats as nothing to parse.
     */
    public void setFixType(FixType fixTypeData) {
        if (fixTypeData != null) {
            fixType = new Gson().toJson(fixTypeData);
        } else {
            fixType = "";
        }
        this.fixTypeData = null;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * The same type is used for both sender and receiver.
     */
    public static class SenderBean {
        // 发送者

        private String userId;
        private String loginName;
        private int system;
        private int equipment;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public int getSystem() {
            return system;
        }

        public void setSystem(int system) {
            this.system = system;
        }

        public int getEquipment() {
            return equipment;
        }

        public void setEquipment(int equipment) {
            this.equipment = equipment;
        }
    }

    /**
     * messageContent holds the text of a text message and, for images, the value that
     * getUnNullImageUrl falls back to when no local file exists.
     */
    public static class MessageBean {
        // CJ自定义字段
        private String id;
        private int messageType; // 1:文字消息  2:图片消息  5:系统消息
        private String messageContent;
        private String translateMessageContent;// 翻译消息内容
        private int messageSystem;// CJ测试使用  发送方Enum 0：代表Admin发送，1：代表 用户发送
        private long mineCreateLong;// CJ 自定义发送消息时间

        public String getTranslateMessageContent() {
            return translateMessageContent;
        }

        public void setTranslateMessageContent(String translateMessageContent) {
            this.translateMessageContent = translateMessageContent;
        }

        public long getMineCreateLong() {
            return mineCreateLong;
        }

        public void setMineCreateLong(long mineCreateLong) {
            this.mineCreateLong = mineCreateLong;
        }

        public int getMessageSystem() {
            return messageSystem;
        }

        public void setMessageSystem(int messageSystem) {
            this.messageSystem = messageSystem;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMessageContent() {
            return messageContent;
        }

        public void setMessageContent(String messageContent) {
            this.messageContent = messageContent;
        }

        public int getMessageType() {
            return messageType;
        }

        public void setMessageType(int messageType) {
            this.messageType = messageType;
        }
    }

    /**
     * Gson parses this from fixType and writes it back there. time is its only field, so JSON
     * without that key parses to time 0.
     */
    public static class FixType {
        private long time;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }

}
