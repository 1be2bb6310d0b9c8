// Stand-in for the Downloader library (com.download.library.DownloadingListener): progress of a
// running download.
package com.download.library;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public interface DownloadingListener {

    /** Marks callbacks that run on the main thread. */
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.METHOD)
    @interface MainThread {
    }

    /** Bytes loaded so far, the total length (-1 when unknown) and the milliseconds since start. */
    @MainThread
    void onProgress(String url, long downloaded, long length, long usedTime);
}
