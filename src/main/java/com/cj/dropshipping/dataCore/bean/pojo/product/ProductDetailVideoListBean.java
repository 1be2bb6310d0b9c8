/*
 * Holds a response with a code string and a list of video entries, each a mutable holder with one
 * setter and one getter per field and no other logic. Every field of an entry is a String except
 * the purchase flag, so prices, states and dates are carried unparsed. Nothing is validated or
 * defaulted: each getter returns exactly what its setter stored, or null if nothing was set.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product;

import java.util.List;

public class ProductDetailVideoListBean {

    private String code;
    /**
     * Stays null until setVideoList is called, and getVideoList then returns null rather than an
     * empty list, so callers must check before iterating.
     */
    private List<VideoList> videoList;

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setVideoList(List<VideoList> videoList) {
        this.videoList = videoList;
    }

    public List<VideoList> getVideoList() {
        return videoList;
    }

    /**
     * Static nested class, so an entry can be created on its own without an outer
     * ProductDetailVideoListBean; each element of videoList is one of these.
     */
    public static class VideoList {

        private String id;
        private String videoNumber;
        private String videoUrl;
        private String videoName;
        private String watermarkViewUrl;
        private String locProductId;
        private String videoState;
        private String createUserId;
        /**
         * Both price fields are Strings, so any arithmetic needs a parse by the caller, and a null
         * or non-numeric value only fails there.
         */
        private String notCopyrightPrice;
        private String copyrightPrice;
        private String copyright;
        private String downDate;
        /**
         * A String rather than a boolean, so whatever text was set is returned unchanged and
         * callers must decide which values count as free.
         */
        private String isFree;
        private String videoId;
        private String uploadState;
        /**
         * No value is implied by the code; it is stored and returned as given.
         */
        private String flag;
        private String sourcingUrl;

        /**
         * @return 货源地址
         */
        public String getSourcingUrl() {
            return sourcingUrl;
        }

        /**
         * Stored as given; an empty or null value is not replaced.
         */
        public void setSourcingUrl(String sourcingUrl) {
            this.sourcingUrl = sourcingUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setVideoNumber(String videoNumber) {
            this.videoNumber = videoNumber;
        }

        public String getVideoNumber() {
            return videoNumber;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public String getVideoName() {
            return videoName;
        }

        public void setWatermarkViewUrl(String watermarkViewUrl) {
            this.watermarkViewUrl = watermarkViewUrl;
        }

        public String getWatermarkViewUrl() {
            return watermarkViewUrl;
        }

        public void setLocProductId(String locProductId) {
            this.locProductId = locProductId;
        }

        public String getLocProductId() {
            return locProductId;
        }

        public void setVideoState(String videoState) {
            this.videoState = videoState;
        }

        public String getVideoState() {
            return videoState;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public void setNotCopyrightPrice(String notCopyrightPrice) {
            this.notCopyrightPrice = notCopyrightPrice;
        }

        public String getNotCopyrightPrice() {
            return notCopyrightPrice;
        }

        public void setCopyrightPrice(String copyrightPrice) {
            this.copyrightPrice = copyrightPrice;
        }

        public String getCopyrightPrice() {
            return copyrightPrice;
        }

        public void setCopyright(String copyright) {
            this.copyright = copyright;
        }

        public String getCopyright() {
            return copyright;
        }

        public void setDownDate(String downDate) {
            this.downDate = downDate;
        }

        public String getDownDate() {
            return downDate;
        }

        public void setIsFree(String isFree) {
            this.isFree = isFree;
        }

        public String getIsFree() {
            return isFree;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setUploadState(String uploadState) {
            this.uploadState = uploadState;
        }

        public String getUploadState() {
            return uploadState;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getFlag() {
            return flag;
        }

        /**
         * 判断该视频是否已经购买过的标识
         */
        private boolean isBuy;
        /**
         * The field defaults to false, so an entry reads as not bought until setIsBuy(true) is
         * called.
         */
        public void setIsBuy(boolean isBuy) {
            this.isBuy = isBuy;
        }

        /**
         * Named getIsBuy rather than isIsBuy, so the JavaBeans property name derived from this
         * pair is "isBuy".
         */
        public boolean getIsBuy() {
            return isBuy;
        }
    }
}
