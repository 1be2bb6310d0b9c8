/*
 * Assigns OrderDropshippingDisputeTypeChooserActivity's recyclerView from the given root view, and
 * unbind later releases it. Only one view is bound and no handlers are set, so unbind just clears
 * the field and this binding's hold on the activity.
 */
package com.cj.dropshipping.general.activity.order.dropshipping;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class OrderDropshippingDisputeTypeChooserActivity_ViewBinding implements Unbinder {
    private OrderDropshippingDisputeTypeChooserActivity target;

    @UiThread
    public OrderDropshippingDisputeTypeChooserActivity_ViewBinding(OrderDropshippingDisputeTypeChooserActivity target) {
        // The decor view serves as the root, so setContentView must have happened first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDropshippingDisputeTypeChooserActivity_ViewBinding(final OrderDropshippingDisputeTypeChooserActivity target, View source) {
        this.target = target;

        // A missing view or one of another type stops binding with an IllegalStateException.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDropshippingDisputeTypeChooserActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
