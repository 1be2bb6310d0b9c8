/*
 * Request body for publishing or editing forum content: aid picks the item being edited,
 * articleType its kind, and the rest carry the title, text, images, videos and topic. All values
 * go out as set; the class enforces no rules of its own.
 */
package com.cj.dropshipping.dataCore.bean.request;

/**
 * An article, question or answer to publish (aid set when one is edited).
 */
public class PublishArticleRequest {

    /**
     * Null for a new item, and a default Gson then omits the key.
     */
    private String aid;
    /**
     * An int that defaults to 0, so forgetting to set it still sends 0 rather than leaving the key
     * out.
     */
    private int articleType;
    private String title;
    private String content;
    /**
     * mainImg and videos are single strings, not lists.
     */
    private String mainImg;
    private String videos;
    private String topicId;
    private String topicType;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public int getArticleType() {
        return articleType;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMainImg() {
        return mainImg;
    }

    public void setMainImg(String mainImg) {
        this.mainImg = mainImg;
    }

    public String getVideos() {
        return videos;
    }

    public void setVideos(String videos) {
        this.videos = videos;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicType() {
        return topicType;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }
}
