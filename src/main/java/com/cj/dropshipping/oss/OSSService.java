package com.cj.dropshipping.oss;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.concurrent.TimeUnit;

import moudle.cj.common.Constants;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/**
 * Uploads files to the object storage. An object is stored under its key at the storage address
 * (Constants.defaultServiceAddress.BASE_URL_STORAGE + key) with an HTTP PUT, and is read back from
 * the same address, which getImageUploadUrl gives.
 */
public class OSSService {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * Reports the end of one upload. All calls come on a background thread.
     */
    public interface OSSUploadListener {
        void succeed();

        void failed();

        /**
         * Percent of the file sent, 0 to 100.
         */
        void progress(int progress);
    }

    /**
     * The address the object with this key is stored at and read from.
     */
    public static String getImageUploadUrl(String key) {
        return Constants.defaultServiceAddress.BASE_URL_STORAGE + key;
    }

    /**
     * Uploads the file at path under key in the background. A missing file or an empty key fails
     * at once (still through the listener).
     */
    public static void asyncPutImage(String key, String path, final OSSUploadListener listener) {
        final File file = TextUtils.isEmpty(path) ? null : new File(path);
        if (TextUtils.isEmpty(key) || file == null || !file.isFile()) {
            new Thread(() -> {
                if (listener != null) {
                    listener.failed();
                }
            }).start();
            return;
        }
        String contentType = URLConnection.guessContentTypeFromName(file.getName());
        if (TextUtils.isEmpty(contentType)) {
            contentType = "image/jpeg";
        }
        Request request = new Request.Builder()
                .url(getImageUploadUrl(key))
                .header("token", Constants.token == null ? "" : Constants.token)
                .put(new ProgressFileBody(file, MediaType.parse(contentType), listener))
                .build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if (listener != null) {
                    listener.failed();
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                boolean success = response.isSuccessful();
                response.close();
                if (listener == null) {
                    return;
                }
                if (success) {
                    listener.succeed();
                } else {
                    listener.failed();
                }
            }
        });
    }

    /**
     * Sends a file in chunks and reports the percent sent whenever it changes.
     */
    private static class ProgressFileBody extends RequestBody {
        private static final int CHUNK_SIZE = 8 * 1024;
        private final File file;
        private final MediaType mediaType;
        private final OSSUploadListener listener;

        ProgressFileBody(File file, MediaType mediaType, OSSUploadListener listener) {
            this.file = file;
            this.mediaType = mediaType;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return mediaType;
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(@NonNull BufferedSink sink) throws IOException {
            long total = contentLength();
            long sent = 0;
            int lastPercent = -1;
            byte[] buffer = new byte[CHUNK_SIZE];
            try (InputStream inputStream = new FileInputStream(file)) {
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    sink.write(buffer, 0, read);
                    sent += read;
                    int percent = total > 0 ? (int) (sent * 100 / total) : 100;
                    if (percent != lastPercent && listener != null) {
                        lastPercent = percent;
                        listener.progress(percent);
                    }
                }
            }
        }
    }
}
