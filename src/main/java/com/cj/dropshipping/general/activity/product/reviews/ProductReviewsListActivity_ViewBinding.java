/*
 * Connects ProductReviewsListActivity to its layout by looking up the empty-state image, the
 * empty-state label and the refresh container, and unbind clears those fields again. Each lookup
 * throws if its id is absent or the view has the wrong type.
 */
package com.cj.dropshipping.general.activity.product.reviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class ProductReviewsListActivity_ViewBinding implements Unbinder {
    private ProductReviewsListActivity target;

    @UiThread
    public ProductReviewsListActivity_ViewBinding(ProductReviewsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductReviewsListActivity_ViewBinding(ProductReviewsListActivity target, View source) {
        this.target = target;

        target.emptyImageView = Utils.findRequiredViewAsType(source, R.id.emptyImageView, "field 'emptyImageView'", ImageView.class);
        target.emptyLabelView = Utils.findRequiredViewAsType(source, R.id.emptyLabelView, "field 'emptyLabelView'", TextView.class);
        // The refresh container is bound as a plain View, since the activity only sets its
        // background.
        target.baseRefreshLayout = Utils.findRequiredView(source, R.id.baseRefreshLayout, "field 'baseRefreshLayout'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductReviewsListActivity target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyImageView = null;
        target.emptyLabelView = null;
        target.baseRefreshLayout = null;
    }
}
