// Stand-in for Matisse (com.zhihu.matisse.SelectionCreator): describes one selection and starts the
// picker. The picker here is the system's (ACTION_GET_CONTENT for the chosen mime types, several
// items when more than one may be picked), with the camera offered next to it when capture is on;
// look-and-feel options (theme, grid, thumbnails, counters, orientation, image engine) belong to
// Matisse's own screen and have no counterpart in the system picker.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.Set;

public final class SelectionCreator {

    private final Activity activity;
    private final Set<MimeType> mimeTypes;
    private int maxSelectable = 1;
    private boolean capture;
    private CaptureStrategy captureStrategy;

    SelectionCreator(Activity activity, Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        this.activity = activity;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        if (maxSelectable < 1) {
            throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
        }
        this.maxSelectable = maxSelectable;
        return this;
    }

    /** Separate limits for images and videos; the picker allows their sum. */
    public SelectionCreator maxSelectablePerMediaType(int maxImageSelectable, int maxVideoSelectable) {
        if (maxImageSelectable < 1 || maxVideoSelectable < 1) {
            throw new IllegalArgumentException("max selectable must be greater than or equal to one");
        }
        this.maxSelectable = maxImageSelectable + maxVideoSelectable;
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        this.capture = enable;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        this.captureStrategy = captureStrategy;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        if (scale <= 0f || scale > 1f) {
            throw new IllegalArgumentException("Thumbnail scale must be between (0.0, 1.0]");
        }
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        return this;
    }

    public SelectionCreator spanCount(int spanCount) {
        if (spanCount < 1) {
            throw new IllegalArgumentException("spanCount cannot be less than 1");
        }
        return this;
    }

    public SelectionCreator theme(int themeId) {
        return this;
    }

    /** Opens the picker; the picked items come back to the activity's onActivityResult. */
    public void forResult(int requestCode) {
        activity.startActivityForResult(buildIntent(), requestCode);
    }

    /**
     * Hands the selection to the CJ video flow, whose own screen (started next by the caller)
     * opens the picker; nothing is opened here, so the user sees one picker.
     */
    public void startCJActivity() {
        Matisse.lastMaxSelectable = maxSelectable;
        Matisse.pendingCaptureFile = null;
    }

    private Intent buildIntent() {
        Matisse.lastMaxSelectable = maxSelectable;
        Matisse.pendingCaptureFile = null;
        String[] types = new String[mimeTypes.size()];
        int i = 0;
        for (MimeType mimeType : mimeTypes) {
            types[i++] = mimeType.toString();
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(types.length == 1 ? types[0] : "*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, types)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        Intent camera = capture ? cameraIntent() : null;
        if (camera == null) {
            return pick;
        }
        return Intent.createChooser(pick, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
    }

    /** A camera Intent writing to a new file shared through the strategy's FileProvider, or null. */
    private Intent cameraIntent() {
        if (captureStrategy == null) {
            throw new IllegalStateException("Don't forget to set CaptureStrategy.");
        }
        File directory = captureStrategy.isPublic
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                : activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (directory == null) {
            directory = new File(activity.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!directory.exists() && !directory.mkdirs()) {
            return null;
        }
        File file = new File(directory, "JPEG_" + System.currentTimeMillis() + ".jpg");
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(activity, captureStrategy.authority, file);
        } catch (IllegalArgumentException e) {
            // No FileProvider with this authority covers the folder: the picker opens without camera.
            return null;
        }
        Matisse.pendingCaptureFile = file;
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
