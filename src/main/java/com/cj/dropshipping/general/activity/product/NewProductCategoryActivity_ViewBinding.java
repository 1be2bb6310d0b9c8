/*
 * Binds NewProductCategoryActivity's two RecyclerViews with ButterKnife: the constructor looks
 * each one up by id and stores it in the activity's field, and unbind clears both fields and the
 * held target, so the binding is good for one unbind.
 */
package com.cj.dropshipping.general.activity.product;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class NewProductCategoryActivity_ViewBinding implements Unbinder {
    private NewProductCategoryActivity target;

    @UiThread
    public NewProductCategoryActivity_ViewBinding(NewProductCategoryActivity target) {
        // The one-argument form searches the whole window, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewProductCategoryActivity_ViewBinding(final NewProductCategoryActivity target, View source) {
        this.target = target;

        target.categoryTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.categoryTypeRecyclerView, "field 'categoryTypeRecyclerView'", RecyclerView.class);
        target.typeSortRecyclerView = Utils.findRequiredViewAsType(source, R.id.typeSortRecyclerView, "field 'typeSortRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewProductCategoryActivity target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.categoryTypeRecyclerView = null;
        target.typeSortRecyclerView = null;
    }
}
