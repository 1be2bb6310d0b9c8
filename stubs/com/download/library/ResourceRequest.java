// Stand-in for the Downloader library (com.download.library.ResourceRequest): one download request.
// enqueue fetches the URL with HttpURLConnection on a background thread into the app's download
// folder, retrying as set, reports start, progress and result to the listener on the main thread,
// can show the progress in a notification, and opens the finished file when asked and the
// listener leaves it.
package com.download.library;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class ResourceRequest {

    private static final String CHANNEL_ID = "download";
    private static final long PROGRESS_INTERVAL_MS = 1000L;

    private final Context context;
    private final Extra extra = new Extra();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    ResourceRequest(Context context) {
        this.context = context;
    }

    public ResourceRequest url(String url) {
        extra.url = url;
        return this;
    }

    /** Progress is reported after every block read instead of about once a second. */
    public ResourceRequest quickProgress() {
        extra.quickProgress = true;
        return this;
    }

    /** Adds a request header; a header without a name is left out. */
    public ResourceRequest addHeader(String key, String value) {
        if (!TextUtils.isEmpty(key)) {
            extra.headers.put(key, value);
        }
        return this;
    }

    /** Shows the download's progress in a notification. */
    public ResourceRequest setEnableIndicator(boolean enableIndicator) {
        extra.enableIndicator = enableIndicator;
        return this;
    }

    /** Opens the finished file (no checksum is checked) unless the listener's onResult returns true. */
    public ResourceRequest autoOpenIgnoreMD5() {
        extra.autoOpen = true;
        return this;
    }

    /** How many more times a failed download is tried. */
    public ResourceRequest setRetry(int retry) {
        extra.retry = Math.max(0, retry);
        return this;
    }

    /** The longest time in milliseconds a read may block before the attempt fails. */
    public ResourceRequest setBlockMaxTime(long blockMaxTime) {
        extra.blockMaxTime = blockMaxTime;
        return this;
    }

    public void enqueue(final DownloadListenerAdapter listener) {
        if (TextUtils.isEmpty(extra.url)) {
            throw new IllegalArgumentException("url can't be empty .");
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                download(listener);
            }
        }, "Downloader-" + extra.url.hashCode());
        thread.setDaemon(true);
        thread.start();
    }

    private void download(final DownloadListenerAdapter listener) {
        final int notificationId = extra.url.hashCode();
        Throwable failure = null;
        // Each attempt starts the download again from the first byte and rewrites the file,
        // because this stub keeps no partial file between attempts; the Downloader library can
        // instead resume an interrupted download where it stopped.
        for (int attempt = 0; attempt <= extra.retry; attempt++) {
            try {
                fetch(listener, notificationId);
                failure = null;
                break;
            } catch (IOException e) {
                failure = e;
            } catch (RuntimeException e) {
                failure = e;
                break;
            }
        }
        final Throwable result = failure;
        showNotification(notificationId, result == null ? "Download complete" : "Download failed", -1, -1);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Uri path = result == null ? Uri.fromFile(extra.file) : null;
                boolean handled = listener.onResult(result, path, extra.url, extra);
                if (!handled && result == null && extra.autoOpen) {
                    openFile();
                }
            }
        });
    }

    private void fetch(final DownloadListenerAdapter listener, int notificationId) throws IOException {
        final long start = SystemClock.elapsedRealtime();
        HttpURLConnection connection = (HttpURLConnection) new URL(extra.url).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout((int) Math.min(Integer.MAX_VALUE, Math.max(1, extra.blockMaxTime)));
            connection.setInstanceFollowRedirects(true);
            for (Map.Entry<String, String> header : extra.headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + extra.url);
            }
            final String contentDisposition = connection.getHeaderField("Content-Disposition");
            final String mimetype = connection.getContentType();
            final long length = connection.getContentLengthLong();
            final String userAgent = connection.getRequestProperty("User-Agent");
            extra.file = targetFile(contentDisposition, mimetype);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onStart(extra.url, userAgent, contentDisposition, mimetype, length, extra);
                }
            });
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(extra.file);
            try {
                byte[] buffer = new byte[8192];
                long loaded = 0;
                long lastReport = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    loaded += read;
                    long now = SystemClock.elapsedRealtime();
                    if (extra.quickProgress || now - lastReport >= PROGRESS_INTERVAL_MS) {
                        lastReport = now;
                        reportProgress(listener, notificationId, loaded, length, now - start);
                    }
                }
                reportProgress(listener, notificationId, loaded, length, SystemClock.elapsedRealtime() - start);
            } finally {
                out.close();
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    private void reportProgress(final DownloadListenerAdapter listener, int notificationId, final long loaded,
                                final long length, final long usedTime) {
        showNotification(notificationId, extra.file.getName(), loaded, length);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onProgress(extra.url, loaded, length, usedTime);
            }
        });
    }

    /** The file in the app's download folder, named as the server or the URL says. */
    private File targetFile(String contentDisposition, String mimetype) {
        File directory = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (directory == null) {
            directory = new File(context.getFilesDir(), "download");
        }
        if (!directory.exists()) {
            directory.mkdirs();
        }
        String name = URLUtil.guessFileName(extra.url, contentDisposition, mimetype);
        return new File(directory, name);
    }

    /** Progress (or, with loaded -1, the final state) in a notification, when the request asks. */
    private void showNotification(int notificationId, String title, long loaded, long length) {
        if (!extra.enableIndicator) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Downloads", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setContentTitle(title)
                .setSmallIcon(loaded < 0 ? android.R.drawable.stat_sys_download_done : android.R.drawable.stat_sys_download)
                .setOnlyAlertOnce(true);
        if (loaded >= 0) {
            builder.setOngoing(true)
                    .setProgress(100, length > 0 ? (int) (loaded * 100 / length) : 0, length <= 0);
        } else {
            builder.setAutoCancel(true);
        }
        manager.notify(notificationId, builder.build());
    }

    private void openFile() {
        String extension = MimeTypeMap.getFileExtensionFromUrl(extra.file.getName());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(extra.file), type != null ? type : "*/*")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app on the device opens this kind of file; it stays in the download folder.
        } catch (RuntimeException e) {
            // A file:// Uri may be refused (FileUriExposedException); the file stays downloaded.
        }
    }
}
