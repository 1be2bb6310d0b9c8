/*
 * Holds one category record that Realm can persist and Android can pass between components as a
 * Parcelable, along with a list of nested CategoryChildrenBean entries. Every public getter and
 * setter goes through a realmGet$ or realmSet$ accessor. In this class those accessors touch the
 * plain fields, and a RealmObjectProxy subclass can override them to work on the stored object
 * instead. writeToParcel and the Parcel constructor must handle the same fields in the same order,
 * and CREATOR rebuilds an unmanaged instance from that stream.
 */
package com.cj.dropshipping.dataCore.bean.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.CategoryChildXRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.Ignore;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

@RealmClass
public class CategoryChildX implements Parcelable, RealmModel, CategoryChildXRealmProxyInterface {

    /**
     * Each field below is read or written by the public accessors only through its matching
     * realmGet$ or realmSet$ method, never directly.
     */
    private String chinaVidTotle;
    private String icon;
    private String id;
    private String individuationTotle;
    /**
     * Held as a String rather than a boolean; isIsleaf returns it unchanged, so callers must
     * interpret the text themselves.
     */
    private String isleaf;
    private String locTotle;
    private String memo;
    private String mixTotle;
    private String name;
    private String nameEn;
    private String nameVal;
    private String pid;
    private String repTotle;
    private String skuCode;
    private String sortIndex;
    private String usaTotle;
    private String usaVidTotle;
    /**
     * Nested category entries; setChildren replaces the whole list, and after unparcelling it is
     * always a fresh RealmList filled from the parcel.
     */
    private RealmList<CategoryChildrenBean> children;
    /**
     * Read and written through isbProductSearchExpend and setbProductSearchExpend; writeToParcel
     * does not write it, so a copy rebuilt by CREATOR starts with false.
     */
    private boolean bProductSearchExpend;

    public boolean isbProductSearchExpend() {
        return realmGet$bProductSearchExpend();
    }

    public void setbProductSearchExpend(boolean bProductSearchExpend) {
        realmSet$bProductSearchExpend(bProductSearchExpend);
    }

    public String getChinaVidTotle() {
        return realmGet$chinaVidTotle();
    }

    public void setChinaVidTotle(String chinaVidTotle) {
        realmSet$chinaVidTotle(chinaVidTotle);
    }

    public String getIcon() {
        return realmGet$icon();
    }

    public void setIcon(String icon) {
        realmSet$icon(icon);
    }

    public String getNameVal() {
        return realmGet$nameVal();
    }

