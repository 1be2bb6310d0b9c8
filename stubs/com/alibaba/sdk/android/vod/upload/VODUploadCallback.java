// Stand-in for Aliyun VOD upload (com.alibaba.sdk.android.vod.upload.VODUploadCallback): the events
// of an uploader, with empty bodies to override. onUploadStarted runs on the thread that called
// start() and must set the file's upload auth and address; the others may run on the upload thread.
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;

public abstract class VODUploadCallback {

    public void onUploadSucceed(UploadFileInfo info) {
    }

    public void onUploadFailed(UploadFileInfo info, String code, String message) {
    }

    public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
    }

    /** The upload address refused the auth; give a new one with resumeWithAuth or setUploadAuthAndAddress and start. */
    public void onUploadTokenExpired() {
    }

    public void onUploadRetry(String code, String message) {
    }

    public void onUploadRetryResume() {
    }

    public void onUploadStarted(UploadFileInfo info) {
    }
}
