/*
 * Realm accessor pairs for a search entry: String content and long time.
 */
package io.realm;

public interface OrderCreateSearchBeanRealmProxyInterface {
    public String realmGet$content();
    public long realmGet$time();
    public void realmSet$content(String value);
    public void realmSet$time(long value);
}
