package moudle.cj.common.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's file folders and file copies.
 */
public class CommonFileUtils {

    /**
     * Folder of cached head images (created if missing).
     */
    public static String getSDHeadImageFileDir(Context context) {
        return makeDir(getBaseDir(context), "cache" + File.separator + "headimage");
    }

    /**
     * Folder of images the user saved (created if missing).
     */
    public static String getSavedImageFileDir(Context context) {
        return makeDir(getBaseDir(context), "saved" + File.separator + "images");
    }

    /**
     * The app's external files folder, or its internal one when there is no external storage.
     */
    private static File getBaseDir(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        return base;
    }

    private static String makeDir(File base, String child) {
        File directory = new File(base, child);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory.getAbsolutePath();
    }

    /**
     * Copies the file at sPath to dPath, replacing it. False when sPath is no file or the copy
     * fails.
     */
    public static boolean copyFile(String sPath, String dPath) {
        File source = new File(sPath);
        if (!source.isFile()) {
            return false;
        }
        File target = new File(dPath);
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(source);
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            LogHelper.e(e.getMessage());
            return false;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * Saves the bitmap as a JPEG named fileName in dir (created if missing).
     */
    public static boolean saveBitmapAsFile(String dir, String fileName, Bitmap bm) {
        if (bm == null) {
            return false;
        }
        File directory = new File(dir);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(new File(directory, fileName));
            boolean saved = bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return saved;
        } catch (IOException e) {
            LogHelper.e(e.getMessage());
            return false;
        } finally {
            closeQuietly(out);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
