/*
 * Shows one image, given as a URL or a local path, in a zoomable PhotoView and optionally lets the
 * user save it. The intent carries the image, a file name and a can-save flag. The right icon
 * opens a bottom dialog whose confirm action saves the image as fileName.jpg in the saved-image
 * folder. Images starting with "http" are downloaded as a bitmap through Glide, and other paths
 * are copied as files. Cancelling the dialog, or tapping the icon when saving is disabled, closes
 * the screen.
 */
package com.cj.dropshipping.general.activity.tool;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cj.dropshipping.R;
import com.cj.dropshipping.utils.FileUtils;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;

import moudle.cj.common.base.activity.BaseCenterActivity;
import moudle.cj.common.ui.dialog.ImagePreviewBottomDialog;
import moudle.cj.common.utils.ImageLoader;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.ToastHelper;

public class ImagePreviewActivity extends BaseCenterActivity {

    @BindView(R.id.previewImageView)
    PhotoView previewImageView;
    private String imageUrl;
    private ImagePreviewBottomDialog imagePreviewBottomDialog;

    /**
     * Intent key for the saved file's base name, without the ".jpg" extension.
     */
    public static final String START_ACTIVITY_INTENT_FILE_NAME = "START_ACTIVITY_INTENT_FILE_NAME";

    /**
     * 是否可以保存
     */
    public static final String START_ACTIVITY_INTENT_CAN_SAVE = "START_ACTIVITY_INTENT_CAN_SAVE";

    /**
     * Comes from the intent and defaults to true, as in the three-argument starter.
     */
    private boolean bCanSave;

    private String fileName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    @Override
    protected void initEventAndData() {
        imageUrl = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        fileName = getIntent().getStringExtra(START_ACTIVITY_INTENT_FILE_NAME);
        // Saving stays enabled unless the caller explicitly passes false.
        bCanSave = getIntent().getBooleanExtra(START_ACTIVITY_INTENT_CAN_SAVE, true);
        if (TextUtils.isEmpty(imageUrl)) {
            finish();
        }
        // Falls back to a UUID, so callers may pass no name and each save still gets a distinct
        // file.
        if (TextUtils.isEmpty(fileName)) {
            fileName = MathUtils.getUUID();
        }
        ImageLoader.loadUnknownTypeImage(this, imageUrl, previewImageView, true);
    }

    @OnClick(R.id.ImageBackView)
    public void onBackViewClicked() {
        finish();
    }

    @OnClick(R.id.rightIconView)
    public void onSaveImage() {
        if (bCanSave) {
            // The dialog and its listener are created on the first tap and reused afterwards.
            if (imagePreviewBottomDialog == null) {
                imagePreviewBottomDialog = ImagePreviewBottomDialog.newInstance(this).setItemClickListener(new ImagePreviewBottomDialog.ItemClickListener() {
                    @Override
                    public void onConfirm() {
                        // The "http" prefix also matches "https" addresses; anything else is
                        // treated as a file path.
                        if (imageUrl.startsWith("http")) {
                            saveNetImage();
                        } else {
                            // For a name of "photo", this gives the saved-image folder, a
                            // separator and "photo.jpg".
                            String filePath = FileUtils.getSavedImageFileDir() + File.separator + fileName + ".jpg";
                            boolean bCopied = FileUtils.copyFile(imageUrl, filePath);
                            if (bCopied) {
                                // The toast appears only when the copy succeeds; a failed copy
                                // shows nothing.
                                ToastHelper.warningWithicon(getString(R.string.toast_saved_to_the_folowing_catalog) + filePath);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling closes the whole preview, not just the dialog.
                        finish();
                    }
                });
            }
            imagePreviewBottomDialog.showLabelsBottomDialog();
        } else {
            finish();
        }
    }

    private void saveNetImage() {
        // Glide loads the bitmap asynchronously, and the file is written only once onResourceReady
        // delivers it.
        Glide.with(this).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                saveImage(resource);
            }
        });
    }

    private void saveImage(Bitmap resource) {
        // Uses the same folder and file name as the copy branch, so both kinds of source end up at
        // one predictable path.
        boolean bSaved = FileUtils.saveBitmapAsFile(FileUtils.getSavedImageFileDir(), fileName + ".jpg", resource);
        if (bSaved) {
            String filePath = FileUtils.getSavedImageFileDir() + File.separator + fileName + ".jpg";
            ToastHelper.warningWithicon(getString(R.string.toast_saved_to_the_folowing_catalog) + filePath);
        }
    }

    public static void startImagePreviewActivity(Context context, String imageUrl, String fileName) {
        // Saving is allowed by default.
        startImagePreviewActivity(context, imageUrl, fileName, true);
    }

    public static void startImagePreviewActivity(Context context, String imageUrl, String fileName, boolean bCanSave) {
        context.startActivity(new Intent(context, ImagePreviewActivity.class)
                .putExtra(START_ACTIVITY_INTENT, imageUrl)
                .putExtra(START_ACTIVITY_INTENT_FILE_NAME, fileName)
                .putExtra(START_ACTIVITY_INTENT_CAN_SAVE, bCanSave));
    }
}
