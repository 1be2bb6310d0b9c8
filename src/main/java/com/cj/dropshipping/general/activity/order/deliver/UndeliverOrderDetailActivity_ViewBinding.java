/*
 * Connects UndeliverOrderDetailActivity's annotated fields to views in its layout and wires the
 * recipient area's click to onEditAddressInfo. The constructor looks up each view by id under the
 * source view and assigns it into the activity's fields. unbind nulls them all, detaches the
 * listener and throws if it runs twice.
 */
package com.cj.dropshipping.general.activity.order.deliver;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class UndeliverOrderDetailActivity_ViewBinding implements Unbinder {

    /**
     * Activity receiving the views; null after unbind, which marks the bindings as cleared.
     */
    private UndeliverOrderDetailActivity target;
    /**
     * Recipient area view, kept only so unbind can remove its click listener.
     */
    private View                         view7f09066a;

    @UiThread
    public UndeliverOrderDetailActivity_ViewBinding(UndeliverOrderDetailActivity target) {
        // Uses the window's decor view as the search root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UndeliverOrderDetailActivity_ViewBinding(UndeliverOrderDetailActivity target, View source) {
        this.target = target;
        // Each lookup throws, naming the quoted field, if the id is missing under source or the
        // view is not a TextView.
        target.orderNumberView = Utils.findRequiredViewAsType(source, R.id.orderNumberView, "field 'orderNumberView'", TextView.class);
        target.deadlineView = Utils.findRequiredViewAsType(source, R.id.deadlineView, "field 'deadlineView'", TextView.class);
        target.freeView = Utils.findRequiredViewAsType(source, R.id.freeView, "field 'freeView'", TextView.class);
        target.storeOrderNumberView = Utils.findRequiredViewAsType(source, R.id.storeOrderNumberView, "field 'storeOrderNumberView'", TextView.class);
        target.storeLabelView = Utils.findRequiredViewAsType(source, R.id.storeLabelView, "field 'storeLabelView'", TextView.class);
        target.trackNumberView = Utils.findRequiredViewAsType(source, R.id.trackNumberView, "field 'trackNumberView'", TextView.class);
        target.localContactView = Utils.findRequiredViewAsType(source, R.id.localContactView, "field 'localContactView'", TextView.class);
        target.noteLabelView = Utils.findRequiredViewAsType(source, R.id.noteLabelView, "field 'noteLabelView'", TextView.class);
        target.addressDetailView = Utils.findRequiredViewAsType(source, R.id.addressDetailView, "field 'addressDetailView'", TextView.class);
        // These three are declared as plain View, so they are found without a type check or cast.
        target.enterAddressEditImageView = Utils.findRequiredView(source, R.id.enterAddressEditImageView, "field 'enterAddressEditImageView'");
        target.freeLayoutView = Utils.findRequiredView(source, R.id.freeLayoutView, "field 'freeLayoutView'");
        target.freeBelowLineView = Utils.findRequiredView(source, R.id.freeBelowLineView, "field 'freeBelowLineView'");
        // The recipient area is only a click target, not a field.
        view7f09066a = Utils.findRequiredView(source, R.id.recipientInformationLayout, "method 'onEditAddressInfo'");
        // DebouncingOnClickListener drops a repeat tap before the first is handled, so a double
        // tap opens the editor once.
        view7f09066a.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditAddressInfo();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UndeliverOrderDetailActivity target = this.target;
        // A second unbind finds target already null and throws rather than clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.orderNumberView = null;
        target.deadlineView = null;
        target.freeView = null;
        target.storeOrderNumberView = null;
        target.storeLabelView = null;
        target.trackNumberView = null;
        target.localContactView = null;
        target.noteLabelView = null;
        target.addressDetailView = null;
        target.enterAddressEditImageView = null;
        target.freeLayoutView = null;
        target.freeBelowLineView = null;
        // Removing the listener stops the view from keeping the activity reachable after unbind.
        view7f09066a.setOnClickListener(null);
        view7f09066a = null;
    }
}
