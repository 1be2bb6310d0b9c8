// Stand-in for Aliyun VOD upload (com.alibaba.sdk.android.vod.upload.model.VodInfo): what the
// video is called and how the video service should treat it; sent along with the upload.
package com.alibaba.sdk.android.vod.upload.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class VodInfo {

    private String fileName;
    private String title;
    private String desc;
    private Integer cateId;
    private Boolean isProcess;
    private Boolean isShowWaterMark;
    private Integer priority;

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setCateId(Integer cateId) {
        this.cateId = cateId;
    }

    public void setIsProcess(Boolean isProcess) {
        this.isProcess = isProcess;
    }

    public void setIsShowWaterMark(Boolean isShowWaterMark) {
        this.isShowWaterMark = isShowWaterMark;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    /** The values that were set, by name, for the upload's metadata headers. */
    public Map<String, String> toMetadata() {
        Map<String, String> metadata = new LinkedHashMap<String, String>();
        put(metadata, "filename", fileName);
        put(metadata, "title", title);
        put(metadata, "desc", desc);
        put(metadata, "cateid", cateId);
        put(metadata, "isprocess", isProcess);
        put(metadata, "isshowwatermark", isShowWaterMark);
        put(metadata, "priority", priority);
        return metadata;
    }

    private static void put(Map<String, String> metadata, String name, Object value) {
        if (value != null) {
            metadata.put(name, String.valueOf(value));
        }
    }
}
