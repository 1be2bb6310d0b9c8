/*
 * Describes one chat member (id, customer type, login name, admin flag, image, type and a video
 * value) as a Realm model keyed by id that can also travel between Android components as a
 * Parcelable. Public accessors, writeToParcel and the Parcel constructor all go through
 * realmGet$/realmSet$, so a Realm-managed proxy reads and writes database values. writeToParcel
 * and the protected Parcel constructor handle the seven fields in the same fixed order, and
 * CREATOR rebuilds instances through that constructor.
 */
package com.cj.dropshipping.general.service.IM.param;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.MemberParamRealmProxyInterface;
import io.realm.RealmModel;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;

@RealmClass
public class MemberParam implements RealmModel, Parcelable, MemberParamRealmProxyInterface {
    /**
     * Primary key: a Realm holds at most one MemberParam per id value.
     */
    @PrimaryKey
    private String id;
    private int customerType;
    private String loginName;
    private int isAdmin;
    private String img;
    private int type;
    private String youTubVideo;

    public String getYouTubVideo() {
        return realmGet$youTubVideo();
    }

    public void setYouTubVideo(String youTubVideo) {
        realmSet$youTubVideo(youTubVideo);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public int getCustomerType() {
        return realmGet$customerType();
    }

    public void setCustomerType(int customerType) {
        realmSet$customerType(customerType);
    }

    public String getLoginName() {
        return realmGet$loginName();
    }

    public void setLoginName(String loginName) {
        realmSet$loginName(loginName);
    }

    public int getIsAdmin() {
        return realmGet$isAdmin();
    }

    public void setIsAdmin(int isAdmin) {
        realmSet$isAdmin(isAdmin);
    }

    public String getImg() {
        return realmGet$img();
    }

    public void setImg(String img) {
        realmSet$img(img);
    }

    public int getType() {
        return realmGet$type();
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    /**
     * 0 because the parcel holds only strings and ints, no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is the format: id, customerType, loginName, isAdmin, img, type, youTubVideo. A new
     * field must be written here and read at the same position in the Parcel constructor, or every
     * later field is read shifted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realmGet$id());
        dest.writeInt(realmGet$customerType());
        dest.writeString(realmGet$loginName());
        dest.writeInt(realmGet$isAdmin());
        dest.writeString(realmGet$img());
        dest.writeInt(realmGet$type());
        dest.writeString(realmGet$youTubVideo());
    }

    /**
     * No-arg constructor required for Realm; the inject call runs only when this is a proxy
     * subclass.
     */
    public MemberParam() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; a string written as null
     * reads back as null.
     */
    protected MemberParam(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(in.readString());
        realmSet$customerType(in.readInt());
        realmSet$loginName(in.readString());
        realmSet$isAdmin(in.readInt());
        realmSet$img(in.readString());
        realmSet$type(in.readInt());
        realmSet$youTubVideo(in.readString());
    }

    @Ignore
    public static final Parcelable.Creator<MemberParam> CREATOR = new Parcelable.Creator<MemberParam>() {
        @Override
        public MemberParam createFromParcel(Parcel source) {
            return new MemberParam(source);
        }

        @Override
        public MemberParam[] newArray(int size) {
            return new MemberParam[size];
        }
    };

    /**
     * Unmanaged implementations of the proxy interface: each reads or writes the matching field
     * directly.
     */
    @Override
    public int realmGet$customerType() {
        return customerType;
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
    public int realmGet$isAdmin() {
        return isAdmin;
    }

    @Override
    public String realmGet$loginName() {
        return loginName;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$youTubVideo() {
        return youTubVideo;
    }

    @Override
    public void realmSet$customerType(int customerType) {
        this.customerType = customerType;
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
    public void realmSet$isAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    @Override
    public void realmSet$loginName(String loginName) {
        this.loginName = loginName;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    @Override
    public void realmSet$youTubVideo(String youTubVideo) {
        this.youTubVideo = youTubVideo;
    }
}
