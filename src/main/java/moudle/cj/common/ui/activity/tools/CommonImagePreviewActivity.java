/*
 * Shows one image whose location comes from the start intent, loaded into a zoomable PhotoView.
 * Tapping the surrounding area closes the screen. Tapping the image opens a bottom dialog to save
 * it, or closes the screen when saving is disabled. On confirm, locations starting with "http" are
 * downloaded as a bitmap with Glide and written out as JPEG; other locations are copied as a file.
 * Both paths save as fileName plus ".jpg" in the saved-image folder and show a toast with the full
 * path.
 */
package moudle.cj.common.ui.activity.tools;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cj.common.R;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;

import moudle.cj.common.base.activity.BaseCenterActivity;
import moudle.cj.common.ui.dialog.ImagePreviewBottomDialog;
import moudle.cj.common.utils.CommonFileUtils;
import moudle.cj.common.utils.ImageLoader;
import moudle.cj.common.utils.MathUtils;

/**
 * 查看图片
 */
public class CommonImagePreviewActivity extends BaseCenterActivity {
    PhotoView previewImageView;//照片预览控件
    private View normalContentView;//普通内容显示区域
    private String imageUrl;
    private String fileName;//图片名称
    private boolean bCanSave;//是否可以保存
    private ImagePreviewBottomDialog imagePreviewBottomDialog;//对话框

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    @Override
    protected void initEventAndData() {
        initViews();
        // The extra may be a URL or a local file path; which one decides how the image is saved
        // later.
        imageUrl = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        // Saving is allowed unless the caller passes false, under ImagePreviewActivity's key.
        bCanSave = getIntent().getBooleanExtra("START_ACTIVITY_INTENT_CAN_SAVE", true);
        // With no image location there is nothing to show, so the screen closes before any
        // loading.
        if (TextUtils.isEmpty(imageUrl)) {
            finish();
            return;
        }
        // fileName is only assigned here, so each launch saves under a new value from
        // MathUtils.getUUID.
        if (TextUtils.isEmpty(fileName)) {
            fileName = MathUtils.getUUID();
        }
        ImageLoader.loadUnknownTypeImage(this, imageUrl, previewImageView, true);
    }


    /**
     * 初始化控件
     */
    private void initViews() {
        previewImageView = findViewById(R.id.previewImageView);
        normalContentView = findViewById(R.id.normalContentView);

        // Tapping the area outside the photo closes the screen, while tapping the photo itself
        // starts the save flow.
        normalContentView.setOnClickListener(v -> onBackViewClicked());

        previewImageView.setOnClickListener(v -> onSaveImage());

    }

    /**
     * 返回按钮点击
     */
    public void onBackViewClicked() {
        finish();
    }

    /**
     * 保存图片
     */
    public void onSaveImage() {
        if (bCanSave) {
            // The dialog is built once and reused on later taps; its listener reads imageUrl and
            // fileName when confirm is clicked.
            if (imagePreviewBottomDialog == null) {
                imagePreviewBottomDialog = ImagePreviewBottomDialog.newInstance(CommonImagePreviewActivity.this)
                        .setItemClickListener(new ImagePreviewBottomDialog.ItemClickListener() {
                            @Override
                            public void onConfirm() {
                                // The prefix check also matches "https". Anything else is treated
                                // as a local path and copied; a failed copy shows no message.
                                if (imageUrl.startsWith("http")) {
                                    saveNetImage();
                                } else {
                                    String allPath = CommonFileUtils.getSavedImageFileDir(CommonImagePreviewActivity.this) + File.separator + fileName + ".jpg";
                                    boolean bSuccess = CommonFileUtils.copyFile(imageUrl, allPath);
                                    if (bSuccess) {
                                        Toast.makeText(CommonImagePreviewActivity.this, getString(R.string.toast_saved_to_the_folowing_catalog) + allPath, Toast.LENGTH_SHORT).show();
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
            // When the caller disabled saving, tapping the image just closes the screen.
            finish();
        }
    }

    /**
     * 保存网络图片
     */
    private void saveNetImage() {
        // The download runs asynchronously and only the success callback is overridden, so a
        // failed download shows no message.
        Glide.with(this)
                .asBitmap()
                .load(imageUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        saveImage(resource);
                    }
                });

    }

    /**
     * 将Bitmap保存成图片
     */
    private void saveImage(Bitmap bitmap) {
        // The directory is looked up again to build the path shown in the toast, so the saved name
        // and the shown name stay the same fileName.jpg.
        String fileDir = CommonFileUtils.getSavedImageFileDir(this);
        boolean bSuccess = CommonFileUtils.saveBitmapAsFile(fileDir, fileName + ".jpg", bitmap);
        if (bSuccess) {
            String allPath = CommonFileUtils.getSavedImageFileDir(this) + File.separator + fileName + ".jpg";
            Toast.makeText(this, getString(R.string.toast_saved_to_the_folowing_catalog) + allPath, Toast.LENGTH_SHORT).show();
        }
    }


}
