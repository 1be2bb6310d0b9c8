/*
 * Pairs a local image path with its uploaded ossUrl, plus an optional compressed-copy path, a uuid
 * and a compress flag. The three path getters return an empty string instead of null, so callers
 * can test or compare them without null checks. uuid gets no such default.
 */
package com.cj.dropshipping.dataCore.bean.pojo.usual;

public class ActualUploadImageInfo {
    private String localPath;
    private String ossUrl;

    private String compressPath;
    private String uuid;
    private boolean isCompress;

    public String getCompressPath() {
        if (compressPath == null) {
            return "";
        }
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public boolean isCompress() {
        return isCompress;
    }

    public void setCompress(boolean compress) {
        isCompress = compress;
    }

    public ActualUploadImageInfo() {
    }

    /**
     * Leaves compressPath and uuid null and isCompress false.
     */
    public ActualUploadImageInfo(String localPath, String ossUrl) {
        this.localPath = localPath;
        this.ossUrl = ossUrl;
    }

    public String getLocalPath() {
        if (localPath == null) {
            return "";
        }
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getOssUrl() {
        if (ossUrl == null) {
            return "";
        }
        return ossUrl;
    }

    public void setOssUrl(String ossUrl) {
        this.ossUrl = ossUrl;
    }
}
