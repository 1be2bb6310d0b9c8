/*
 * Gives the Realm accessor pairs for the top category level, whose children list of CategoryChildX
 * links down to CategoryChildrenBean. Each getter has a setter of matching type.
 */
package io.realm;

import com.cj.dropshipping.dataCore.bean.realm.CategoryChildX;

public interface CategoryResultRealmBeanRealmProxyInterface {
    /**
     * bSelect is a primitive boolean, so it is never null and needs no check before use.
     */
    public boolean realmGet$bSelect();
    public String realmGet$chinaVidTotle();
    public String realmGet$id();
    public String realmGet$individuationTotle();
    public String realmGet$locTotle();
    /**
     * The two image resource ids are stored as int, unlike the text fields, which are all String.
     */
    public int realmGet$localGrayImageResourceId();
    public int realmGet$localImageResourceId();
    public String realmGet$mixTotle();
    public String realmGet$name();
    public String realmGet$nameEn();
    public String realmGet$nameVal();
    public String realmGet$repTotle();
    public String realmGet$usaTotle();
    public String realmGet$usaVidTotle();
    /**
     * Unlike the child levels, this level has no pid, icon, skuCode or memo field.
     */
    public RealmList<CategoryChildX> realmGet$children();
    public void realmSet$bSelect(boolean value);
    public void realmSet$chinaVidTotle(String value);
    public void realmSet$id(String value);
    public void realmSet$individuationTotle(String value);
    public void realmSet$locTotle(String value);
    public void realmSet$localGrayImageResourceId(int value);
    public void realmSet$localImageResourceId(int value);
    public void realmSet$mixTotle(String value);
    public void realmSet$name(String value);
    public void realmSet$nameEn(String value);
    public void realmSet$nameVal(String value);
    public void realmSet$repTotle(String value);
    public void realmSet$usaTotle(String value);
    public void realmSet$usaVidTotle(String value);
    public void realmSet$children(RealmList<CategoryChildX> value);
}
