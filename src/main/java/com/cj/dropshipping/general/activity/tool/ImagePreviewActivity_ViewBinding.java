/*
 * Connects ImagePreviewActivity to its layout: it fills the activity's previewImageView field and
 * routes taps on two views to the activity's onSaveImage and onBackViewClicked methods. The
 * constructor does all lookups at once, so the views must already be in the hierarchy it searches.
 * unbind reverses this: it clears the field, detaches both listeners and drops its own reference.
 * unbind works only once; a second call throws.
 */
package com.cj.dropshipping.general.activity.tool;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;
import com.github.chrisbanes.photoview.PhotoView;

public class ImagePreviewActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind uses that null to tell that the bindings were already cleared.
     */
    private ImagePreviewActivity target;

    /**
     * Both clicked views are kept only so that unbind can remove their listeners.
     */
    private View rightIconClickView;
    private View backIconClickView;

    @UiThread
    public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target) {
        // Searches the whole window, starting from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImagePreviewActivity_ViewBinding(final ImagePreviewActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no previewImageView or rightIconView; the description names the
        // field or the click method for that error.
        target.previewImageView = Utils.findRequiredViewAsType(source, R.id.previewImageView, "field 'previewImageView'", PhotoView.class);
        view = Utils.findRequiredView(source, R.id.rightIconView, "method 'onSaveImage'");
        rightIconClickView = view;
        // Tapping the right icon saves the image; the debouncing listener ignores taps that arrive
        // in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveImage();
            }
        });
        // The back view follows the same debounced pattern but calls onBackViewClicked.
        view = Utils.findRequiredView(source, R.id.ImageBackView, "method 'onBackViewClicked'");
        backIconClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ImagePreviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.previewImageView = null;

        // Removing the listeners means the views no longer hold the anonymous classes, which
        // capture the activity.
        rightIconClickView.setOnClickListener(null);
        rightIconClickView = null;
        backIconClickView.setOnClickListener(null);
        backIconClickView = null;
    }
}
