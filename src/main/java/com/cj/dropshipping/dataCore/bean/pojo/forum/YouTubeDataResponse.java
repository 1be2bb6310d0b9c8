/*
 * Maps a YouTube Data API videos reply: items holds one ItemsBean per video, each with a snippet
 * for the title and contentDetails for the duration. Only these fields are declared, so the other
 * parts of the reply have no place here.
 */
package com.cj.dropshipping.dataCore.bean.pojo.forum;

import java.util.List;

/**
 * The reply of the YouTube videos API for one video.
 */
public class YouTubeDataResponse {

    /**
     * Null when not set; an empty list means the API matched no video.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {

        private SnippetBean snippet;
        private ContentDetailsBean contentDetails;

        public SnippetBean getSnippet() {
            return snippet;
        }

        public void setSnippet(SnippetBean snippet) {
            this.snippet = snippet;
        }

        public ContentDetailsBean getContentDetails() {
            return contentDetails;
        }

        public void setContentDetails(ContentDetailsBean contentDetails) {
            this.contentDetails = contentDetails;
        }

        public static class SnippetBean {

            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * duration is in ISO 8601 form, such as "PT4M13S".
         */
        public static class ContentDetailsBean {

            /**
             * Kept as the raw ISO 8601 text and not converted here, so "PT4M13S" stays as is until
             * a caller turns it into minutes and seconds.
             */
            private String duration;

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }
        }
    }
}
