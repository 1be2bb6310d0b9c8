/*
 * Connects OrderASServiceViewActivity's recyclerView field to the view with id recyclerView under
 * the given root, and unbind clears it again. No listeners are attached, so unbinding only drops
 * that reference and marks the binding as cleared.
 */
package com.cj.dropshipping.general.activity.order.as;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class OrderASServiceViewActivity_ViewBinding implements Unbinder {
    private OrderASServiceViewActivity target;

    @UiThread
    public OrderASServiceViewActivity_ViewBinding(OrderASServiceViewActivity target) {
        // The decor view is the search root, so the layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderASServiceViewActivity_ViewBinding(final OrderASServiceViewActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderASServiceViewActivity target = this.target;
        // Calling unbind twice fails here, since target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
