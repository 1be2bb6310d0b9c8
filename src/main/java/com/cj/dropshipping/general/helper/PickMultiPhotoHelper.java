/*
 * Starts the camera or the gallery for the given activity and turns what comes back into a list of
 * file paths for OnSelectPhotoListener. onActivityResult picks the source by request code, copies
 * gallery pictures into the image cache through PickOnePhotoHelper.copyToCacheFile, and stops at
 * maxSelectCount. With bCrop on and exactly one picture, it launches the system cropper and waits
 * for a second result. Otherwise, or once cropping returns, deliver compresses each picture unless
 * bNeedAutoCompress is off. The camera and crop target paths are kept in fields between the launch
 * and the result, so results must come back to this same instance.
 */
package com.cj.dropshipping.general.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.cj.dropshipping.utils.FileUtils;

import moudle.cj.common.utils.MathUtils;

/**
 * Lets the user take a photo or choose up to maxSelectCount pictures from the gallery, and reports
 * their paths as files on the device. By default each picture is compressed first; with crop on,
 * a single picture goes through the system cropper. The screen must pass its onActivityResult on
 * to this helper.
 */
public class PickMultiPhotoHelper {

    /**
     * The three codes differ from each other, so onActivityResult can route a result to its
     * branch; it ignores any other code.
     */
    public static final int REQUEST_CODE_TAKE_PHOTO = 7311;
    public static final int REQUEST_CODE_CHOOSE_PHOTO = 7312;
    public static final int REQUEST_CODE_CROP_PHOTO = 7313;

    public interface OnSelectPhotoListener {
        void onSelectPhotoComplete(List<String> paths);
    }

    private Activity activity;
    private OnSelectPhotoListener listener;
    private int maxSelectCount;
    private boolean bNeedAutoCompress = true;
    private boolean bCrop;
    /**
     * Written by takePhoto before the camera starts and read when its result arrives;
     * cropPhotoPath is written by startCrop, and the crop result is delivered only if a file
     * exists there.
     */
    private String cameraPhotoPath;
    private String cropPhotoPath;

    public static PickMultiPhotoHelper getInstance(Activity activity, OnSelectPhotoListener listener, int maxSelectCount) {
        return new PickMultiPhotoHelper(activity, listener, maxSelectCount);
    }

    private PickMultiPhotoHelper(Activity activity, OnSelectPhotoListener listener, int maxSelectCount) {
        this.activity = activity;
        this.listener = listener;
        this.maxSelectCount = maxSelectCount;
    }

    public void setbNeedAutoCompress(boolean bNeedAutoCompress) {
        this.bNeedAutoCompress = bNeedAutoCompress;
    }

    public void setbCrop(boolean bCrop) {
        this.bCrop = bCrop;
    }

    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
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
     * Opens the gallery; more than one picture can be chosen when maxSelectCount is above 1.
     */
    public void pickOnePhoto() {
        // With no activity (after onDestory), or with a count of zero or less, nothing can be
        // picked.
        if (activity == null || maxSelectCount <= 0) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Several pictures are allowed only when more than one may be kept and cropping is off,
        // since cropping only runs on a single picture.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectCount > 1 && !bCrop);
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
        // Each photo gets a fresh random name, so a new shot never reuses an earlier file.
        String name = MathUtils.getUUID() + ".jpg";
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
        // A cancelled pick, or a helper already released, ends here with no callback.
        if (resultCode != Activity.RESULT_OK || listener == null || activity == null) {
            return;
        }
        List<String> paths = new ArrayList<>();
        if (requestCode == REQUEST_CODE_TAKE_PHOTO) {
            if (!TextUtils.isEmpty(cameraPhotoPath) && new File(cameraPhotoPath).exists()) {
                paths.add(cameraPhotoPath);
            }
        } else if (requestCode == REQUEST_CODE_CHOOSE_PHOTO && data != null) {
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                // Stops once maxSelectCount paths are kept. With a maximum of 3 and 5 pictures
                // chosen, only the first 3 readable ones are taken; unreadable ones are skipped
                // and do not count.
                for (int i = 0; i < clipData.getItemCount() && paths.size() < maxSelectCount; i++) {
                    String path = PickOnePhotoHelper.copyToCacheFile(activity, clipData.getItemAt(i).getUri());
                    if (!TextUtils.isEmpty(path)) {
                        paths.add(path);
                    }
                }
            } else if (data.getData() != null) {
                String path = PickOnePhotoHelper.copyToCacheFile(activity, data.getData());
                if (!TextUtils.isEmpty(path)) {
                    paths.add(path);
                }
            }
        } else if (requestCode == REQUEST_CODE_CROP_PHOTO) {
            if (!TextUtils.isEmpty(cropPhotoPath) && new File(cropPhotoPath).exists()) {
                paths.add(cropPhotoPath);
            }
            // The cropped picture goes straight to deliver, so it is not sent to the cropper
            // again. An empty list delivers nothing.
            deliver(paths);
            return;
        } else {
            return;
        }
        if (paths.isEmpty()) {
            return;
        }
        // Cropping applies only to exactly one picture. If startCrop cannot launch the cropper,
        // that picture is delivered uncropped.
        if (bCrop && paths.size() == 1 && startCrop(paths.get(0))) {
            return;
        }
        deliver(paths);
    }

    /**
     * Opens the system cropper for a square picture; false when there is none.
     */
    private boolean startCrop(String path) {
        try {
            String name = MathUtils.getUUID() + ".jpg";
            cropPhotoPath = FileUtils.getCameraPhotoPath(name);
            File source = new File(path);
            // Pictures in the image cache are shared through the app's file provider.
            Uri sourceUri = new File(FileUtils.getSDCacheImageFileDir()).getPath().equals(source.getParent())
                    ? FileUtils.getCameraPhotoFileUri(activity, source.getName()) : Uri.fromFile(source);
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(sourceUri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            // return-data false asks the cropper to write to the EXTRA_OUTPUT file instead of
            // returning the bitmap in the intent.
            intent.putExtra("return-data", false);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getCameraPhotoFileUri(activity, name));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // When no app handles the crop intent, returning false lets the caller deliver the
            // picture uncropped.
            if (intent.resolveActivity(activity.getPackageManager()) == null) {
                return false;
            }
            activity.startActivityForResult(intent, REQUEST_CODE_CROP_PHOTO);
            return true;
        } catch (RuntimeException e) {
            // no cropper, or it may not read the picture: the picture goes on uncropped
            return false;
        }
    }

    private void deliver(List<String> paths) {
        if (paths.isEmpty() || listener == null) {
            return;
        }
        if (!bNeedAutoCompress) {
            listener.onSelectPhotoComplete(paths);
            return;
        }
        List<String> compressedPaths = new ArrayList<>();
        for (String path : paths) {
            // Each picture gets its own randomly named output in the image cache, so compressing N
            // pictures yields N paths in the same order.
            String outPath = FileUtils.getSDCacheImageFileDir() + File.separator + MathUtils.getUUID() + ".jpg";
            FileUtils.compressImageFile(path, outPath);
            // A picture that could not be compressed is passed on as it is.
            compressedPaths.add(new File(outPath).exists() ? outPath : path);
        }
        listener.onSelectPhotoComplete(compressedPaths);
    }

    public void onDestory() {
        // After this, launching a pick and handling a result both return early, so late results
        // produce no callback.
        activity = null;
        listener = null;
    }
}
