/*
 * Describes one video in the local video library, stored by Realm under the primary key id and
 * passed between Android components as a Parcelable. type places the entry in one of the four
 * lists named by the TYPE_ constants. path, downloadProgress, downloadID and isDownloaded track
 * the local copy. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order, and CREATOR is how Android rebuilds an instance.
 */
package com.cj.dropshipping.dataCore.bean.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class VideoManagementBean implements Parcelable,RealmModel {
    /**
     * vid is separate from the primary key id. The one-argument constructor sets only vid and
     * leaves id null.
     */
    private String vid;

    /**
     * 视频所在本地库路径
     */
    private String path;
    private String url;
    /**
     * 视频标题
     */
    private String title;
    /**
     * 视频id
     */
    @PrimaryKey
    private String id;

    /**
     * 0:下载 👇
     * 1:收藏 ☆
     * 2:草稿箱 📖
     * 3:video review
     */
    private int type;
    /**
     * 下载管理进度
     */
    private int downloadProgress;
    /**
     * 下载管理id
     */
    private long downloadID;
    /**
     * 视频是否下载完成
     */
    private boolean isDownloaded;

    /**
     * productName, selectCategory and productIntroduce are plain strings with no checks, and all
     * three travel in the parcel.
     */
    private String productName;

    private String selectCategory;

    private String productIntroduce;
    /**
     * 产品链接
     */
    private String productLink;
    /**
     * 视频来源
     */
    private String origin;
    /**
     * videoThumbnail is written to the parcel last and read back last, so any new field must be
     * added after it in both places.
     */
    private String videoThumbnail;


    /**
     * 下载管理，下载到本地的视频库
     */
    public static final int TYPE_DOWNLOAD = 0;
    /**
     * 收藏，下载管理类别
     */
    public static final int TYPE_FAVORITE = 1;
    /**
     * 草稿箱，下载管理类别
     */
    public static final int TYPE_DRAFTS = 2;
    /**
     * video review
     */
    public static final int TYPE_REVIEW = 3;


    public String getVideoThumbnail() {
        return videoThumbnail;
    }

    public void setVideoThumbnail(String videoThumbnail) {
        this.videoThumbnail = videoThumbnail;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }


    public String getProductLink() {
        return productLink;
    }

    public void setProductLink(String productLink) {
        this.productLink = productLink;
    }

    public String getProductIntroduce() {
        return productIntroduce;
    }

    public void setProductIntroduce(String productIntroduce) {
        this.productIntroduce = productIntroduce;
    }

    public String getSelectCategory() {
        return selectCategory;
    }

    public void setSelectCategory(String selectCategory) {
        this.selectCategory = selectCategory;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public long getDownloadID() {
        return downloadID;
    }

    public void setDownloadID(long downloadID) {
        this.downloadID = downloadID;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in a fixed order that the Parcel constructor reads back in the same
        // order. A Parcel stores no names, so swapping two writes of the same type silently swaps
        // their values.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.path);
        dest.writeString(this.url);
        dest.writeString(this.vid);
        dest.writeLong(this.downloadID);
        dest.writeInt(this.downloadProgress);
        // isDownloaded goes as a single byte, 1 for true and 0 for false, which matches the
        // readByte check in the constructor.
        dest.writeByte(this.isDownloaded ? (byte) 1 : (byte) 0);
        dest.writeInt(this.type);
        dest.writeString(this.origin);
        dest.writeString(this.productLink);
        dest.writeString(this.productIntroduce);
        dest.writeString(this.selectCategory);
        dest.writeString(this.productName);
        dest.writeString(this.videoThumbnail);
    }

    /**
     * Public no-argument constructor that Realm requires in order to create instances.
     */
    public VideoManagementBean() {
    }

    public VideoManagementBean(String vid) {
        this.vid = vid;
    }

    /**
     * Rebuilds an instance from a parcel in exactly the writeToParcel order. Any nonzero byte
     * restores isDownloaded as true.
     */
    protected VideoManagementBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.path = in.readString();
        this.url = in.readString();
        this.vid = in.readString();
        this.downloadID = in.readLong();
        this.downloadProgress = in.readInt();
        this.isDownloaded = in.readByte() != 0;
        this.type = in.readInt();
        this.origin = in.readString();
        this.productLink = in.readString();
        this.productIntroduce = in.readString();
        this.selectCategory = in.readString();
        this.productName = in.readString();
        this.videoThumbnail = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android finds this static CREATOR by name to unparcel instances. newArray only allocates the
     * array and leaves every slot null.
     */
    public static final Creator<VideoManagementBean> CREATOR = new Creator<VideoManagementBean>() {
        @Override
        public VideoManagementBean createFromParcel(Parcel source) {
            return new VideoManagementBean(source);
        }

        @Override
        public VideoManagementBean[] newArray(int size) {
            return new VideoManagementBean[size];
        }
    };
}
