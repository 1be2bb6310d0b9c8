/*
 * Holds one category as an object that Realm can store and that Android can also pass between
 * components through a Parcel. The per-kind totals are kept as strings, and the child categories
 * are kept in a RealmList of CategoryChildX. writeToParcel and the Parcel constructor must handle
 * the same fields in the same order, because a Parcel is read back by position. bSelect, nameVal
 * and the two local image resource ids are never written to the Parcel. An object rebuilt from a
 * Parcel therefore has them at null, false or 0.
 */
package com.cj.dropshipping.dataCore.bean.realm;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.Ignore;
import io.realm.annotations.RealmClass;

import java.util.List;

@RealmClass
public class CategoryResultRealmBean implements Parcelable, RealmModel {

    public boolean isbSelect() {
        return bSelect;
    }

    public void setbSelect(boolean bSelect) {
        this.bSelect = bSelect;
    }

    private String id;
    private String nameEn;
    private String nameVal;
    private String name;
    private String repTotle;
    private String mixTotle;
    private String locTotle;
    private String usaVidTotle;
    private String chinaVidTotle;
    private String usaTotle;
    private String individuationTotle;
    private boolean bSelect;

    /**
     * Kept as a RealmList so that Realm can store the children as linked objects. getChildren
     * hands it out typed as a plain List, while setChildren only accepts a RealmList.
     */
    private RealmList<CategoryChildX> children;

    public int getLocalImageResourceId() {
        return localImageResourceId;
    }

    public void setLocalImageResourceId(int localImageResourceId) {
        this.localImageResourceId = localImageResourceId;
    }

    public int getLocalGrayImageResourceId() {
        return localGrayImageResourceId;
    }

    public void setLocalGrayImageResourceId(int localGrayImageResourceId) {
        this.localGrayImageResourceId = localGrayImageResourceId;
    }

    private int localGrayImageResourceId;
    private int localImageResourceId;


    public String getChinaVidTotle() {
        return chinaVidTotle;
    }

    public void setChinaVidTotle(String chinaVidTotle) {
        this.chinaVidTotle = chinaVidTotle;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIndividuationTotle() {
        return individuationTotle;
    }

    public void setIndividuationTotle(String individuationTotal) {
        this.individuationTotle = individuationTotal;
    }

    public String getLocTotle() {
        return locTotle;
    }

    public void setLocTotle(String locTotle) {
        this.locTotle = locTotle;
    }

    public String getMixTotle() {
        return mixTotle;
    }

    public void setMixTotle(String mixTotle) {
        this.mixTotle = mixTotle;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Falls back to name when nameEn is null or empty and name is not. For example, nameEn "" with
     * name "Toys" gives "Toys". When both are empty, nameEn itself is returned, so the result may
     * be null or "".
     */
    public String getNameEn() {
        if(TextUtils.isEmpty(nameEn)&&!TextUtils.isEmpty(name))
            return name;
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getNameVal() {
        return nameVal;
    }

    public void setNameVal(String nameVal) {
        this.nameVal = nameVal;
    }

    public String getRepTotle() {
        return repTotle;
    }

    public void setRepTotle(String repTotle) {
        this.repTotle = repTotle;
    }

    public String getUsaTotle() {
        return usaTotle;
    }

    public void setUsaTotle(String usaTotle) {
        this.usaTotle = usaTotle;
    }

    public String getUsaVidTotle() {
        return usaVidTotle;
    }

    public void setUsaVidTotle(String usaVidTotl) {
        this.usaVidTotle = usaVidTotl;
    }

    public List<CategoryChildX> getChildren() {
        return children;
    }

    public void setChildren(RealmList<CategoryChildX> children) {
        this.children = children;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
            // This write order is exactly the read order the Parcel constructor depends on.
            // Adding, removing or moving a field here without the same change there shifts every
            // later value into the wrong field.
            dest.writeString(this.chinaVidTotle);
            dest.writeString(this.id);
            dest.writeString(this.individuationTotle);
            dest.writeString(this.locTotle);
            dest.writeString(this.mixTotle);
            dest.writeString(this.name);
            dest.writeString(this.nameEn);
            dest.writeString(this.repTotle);
            dest.writeString(this.usaTotle);
            dest.writeString(this.usaVidTotle);
            // writeList writes each child with Parcel.writeValue, so every CategoryChildX must be
            // of a type writeValue supports, such as a Parcelable.
            dest.writeList(this.children);
    }

    public CategoryResultRealmBean() {
    }

    protected CategoryResultRealmBean(Parcel in) {
        this.chinaVidTotle = in.readString();
        this.id = in.readString();
        this.individuationTotle = in.readString();
        this.locTotle = in.readString();
        this.mixTotle = in.readString();
        this.name = in.readString();
        this.nameEn = in.readString();
        this.repTotle = in.readString();
        this.usaTotle = in.readString();
        this.usaVidTotle = in.readString();
        // readList adds into the list it is given, so the list is created first; without it the
        // read has no list to fill. The CategoryChildX class loader lets the children be rebuilt
        // as that class.
        this.children = new RealmList<CategoryChildX>();
        in.readList(this.children, CategoryChildX.class.getClassLoader());
    }

    @Ignore
    public static final Creator<CategoryResultRealmBean> CREATOR = new Creator<CategoryResultRealmBean>() {
        @Override
        public CategoryResultRealmBean createFromParcel(Parcel source) {
            return new CategoryResultRealmBean(source);
        }

        @Override
        public CategoryResultRealmBean[] newArray(int size) {
            return new CategoryResultRealmBean[size];
        }
    };
}
