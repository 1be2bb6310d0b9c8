/*
 * Holds one nested category entry that Realm can persist and Android can send as a Parcelable;
 * CategoryChildX keeps a list of these. Its children value is a single String, not a list, so
 * entries do not nest further through this class. Public getters and setters call the realmGet$
 * and realmSet$ accessors, which read the plain fields here and can be overridden by a
 * RealmObjectProxy subclass. writeToParcel and the Parcel constructor move all nineteen strings in
 * one fixed order, with img and nameVal appended last.
 */
package com.cj.dropshipping.dataCore.bean.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.CategoryChildrenBeanRealmProxyInterface;
import io.realm.RealmModel;
import io.realm.annotations.Ignore;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;

@RealmClass
public class CategoryChildrenBean implements Parcelable, RealmModel, CategoryChildrenBeanRealmProxyInterface {

    /**
     * Kept as plain text; nothing in this class parses it into entries.
     */
    private String children;
    private String chinaVidTotle;
    private String icon;
    private String id;
    private String individuationTotle;
    /**
     * Held as a String rather than a boolean; isIsleaf hands it back unchanged.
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
    /**
     * Separate from icon; both are written to the parcel, with img near the end.
     */
    private String img;
    private String usaVidTotle;

    public String getImg() {
        return realmGet$img();
    }

    public void setImg(String img) {
        realmSet$img(img);
    }

    /**
     * Returns the children text as stored, or null if it was never set.
     */
    public String getChildren() {
        return realmGet$children();
    }

    public String getNameVal() {
        return realmGet$nameVal();
    }

    public void setNameVal(String nameVal) {
        realmSet$nameVal(nameVal);
    }

    public void setChildren(String children) {
        realmSet$children(children);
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
     * Returns the raw isleaf text, not a boolean.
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
     * Returns 0 because only strings are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes children first, then the same shared fields in the same order CategoryChildX uses,
     * minus nameVal. img and nameVal come last, and the Parcel constructor must read them in
     * exactly this sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // children is a String here, so writeString is enough and no nested list is written.
        dest.writeString(this.realmGet$children());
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
        dest.writeString(this.realmGet$pid());
        dest.writeString(this.realmGet$repTotle());
        dest.writeString(this.realmGet$skuCode());
        dest.writeString(this.realmGet$sortIndex());
        dest.writeString(this.realmGet$usaTotle());
        dest.writeString(this.realmGet$usaVidTotle());
        // img and nameVal are the final two writes; a new field goes after them here and after
        // their reads in the Parcel constructor.
        dest.writeString(this.realmGet$img());
        dest.writeString(this.realmGet$nameVal());
    }

    /**
     * Used by Realm and by callers creating an unmanaged object; a proxy subclass gets its object
     * context injected before any accessor runs.
     */
    public CategoryChildrenBean() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads the nineteen strings positionally in the order writeToParcel wrote them; one read out
     * of place moves every later value into the wrong field.
     */
    protected CategoryChildrenBean(Parcel in) {
        // Injection has to precede the realmSet$ calls below, since on a proxy they rely on the
        // injected state.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$children(in.readString());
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
        this.realmSet$pid(in.readString());
        this.realmSet$repTotle(in.readString());
        this.realmSet$skuCode(in.readString());
        this.realmSet$sortIndex(in.readString());
        this.realmSet$usaTotle(in.readString());
        this.realmSet$usaVidTotle(in.readString());
        // Reads img and then nameVal, matching the last two writes.
        this.realmSet$img(in.readString());
        this.realmSet$nameVal(in.readString());
    }

    @Ignore
    public static final Parcelable.Creator<CategoryChildrenBean> CREATOR = new Parcelable.Creator<CategoryChildrenBean>() {
        @Override
        public CategoryChildrenBean createFromParcel(Parcel source) {
            // Always returns a new unmanaged instance, not one tied to a Realm.
            return new CategoryChildrenBean(source);
        }

        @Override
        public CategoryChildrenBean[] newArray(int size) {
            return new CategoryChildrenBean[size];
        }
    };

    /**
     * Plain field reads and writes from here to the end; the public accessors above must keep
     * calling these so a proxy subclass can take over storage.
     */
    @Override
    public String realmGet$children() {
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
    public String realmGet$img() {
        return img;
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
    public void realmSet$children(String children) {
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
    public void realmSet$img(String img) {
        this.img = img;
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
