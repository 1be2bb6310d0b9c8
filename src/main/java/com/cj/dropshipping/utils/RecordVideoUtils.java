/*
 * Builds timestamped output files for captured images and videos and extracts one frame of a local
 * or remote video as a 480x480 JPEG. getOutputMediaFile names files in the shared Pictures/image
 * directory and stores the latest in the static file field, which getOutputMediaFileUri turns into
 * a shareable Uri. getTmpImgFile names files in the app's external cache instead. The two
 * AsyncTasks run the same background flow, one per target directory, and pass the file, or null on
 * failure, to an OnLoadVideoImageListener on the main thread.
 */
package com.cj.dropshipping.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.cj.dropshipping.app.DropShippingApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * <p>
 * 视频录制相关的工具类
 *
 */

public class RecordVideoUtils {

    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;
    /**
     * Holds the last path built by getOutputMediaFile, including those built for
     * LoadVideoImageTask; it is overwritten on each non-null result and left unchanged when that
     * method returns null.
     */
    public static File file;

    public static Uri getOutputMediaFileUri(Context context, int type){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果是7.0以上
            return FileProvider.getUriForFile(context,
                    context.getApplicationContext().getPackageName() + ".provider",
                    getOutputMediaFile(type));
        } else {
            return Uri.fromFile(getOutputMediaFile(type));
        }
    }

    public static File getTmpImgFile() {

        // Returns null only when the directory cannot be created; the image file itself is only
        // named here, not created.
        File mediaStorageDir = new File(DropShippingApplication.getInstance().getExternalCacheDir(), "image");
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        // Names have one-second resolution, so two calls within the same second return the same
        // path; the tasks delete an existing file first, so the later frame replaces the earlier
        // one.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        return new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
    }

    /** 在公共图片目录下生成图片或视频文件路径，并记录到 file */
    public static File getOutputMediaFile(int type){
        File mediaStorageDir = new File(
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES), "image");
        if (!mediaStorageDir.exists()){
            if (! mediaStorageDir.mkdirs()){
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile;
        if (type == MEDIA_TYPE_IMAGE){
            mediaFile = new File(mediaStorageDir.getPath() + File.separator +
                    "IMG_"+ timeStamp + ".jpg");
        }else if(type == MEDIA_TYPE_VIDEO) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator +
                    "VID_"+ timeStamp + ".mp4");
        } else {
            // Any type other than the two constants gives null and leaves file unchanged.
            return null;
        }

        file = mediaFile;
        return mediaFile;
    }

    /** 加载一帧视频画面到临时目录 */
    public static void getTmpImageForVideo(String videoPath, RecordVideoUtils.OnLoadVideoImageListener listener){
        // AsyncTask.execute must be called on the main thread; the listener later receives the
        // file, or null, on that thread.
        new RecordVideoUtils.LoadVideoTmpImageTask(listener).execute(videoPath);
    }

    /**
     *加载一帧视频画面到公用图片目录
     * @param videoPath 视频本地缓存路径
     * @param listener 监听
     *
     * */
    public static void getImageForVideo(String videoPath, RecordVideoUtils.OnLoadVideoImageListener listener){
        new RecordVideoUtils.LoadVideoImageTask(listener).execute(videoPath);
    }

    /**
     * <p>
     *     加载视频某一帧画面，以文件的形式保存到本地临时目录
     * </p>
     * */
    public static class LoadVideoTmpImageTask extends AsyncTask<String, Integer, File> {
        private OnLoadVideoImageListener listener;

        public LoadVideoTmpImageTask(OnLoadVideoImageListener listener) {
            this.listener = listener;
        }

        @Override
        protected File doInBackground(String... params) {

            // The retriever is created before any check so that every exit, including the early
            // null return, releases it.
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            File outputFile =getTmpImgFile();

            if (outputFile == null) {
                try { media.release(); } catch (IOException e) { e.printStackTrace(); }
                return null;
            }

            if (outputFile.exists()) {
                outputFile.delete();
            }

            FileOutputStream out = null;
            try {
                String videoPath = params[0];
                // Remote URLs use the overload that takes a header map, here empty; the plain
                // String overload is given local paths.
                if (videoPath.startsWith("http")) {
                    media.setDataSource(videoPath, new HashMap<String, String>());
                } else {
                    media.setDataSource(videoPath);
                }
                // getFrameAtTime() lets the platform choose the frame; if it returns null,
                // resizeBitmap throws, and the catch below turns that into a null result.
                Bitmap bitmap = media.getFrameAtTime();
                bitmap = resizeBitmap((float) 480.0, (float) 480.0, bitmap);
                out = new FileOutputStream(outputFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            } catch(Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                // Runs after the catch's return as well, so the retriever and stream are closed on
                // every path.
                try { media.release(); } catch (IOException e) { e.printStackTrace(); }
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            return outputFile;
        }

        @Override
        protected void onPostExecute(File file) {

            super.onPostExecute(file);
            // onPostExecute runs on the main thread, so the listener may update views directly.
            if (listener != null) {
                listener.onLoadImage(file);
            }
        }
    }


    /**
     * <p>
     *     加载视频某一帧画面，以文件的形式保存到公共图片目录，失败时返回null
     * </p>
     * */
    public static class LoadVideoImageTask extends AsyncTask<String, Integer, File> {
        private OnLoadVideoImageListener listener;

        public LoadVideoImageTask(OnLoadVideoImageListener listener) {
            this.listener = listener;
        }

        @Override
        protected File doInBackground(String... params) {

            MediaMetadataRetriever media = new MediaMetadataRetriever();
            // Unlike the temp-file task, this also overwrites the static file field.
            File outputFile =getOutputMediaFile(MEDIA_TYPE_IMAGE);

            if (outputFile == null) {
                try { media.release(); } catch (IOException e) { e.printStackTrace(); }
                return null;
            }

            if (outputFile.exists()) {
                outputFile.delete();
            }

            FileOutputStream out = null;
            try {
                String videoPath = params[0];
                if (videoPath.startsWith("http")) {
                    media.setDataSource(videoPath, new HashMap<String, String>());
                } else {
                    media.setDataSource(videoPath);
                }
                Bitmap bitmap = media.getFrameAtTime();
                bitmap = resizeBitmap((float) 480.0, (float) 480.0, bitmap);
                out = new FileOutputStream(outputFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            } catch(Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                try { media.release(); } catch (IOException e) { e.printStackTrace(); }
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            return outputFile;
        }

        @Override
        protected void onPostExecute(File outputFile) {

            super.onPostExecute(outputFile);
            if (listener != null) {
                listener.onLoadImage(outputFile);
            }
        }
    }



    public interface OnLoadVideoImageListener {
        void onLoadImage(File file);
    }

    /**
     * Scales each axis separately to the target, ignoring aspect ratio; e.g. a 1920x1080 frame
     * gets factors 0.25 and about 0.444, giving roughly 480x480. The bitmap must be non-null.
     */
    public static Bitmap resizeBitmap(float newWidth, float newHeight, Bitmap bitmap) {
        // 获得图片的宽高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 计算缩放比例
        float scaleWidth = newWidth / width;
        float scaleHeight = newHeight / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        return Bitmap.createBitmap(
                bitmap,
                0, 0,
                width, height,
                matrix, true);
    }
}
