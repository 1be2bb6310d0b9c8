/*
 * Realm accessor pairs for a banner entry: isShow is boolean, num and skipType are int, and the
 * rest are String.
 */
package io.realm;

public interface IndexBannerBeanRealmProxyInterface {
    public String realmGet$appImg();
    public String realmGet$id();
    public boolean realmGet$isShow();
    /**
     * isSkuOut is a String, not a boolean, despite its is prefix, so it holds text rather than
     * true or false.
     */
    public String realmGet$isSkuOut();
    public String realmGet$localImagePath();
    public int realmGet$num();
    public String realmGet$pid();
    public int realmGet$skipType();
    public String realmGet$urlOrSku();
    public String realmGet$webImg();
    public void realmSet$appImg(String value);
    public void realmSet$id(String value);
    public void realmSet$isShow(boolean value);
    public void realmSet$isSkuOut(String value);
    public void realmSet$localImagePath(String value);
    public void realmSet$num(int value);
    public void realmSet$pid(String value);
    public void realmSet$skipType(int value);
    public void realmSet$urlOrSku(String value);
    public void realmSet$webImg(String value);
}
