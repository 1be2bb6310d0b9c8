package com.cj.dropshipping.dataCore.bean.events;

/**
 * Posted after an article, question or answer is published; type is the type it was sent with.
 */
public class PublishArticleEvent {

    private int type;

    public PublishArticleEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
