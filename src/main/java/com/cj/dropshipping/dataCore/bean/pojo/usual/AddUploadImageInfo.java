package com.cj.dropshipping.dataCore.bean.pojo.usual;

/**
 * An entry of an image picker grid: a picked image (localPath, type 0) or the "add" tile
 * (type -1, shown with the drawable resId).
 */
public class AddUploadImageInfo {

    private String localPath;
    private int type;
    private int resId;

    public AddUploadImageInfo(String localPath, int type, int resId) {
        this.localPath = localPath;
        this.type = type;
        this.resId = resId;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
