/*
 * Gives OrderImportSelectShopActivity its recyclerView from the root view and takes it away again
 * on unbind. With a single field and no handlers, unbinding only nulls that field and this
 * binding's reference to the activity.
 */
package com.cj.dropshipping.general.activity.order.impt;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class OrderImportSelectShopActivity_ViewBinding implements Unbinder {
    private OrderImportSelectShopActivity target;

    @UiThread
    public OrderImportSelectShopActivity_ViewBinding(OrderImportSelectShopActivity target) {
        // Searches the decor view, which needs the layout inflated beforehand.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderImportSelectShopActivity_ViewBinding(final OrderImportSelectShopActivity target, View source) {
        this.target = target;

        // Fails with IllegalStateException when the id is absent or the view is not a
        // RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderImportSelectShopActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
