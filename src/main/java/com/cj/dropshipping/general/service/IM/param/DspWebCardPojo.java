/*
 * Stores the preview card for a web link in a chat message (title, image, description, icon,
 * domain name, url and owning message id) as a Realm object. Every public getter and setter
 * forwards to a realmGet$/realmSet$ accessor. In this class those accessors only touch the fields,
 * but a Realm proxy subclass overrides them so that a managed card reads and writes database
 * values. haveContent decides whether a card has anything worth showing.
 */
package com.cj.dropshipping.general.service.IM.param;

import android.text.TextUtils;

import io.realm.DspWebCardPojoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * 网页链接卡片
 */
public class DspWebCardPojo extends RealmObject implements DspWebCardPojoRealmProxyInterface {
    public DspWebCardPojo() {
        // True only for a Realm proxy subclass; a plain new DspWebCardPojo() skips the inject call
        // and stays an unmanaged object.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * True when title, image or description is non-empty; url, icon, domainName and messageId are
     * not considered. Example: a card with only url set returns false, while a card with an empty
     * title and an image set returns true.
     */
    public boolean haveContent() {
        return !TextUtils.isEmpty(getTitle()) || !TextUtils.isEmpty(getImage()) || !TextUtils.isEmpty(getDescription());
    }

    private String messageId;

    private String title;
    private String image;
    private String description;
    private String icon;
    private String domainName;
    private String url;

    /**
     * Accessors go through realmGet$/realmSet$ rather than the fields, so on a managed proxy they
     * reach the stored values instead of the unused Java fields.
     */
    public String getMessageId() {
        return realmGet$messageId();
    }

    public void setMessageId(String messageId) {
        realmSet$messageId(messageId);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getImage() {
        return realmGet$image();
    }

    public void setImage(String image) {
        realmSet$image(image);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public String getIcon() {
        return realmGet$icon();
    }

    public void setIcon(String icon) {
        realmSet$icon(icon);
    }

    public String getDomainName() {
        return realmGet$domainName();
    }

    public void setDomainName(String domainName) {
        realmSet$domainName(domainName);
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    /**
     * Unmanaged implementations of the proxy interface: each reads or writes the matching field
     * directly.
     */
    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$domainName() {
        return domainName;
    }

    @Override
    public String realmGet$icon() {
        return icon;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public String realmGet$messageId() {
        return messageId;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$domainName(String domainName) {
        this.domainName = domainName;
    }

    @Override
    public void realmSet$icon(String icon) {
        this.icon = icon;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public void realmSet$messageId(String messageId) {
        this.messageId = messageId;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }
}
