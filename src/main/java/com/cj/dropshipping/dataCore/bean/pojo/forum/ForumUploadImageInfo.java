/*
 * State of one forum image upload: its URL or local path, tag, UUID, a special-or-plain index, and
 * flags for uploaded and locally compressed. String getters return an empty string for null, and
 * getFileSize reads the file at the stored path.
 */
package com.cj.dropshipping.dataCore.bean.pojo.forum;

import java.io.File;

/**
 * 图片样式返回实体类：服务器
 */
public class ForumUploadImageInfo {

    //上传成功图片URL
    private String imageUrl;
    //当前图片对应的TAG
    private String tag;
    //当前图片对应的UUID
    private String uuid;

    //标记当前图片是特殊图片还是普通图片
    private int index;

    //上传成功标记N-未上传
    private boolean isNet;

    /**
     * 是否已经本地压缩过
     */
    private boolean isCompress;

    public String getTag() {
        return tag == null ? "" : tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isCompress() {
        return isCompress;
    }

    public void setCompress(boolean compress) {
        isCompress = compress;
    }

    public String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUuid() {
        return uuid == null ? "" : uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isNet() {
        return isNet;
    }

    public void setNet(boolean net) {
        isNet = net;
    }

    /**
     * Treats imageUrl as a local path, and a missing file gives 0, including the empty path from a
     * null URL. Integer division floors, so 1536 bytes gives 1 and 1023 bytes gives 0.
     */
    public long getFileSize() {
        File file = new File(getImageUrl());
        if (file.exists()) {
            //换算成KB
            return file.length() / 1024;
        } else {
            return 0L;
        }
    }
}
