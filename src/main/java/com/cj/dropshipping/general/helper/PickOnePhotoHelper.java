/*
 * Starts the camera or the gallery for the given activity and hands one picture's file path to
 * OnSelectPhotoListener. takePhoto remembers where the camera will write, and onActivityResult
 * reports that file if it exists. A gallery pick is first copied into the image cache by
 * copyToCacheFile, which PickMultiPhotoHelper also uses. Results must be forwarded to the same
 * instance that started the pick.
 */
package com.cj.dropshipping.general.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import com.cj.dropshipping.utils.FileUtils;

import moudle.cj.common.utils.MathUtils;

/**
 * Lets the user take one photo or choose one from the gallery, and reports the path of the picture
 * as a file on the device. The screen must pass its onActivityResult on to this helper.
 */
public class PickOnePhotoHelper {

    /**
     * Distinct codes let onActivityResult tell a camera result from a gallery result; other codes
     * are ignored.
     */
    public static final int REQUEST_CODE_TAKE_PHOTO = 7301;
    public static final int REQUEST_CODE_CHOOSE_PHOTO = 7302;

    public interface OnSelectPhotoListener {
        void onSelectPhotoComplete(String imagePath);
    }

    private Activity activity;
    private OnSelectPhotoListener listener;
    /**
     * Where the camera writes the photo being taken.
     */
    private String cameraPhotoPath;

    public static PickOnePhotoHelper getInstance(Activity activity, OnSelectPhotoListener listener) {
        return new PickOnePhotoHelper(activity, listener);
    }

    private PickOnePhotoHelper(Activity activity, OnSelectPhotoListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * true opens the camera, false the gallery.
     */
    public void onSetupSelect(boolean bTakePhoto) {
        if (bTakePhoto) {
            takePhoto();
        } else {
            pickOnePhoto();
        }
    }

    /**
     * Opens the gallery to choose one picture.
     */
    public void pickOnePhoto() {
        // If the helper was released or never given an activity, nothing is started.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            activity.startActivityForResult(intent, REQUEST_CODE_CHOOSE_PHOTO);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void takePhoto() {
        if (activity == null) {
            return;
        }
        String name = MathUtils.getUUID() + ".jpg";
        // Stored before launching; onActivityResult reads this path rather than the returned
        // intent.
        cameraPhotoPath = FileUtils.getCameraPhotoPath(name);
        Uri outputUri = FileUtils.getCameraPhotoFileUri(activity, name);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or a released helper gives no callback.
        if (resultCode != Activity.RESULT_OK || listener == null || activity == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_TAKE_PHOTO) {
            // The path is reported only if the camera actually wrote the file.
            if (!TextUtils.isEmpty(cameraPhotoPath) && new File(cameraPhotoPath).exists()) {
                listener.onSelectPhotoComplete(cameraPhotoPath);
            }
        } else if (requestCode == REQUEST_CODE_CHOOSE_PHOTO && data != null && data.getData() != null) {
            String path = copyToCacheFile(activity, data.getData());
            if (!TextUtils.isEmpty(path)) {
                listener.onSelectPhotoComplete(path);
            }
        }
    }

    /**
     * Copies a chosen picture into the app's image cache, so callers get a plain file path.
     * Returns null when it cannot be read.
     */
    static String copyToCacheFile(Activity activity, Uri uri) {
        // A file Uri already names a path on the device, so it is returned without copying.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Each copy gets a fresh random name, so repeated picks never overwrite an earlier copy.
        File outFile = new File(FileUtils.getSDCacheImageFileDir(), MathUtils.getUUID() + ".jpg");
        // Both streams are closed when the block ends, whichever way it ends.
        try (InputStream inputStream = activity.getContentResolver().openInputStream(uri);
             OutputStream outputStream = new FileOutputStream(outFile)) {
            if (inputStream == null) {
                return null;
            }
            byte[] buffer = new byte[8 * 1024];
            int read;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            return outFile.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void onDestory() {
        // Clearing both references makes later launches and results do nothing.
        activity = null;
        listener = null;
    }
}
