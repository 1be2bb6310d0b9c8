/*
 * Binds the views of LazadaMultiSelectCategoryActivity by id and wires clicks on the back view to
 * its onBack method. The one-argument constructor binds against the activity window's decor view,
 * so it must run after the content view is set. unbind then clears the bound fields and the click
 * listener, and it may be called only once.
 */
package com.cj.dropshipping.general.activity.product.list.category;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class LazadaMultiSelectCategoryActivity_ViewBinding implements Unbinder {
    private LazadaMultiSelectCategoryActivity target;

    /**
     * Keeps the back view so that unbind can detach its listener, because the activity holds no
     * field for this view.
     */
    private View view7f0900cb;

    @UiThread
    public LazadaMultiSelectCategoryActivity_ViewBinding(LazadaMultiSelectCategoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LazadaMultiSelectCategoryActivity_ViewBinding(final LazadaMultiSelectCategoryActivity target, View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
        target.baseLayout = Utils.findRequiredViewAsType(source, R.id.baseLayout, "field 'baseLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.backView, "method 'onBack'");
        view7f0900cb = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a double tap triggers onBack
        // only once.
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
        LazadaMultiSelectCategoryActivity target = this.target;
        // A second unbind finds target already null and throws here rather than touching released
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.baseLayout = null;

        view7f0900cb.setOnClickListener(null);
        view7f0900cb = null;
    }
}
