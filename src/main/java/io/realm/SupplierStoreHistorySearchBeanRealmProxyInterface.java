/*
 * Realm accessor pairs for a stored search: String content and long time.
 */
package io.realm;

public interface SupplierStoreHistorySearchBeanRealmProxyInterface {
    public String realmGet$content();
    public long realmGet$time();
    public void realmSet$content(String value);
    public void realmSet$time(long value);
}
