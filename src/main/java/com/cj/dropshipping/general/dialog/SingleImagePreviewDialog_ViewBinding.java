/*
 * Binds SingleImagePreviewDialog to its layout: the iv_preview view becomes the dialog's
 * previewView and its clicks call onViewClicked; unbind reverses both.
 */
package com.cj.dropshipping.general.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;
import com.github.chrisbanes.photoview.PhotoView;

public class SingleImagePreviewDialog_ViewBinding implements Unbinder {
    private SingleImagePreviewDialog target;

    private View previewView;

    @UiThread
    public SingleImagePreviewDialog_ViewBinding(SingleImagePreviewDialog target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click; castView then fails if the view is not a
        // PhotoView.
        view = Utils.findRequiredView(source, R.id.iv_preview, "field 'previewView' and method 'onViewClicked'");
        target.previewView = Utils.castView(view, R.id.iv_preview, "field 'previewView'", PhotoView.class);
        previewView = view;
        // The debouncing listener ignores a click that arrives right after another, so a double
        // tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SingleImagePreviewDialog target = this.target;
        // Bindings can be cleared once; a second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.previewView = null;

        previewView.setOnClickListener(null);
        previewView = null;
    }
}
