package com.cj.dropshipping.dataCore.bean.pojo.forum;

import com.google.api.services.youtube.model.Thumbnail;

/**
 * A YouTube video linked in a forum post: its id and the URL it was found under, and the title,
 * thumbnail and duration (as "m:s") looked up from YouTube. A video that could not be looked up
 * keeps only id and originalUrl.
 */
public class YouTubeVideoInfo {

    private String id;
    private String originalUrl;
    private String title;
    private Thumbnail thumbnail;
    private String duration;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Thumbnail getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Thumbnail thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
