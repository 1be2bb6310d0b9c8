/*
 * Binds MusicSelectActivity's music RecyclerView from a root view, which is the window decor view
 * by default. unbind clears that reference and can run only once.
 */
package com.cj.dropshipping.general.activity.video;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class MusicSelectActivity_ViewBinding implements Unbinder {
    private MusicSelectActivity target;

    @UiThread
    public MusicSelectActivity_ViewBinding(MusicSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MusicSelectActivity_ViewBinding(MusicSelectActivity target, View source) {
        this.target = target;

        // Throws if the layout has no musicRecyclerView or it is not a RecyclerView.
        target.musicRecyclerView = Utils.findRequiredViewAsType(source, R.id.musicRecyclerView, "field 'musicRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MusicSelectActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.musicRecyclerView = null;
    }
}
