/*
 * Resolves and creates the app's storage folders, writes network response bodies to disk, deletes
 * or measures files and folders, and shrinks images. Most directory getters follow one pattern:
 * when external storage reports MEDIA_MOUNTED they build a folder under the external storage root
 * plus APP_DIR, call mkdirs and return its absolute path; otherwise they fall back to
 * getDefaultCacheFileDir, which tries the app's external cache and then its internal cache. Image
 * work runs from decoding a file or bitmap, through optional scaling by Matrix or inSampleSize, to
 * stepping JPEG quality down by tens until the byte size fits a kilobyte limit. PATH_DATA is built
 * at class load from the application instance, so that instance must exist before FileUtils is
 * first touched.
 */
package com.cj.dropshipping.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.cj.dropshipping.app.DropShippingApplication;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import moudle.cj.common.utils.CommonFileUtils;
import moudle.cj.common.utils.LogHelper;
import moudle.cj.common.utils.MineLogUtils;

import okhttp3.ResponseBody;

/**
 * Every member is static and no field changes after class load, so each getter recomputes its path
 * and rechecks its folder on every call.
 */
public class FileUtils {
    /**
     * Each directory getter places its folder beneath a folder of this name, whether under the
     * external storage root or under the app cache fallback.
     */
    private static final String APP_DIR = "cujia";

    /**
     * Compared against the byte count divided by 1024 with integer division, so a 308,223-byte
     * JPEG counts as 300 and passes, while 308,224 bytes counts as 301 and triggers another
     * quality pass.
     */
    private static final int maxFileSize = 300; //文件最大300K

    /**
     * Default bounds for the two-argument compressImageFile; a 3600x2400 image gives widthScale
     * 0.5 and heightScale 1, so 0.5 wins and the result is 1800x1200.
     */
    public final static float maxWidth = 1800f;
    private final static float maxHeight = 2400f;

    /**
     * Creates the directory with any missing parents (the fallbacks add two levels, video/music).
     * The absolute path is returned only when the directory was created here; otherwise the input
     * string comes back as given, trailing slash included.
     */
    private static String makeFiles(String path) {
        File dirFile = new File(path);
        if (!dirFile.exists()) {
            if (dirFile.mkdirs())
                path = dirFile.getAbsolutePath();
        }
        return path;
    }

    /**
     * Evaluated once during class initialisation, so a failure in getInstance() here fails the
     * whole class. Nothing in this class creates this folder or PATH_VIDEO_CACHE, so callers must
     * create them before writing.
     */
    public final static String PATH_DATA = DropShippingApplication.getInstance().getCacheDir().getAbsolutePath() + File.separator + "data";

    public final static String PATH_VIDEO_CACHE = PATH_DATA + File.separator + "video_cache";

    /**
     * The first choice is APP_DIR/cache under the app's external cache; the internal cache copy is
     * used only when that folder is absent and mkdirs on it fails, thanks to the short-circuit in
     * the condition.
     */
    private static String getDefaultCacheFileDir() {
        File directory = new File(DropShippingApplication.getInstance().getExternalCacheDir() + File.separator + APP_DIR, "/cache/");
        if (!directory.exists() && !directory.mkdirs()) {
            String path = DropShippingApplication.getInstance().getCacheDir() + File.separator + APP_DIR + "/cache/";
            path = makeFiles(path);
            return path;
        } else {
            return directory.getAbsolutePath();
        }
    }

