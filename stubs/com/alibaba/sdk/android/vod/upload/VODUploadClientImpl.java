// Stand-in for Aliyun VOD upload (com.alibaba.sdk.android.vod.upload.VODUploadClientImpl). Each
// queued file is sent with one HTTP PUT to the upload address set for it in onUploadStarted:
// either a plain http(s) URL, or Aliyun's Base64 JSON address {"Endpoint","Bucket","FileName"},
// which names the object <Bucket>.<Endpoint host>/<FileName>. Aliyun's Base64 JSON auth
// {"AccessKeyId","AccessKeySecret","SecurityToken"} signs the request the way OSS checks it
// (HMAC-SHA1 "OSS" signature plus x-oss-security-token); any other auth text is sent as the
// Authorization header. The file's VodInfo goes along as x-oss-meta-* headers. A 403 answer
// reports onUploadTokenExpired and waits for new auth; other failures report onUploadFailed.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.util.Base64;

import com.alibaba.sdk.android.vod.upload.common.VodUploadStateType;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class VODUploadClientImpl implements VODUploadClient {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final String CONTENT_TYPE = "application/octet-stream";

    private final List<UploadFileInfo> waiting = new ArrayList<UploadFileInfo>();
    private VODUploadCallback callback;
    private long partSize = 1024 * 1024;
    private VodUploadStateType status = VodUploadStateType.INIT;
    /** The file being uploaded, or waiting for auth; null between files. */
    private UploadFileInfo current;
    private boolean running;
    private volatile HttpURLConnection connection;

    /**
     * The Context is ignored here, unlike Aliyun's client, which needs it to build the OSS client
     * that does the upload.
     */
    public VODUploadClientImpl(Context context) {
    }

    @Override
    public synchronized void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    /** The size of the blocks the file is sent in; progress is reported after each one. */
    @Override
    public synchronized void setPartSize(long partSize) {
        // Unlike Aliyun's client, which sends the file as OSS multipart parts of this size, this
        // stub uses it only for its read buffer and progress steps: anything under 8 KiB is raised
        // to 8 KiB, and put caps the buffer at 4 MiB.
        this.partSize = Math.max(8 * 1024, partSize);
    }

    @Override
    public synchronized void addFile(String filePath, VodInfo vodInfo) {
        waiting.add(new UploadFileInfo(filePath, vodInfo));
    }

    /** Starts the next waiting file, or resumes the current one once it has auth and an address. */
    @Override
    public void start() {
        UploadFileInfo info;
        VODUploadCallback listener;
        synchronized (this) {
            if (callback == null) {
                throw new IllegalStateException("init(callback) must be called before start()");
            }
            if (running) {
                return;
            }
            if (current == null) {
                if (waiting.isEmpty()) {
                    return;
                }
                current = waiting.remove(0);
            }
            status = VodUploadStateType.STARTED;
            info = current;
            listener = callback;
        }
        listener.onUploadStarted(info);
        launchIfReady();
    }

    @Override
    public synchronized void stop() {
        status = VodUploadStateType.STOPPED;
        HttpURLConnection open = connection;
        if (open != null) {
            open.disconnect();
        }
    }

    @Override
    public synchronized VodUploadStateType getStatus() {
        return status;
    }

    /** A null info means the current file. */
    @Override
    public synchronized void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        UploadFileInfo target = info != null ? info : current;
        if (target != null) {
            target.setUploadAuth(uploadAuth);
            target.setUploadAddress(uploadAddress);
        }
    }

    /** New auth for the current file; an upload waiting for it goes on. */
    @Override
    public void resumeWithAuth(String uploadAuth) {
        VODUploadCallback listener;
        synchronized (this) {
            if (current == null || running) {
                return;
            }
            current.setUploadAuth(uploadAuth);
            if (status != VodUploadStateType.PAUSED) {
                return;
            }
            status = VodUploadStateType.STARTED;
            listener = callback;
        }
        listener.onUploadRetryResume();
        launchIfReady();
    }

    private void launchIfReady() {
        final UploadFileInfo info;
        synchronized (this) {
            if (running || current == null || status != VodUploadStateType.STARTED) {
                return;
            }
            if (current.getUploadAddress() == null || current.getUploadAuth() == null) {
                // Waits for setUploadAuthAndAddress and start, or resumeWithAuth.
                status = VodUploadStateType.PAUSED;
                return;
            }
            running = true;
            info = current;
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                upload(info);
            }
        }, "VODUpload");
        thread.setDaemon(true);
        thread.start();
    }

    private void upload(UploadFileInfo info) {
        int code;
        String message;
        try {
            code = put(info);
            message = code >= 200 && code < 300 ? "OK" : connectionMessage();
        } catch (IOException | JSONException | GeneralSecurityException e) {
            code = -1;
            message = String.valueOf(e.getMessage());
        } finally {
            connection = null;
        }
        VODUploadCallback listener;
        synchronized (this) {
            running = false;
            listener = callback;
            if (status == VodUploadStateType.STOPPED) {
                return;
            }
            if (code >= 200 && code < 300) {
                current = null;
                status = waiting.isEmpty() ? VodUploadStateType.FINISHED : VodUploadStateType.STARTED;
            } else if (code == 403) {
                status = VodUploadStateType.PAUSED;
            } else {
                current = null;
                status = VodUploadStateType.FAIlURE;
            }
        }
        if (code >= 200 && code < 300) {
            listener.onUploadSucceed(info);
            if (getStatus() == VodUploadStateType.STARTED) {
                start();
            }
        } else if (code == 403) {
            // After a 403, once new auth arrives, the file is sent again from its first byte; this
            // stub keeps no checkpoint, unlike the resumable upload of Aliyun's client.
            listener.onUploadTokenExpired();
        } else {
            // A failed upload is reported at once: this stub never retries and never calls
            // onUploadRetry, unlike Aliyun's client, which retries network errors before it gives
            // up.
            listener.onUploadFailed(info, code < 0 ? "UploadError" : String.valueOf(code), message);
        }
    }

    private String connectionMessage() {
        try {
            HttpURLConnection open = connection;
            return open != null ? open.getResponseMessage() : "";
        } catch (IOException e) {
            return String.valueOf(e.getMessage());
        }
    }

    /** Sends the file; returns the HTTP status. */
    private int put(UploadFileInfo info) throws IOException, JSONException, GeneralSecurityException {
        File file = new File(info.getFilePath());
        if (!file.isFile()) {
            throw new IOException("No file at " + info.getFilePath());
        }
        String address = info.getUploadAddress();
        URL url;
        String resource;
        if (address.startsWith("http://") || address.startsWith("https://")) {
            url = new URL(address);
            resource = url.getPath();
        } else {
            JSONObject json = new JSONObject(new String(Base64.decode(address, Base64.DEFAULT), UTF_8));
            URI endpoint = URI.create(json.getString("Endpoint"));
            String bucket = json.getString("Bucket");
            String object = json.getString("FileName");
            String scheme = endpoint.getScheme() != null ? endpoint.getScheme() : "https";
            String host = endpoint.getHost() != null ? endpoint.getHost() : json.getString("Endpoint");
            url = new URL(scheme + "://" + bucket + "." + host + "/" + object);
            resource = "/" + bucket + "/" + object;
        }

        HttpURLConnection open = (HttpURLConnection) url.openConnection();
        connection = open;
        open.setRequestMethod("PUT");
        open.setDoOutput(true);
        open.setConnectTimeout(15000);
        open.setReadTimeout(60000);
        open.setFixedLengthStreamingMode(file.length());
        String date = httpDate();
        Map<String, String> ossHeaders = new TreeMap<String, String>();
        VodInfo vodInfo = info.getVodInfo();
        if (vodInfo != null) {
            for (Map.Entry<String, String> entry : vodInfo.toMetadata().entrySet()) {
                ossHeaders.put("x-oss-meta-" + entry.getKey(), urlEncode(entry.getValue()));
            }
        }
        String authorization = info.getUploadAuth();
        JSONObject auth = parseAuth(info.getUploadAuth());
        if (auth != null) {
            if (auth.has("SecurityToken")) {
                ossHeaders.put("x-oss-security-token", auth.getString("SecurityToken"));
            }
            StringBuilder toSign = new StringBuilder("PUT\n\n").append(CONTENT_TYPE).append('\n').append(date).append('\n');
            for (Map.Entry<String, String> header : ossHeaders.entrySet()) {
                toSign.append(header.getKey()).append(':').append(header.getValue()).append('\n');
            }
            toSign.append(resource);
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(auth.getString("AccessKeySecret").getBytes(UTF_8), "HmacSHA1"));
            String signature = Base64.encodeToString(mac.doFinal(toSign.toString().getBytes(UTF_8)), Base64.NO_WRAP);
            authorization = "OSS " + auth.getString("AccessKeyId") + ":" + signature;
        }
        open.setRequestProperty("Content-Type", CONTENT_TYPE);
        open.setRequestProperty("Date", date);
        open.setRequestProperty("Authorization", authorization);
        for (Map.Entry<String, String> header : ossHeaders.entrySet()) {
            open.setRequestProperty(header.getKey(), header.getValue());
        }

        long total = file.length();
        long sent = 0;
        InputStream in = new FileInputStream(file);
        OutputStream out = open.getOutputStream();
        try {
            byte[] buffer = new byte[(int) Math.min(partSize, 4 * 1024 * 1024)];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                sent += read;
                VODUploadCallback listener;
                synchronized (this) {
                    listener = callback;
                }
                listener.onUploadProgress(info, sent, total);
            }
        } finally {
            in.close();
            out.close();
        }
        return open.getResponseCode();
    }

    /** Aliyun's Base64 JSON auth, or null when the auth is something else. */
    private static JSONObject parseAuth(String uploadAuth) {
        try {
            JSONObject json = new JSONObject(new String(Base64.decode(uploadAuth, Base64.DEFAULT), UTF_8));
            return json.has("AccessKeyId") && json.has("AccessKeySecret") ? json : null;
        } catch (IllegalArgumentException | JSONException e) {
            return null;
        }
    }

    private static String httpDate() {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date());
    }

    private static String urlEncode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
