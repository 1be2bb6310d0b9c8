/*
 * Realm accessor pairs for seven String fields of a web card, which MessageContentBean holds
 * through its dspWebCard link.
 */
package io.realm;

public interface DspWebCardPojoRealmProxyInterface {
    public String realmGet$description();
    public String realmGet$domainName();
    public String realmGet$icon();
    public String realmGet$image();
    /**
     * messageId is a plain String, not a link back to a MessageContentBean.
     */
    public String realmGet$messageId();
    public String realmGet$title();
    public String realmGet$url();
    public void realmSet$description(String value);
    public void realmSet$domainName(String value);
    public void realmSet$icon(String value);
    public void realmSet$image(String value);
    public void realmSet$messageId(String value);
    public void realmSet$title(String value);
    public void realmSet$url(String value);
}