    public void setNameVal(String nameVal) {
        realmSet$nameVal(nameVal);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getIndividuationTotle() {
        return realmGet$individuationTotle();
    }

    public void setIndividuationTotle(String individuationTotle) {
        realmSet$individuationTotle(individuationTotle);
    }

    /**
     * Returns the raw isleaf text, not a boolean; a field that was never set gives null.
     */
    public String isIsleaf() {
        return realmGet$isleaf();
    }

    public void setIsleaf(String isleaf) {
        realmSet$isleaf(isleaf);
    }

    public String getLocTotle() {
        return realmGet$locTotle();
    }

    public void setLocTotle(String locTotle) {
        realmSet$locTotle(locTotle);
    }

    public String getMemo() {
        return realmGet$memo();
    }

    public void setMemo(String memo) {
        realmSet$memo(memo);
    }

    public String getMixTotle() {
        return realmGet$mixTotle();
    }

    public void setMixTotle(String mixTotle) {
        realmSet$mixTotle(mixTotle);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getNameEn() {
        return realmGet$nameEn();
    }

    public void setNameEn(String nameEn) {
        realmSet$nameEn(nameEn);
    }

    public String getPid() {
        return realmGet$pid();
    }

    public void setPid(String pid) {
        realmSet$pid(pid);
    }

    public String getRepTotle() {
        return realmGet$repTotle();
    }

    public void setRepTotle(String repTotle) {
        realmSet$repTotle(repTotle);
    }

    public String getSkuCode() {
        return realmGet$skuCode();
    }

    public void setSkuCode(String skuCode) {
        realmSet$skuCode(skuCode);
    }

    public String getSortIndex() {
        return realmGet$sortIndex();
    }

    public void setSortIndex(String sortIndex) {
        realmSet$sortIndex(sortIndex);
    }

    public String getUsaTotle() {
        return realmGet$usaTotle();
    }

    public void setUsaTotle(String usaTotle) {
        realmSet$usaTotle(usaTotle);
    }

    public String getUsaVidTotle() {
        return realmGet$usaVidTotle();
    }

    public void setUsaVidTotle(String usaVidTotle) {
        realmSet$usaVidTotle(usaVidTotle);
    }

    /**
     * Returns the stored RealmList typed as a plain List; on an object built with the no-argument
     * constructor it is null until setChildren runs.
     */
    public List<CategoryChildrenBean> getChildren() {
        return realmGet$children();
    }

    /**
     * On an unmanaged object this keeps the given list reference itself, so later changes to that
     * list show through getChildren.
     */
    public void setChildren(RealmList<CategoryChildrenBean> children) {
        realmSet$children(children);
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes seventeen strings and then the children list; the Parcel constructor reads them back
     * by position, so a field added, removed or moved here must be changed there at the same
     * place.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.realmGet$chinaVidTotle());
        dest.writeString(this.realmGet$icon());
        dest.writeString(this.realmGet$id());
        dest.writeString(this.realmGet$individuationTotle());
        dest.writeString(this.realmGet$isleaf());
        dest.writeString(this.realmGet$locTotle());
        dest.writeString(this.realmGet$memo());
        dest.writeString(this.realmGet$mixTotle());
        dest.writeString(this.realmGet$name());
        dest.writeString(this.realmGet$nameEn());
        // nameVal sits between nameEn and pid here, unlike its place among the fields; the reader
        // expects exactly this position.
        dest.writeString(this.realmGet$nameVal());
        dest.writeString(this.realmGet$pid());
        dest.writeString(this.realmGet$repTotle());
        dest.writeString(this.realmGet$skuCode());
        dest.writeString(this.realmGet$sortIndex());
        dest.writeString(this.realmGet$usaTotle());
        dest.writeString(this.realmGet$usaVidTotle());
        // writeList writes each element as a value, so every CategoryChildrenBean goes through its
        // own writeToParcel.
        dest.writeList(this.realmGet$children());
    }

    /**
     * Used by Realm and by callers creating an unmanaged object; on a proxy subclass the object
     * context is injected first so its accessors have the Realm state they need.
     */
    public CategoryChildX() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads fields in the order writeToParcel wrote them; reading one out of place shifts every
     * later value into the wrong field.
     */
    protected CategoryChildX(Parcel in) {
        // Injection must come before any realmSet$ call, because on a proxy those calls depend on
        // the injected state.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$chinaVidTotle(in.readString());
        this.realmSet$icon(in.readString());
        this.realmSet$id(in.readString());
        this.realmSet$individuationTotle(in.readString());
        this.realmSet$isleaf(in.readString());
        this.realmSet$locTotle(in.readString());
        this.realmSet$memo(in.readString());
        this.realmSet$mixTotle(in.readString());
        this.realmSet$name(in.readString());
        this.realmSet$nameEn(in.readString());
        this.realmSet$nameVal(in.readString());
        this.realmSet$pid(in.readString());
        this.realmSet$repTotle(in.readString());
        this.realmSet$skuCode(in.readString());
        this.realmSet$sortIndex(in.readString());
        this.realmSet$usaTotle(in.readString());
        this.realmSet$usaVidTotle(in.readString());
        // A fresh list is set first because readList adds into an existing list and cannot fill a
        // null one.
        this.realmSet$children(new RealmList<CategoryChildrenBean>());
        // Elements are rebuilt with the class loader of CategoryChildrenBean, which readList needs
        // to find that class and its CREATOR.
        in.readList(this.realmGet$children(), CategoryChildrenBean.class.getClassLoader());
    }

    @Ignore
    public static final Parcelable.Creator<CategoryChildX> CREATOR = new Parcelable.Creator<CategoryChildX>() {
        @Override
        public CategoryChildX createFromParcel(Parcel source) {
            // Always returns a new unmanaged instance, not one tied to a Realm.
            return new CategoryChildX(source);
        }

        @Override
        public CategoryChildX[] newArray(int size) {
            // Returns an array of nulls sized for the caller to fill.
            return new CategoryChildX[size];
        }
    };

    /**
     * Plain field reads and writes from here to the end; a proxy subclass replaces these, so the
     * public accessors above must keep calling them rather than the fields.
     */
    @Override
    public boolean realmGet$bProductSearchExpend() {
        return bProductSearchExpend;
    }

    @Override
    public RealmList<CategoryChildrenBean> realmGet$children() {
        return children;
    }

    @Override
    public String realmGet$chinaVidTotle() {
        return chinaVidTotle;
    }

    @Override
    public String realmGet$icon() {
        return icon;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$individuationTotle() {
        return individuationTotle;
    }

    @Override
    public String realmGet$isleaf() {
        return isleaf;
    }

    @Override
    public String realmGet$locTotle() {
        return locTotle;
    }

    @Override
    public String realmGet$memo() {
        return memo;
    }

    @Override
    public String realmGet$mixTotle() {
        return mixTotle;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$nameEn() {
        return nameEn;
    }

    @Override
    public String realmGet$nameVal() {
        return nameVal;
    }

    @Override
    public String realmGet$pid() {
        return pid;
    }

    @Override
    public String realmGet$repTotle() {
        return repTotle;
    }

    @Override
    public String realmGet$skuCode() {
        return skuCode;
    }

    @Override
    public String realmGet$sortIndex() {
        return sortIndex;
    }

    @Override
    public String realmGet$usaTotle() {
        return usaTotle;
    }

    @Override
    public String realmGet$usaVidTotle() {
        return usaVidTotle;
    }

    @Override
    public void realmSet$bProductSearchExpend(boolean bProductSearchExpend) {
        this.bProductSearchExpend = bProductSearchExpend;
    }

    @Override
    public void realmSet$children(RealmList<CategoryChildrenBean> children) {
        this.children = children;
    }

    @Override
    public void realmSet$chinaVidTotle(String chinaVidTotle) {
        this.chinaVidTotle = chinaVidTotle;
    }

    @Override
    public void realmSet$icon(String icon) {
        this.icon = icon;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$individuationTotle(String individuationTotle) {
        this.individuationTotle = individuationTotle;
    }

    @Override
    public void realmSet$isleaf(String isleaf) {
        this.isleaf = isleaf;
    }

    @Override
    public void realmSet$locTotle(String locTotle) {
        this.locTotle = locTotle;
    }

    @Override
    public void realmSet$memo(String memo) {
        this.memo = memo;
    }

    @Override
    public void realmSet$mixTotle(String mixTotle) {
        this.mixTotle = mixTotle;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$nameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    @Override
    public void realmSet$nameVal(String nameVal) {
        this.nameVal = nameVal;
    }

    @Override
    public void realmSet$pid(String pid) {
        this.pid = pid;
    }

    @Override
    public void realmSet$repTotle(String repTotle) {
        this.repTotle = repTotle;
    }

    @Override
    public void realmSet$skuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    @Override
    public void realmSet$sortIndex(String sortIndex) {
        this.sortIndex = sortIndex;
    }

    @Override
    public void realmSet$usaTotle(String usaTotle) {
        this.usaTotle = usaTotle;
    }

    @Override
    public void realmSet$usaVidTotle(String usaVidTotle) {
        this.usaVidTotle = usaVidTotle;
    }

}
