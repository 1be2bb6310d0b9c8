/*
 * Binds the recycler view, empty view and add icon of ProductSelectCategoryActivity by id, and
 * sends clicks on the icon to onRightIconClicked. The icon is looked up once and cast to ImageView
 * for the activity's field. The uncast view is also kept here so that unbind can remove its
 * listener after the activity's fields are cleared.
 */
package com.cj.dropshipping.general.activity.product.list.category;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class ProductSelectCategoryActivity_ViewBinding implements Unbinder {
    private ProductSelectCategoryActivity target;

    /**
     * Kept apart from target.rightImageView because unbind nulls the activity's field before
     * clearing the listener.
     */
    private View rightImageView;

    @UiThread
    public ProductSelectCategoryActivity_ViewBinding(ProductSelectCategoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductSelectCategoryActivity_ViewBinding(final ProductSelectCategoryActivity target, View source) {
        this.target = target;

        View view;
        target.storeRecyclerView = Utils.findRequiredViewAsType(source, R.id.storeRecyclerView, "field 'storeRecyclerView'", RecyclerView.class);
        target.appendEmptyView = Utils.findRequiredView(source, R.id.appendEmptyView, "field 'appendEmptyView'");
        // findRequiredView fails with this quoted description if the layout lacks the id.
        view = Utils.findRequiredView(source, R.id.rightImageView, "field 'rightImageView' and method 'onRightIconClicked'");
        target.rightImageView = Utils.castView(view, R.id.rightImageView, "field 'rightImageView'", ImageView.class);
        rightImageView = view;
        // Debouncing stops a quick double tap from opening AddNewCategoryActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRightIconClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductSelectCategoryActivity target = this.target;
        // Calling unbind twice throws here, since target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.storeRecyclerView = null;
        target.appendEmptyView = null;
        target.rightImageView = null;

        rightImageView.setOnClickListener(null);
        rightImageView = null;
    }
}
