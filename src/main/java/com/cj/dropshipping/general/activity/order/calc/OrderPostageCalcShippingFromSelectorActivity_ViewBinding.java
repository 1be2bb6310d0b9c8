/*
 * Binds the recyclerView of OrderPostageCalcShippingFromSelectorActivity to the RecyclerView with
 * the same id under the root. unbind sets that field back to null. No click or editor listeners
 * exist here, so nothing else needs detaching.
 */
package com.cj.dropshipping.general.activity.order.calc;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class OrderPostageCalcShippingFromSelectorActivity_ViewBinding implements Unbinder {
    private OrderPostageCalcShippingFromSelectorActivity target;

    @UiThread
    public OrderPostageCalcShippingFromSelectorActivity_ViewBinding(OrderPostageCalcShippingFromSelectorActivity target) {
        // Looks under the decor view, so the activity's layout must already be in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderPostageCalcShippingFromSelectorActivity_ViewBinding(final OrderPostageCalcShippingFromSelectorActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderPostageCalcShippingFromSelectorActivity target = this.target;
        // target doubles as the bound flag; a null value means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
