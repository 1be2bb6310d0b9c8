/*
 * Models one chat message as a Realm model that a chat list can also render, since getItemType
 * returns viewType for the multi-item adapter. Stored fields are read and written through
 * realmGet$/realmSet$, so a Realm proxy can back them with the database, while fields marked
 * @Ignore (translation, upload progress, card and video popup state) live only in memory and are
 * reached directly. Type helpers classify a message by comparing msgType, or chatType for recalls,
 * with the string constants. Image helpers prefer an existing local file over the remote content,
 * and copyMessageContentBean builds a detached copy with its own web card.
 */
package com.cj.dropshipping.general.service.IM.param;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.realm.MessageContentBeanRealmProxyInterface;
import io.realm.RealmModel;
import io.realm.annotations.Ignore;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;

import java.io.File;
import java.net.URLDecoder;

@RealmClass
public class MessageContentBean implements MultiItemEntity, RealmModel, MessageContentBeanRealmProxyInterface {
    private String id;
    private String fromProductId;
    private String userId;
    private String msgType;
    private String msgContent;
    private int groupId;
    private String toConsumeId;
    private String isRead;
    private String sender;
    private int customerType;
    /**
     * Selects the bubble side: VIEW_TYPE_LEFT (0) or VIEW_TYPE_RiGHT (1); the same value is the
     * adapter item type and drives bSendFromMine.
     */
    private int viewType;
    private String localImageFileName;//本地图片
    /**
     * Checked with File.exists() by bLocalImage and getUnNullImageUrl, so a path whose file was
     * removed counts as no local image.
     */
    private String localImageFilePath;
    private long localCreateTime;
    @Ignore
    public static final int VIEW_TYPE_RiGHT = 1;

    @Ignore
    public static final int VIEW_TYPE_LEFT = 0;

    private String date;

    private String fromUserId;

    public DspWebCardPojo getDspWebCard() {
        return realmGet$dspWebCard();
    }

    public void setDspWebCard(DspWebCardPojo dspWebCard) {
        realmSet$dspWebCard(dspWebCard);
    }

    /**
     * The constructor fills this with an empty card, so a new instance starts with a non-null card
     * whose haveContent() is false.
     */
    private DspWebCardPojo dspWebCard;

    public int getVideoPopStatus() {
        return videoPopStatus;
    }

    public void setVideoPopStatus(int videoPopStatus) {
        this.videoPopStatus = videoPopStatus;
    }

    @Ignore
    private int videoPopStatus;

    /**
     * Null and empty translations both count as untranslated.
     */
    public boolean bTranslate(){
        return !TextUtils.isEmpty(translateContent);
    }

    public String getTranslateContent() {
        return translateContent;
    }

    public void setTranslateContent(String translateContent) {
        this.translateContent = translateContent;
    }

    @Ignore
    private String translateContent;

    private String chatType;

    private String toUserId;

    public String getChatType() {
        return realmGet$chatType();
    }

    public void setChatType(String chatType) {
        realmSet$chatType(chatType);
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    /**
     * In-memory flag only; not copied by copyMessageContentBean.
     */
    @Ignore
    private boolean bLoadWhileUploadImage;

    public boolean isbLoadWhileUploadImage() {
        return bLoadWhileUploadImage;
    }

    public void setbLoadWhileUploadImage(boolean bLoadWhileUploadImage) {
        this.bLoadWhileUploadImage = bLoadWhileUploadImage;
    }

    @Ignore
    private int imageUploadProgress;

    public int getImageUploadProgress() {
        return imageUploadProgress;
    }

    public void setImageUploadProgress(int imageUploadProgress) {
        this.imageUploadProgress = imageUploadProgress;
    }

    public String getLocalImageFileName() {
        return realmGet$localImageFileName();
    }

    public void setLocalImageFileName(String localImageFileName) {
        realmSet$localImageFileName(localImageFileName);
    }

    public String getLocalImageFilePath() {
        return realmGet$localImageFilePath();
    }

    public void setLocalImageFilePath(String localImageFilePath) {
        realmSet$localImageFilePath(localImageFilePath);
    }

    /**
     * longTime is a nullable Long, so a message stored without it reads as 0 here instead of
     * failing on unboxing; an unset time and 0 look the same to callers.
     */
    public Long getLongTime() {
        if (realmGet$longTime() == null){
            return (long) 0;
        }
        return realmGet$longTime();
    }

    /**
     * Takes a primitive, so this setter cannot put null back; the value is boxed into the Long
     * field.
     */
    public void setLongTime(long longTime) {
        realmSet$longTime(longTime);
    }

    private Long longTime;

    public long getLocalCreateTime() {
        return realmGet$localCreateTime();
    }

    public void setLocalCreateTime(long localCreateTime) {
        realmSet$localCreateTime(localCreateTime);
    }

    public int getMessageSendStatus() {
        return realmGet$messageSendStatus();
    }

    public void setMessageSendStatus(int messageSendStatus) {
        realmSet$messageSendStatus(messageSendStatus);
    }

    private int messageSendStatus;

    public String getToUserId() {
        return realmGet$toUserId();
    }

    public void setToUserId(String toUserId) {
        realmSet$toUserId(toUserId);
    }

    public String getFromUserId() {
        return realmGet$fromUserId();
    }

    public void setFromUserId(String fromUserId) {
        realmSet$fromUserId(fromUserId);
    }

    public int getAppMsgCount() {
        return realmGet$appMsgCount();
    }

    public void setAppMsgCount(int appMsgCount) {
        realmSet$appMsgCount(appMsgCount);
    }

    private int appMsgCount;

    public String getDate() {
        return realmGet$date();
    }

    public void setDate(String date) {
        realmSet$date(date);
    }

    public int getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(int cardStatus) {
        this.cardStatus = cardStatus;
    }

    /**
     * Not persisted; the constructor starts it at 0.
     */
    @Ignore
    private int cardStatus;

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }


