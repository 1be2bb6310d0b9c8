/*
 * Binds CommonAliVideoPlayActivity's views. It looks up videoView and backView under a root view,
 * which is the window decor view by default. It then stores the video view in the activity and
 * routes debounced back clicks to OnBackClick. unbind clears both references and can run only
 * once.
 */
package com.cj.dropshipping.general.activity.video;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;
import com.cj.videoplayer.view.VideoView;

public class CommonAliVideoPlayActivity_ViewBinding implements Unbinder {
    private CommonAliVideoPlayActivity target;

    private View view7f0900cb;

    @UiThread
    public CommonAliVideoPlayActivity_ViewBinding(CommonAliVideoPlayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonAliVideoPlayActivity_ViewBinding(final CommonAliVideoPlayActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, so the
        // layout must contain both views.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
        view = Utils.findRequiredView(source, R.id.backView, "method 'OnBackClick'");
        view7f0900cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnBackClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CommonAliVideoPlayActivity target = this.target;
        // Clearing target first makes a second unbind fail instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoView = null;

        view7f0900cb.setOnClickListener(null);
        view7f0900cb = null;
    }
}
