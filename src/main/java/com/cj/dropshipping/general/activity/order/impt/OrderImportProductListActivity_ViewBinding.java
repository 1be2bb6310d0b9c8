/*
 * Links OrderImportProductListActivity's recyclerView to the RecyclerView found under the root
 * view, and unbind nulls that field. Nothing else is bound and no listener is set, so the unbind
 * step is a guarded single reset.
 */
package com.cj.dropshipping.general.activity.order.impt;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class OrderImportProductListActivity_ViewBinding implements Unbinder {
    private OrderImportProductListActivity target;

    @UiThread
    public OrderImportProductListActivity_ViewBinding(OrderImportProductListActivity target) {
        // Root is the decor view; the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderImportProductListActivity_ViewBinding(final OrderImportProductListActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderImportProductListActivity target = this.target;
        // After the first unbind target is null, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
