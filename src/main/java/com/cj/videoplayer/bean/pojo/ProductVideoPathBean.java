package com.cj.videoplayer.bean.pojo;

/**
 * The playable address of one video. fileURL is empty or null when the video cannot be played
 * yet.
 */
public class ProductVideoPathBean {

    private String videoId;
    private String fileURL;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getFileURL() {
        return fileURL;
    }

    public void setFileURL(String fileURL) {
        this.fileURL = fileURL;
    }
}
