/*
 * Binds the views of SourcingDetailActivity's layout into the activity's fields and wires one
 * click handler, then undoes both in unbind. The constructor looks up each id under the given root
 * view, and ButterKnife's Utils raises an error naming the field if an id is absent or of the
 * wrong type. A click on the product detail layout is forwarded to the activity's goProductDetail
 * through a debouncing listener. unbind clears the stored target first, nulls each bound field and
 * detaches the listener. The one-argument constructor searches from the window's decor view, so it
 * only finds views once the activity's content has been set.
 */
package com.cj.dropshipping.general.activity.main.sourcing;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class SourcingDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets this to null, which marks the binding as
     * cleared.
     */
    private SourcingDetailActivity target;

    /**
     * Holds the view that got the click listener, so unbind can still remove the listener after
     * the target's own field has been nulled.
     */
    private View view7f09062a;

    @UiThread
    public SourcingDetailActivity_ViewBinding(SourcingDetailActivity target) {
        // Uses the window's decor view as the search root, so each id is looked up across the
        // whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SourcingDetailActivity_ViewBinding(final SourcingDetailActivity target, View source) {
        this.target = target;

        View view;
        target.sourcingStatusView = Utils.findRequiredViewAsType(source, R.id.sourcingStatusView, "field 'sourcingStatusView'", TextView.class);
        target.failedReasonView = Utils.findRequiredViewAsType(source, R.id.failedReasonView, "field 'failedReasonView'", TextView.class);
        target.statusIconView = Utils.findRequiredViewAsType(source, R.id.statusIconView, "field 'statusIconView'", ImageView.class);
        // Found as a plain View because both a field and a click method need it; the description
        // string names both in the error raised if the id is absent.
        view = Utils.findRequiredView(source, R.id.productDetailLayout, "field 'productDetailLayout' and method 'goProductDetail'");
        target.productDetailLayout = view;
        view7f09062a = view;
        // The debouncing listener ignores further clicks that arrive right after one is handled,
        // so a quick double tap calls goProductDetail once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goProductDetail();
            }
        });
        target.commentLayout = Utils.findRequiredView(source, R.id.commentLayout, "field 'commentLayout'");
        target.commentRatingBarView = Utils.findRequiredViewAsType(source, R.id.commentRatingBarView, "field 'commentRatingBarView'", RatingBar.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", TextView.class);
        target.failedReasonLayout = Utils.findRequiredView(source, R.id.failedReasonLayout, "field 'failedReasonLayout'");
        target.belowStatusLineView = Utils.findRequiredView(source, R.id.belowStatusLineView, "field 'belowStatusLineView'");
        target.detailContentRecyclerView = Utils.findRequiredViewAsType(source, R.id.detailContentRecyclerView, "field 'detailContentRecyclerView'", RecyclerView.class);
        target.appendLabelView = Utils.findRequiredViewAsType(source, R.id.appendLabelView, "field 'appendLabelView'", TextView.class);
        target.detailImagesRecyclerView = Utils.findRequiredViewAsType(source, R.id.detailImagesRecyclerView, "field 'detailImagesRecyclerView'", RecyclerView.class);
        target.productStatusLayout = Utils.findRequiredViewAsType(source, R.id.productStatusLayout, "field 'productStatusLayout'", ConstraintLayout.class);
        target.productStatusView = Utils.findRequiredViewAsType(source, R.id.productStatusView, "field 'productStatusView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SourcingDetailActivity target = this.target;
        // A second call to unbind stops here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sourcingStatusView = null;
        target.failedReasonView = null;
        target.statusIconView = null;
        target.productDetailLayout = null;
        target.commentLayout = null;
        target.commentRatingBarView = null;
        target.contentView = null;
        target.failedReasonLayout = null;
        target.belowStatusLineView = null;
        target.detailContentRecyclerView = null;
        target.appendLabelView = null;
        target.detailImagesRecyclerView = null;
        target.productStatusLayout = null;
        target.productStatusView = null;

        // Removing the listener drops the anonymous class's reference to the target activity, so
        // the view no longer keeps it reachable.
        view7f09062a.setOnClickListener(null);
        view7f09062a = null;
    }
}
