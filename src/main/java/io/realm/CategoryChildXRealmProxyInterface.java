/*
 * Declares the realmGet$/realmSet$ accessors through which Realm's generated proxy reads and
 * writes each persisted field of a category node, and every getter has a setter of the same type.
 * Most fields, counts and flags included, are kept as String, so callers parse them themselves.
 */
package io.realm;

import com.cj.dropshipping.dataCore.bean.realm.CategoryChildrenBean;

public interface CategoryChildXRealmProxyInterface {
    public String realmGet$chinaVidTotle();
    public String realmGet$icon();
    public String realmGet$id();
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
    /**
     * The one primitive boolean field, so unlike the String fields it can never be null.
     */
    public boolean realmGet$bProductSearchExpend();
    /**
     * Links this node to a list of CategoryChildrenBean objects, whose own children field is a
     * plain String, so nesting through Realm links ends one level below.
     */
    public RealmList<CategoryChildrenBean> realmGet$children();
    public void realmSet$chinaVidTotle(String value);
    public void realmSet$icon(String value);
    public void realmSet$id(String value);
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
    public void realmSet$bProductSearchExpend(boolean value);
    public void realmSet$children(RealmList<CategoryChildrenBean> value);
}
