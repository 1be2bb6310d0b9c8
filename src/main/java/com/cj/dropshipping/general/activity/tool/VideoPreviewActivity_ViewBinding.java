/*
 * Fills VideoPreviewActivity's textureView field from the layout and clears it on unbind; the
 * one-argument constructor searches from the window's decor view.
 */
package com.cj.dropshipping.general.activity.tool;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;
import com.cj.dropshipping.fuction.video.TextureRenderView;

public class VideoPreviewActivity_ViewBinding implements Unbinder {
    private VideoPreviewActivity target;

    @UiThread
    public VideoPreviewActivity_ViewBinding(VideoPreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoPreviewActivity_ViewBinding(VideoPreviewActivity target, View source) {
        this.target = target;

        // Throws if the layout has no videoPlayView or if that view is not a TextureRenderView.
        target.textureView = Utils.findRequiredViewAsType(source, R.id.videoPlayView, "field 'textureView'", TextureRenderView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoPreviewActivity target = this.target;
        // A second unbind throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textureView = null;

    }
}
