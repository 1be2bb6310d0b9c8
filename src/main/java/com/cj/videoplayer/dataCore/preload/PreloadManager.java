package com.cj.videoplayer.dataCore.preload;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

/**
 * Downloads the videos next to the one on screen into the cache (ProxyVideoCacheManager), so
 * that they start at once when the user pages to them. A task is kept per URL with the page
 * position it belongs to; getPlayUrl gives the cached file once a video is complete, otherwise
 * the URL itself.
 */
public class PreloadManager {

    private static final int CONNECT_TIMEOUT = 15000;
    private static final int READ_TIMEOUT = 20000;

    private static PreloadManager sPreloadManager;

    private final Context mContext;
    /**
     * Preload tasks by URL, in the order they were added.
     */
    private final LinkedHashMap<String, PreloadTask> mPreloadTasks = new LinkedHashMap<>();
    private final ExecutorService mExecutorService = Executors.newFixedThreadPool(2, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "video-preload");
            thread.setDaemon(true);
            return thread;
        }
    });

    private PreloadManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static PreloadManager getInstance(Context context) {
        synchronized (PreloadManager.class) {
            if (sPreloadManager == null) {
                sPreloadManager = new PreloadManager(context);
            }
            return sPreloadManager;
        }
    }

    /**
     * Starts caching the video of the page at position. A URL already cached or already queued
     * is not downloaded again.
     */
    public synchronized void addPreloadTask(String rawUrl, int position) {
        if (TextUtils.isEmpty(rawUrl) || mPreloadTasks.containsKey(rawUrl)) {
            return;
        }
        PreloadTask task = new PreloadTask(rawUrl, position);
        mPreloadTasks.put(rawUrl, task);
        if (!isCached(rawUrl)) {
            task.execute();
        }
    }

    /**
     * Stops and forgets the task of this URL; what it already cached stays.
     */
    public synchronized void removePreloadTask(String rawUrl) {
        PreloadTask task = mPreloadTasks.remove(rawUrl);
        if (task != null) {
            task.cancel();
        }
    }

    public synchronized void removeAllPreloadTask() {
        for (PreloadTask task : mPreloadTasks.values()) {
            task.cancel();
        }
        mPreloadTasks.clear();
    }

    /**
     * While the user scrolls, the downloads of the pages being scrolled towards stop, so the
     * page that will play gets the bandwidth. isReverseScroll is true when scrolling back to
     * lower positions.
     */
    public synchronized void pausePreload(int position, boolean isReverseScroll) {
        for (PreloadTask task : mPreloadTasks.values()) {
            if (isAhead(task.mPosition, position, isReverseScroll)) {
                task.cancel();
            }
        }
    }

    /**
     * When scrolling stops, the stopped downloads of the pages in the scroll direction start
     * again.
     */
    public synchronized void resumePreload(int position, boolean isReverseScroll) {
        for (PreloadTask task : mPreloadTasks.values()) {
            if (isAhead(task.mPosition, position, isReverseScroll) && !isCached(task.mRawUrl)) {
                task.execute();
            }
        }
    }

    private static boolean isAhead(int taskPosition, int position, boolean isReverseScroll) {
        return isReverseScroll ? taskPosition < position : taskPosition > position;
    }

    /**
     * The cached file's path when the whole video is cached, otherwise the URL as given.
     */
    public String getPlayUrl(String rawUrl) {
        if (TextUtils.isEmpty(rawUrl)) {
            return rawUrl;
        }
        File cacheFile = ProxyVideoCacheManager.getCacheFile(mContext, rawUrl);
        if (cacheFile.exists() && cacheFile.length() > 0) {
            return cacheFile.getAbsolutePath();
        }
        return rawUrl;
    }

    private boolean isCached(String rawUrl) {
        File cacheFile = ProxyVideoCacheManager.getCacheFile(mContext, rawUrl);
        return cacheFile.exists() && cacheFile.length() > 0;
    }

    private class PreloadTask {

        private final String mRawUrl;
        private final int mPosition;
        private Download mDownload;
        private Future<?> mFuture;

        PreloadTask(String rawUrl, int position) {
            mRawUrl = rawUrl;
            mPosition = position;
        }

        synchronized void execute() {
            if (mFuture != null && !mFuture.isDone()) {
                return;
            }
            mDownload = new Download(mRawUrl);
            mFuture = mExecutorService.submit(mDownload);
        }

        synchronized void cancel() {
            if (mDownload != null) {
                mDownload.mCanceled = true;
                mDownload = null;
            }
            if (mFuture != null) {
                mFuture.cancel(true);
                mFuture = null;
            }
        }
    }

    /**
     * One download of a URL into the cache. Each run writes its own temporary file, which becomes
     * the cache file only when the whole video has arrived.
     */
    private class Download implements Runnable {

        private final String mRawUrl;
        private volatile boolean mCanceled;

        Download(String rawUrl) {
            mRawUrl = rawUrl;
        }

        @Override
        public void run() {
            if (!mRawUrl.startsWith("http://") && !mRawUrl.startsWith("https://")) {
                // A local file needs no cache.
                return;
            }
            File tempFile = ProxyVideoCacheManager.getTempFile(mContext, mRawUrl);
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(mRawUrl).openConnection();
                connection.setConnectTimeout(CONNECT_TIMEOUT);
                connection.setReadTimeout(READ_TIMEOUT);
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return;
                }
                InputStream in = connection.getInputStream();
                OutputStream out = new FileOutputStream(tempFile);
                boolean complete = false;
                try {
                    byte[] buffer = new byte[8192];
                    int read;
                    while (!isStopped() && (read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                    complete = !isStopped();
                } finally {
                    out.close();
                    in.close();
                }
                if (complete) {
                    // Renamed only when whole, so getPlayUrl never hands out a partial file.
                    tempFile.renameTo(ProxyVideoCacheManager.getCacheFile(mContext, mRawUrl));
                }
            } catch (IOException e) {
                // Not cached; the video plays from the network.
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                if (tempFile.exists()) {
                    tempFile.delete();
                }
            }
        }

        private boolean isStopped() {
            return mCanceled || Thread.currentThread().isInterrupted();
        }
    }
}
