/*
 * Request entry naming one category by id and label, with an int status.
 */
package com.cj.dropshipping.dataCore.bean.request;

/**
 * One subscribed category with status 1 (selected) or 0.
 */
public class SubscribeMineCategoryRequest {

    private String id;
    private String category;
    /**
     * An unset status is 0, so a new entry counts as not selected.
     */
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
