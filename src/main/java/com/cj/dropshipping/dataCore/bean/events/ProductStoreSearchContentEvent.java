/*
 * Carries one search text string, set only by the constructor.
 */
package com.cj.dropshipping.dataCore.bean.events;

public class ProductStoreSearchContentEvent {
    private String searchContent;

    public ProductStoreSearchContentEvent(String searchContent) {
        this.searchContent = searchContent;
    }

    public String getSearchContent() {
        return searchContent;
    }
}