    private String createDate;

    public String getCreateDate() {
        return realmGet$createDate();
    }

    public void setCreateDate(String createDate) {
        realmSet$createDate(createDate);
    }

    public int getViewType() {
        return realmGet$viewType();
    }

    public void setViewType(int viewType) {
        realmSet$viewType(viewType);
    }

    private String images;

    public String getImages() {
        return realmGet$images();
    }

    public void setImages(String images) {
        realmSet$images(images);
    }

    public String getFromProductId() {
        return realmGet$fromProductId();
    }

    public void setFromProductId(String fromProductId) {
        realmSet$fromProductId(fromProductId);
    }

    public String getMsgType() {
        return realmGet$msgType();
    }

    public void setMsgType(String msgType) {
        realmSet$msgType(msgType);
    }

    public String getMsgContent() {
        return realmGet$msgContent();
    }

    public void setMsgContent(String msgContent) {
        realmSet$msgContent(msgContent);
    }

    public int getGroupId() {
        return realmGet$groupId();
    }

    public void setGroupId(int groupId) {
        realmSet$groupId(groupId);
    }

    public String getToConsumeId() {
        return realmGet$toConsumeId();
    }

    public void setToConsumeId(String toConsumeId) {
        realmSet$toConsumeId(toConsumeId);
    }

    public String getIsRead() {
        return realmGet$isRead();
    }

    public void setIsRead(String isRead) {
        realmSet$isRead(isRead);
    }

    public String getSender() {
        return realmGet$sender();
    }

    public void setSender(String sender) {
        realmSet$sender(sender);
    }

    public int getCustomerType() {
        return realmGet$customerType();
    }

    public void setCustomerType(int customerType) {
        realmSet$customerType(customerType);
    }

    /**
     * Sent by the local user only when viewType is VIEW_TYPE_RiGHT (1); any other value, including
     * the default 0, reads as received.
     */
    public boolean bSendFromMine() {
        return getViewType() == VIEW_TYPE_RiGHT;
    }

    /**
     * The item type equals viewType, so the two view constants give item types 0 and 1.
     */
    @Override
    public int getItemType() {
        return realmGet$viewType();
    }

