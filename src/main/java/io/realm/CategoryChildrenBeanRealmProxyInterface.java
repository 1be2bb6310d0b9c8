/*
 * Lists the Realm accessor pairs for the deepest category level, which is reached through the
 * children list of CategoryChildX. All nineteen fields, getters and setters alike, are String.
 */
package io.realm;

public interface CategoryChildrenBeanRealmProxyInterface {
    /**
     * children is a String here, not a RealmList as on the levels above, so whatever it holds is
     * kept as text rather than as linked objects.
     */
    public String realmGet$children();
    public String realmGet$chinaVidTotle();
    public String realmGet$icon();
    public String realmGet$id();
    /**
     * img appears only at this level, while CategoryChildX has icon but no img.
     */
    public String realmGet$img();
    public String realmGet$individuationTotle();
    public String realmGet$isleaf();
    public String realmGet$locTotle();
    public String realmGet$memo();
    public String realmGet$mixTotle();
    public String realmGet$name();
    public String realmGet$nameEn();
    public String realmGet$nameVal();
    public String realmGet$pid();
    public String realmGet$repTotle();
    public String realmGet$skuCode();
    public String realmGet$sortIndex();
    public String realmGet$usaTotle();
    public String realmGet$usaVidTotle();
    public void realmSet$children(String value);
    public void realmSet$chinaVidTotle(String value);
    public void realmSet$icon(String value);
    public void realmSet$id(String value);
    public void realmSet$img(String value);
    public void realmSet$individuationTotle(String value);
    public void realmSet$isleaf(String value);
    public void realmSet$locTotle(String value);
    public void realmSet$memo(String value);
    public void realmSet$mixTotle(String value);
    public void realmSet$name(String value);
    public void realmSet$nameEn(String value);
    public void realmSet$nameVal(String value);
    public void realmSet$pid(String value);
    public void realmSet$repTotle(String value);
    public void realmSet$skuCode(String value);
    public void realmSet$sortIndex(String value);
    public void realmSet$usaTotle(String value);
    public void realmSet$usaVidTotle(String value);
}
