/*
 * Realm accessor pairs for two String fields: a user name and chat data held as one JSON string.
 */
package io.realm;

public interface ChatTemporaryLoginRealmProxyInterface {
    public String realmGet$jsonChatData();
    public String realmGet$userName();
    public void realmSet$jsonChatData(String value);
    public void realmSet$userName(String value);
}