    /**
     * The inject call comes before the setters, which go through realmSet$ and so reach a proxy's
     * overrides.
     */
    public MessageContentBean() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setViewType(VIEW_TYPE_LEFT);
        setLocalCreateTime(0);
        setMessageSendStatus(0);
        cardStatus = 0;
        // Each new message gets its own empty card; copyMessageContentBean replaces it with a
        // field-by-field copy of the source card.
        setDspWebCard(new DspWebCardPojo());
    }

    /**
     * Returns localImageFilePath when that file exists, else msgContent. Example: a path is set
     * but the file was deleted, so msgContent is returned; if msgContent is also null the result
     * is null.
     */
    public String getUnNullImageUrl() {
        if (bLocalImage() && new File(realmGet$localImageFilePath()).exists()) {
            return realmGet$localImageFilePath();
        } else {
            return realmGet$msgContent();
        }
    }

    /**
     * Codes are compared as strings: against msgType, except MESSAGE_TYPE_RECALL, which bRecall
     * compares against chatType.
     */
    @Ignore
    public static final String MESSAGE_TYPE_TEXT = "1";
    @Ignore
    public static final String MESSAGE_TYPE_IMG = "2";
    @Ignore
    public static final String MESSAGE_TYPE_RECALL = "80";
    @Ignore
    public static final String MESSAGE_TYPE_SYSTEM = "5";
    @Ignore
    public static final String MESSAGE_TYPE_SMART_ROBOT = "6";

    public MessageContentBean copyMessageContentBean() {
        MessageContentBean messageContentBean = new MessageContentBean();
        messageContentBean.setFromProductId(getFromProductId());
        messageContentBean.setUserId(getUserId());
        messageContentBean.setMsgType(getMsgType());
        messageContentBean.setMsgContent(getMsgContent());
        messageContentBean.setGroupId(getGroupId());
        messageContentBean.setToConsumeId((getToConsumeId()));
        messageContentBean.setIsRead(getIsRead());
        messageContentBean.setSender(getSender());
        messageContentBean.setCustomerType(getCustomerType());
        messageContentBean.setViewType(getViewType());
        messageContentBean.setAppMsgCount(getAppMsgCount());
        messageContentBean.setDate(getDate());
        messageContentBean.setId(getId());
        messageContentBean.setCreateDate((getCreateDate()));
        messageContentBean.setLocalCreateTime(getLocalCreateTime());
        // getLongTime() maps null to 0, so a source with no longTime yields a copy whose longTime
        // is 0 rather than null.
        messageContentBean.setLongTime((getLongTime()));
        messageContentBean.setMessageSendStatus((getMessageSendStatus()));
        messageContentBean.setLocalImageFileName(getLocalImageFileName());
        messageContentBean.setLocalImageFilePath(getLocalImageFilePath());
        messageContentBean.setImageUploadProgress(getImageUploadProgress());
        messageContentBean.setLocalImageFileName(getLocalImageFileName());
        messageContentBean.setChatType(getChatType());
        messageContentBean.setImages(getImages());
        messageContentBean.setFromUserId(getFromUserId());
        messageContentBean.setToUserId(getToUserId());
        // The card is rebuilt as a new DspWebCardPojo rather than shared, so editing the copy's
        // card leaves the source's card untouched; if the source card is null the copy keeps the
        // empty card from its constructor.
        if (getDspWebCard() != null){
            DspWebCardPojo dspWebCardPojo = new DspWebCardPojo();
            dspWebCardPojo.setImage(getDspWebCard().getImage());
            dspWebCardPojo.setUrl(getDspWebCard().getUrl());
            dspWebCardPojo.setTitle(getDspWebCard().getTitle());
            dspWebCardPojo.setMessageId(getDspWebCard().getMessageId());
            dspWebCardPojo.setDomainName(getDspWebCard().getDomainName());
            dspWebCardPojo.setDescription(getDspWebCard().getDescription());
            dspWebCardPojo.setIcon(getDspWebCard().getIcon());
            messageContentBean.setDspWebCard(dspWebCardPojo);
        }
        return messageContentBean;
    }

    public boolean bImageType() {
        return MESSAGE_TYPE_IMG.equals(realmGet$msgType());
    }

    /**
     * A null or empty path returns false without touching the file system; otherwise the answer
     * depends on the file existing at call time.
     */
    public boolean bLocalImage() {
        if (TextUtils.isEmpty(realmGet$localImageFilePath())) {
            return false;
        } else {
            return new File(realmGet$localImageFilePath()).exists();
        }
    }

    public boolean bTextType() {
        return MESSAGE_TYPE_TEXT.equals(realmGet$msgType());
    }

    /**
     * A recall is detected by chatType "80", not msgType, so a recalled message keeps its own
     * msgType.
     */
    public boolean bRecall() {
        return MESSAGE_TYPE_RECALL.equals(realmGet$chatType());
    }

    public boolean bSystemMessage() {
        return MESSAGE_TYPE_SYSTEM.equals(realmGet$msgType());
    }


    /**
     * Unknown means no known check matches; an existing local image file makes a message known
     * whatever its msgType. Example: msgType "6" with no local file gives true.
     */
    public boolean bUnknownType() {
        if (bTextType() || bRecall() || bSystemMessage() || bImageType() || bLocalImage()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns msgContent URL-decoded as UTF-8, e.g. "a%20b+c" becomes "a b c". If decoding throws,
     * for a null content or a malformed escape such as "%zz", the stack trace is printed and the
     * raw content is returned, or "unknown message" when it is null.
     */
    public String getDecodeMsgContent() {
        try {
            String decoder = URLDecoder.decode(realmGet$msgContent(), "UTF-8");
            if (decoder != null) {
                return decoder;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (realmGet$msgContent() == null) {
            return "unknown message";
        }
        return realmGet$msgContent();


    }

    /**
     * Unmanaged implementations of the proxy interface, which a proxy subclass overrides; the
     * public getters and setters above call these instead of reading the fields.
     */
    @Override
    public int realmGet$appMsgCount() {
        return appMsgCount;
    }

    @Override
    public String realmGet$chatType() {
        return chatType;
    }

    @Override
    public String realmGet$createDate() {
        return createDate;
    }

    @Override
    public int realmGet$customerType() {
        return customerType;
    }

    @Override
    public String realmGet$date() {
        return date;
    }

    @Override
    public DspWebCardPojo realmGet$dspWebCard() {
        return dspWebCard;
    }

    @Override
    public String realmGet$fromProductId() {
        return fromProductId;
    }

    @Override
    public String realmGet$fromUserId() {
        return fromUserId;
    }

    @Override
    public int realmGet$groupId() {
        return groupId;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$images() {
        return images;
    }

    @Override
    public String realmGet$isRead() {
        return isRead;
    }

    @Override
    public long realmGet$localCreateTime() {
        return localCreateTime;
    }

    @Override
    public String realmGet$localImageFileName() {
        return localImageFileName;
    }

    @Override
    public String realmGet$localImageFilePath() {
        return localImageFilePath;
    }

    @Override
    public Long realmGet$longTime() {
        return longTime;
    }

    @Override
    public int realmGet$messageSendStatus() {
        return messageSendStatus;
    }

    @Override
    public String realmGet$msgContent() {
        return msgContent;
    }

    @Override
    public String realmGet$msgType() {
        return msgType;
    }

    @Override
    public String realmGet$sender() {
        return sender;
    }

    @Override
    public String realmGet$toConsumeId() {
        return toConsumeId;
    }

    @Override
    public String realmGet$toUserId() {
        return toUserId;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public int realmGet$viewType() {
        return viewType;
    }

    @Override
    public void realmSet$appMsgCount(int appMsgCount) {
        this.appMsgCount = appMsgCount;
    }

    @Override
    public void realmSet$chatType(String chatType) {
        this.chatType = chatType;
    }

    @Override
    public void realmSet$createDate(String createDate) {
        this.createDate = createDate;
    }

    @Override
    public void realmSet$customerType(int customerType) {
        this.customerType = customerType;
    }

    @Override
    public void realmSet$date(String date) {
        this.date = date;
    }

    @Override
    public void realmSet$dspWebCard(DspWebCardPojo dspWebCard) {
        this.dspWebCard = dspWebCard;
    }

    @Override
    public void realmSet$fromProductId(String fromProductId) {
        this.fromProductId = fromProductId;
    }

    @Override
    public void realmSet$fromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    @Override
    public void realmSet$groupId(int groupId) {
        this.groupId = groupId;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$images(String images) {
        this.images = images;
    }

    @Override
    public void realmSet$isRead(String isRead) {
        this.isRead = isRead;
    }

    @Override
    public void realmSet$localCreateTime(long localCreateTime) {
        this.localCreateTime = localCreateTime;
    }

    @Override
    public void realmSet$localImageFileName(String localImageFileName) {
        this.localImageFileName = localImageFileName;
    }

    @Override
    public void realmSet$localImageFilePath(String localImageFilePath) {
        this.localImageFilePath = localImageFilePath;
    }

    @Override
    public void realmSet$longTime(Long longTime) {
        this.longTime = longTime;
    }

    @Override
    public void realmSet$messageSendStatus(int messageSendStatus) {
        this.messageSendStatus = messageSendStatus;
    }

    @Override
    public void realmSet$msgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    @Override
    public void realmSet$msgType(String msgType) {
        this.msgType = msgType;
    }

    @Override
    public void realmSet$sender(String sender) {
        this.sender = sender;
    }

    @Override
    public void realmSet$toConsumeId(String toConsumeId) {
        this.toConsumeId = toConsumeId;
    }

    @Override
    public void realmSet$toUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    @Override
    public void realmSet$viewType(int viewType) {
        this.viewType = viewType;
    }
}
