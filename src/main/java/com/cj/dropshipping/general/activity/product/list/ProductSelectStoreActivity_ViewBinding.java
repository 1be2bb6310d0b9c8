/*
 * Sets the two view fields of ProductSelectStoreActivity by looking up their ids under a root
 * view, and clears them again in unbind.
 */
package com.cj.dropshipping.general.activity.product.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class ProductSelectStoreActivity_ViewBinding implements Unbinder {
    private ProductSelectStoreActivity target;

    @UiThread
    public ProductSelectStoreActivity_ViewBinding(ProductSelectStoreActivity target) {
        // With no explicit root, the window's decor view is searched, so the activity's content
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductSelectStoreActivity_ViewBinding(ProductSelectStoreActivity target,
                                                  View source) {
        this.target = target;

        // Throws if the id is missing from the layout or has another type; the quoted text names
        // the field in that error.
        target.storeRecyclerView = Utils.findRequiredViewAsType(source, R.id.storeRecyclerView, "field 'storeRecyclerView'", RecyclerView.class);
        target.appendEmptyView = Utils.findRequiredView(source, R.id.appendEmptyView, "field 'appendEmptyView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductSelectStoreActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.storeRecyclerView = null;
        target.appendEmptyView = null;
    }
}
