/*
 * Models a response whose result is one nested ResultBean carrying four strings for a video
 * upload: a video id, an upload address, a request id and an upload auth value. Every accessor is
 * a plain get or set with no default, so any value that was never set reads as null.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.video;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

public class VideoUploadAuthBean extends BaseNoResultResponse {

    /**
     * Null until setResult is called, and getResult hands it back as is, so callers must check for
     * null before reading its fields.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String VideoId;
        private String UploadAddress;
        private String RequestId;
        private String UploadAuth;

        public String getUploadAddress() {
            return UploadAddress;
        }

        public void setUploadAddress(String uploadAddress) {
            UploadAddress = uploadAddress;
        }

        public String getVideoId() {
            return VideoId;
        }

        public void setVideoId(String videoId) {
            VideoId = videoId;
        }

        public String getRequestId() {
            return RequestId;
        }

        public void setRequestId(String requestId) {
            RequestId = requestId;
        }

        public String getUploadAuth() {
            return UploadAuth;
        }

        public void setUploadAuth(String uploadAuth) {
            UploadAuth = uploadAuth;
        }
    }
}
