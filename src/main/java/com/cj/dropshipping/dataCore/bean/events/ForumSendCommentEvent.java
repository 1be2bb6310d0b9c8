package com.cj.dropshipping.dataCore.bean.events;

/**
 * A comment was added (+1) or deleted (-1) under the article or question with this id.
 */
public class ForumSendCommentEvent {

    private String id;
    private int increment;

    public ForumSendCommentEvent(String id, int increment) {
        this.id = id;
        this.increment = increment;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIncrement() {
        return increment;
    }

    public void setIncrement(int increment) {
        this.increment = increment;
    }
}