    public static String getSDCacheFileDir() {
        String path = "";
        // Only MEDIA_MOUNTED counts as usable; read-only or removed states drop to the app cache
        // fallback. The mkdirs result is not checked, so this branch returns the path whether or
        // not the folder now exists.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // File resolves the child against the parent and normalises away its leading and
            // trailing slashes, so the absolute path ends in APP_DIR/cache with no trailing
            // separator.
            File directory = new File(Environment.getExternalStorageDirectory() + "/" + APP_DIR, "/cache/");
            if (!directory.exists()) {
                directory.mkdirs();
            }
            path = directory.getAbsolutePath();
        } else {
            return getDefaultCacheFileDir();
        }
        return path;
    }

    public static String getSDHeadImageFileDir() {
        String path = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File directory = new File(Environment.getExternalStorageDirectory() + File.separator + APP_DIR, "/cache/headimage");
            if (!directory.exists()) {
                directory.mkdirs();
            }
            path = directory.getAbsolutePath();
        } else {
            // This fallback adds no headimage subfolder, so head images then share the same folder
            // as the fallback of getSDCacheFileDir.
            return getDefaultCacheFileDir();
        }
        return path;
    }

    public static String getSDChatImageFileDir() {
        String path = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File directory = new File(Environment.getExternalStorageDirectory() + "/" + APP_DIR, "/chat/image/");
            if (!directory.exists()) {
                directory.mkdirs();
            }
            path = directory.getAbsolutePath();
        } else {
            // When storage is not mounted this is the same folder that getSDCacheImageFileDir
            // resolves to, so chat images and camera photos share it in that case.
            path = getDefaultCacheFileDir() + "/image/";
            path = makeFiles(path);
            return path;
        }
        return path;
    }

    /**
     * 视频文件目录
     */
    public static String getVideoFileDir() {
        String path = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // On mounted storage this folder is the parent of the output, record, music and images
            // folders below, and the fallback mirrors that nesting, so a recursive delete through
            // deleteCacheFile removes all of them.
            File directory = new File(Environment.getExternalStorageDirectory() + "/" + APP_DIR, "/video/");
            if (!directory.exists()) {
                directory.mkdirs();
            }
            path = directory.getAbsolutePath();
        } else {
            path = getDefaultCacheFileDir() + "/video/";
            path = makeFiles(path);
            return path;
        }
        return path;
    }

    /**
     * 视频输出目录
     */
    public static String getVideoOutputFileDir() {
        String path = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Both missing levels, video and output, are created in one call because mkdirs builds
            // every absent parent.
            File directory = new File(Environment.getExternalStorageDirectory() + "/" + APP_DIR, "/video/output/");
            if (!directory.exists()) {
                directory.mkdirs();
            }
            path = directory.getAbsolutePath();
        } else {
            path = getDefaultCacheFileDir() + "/video/output/";
            path = makeFiles(path);
            return path;
        }
        return path;
    }

    /**
     * 视频录制文件目录
     */
    public static String getVideoRecordFileDir() {
        String path = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { //sd卡分区可用
            File directory = new File(Environment.getExternalStorageDirectory() + "/" + APP_DIR, "/video/record/");
            if (!directory.exists()) { //目录不存在就创建
                directory.mkdirs();
            }
            path = directory.getAbsolutePath();
        } else {
            path = getDefaultCacheFileDir() + "/video/record/";
            path = makeFiles(path);
            return path;
        }
        return path;
    }

    /**
     * 视频音乐下载目录
     */
    public static String getVideoMusicSavedFileDir() {
        String path = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { //sd卡分区可用
            File directory = new File(Environment.getExternalStorageDirectory() + "/" + APP_DIR, "/video/music/");
            if (!directory.exists()) { //目录不存在就创建
                directory.mkdirs();
            }
            path = directory.getAbsolutePath();
        } else {
            path = getDefaultCacheFileDir() + "/video/music/";
            path = makeFiles(path);
            return path;
        }
        return path;
    }

    /**
     * 图片与视频混合生成保存目录
     */
    public static String getVideoImagesMixSavedFileDir() {
        String path = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { //sd卡分区可用
            File directory = new File(Environment.getExternalStorageDirectory() + "/" + APP_DIR, "/video/images/");
            if (!directory.exists()) { //目录不存在就创建
                directory.mkdirs();
            }
            path = directory.getAbsolutePath();
        } else {
            path = getDefaultCacheFileDir() + "/video/images/";
            path = makeFiles(path);
            return path;
        }
        return path;
    }


    /**
     * 保存图片目录
     */
    public static String getSavedImageFileDir() {
        String path = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { //sd卡分区可用
            // On mounted storage the saved tree is a sibling of the cache folder, so clearing the
            // cache folder leaves saved images alone.
            File directory = new File(Environment.getExternalStorageDirectory() + "/" + APP_DIR, "/saved/images/");
            if (!directory.exists()) { //目录不存在就创建
                directory.mkdirs();
            }
            path = directory.getAbsolutePath();
        } else {
            // The fallback nests this tree inside getDefaultCacheFileDir, so recursively deleting
            // that cache folder also removes saved images when storage was not mounted.
            path = getDefaultCacheFileDir() + "/saved/images/";
            path = makeFiles(path);
            return path;
        }
        return path;
    }


    /**
     * 保存文档目录
     */
    public static String getSavedDocmentFileDir() {
        String path = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { //sd卡分区可用
            File directory = new File(Environment.getExternalStorageDirectory() + "/" + APP_DIR, "/saved/docment/");
            if (!directory.exists()) { //目录不存在就创建
                directory.mkdirs();
            }
            path = directory.getAbsolutePath();
        } else {
            path = getDefaultCacheFileDir() + "/saved/docment/";
            path = makeFiles(path);
            return path;
        }
        return path;
    }


    /**
     * 保存下载视频文件目录
     */
    public static String getDownLoadVedioFileDir() {
        String path = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { //sd卡分区可用
            // Downloaded videos go under saved, apart from the video tree used for recording and
            // output, so clearing the video tree leaves them.
            File directory = new File(Environment.getExternalStorageDirectory() + "/" + APP_DIR, "/saved/video/");
            if (!directory.exists()) { //目录不存在就创建
                directory.mkdirs();
            }
            path = directory.getAbsolutePath();
        } else {
            path = getDefaultCacheFileDir() + "/saved/video/";
            path = makeFiles(path);
            return path;
        }
        return path;
    }


    public static String getSDCacheImageFileDir() {
        String path = "";
        // Always nested under getSDCacheFileDir, so it follows that getter's mounted-or-fallback
        // choice; the leading slash of the child is resolved relative to the parent, not as the
        // filesystem root.
        File dir = new File(getSDCacheFileDir(), "/image/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        path = dir.getAbsolutePath();
        return path;
    }

    /**
     * 写body数据到磁盘 【下载，相关网络数据必须获取的数据】
     */
    public static boolean writeResponseBodyToDisk(ResponseBody body, String saveDir, String downloadfileName) {
        // The outer try only catches IOException thrown by close() in the finally block; read or
        // write errors hit the inner catch first. A copy that succeeded but whose stream then
        // fails to close still reports false.
        try {
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                // saveDir must already exist, because FileOutputStream does not create parent
                // folders; the resulting FileNotFoundException is an IOException, so the method
                // returns false. An existing file of this name is truncated and overwritten.
                File file = new File(saveDir + File.separator + downloadfileName);

                byte[] buffer = new byte[4096];
                // OkHttp reports -1 when the length is unknown; the value only feeds the progress
                // log, so the copy still runs to end of stream.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                    fileSizeDownloaded += read;
                    // Logs once per read of up to 4096 bytes, so a 1 MB body yields at least 256
                    // error-level log lines.
                    LogHelper.e("file download: " + fileSizeDownloaded + " of " + fileSize);
                }
                outputStream.flush();
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            // 关闭流失败也视为写入失败
            return false;
        }
    }

    /**
     * 根据路径删除指定的目录或文件，无论存在与否
     *
     * @param sPath 要删除的目录或文件
     */
    public static void deleteCacheFile(String sPath) {
        if (TextUtils.isEmpty(sPath)) {
            return;
        }
        // 判断目录或文件是否存在
        File file = new File(sPath);
        if (file.exists()) {
            deleteFile(file);
        }
    }

    /**
     * Depth-first: children are removed before their folder, because File.delete fails on a
     * non-empty directory. listFiles returns null for an unreadable folder, leaving only the
     * folder's own delete to try. Delete results are ignored, so a file that cannot be removed
     * keeps its parent folder and no error reaches the caller.
     */
    private static void deleteFile(File file) {
        if (file.isDirectory()) {
            // 如果为文件夹，递归查询其内容
            File[] files = file.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    // 删除子文件
                    deleteFile(files[i]);
                }
            }
            // 删除文件夹
            file.delete();
        } else if (file.exists()) {
            file.delete();
        }
    }

    //压缩图片文件为指定大小
    public static void compressImageFileOnlyQuality(String filePath, String outFilePath) {
        try {
            FileInputStream fis = new FileInputStream(new File(filePath));
            // Decodes at full size; an input that is not an image yields null, the next call
            // throws, and the catch below only logs, so no output file is written.
            Bitmap bitmap = BitmapFactory.decodeStream(fis);

            fis.close();

            Matrix matrix = new Matrix();
            // The identity Matrix keeps the pixel dimensions, so this method changes only JPEG
            // quality.
            Bitmap bmpCompressed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            bmpCompressed.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            int picSize = baos.toByteArray().length; //压缩后的字节数

            int targetQuality = 100; //目标质量

            // Quality falls 100, 90, 80 and on; if quality 100 gives 900 KB and 70 gives 280 KB,
            // three passes run and the quality-70 bytes are kept. Reaching 0 ends the loop even if
            // the bytes still exceed the limit.
            if (picSize / 1024 > maxFileSize) {
                while (picSize / 1024 > maxFileSize) {
                    //循环判断如果压缩后图片是否大于目标质量则继续递归缩小质量
                    baos.reset();//重置baos即清空baos

                    targetQuality -= 10;
                    targetQuality = Math.max(0, targetQuality);

                    bmpCompressed.compress(Bitmap.CompressFormat.JPEG, targetQuality, baos);
                    picSize = baos.toByteArray().length;
                    if (targetQuality == 0) {
                        break;
                    }
                }
            }
            // Output is JPEG bytes whatever the input format or the extension of outFilePath.
            saveBitmapFile(baos, outFilePath);
            bmpCompressed.recycle();
        } catch (Exception e) {
            // Failures to open, decode or encode the input end here, are only logged and leave the
            // caller with no signal.
            LogHelper.e(e.getMessage());
        }
    }

    //压缩图片文件为指定大小
    public static void compressImageFile(String filePath, String outFilePath) {
        // Delegates with the 1800x2400 default bounds.
        compressImageFile(filePath, outFilePath, maxWidth, maxHeight);
    }

    //压缩图片文件为指定大小
    public static void compressImageFile(String filePath, String outFilePath, float myMaxWidth, float myMaxHeight) {
        try {
            FileInputStream fis = new FileInputStream(new File(filePath));
            Bitmap bitmap = BitmapFactory.decodeStream(fis);

            fis.close();

            //这里先对图片大小进行缩放，减少像素，这样也能快速的压缩图片
            float widthScale = 1;
            float heightScale = 1;
            //不足最小值则不压缩
            if (bitmap.getWidth() > myMaxWidth) {
                widthScale = myMaxWidth / bitmap.getWidth();
            }
            if (bitmap.getHeight() > myMaxHeight) {
                heightScale = myMaxHeight / bitmap.getHeight();
            }

            // Using the smaller scale keeps the aspect ratio and fits both bounds; 4000x3000 gives
            // widthScale 0.45 and heightScale 0.8, so 0.45 makes it 1800x1350. Scales never exceed
            // 1, so small images are never enlarged.
            float minScale = Math.min(widthScale, heightScale);

            Matrix matrix = new Matrix();

            matrix.setScale(minScale, minScale); //只取最小比例为压缩系数压缩

            Bitmap bmpCompressed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bmpCompressed.compress(Bitmap.CompressFormat.JPEG, 100, baos);

            int picSize = baos.toByteArray().length;

            int targetQuality = 100;
            // Same quality loop as compressImageFileOnlyQuality, run on the scaled bitmap, so
            // fewer pixels usually need fewer passes.
            if (picSize / 1024 > maxFileSize) {
                while (picSize / 1024 > maxFileSize) {
                    baos.reset();
                    targetQuality -= 10;
                    targetQuality = Math.max(0, targetQuality);

                    bmpCompressed.compress(Bitmap.CompressFormat.JPEG, targetQuality, baos);
                    picSize = baos.toByteArray().length;
                    if (targetQuality == 0) {
                        break;
                    }
                }
            }
            saveBitmapFile(baos, outFilePath);
            bmpCompressed.recycle();
        } catch (Exception e) {
            LogHelper.e(e.getMessage());
        }
    }


    //保存文件到指定位置
    public static void saveBitmapFile(ByteArrayOutputStream baos, String outFilePath) {
        // Overwrites any existing file; a missing parent folder makes FileOutputStream throw.
        // Errors are printed and logged, not rethrown, so the compress methods cannot tell whether
        // the file was written.
        File file = new File(outFilePath);
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bos.write(baos.toByteArray());
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
            LogHelper.e(e.getMessage());
        }
    }

    /**
     * 创建照片
     *
     * @param context
     * @param name             照片名字
     * @return
     */
    public static Uri getCameraPhotoFileUri(Context context, String name) {
        File outputFile = null;
        try {
            File outPutFileDir = new File(getSDCacheImageFileDir());
            if (!outPutFileDir.exists() && !outPutFileDir.mkdirs()) {
                return null;
            }

            // Builds the target path only; the file appears on disk when something writes to the
            // returned Uri.
            outputFile = new File(outPutFileDir.getPath() + File.separator + name); //创建文件
            outputFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileprovider", outputFile);
        } else {
            return Uri.fromFile(outputFile);
        }
    }

    /**
     * Resolves the same location as getCameraPhotoFileUri, so the same name gives the file path
     * behind that Uri. Returns null if the folder is missing and cannot be made, and the empty
     * string if an exception occurs.
     */
    public static String getCameraPhotoPath(String name) {
        String path = "";
        try {
            File outPutFileDir = new File(getSDCacheImageFileDir());
            if (!outPutFileDir.exists() && !outPutFileDir.mkdirs()) {
                return null;
            }
            File outputFile = new File(outPutFileDir.getPath() + File.separator + name); //创建文件
            path = outputFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * Returns the total bytes of regular files under the folder, counted recursively, or 0 on
     * failure.
     */
    public static long getCacheSize(final String imageCacheDir) {
        try {
            return getFolderSize(new File(imageCacheDir));
        } catch (Exception e) {
            e.printStackTrace();
            MineLogUtils.e("FileUtils", e.getMessage());
        }
        return 0;
    }

    /**
     * 功能描述: 递归求取目录文件大小
     *
     * @param f
     * @return long
     */
    private static long getFolderSize(File f) throws Exception {
        // For a path that is not a readable directory, listFiles returns null and the loop throws;
        // the catch logs it and the size gathered so far is returned, so an unreadable subfolder
        // adds nothing instead of aborting the total. A folder with a 2,000-byte file and a
        // subfolder holding a 500-byte file sums to 2,500.
        long size = 0;
        try {
            File[] flist = f.listFiles();
            for (File file : flist) {
                if (file.isDirectory()) {
                    size = size + getFolderSize(file);
                } else {
                    size = size + file.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            MineLogUtils.e("FileUtils", e.getMessage());
        }
        return size;
    }

    public static boolean copyFile(String sPath, String dPath) {
        return CommonFileUtils.copyFile(sPath, dPath);
    }

    /**
     * 功能描述:根据文件名保存bitmap文件
     *
     * @param dir 文件夹
     * @param bm
     * @return boolean
     */
    public static boolean saveBitmapAsFile(String dir, String fileName, Bitmap bm) {
        return CommonFileUtils.saveBitmapAsFile(dir, fileName, bm);
    }

    /**
     * Unlike deleteCacheFile there is no recursion, so a non-empty directory passed here stays, as
     * File.delete only removes empty ones.
     */
    public static void deleteAimFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        // 判断目录或文件是否存在
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }


    /**
     * 保存文件
     *
     * @param path
     * @param body
     */
    public static File saveFile(String path, ResponseBody body) {
        // Returns the written File or null. Each stream is closed in its own try, so a failure
        // closing the input still lets the output close. createNewFile throws when the parent
        // folder is missing, which leads to null; a failure mid-copy also returns null but leaves
        // the partly written file on disk.
        if (path == null) {
            return null;
        }
        InputStream is = null;
        byte[] buf = new byte[4096];
        FileOutputStream fos = null;
        File file = null;

        try {
            file = new File(path);
            if (!file.exists()) {
                file.createNewFile();
            }
            body.contentLength();
            is = body.byteStream();
            fos = new FileOutputStream(file);
            while (true) {
                int read = is.read(buf);
                if (read == -1) {
                    break;
                }
                fos.write(buf, 0, read);
            }
            fos.flush();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 判断文件是否存在
     */
    public static boolean bFileExist(String filePath) {
        // True for directories as well as files, since File.exists does not tell them apart.
        if (TextUtils.isEmpty(filePath)) {
            return false;
        } else {
            File file = new File(filePath);
            return file.exists();
        }
    }


    /**
     * 加载截取的图片
     */
    public static Bitmap getSmallBitmap(String file, int width, int height) {
        // Two-pass decode: the first pass, with inJustDecodeBounds, only fills outWidth and
        // outHeight without allocating pixels; the second decodes with the sample size computed
        // from them. The bitmap is then re-encoded under 500 KB and decoded again, and the
        // intermediate is recycled, so the caller owns only the returned bitmap, which is null
        // when the file cannot be decoded.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file, options);
        options.inSampleSize = calculateInSampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        final Bitmap bitmap = BitmapFactory.decodeFile(file, options);
        Bitmap compressBitmap = compressImage(bitmap, 500);
        if (bitmap != null) {
            bitmap.recycle();
        }
        return compressBitmap;
    }

    /**
     * 加载截取的图片 可以指定宽度
     */
    public static Bitmap getSmallBitmapByWidth(String file, int width) {
        // Same two-pass decode as getSmallBitmap, but the sample size depends on width alone.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file, options);
        options.inSampleSize = calculateInSampleSizeByWidth(options, width);
        options.inJustDecodeBounds = false;
        final Bitmap bitmap = BitmapFactory.decodeFile(file, options);
        Bitmap compressBitmap = compressImage(bitmap, 500);
        if (bitmap != null) {
            bitmap.recycle();
        }
        return compressBitmap;
    }

    /**
     * Takes the smaller rounded ratio so the larger side is not cut below the request: 4000x3000
     * for 1000x1000 gives rh 3 and rw 4, so 3; the decoder rounds to a power of two, applying 2
     * for 2000x1500. Rounding to nearest means a 1400-wide image against 1000 gives 1 and is not
     * reduced.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int requestedWidth, int requestedHeight) {
        int h = options.outHeight;
        int w = options.outWidth;
        int inSampleSize = 1;
        if (h > requestedHeight || w > requestedWidth) {
            int rh = Math.round((float) h / (float) requestedHeight);
            int rw = Math.round((float) w / (float) requestedWidth);
            inSampleSize = Math.min(rh, rw);
        }
        return inSampleSize;
    }

    /**
     * Height is ignored, so a tall, narrow image is not reduced; 3000 wide against 720 gives
     * round(4.17), which is 4.
     */
    public static int calculateInSampleSizeByWidth(BitmapFactory.Options options, int requestedWidth) {
        int w = options.outWidth;
        int inSampleSize = 1;
        if (w > requestedWidth) {
            inSampleSize = Math.round((float) w / (float) requestedWidth);
        }
        return inSampleSize;
    }

    /**
     * Starts at quality 80 and lowers by 10 while the encoded size exceeds metricSize kilobytes,
     * stopping at 0 even if still too large; with metricSize 500, if quality 80 gives 900 KB, 70
     * gives 650 and 60 gives 480, the quality-60 bytes are decoded. The result keeps the input's
     * width and height, so this step does not reduce pixel memory.
     */
    public static Bitmap compressImage(Bitmap image, int metricSize) {
        if (image == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        int quality = 80;
        while ((baos.toByteArray().length / 1024) > metricSize) {
            if (quality == 0) {
                break;
            }
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        byte[] bytes = baos.toByteArray();
        // An encoder that writes nothing leaves baos empty; that case returns null instead of
        // decoding zero bytes.
        if (bytes.length == 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Scales both axes by defWidth divided by width, keeping the aspect ratio: a 1080x1920 bitmap
     * with defWidth 540 gets scale 0.5 and becomes 540x960. A defWidth larger than the width
     * enlarges the image, and the input bitmap is not recycled.
     */
    public static Bitmap zoom(@NonNull Bitmap bitmap, int defWidth) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        float scale = (float) defWidth / width;

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

}
