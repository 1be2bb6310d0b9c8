/*
 * Describes one selectable music track: its name, local and remote paths, a selection flag, an
 * image resource id, and download progress and status. downloadStatus uses three int codes
 * starting at un-downloaded, and bOnDownLoad tests only for the in-progress code. bLocalExited
 * checks the disk for musicLocalPath. bDownLoadLocal is a separate flag, set independently of
 * downloadStatus and of the file's presence.
 */
package com.cj.dropshipping.dataCore.bean.pojo.usual;

import android.text.TextUtils;

import java.io.File;

public class MusicSelectBean {
    private String musicName;
    private String  musicLocalPath;
    private String musicNetPath;
    private boolean bSelect;
    private boolean bDownLoadLocal=false;
    private int imgSrc;
    /**
     * Stored as given, with no range check.
     */
    private int downLaodProgress;
    private String downloadUrl;
    /**
     * Starts at UN_DOWNLOAD (0). setDownloadStatus accepts any int, and nothing here changes it
     * when progress changes.
     */
    private int downloadStatus=MUSIC_STATUS_UN_DOWNLOAD;
    public static final int MUSIC_STATUS_UN_DOWNLOAD=0;
    public static final int MUSIC_STATUS_ON_DOWNLOAD=1;
    public static final int MUSIC_STATUS_DOWNLOAD_OK=2;


    public int getDownLaodProgress() {
        return downLaodProgress;
    }

    public void setDownLaodProgress(int downLaodProgress) {
        this.downLaodProgress = downLaodProgress;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public boolean isbDownLoadLocal() {
        return bDownLoadLocal;
    }

    public void setbDownLoadLocal(boolean bDownLoadLocal) {
        this.bDownLoadLocal = bDownLoadLocal;
    }

    public int getImgSrc() {
        return imgSrc;
    }
    public void setImgSrc(int imgSrc) {
        this.imgSrc = imgSrc;
    }
    /**
     * Returns false for a null or empty path without touching the disk. Otherwise it reports
     * whether a file or directory exists there, so a deleted download reads as missing even while
     * downloadStatus still says DOWNLOAD_OK.
     */
    public boolean bLocalExited(){
        if(TextUtils.isEmpty(musicLocalPath))
            return false;
        File file=new File(musicLocalPath);
        return file.exists();
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getMusicLocalPath() {
        return musicLocalPath;
    }

    public void setMusicLocalPath(String musicLocalPath) {
        this.musicLocalPath = musicLocalPath;
    }

    public String getMusicNetPath() {
        return musicNetPath;
    }

    public void setMusicNetPath(String musicNetPath) {
        this.musicNetPath = musicNetPath;
    }

    public boolean isbSelect() {
        return bSelect;
    }

    public void setbSelect(boolean bSelect) {
        this.bSelect = bSelect;
    }

    /**
     * True only for ON_DOWNLOAD (1). Both UN_DOWNLOAD and DOWNLOAD_OK give false.
     */
    public boolean bOnDownLoad(){
        return MUSIC_STATUS_ON_DOWNLOAD==downloadStatus;
    }
}
