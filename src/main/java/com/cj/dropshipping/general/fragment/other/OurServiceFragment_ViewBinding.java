/*
 * Looks up the fragment's RecyclerView in the given root and stores it in recyclerView. A missing
 * id, or a view of another type, throws while binding. unbind clears both the field and the
 * target, so calling it a second time throws.
 */
package com.cj.dropshipping.general.fragment.other;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class OurServiceFragment_ViewBinding implements Unbinder {
    private OurServiceFragment target;

    @UiThread
    public OurServiceFragment_ViewBinding(final OurServiceFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OurServiceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
