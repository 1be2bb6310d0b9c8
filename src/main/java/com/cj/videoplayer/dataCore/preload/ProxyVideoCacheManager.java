package com.cj.videoplayer.dataCore.preload;

import android.content.Context;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Where the feed's videos are cached on disk: one file per URL in the app's cache folder, named
 * from the URL. PreloadManager fills it.
 */
public class ProxyVideoCacheManager {

    private static final String CACHE_DIR_NAME = "video-cache";

    private ProxyVideoCacheManager() {
    }

    /**
     * The cache folder, made when missing.
     */
    static File getCacheDir(Context context) {
        File dir = new File(context.getApplicationContext().getCacheDir(), CACHE_DIR_NAME);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The file a whole cached video of this URL is kept in (it may not exist).
     */
    static File getCacheFile(Context context, String url) {
        return new File(getCacheDir(context), fileName(url));
    }

    /**
     * A new file for one download of this URL to write to until it is complete.
     */
    static File getTempFile(Context context, String url) {
        return new File(getCacheDir(context), fileName(url) + "." + System.nanoTime() + ".download");
    }

    private static String fileName(String url) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(url.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, hash));
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(url.hashCode());
        }
    }

    /**
     * Deletes every cached video. Returns whether all files could be deleted.
     */
    public static boolean clearAllCache(Context context) {
        File dir = new File(context.getApplicationContext().getCacheDir(), CACHE_DIR_NAME);
        boolean deleted = true;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                deleted &= file.delete();
            }
        }
        return deleted;
    }
}
