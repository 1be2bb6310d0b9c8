/*
 * Realm accessor pairs for a member record: customerType, isAdmin and type are int, and the other
 * four fields are String.
 */
package io.realm;

public interface MemberParamRealmProxyInterface {
    public int realmGet$customerType();
    public String realmGet$id();
    public String realmGet$img();
    /**
     * isAdmin is an int rather than a boolean, so it carries a number, not true or false.
     */
    public int realmGet$isAdmin();
    public String realmGet$loginName();
    public int realmGet$type();
    public String realmGet$youTubVideo();
    public void realmSet$customerType(int value);
    public void realmSet$id(String value);
    public void realmSet$img(String value);
    public void realmSet$isAdmin(int value);
    public void realmSet$loginName(String value);
    public void realmSet$type(int value);
    public void realmSet$youTubVideo(String value);
}
