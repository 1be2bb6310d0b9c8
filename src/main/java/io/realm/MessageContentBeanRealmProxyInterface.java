/*
 * Declares the Realm accessor pairs for a chat message: text, sender and recipient ids, dates,
 * image fields, status codes and a linked DspWebCardPojo card. Each getter has a setter of the
 * same type.
 */
package io.realm;

import com.cj.dropshipping.general.service.IM.param.DspWebCardPojo;

public interface MessageContentBeanRealmProxyInterface {
    public int realmGet$appMsgCount();
    public String realmGet$chatType();
    public String realmGet$createDate();
    public int realmGet$customerType();
    public String realmGet$date();
    /**
     * dspWebCard is a Realm link to one DspWebCardPojo object rather than copied fields, and it
     * may be unset.
     */
    public DspWebCardPojo realmGet$dspWebCard();
    public String realmGet$fromProductId();
    public String realmGet$fromUserId();
    public int realmGet$groupId();
    public String realmGet$id();
    public String realmGet$images();
    public String realmGet$isRead();
    /**
     * There are two time fields with different types: localCreateTime is a primitive long and
     * cannot be null, while longTime below is a boxed Long that can be null, so unboxing it
     * without a check throws NullPointerException.
     */
    public long realmGet$localCreateTime();
    /**
     * localImageFileName and localImageFilePath are separate String fields, kept apart from
     * images.
     */
    public String realmGet$localImageFileName();
    public String realmGet$localImageFilePath();
    public Long realmGet$longTime();
    public int realmGet$messageSendStatus();
    public String realmGet$msgContent();
    public String realmGet$msgType();
    public String realmGet$sender();
    public String realmGet$toConsumeId();
    public String realmGet$toUserId();
    public String realmGet$userId();
    public int realmGet$viewType();
    public void realmSet$appMsgCount(int value);
    public void realmSet$chatType(String value);
    public void realmSet$createDate(String value);
    public void realmSet$customerType(int value);
    public void realmSet$date(String value);
    public void realmSet$dspWebCard(DspWebCardPojo value);
    public void realmSet$fromProductId(String value);
    public void realmSet$fromUserId(String value);
    public void realmSet$groupId(int value);
    public void realmSet$id(String value);
    public void realmSet$images(String value);
    public void realmSet$isRead(String value);
    public void realmSet$localCreateTime(long value);
    public void realmSet$localImageFileName(String value);
    public void realmSet$localImageFilePath(String value);
    public void realmSet$longTime(Long value);
    public void realmSet$messageSendStatus(int value);
    public void realmSet$msgContent(String value);
    public void realmSet$msgType(String value);
    public void realmSet$sender(String value);
    public void realmSet$toConsumeId(String value);
    public void realmSet$toUserId(String value);
    public void realmSet$userId(String value);
    public void realmSet$viewType(int value);
}
