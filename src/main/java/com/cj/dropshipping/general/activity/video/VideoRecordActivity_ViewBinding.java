/*
 * Connects VideoRecordActivity's view fields and click handlers to its layout, and undoes the
 * connection on unbind. The constructor looks up each required view by id under the given root,
 * which is the window's decor view when none is passed. It fills the five view fields and gives
 * each of the six clickable ids a debouncing listener that calls the matching activity method. The
 * clickable views are kept only so that unbind can detach their listeners. Unbind works once, and
 * a second call throws IllegalStateException.
 */
package com.cj.dropshipping.general.activity.video;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;
import com.cj.dropshipping.view.video.VideoRecordProgress;

public class VideoRecordActivity_ViewBinding implements Unbinder {
    private VideoRecordActivity target;

    /**
     * Clickable views, held so unbind can remove their listeners.
     */
    private View view7f09068a;
    private View view7f090157;
    private View view7f0900eb;
    private View view7f090713;
    private View view7f090a31;
    private View view7f0900cb;

    @UiThread
    public VideoRecordActivity_ViewBinding(VideoRecordActivity target) {
        // Binds against the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoRecordActivity_ViewBinding(final VideoRecordActivity target, View source) {
        this.target = target;

        View view;
        // Throws when the id is missing or the view has a different type, and puts the quoted text
        // in the message.
        target.mSurfaceview = Utils.findRequiredViewAsType(source, R.id.mSurfaceview, "field 'mSurfaceview'", SurfaceView.class);
        target.recordView = Utils.findRequiredViewAsType(source, R.id.recordView, "field 'recordView'", VideoRecordProgress.class);
        target.nextLayout = Utils.findRequiredViewAsType(source, R.id.nextLayout, "field 'nextLayout'", LinearLayout.class);
        target.recordLayout = Utils.findRequiredViewAsType(source, R.id.recordLayout, "field 'recordLayout'", RelativeLayout.class);
        target.videoPreView = Utils.findRequiredViewAsType(source, R.id.videoPreView, "field 'videoPreView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.reshootLayout, "method 'onReshoot'");
        view7f09068a = view;
        // Clicks that arrive too soon after one that was handled are dropped, so a double tap
        // makes only one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReshoot();
            }
        });
        view = Utils.findRequiredView(source, R.id.cameraReversalLayout, "method 'onCameraReversal'");
        view7f090157 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCameraReversal();
            }
        });
        view = Utils.findRequiredView(source, R.id.bgMusicView, "method 'onBgMusicSelect'");
        view7f0900eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBgMusicSelect();
            }
        });
        view = Utils.findRequiredView(source, R.id.selectVideoLayout, "method 'goSelectVideo'");
        view7f090713 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goSelectVideo();
            }
        });
        view = Utils.findRequiredView(source, R.id.videoNextLayout, "method 'onVideoEdit'");
        view7f090a31 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVideoEdit();
            }
        });
        view = Utils.findRequiredView(source, R.id.backView, "method 'onBack'");
        view7f0900cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoRecordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the rest makes any repeat unbind fail at the null check.
        this.target = null;

        target.mSurfaceview = null;
        target.recordView = null;
        target.nextLayout = null;
        target.recordLayout = null;
        target.videoPreView = null;

        // Each listener captures the activity, so removing it breaks the view's link back to the
        // activity.
        view7f09068a.setOnClickListener(null);
        view7f09068a = null;
        view7f090157.setOnClickListener(null);
        view7f090157 = null;
        view7f0900eb.setOnClickListener(null);
        view7f0900eb = null;
        view7f090713.setOnClickListener(null);
        view7f090713 = null;
        view7f090a31.setOnClickListener(null);
        view7f090a31 = null;
        view7f0900cb.setOnClickListener(null);
        view7f0900cb = null;
    }
}
