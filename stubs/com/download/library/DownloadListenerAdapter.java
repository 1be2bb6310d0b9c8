// Stand-in for the Downloader library (com.download.library.DownloadListenerAdapter): the
// listener of one download, with empty callbacks to override. All callbacks run on the main
// thread.
package com.download.library;

import android.net.Uri;

public class DownloadListenerAdapter implements DownloadingListener {

    /** The server has answered; the body is about to be written to the file. */
    public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra) {
    }

    @Override
    public void onProgress(String url, long downloaded, long length, long usedTime) {
    }

    /**
     * The download ended: throwable is null and path the file's Uri on success. Returning false
     * lets the downloader open the file when the request asked for that.
     */
    public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
        return false;
    }
}
