/*
 * Connects the detail activity's fields and click handlers to its layout, and later disconnects
 * them. The constructor looks up each required view by resource ID and assigns it to the matching
 * activity field. It also attaches debounced click listeners that call the activity's handler
 * methods, and keeps the four clicked views in fields so unbind can detach them. unbind clears the
 * activity's fields and those listeners, and succeeds only once per binding.
 */
package com.cj.dropshipping.general.activity.order.zf;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class OrderZFDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private OrderZFDetailActivity target;

    /**
     * Views whose click listeners this binding set, kept only so unbind can remove them.
     */
    private View view7f09012f;
    private View view7f09010e;
    private View view7f09063d;
    private View view7f0905c0;

    @UiThread
    public OrderZFDetailActivity_ViewBinding(OrderZFDetailActivity target) {
        // Uses the window's decor view as the search root, so every ID must be found somewhere in
        // the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderZFDetailActivity_ViewBinding(final OrderZFDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field when the ID is absent or the
        // view has another type, so layout and field types must match.
        target.tv_cj_order_number = Utils.findRequiredViewAsType(source, R.id.tv_cj_order_number, "field 'tv_cj_order_number'", TextView.class);
        target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
        target.tv_quantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tv_quantity'", TextView.class);
        target.tv_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tv_total_amount'", TextView.class);
        target.tv_cj_product_cost = Utils.findRequiredViewAsType(source, R.id.tv_cj_product_cost, "field 'tv_cj_product_cost'", TextView.class);
        target.tv_shipping_method = Utils.findRequiredViewAsType(source, R.id.tv_shipping_method, "field 'tv_shipping_method'", TextView.class);
        target.tv_cj_shipping_cose = Utils.findRequiredViewAsType(source, R.id.tv_cj_shipping_cose, "field 'tv_cj_shipping_cose'", TextView.class);
        target.tv_tracking_number = Utils.findRequiredViewAsType(source, R.id.tv_tracking_number, "field 'tv_tracking_number'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
        target.tv_shipping_info = Utils.findRequiredViewAsType(source, R.id.tv_shipping_info, "field 'tv_shipping_info'", TextView.class);
        target.ll_store = Utils.findRequiredView(source, R.id.ll_store, "field 'll_store'");
        target.ll_tracking_number = Utils.findRequiredView(source, R.id.ll_tracking_number, "field 'll_tracking_number'");
        target.ll_quantity_more = Utils.findRequiredView(source, R.id.ll_quantity_more, "field 'll_quantity_more'");
        target.ll_shipping_info = Utils.findRequiredView(source, R.id.ll_shipping_info, "field 'll_shipping_info'");
        target.ll_shiping_cost = Utils.findRequiredView(source, R.id.ll_shiping_cost, "field 'll_shiping_cost'");
        target.ll_shipping_method = Utils.findRequiredView(source, R.id.ll_shipping_method, "field 'll_shipping_method'");
        target.ll_action = Utils.findRequiredView(source, R.id.ll_action, "field 'll_action'");
        target.btn_dispute = Utils.findRequiredViewAsType(source, R.id.btn_dispute, "field 'btn_dispute'", Button.class);
        target.btn_dispute_review = Utils.findRequiredViewAsType(source, R.id.btn_dispute_review, "field 'btn_dispute_review'", Button.class);
        // The description names the handler method for the error message if the view is missing;
        // the shared local view is reused for each of the four clickable views.
        view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onPayClick'");
        view7f09012f = view;
        // DebouncingOnClickListener drops a second click that arrives before it re-enables itself,
        // so a fast double tap on pay calls onPayClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPayClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
        view7f09010e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.productStatusLayout, "method 'onProductStatusActivity'");
        view7f09063d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProductStatusActivity();
            }
        });
        view = Utils.findRequiredView(source, R.id.orderLogImageView, "method 'onShowOrderLog'");
        view7f0905c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShowOrderLog();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderZFDetailActivity target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any later use of these fields in the activity meets null.
        target.tv_cj_order_number = null;
        target.tv_store_name = null;
        target.tv_quantity = null;
        target.tv_total_amount = null;
        target.tv_cj_product_cost = null;
        target.tv_shipping_method = null;
        target.tv_cj_shipping_cose = null;
        target.tv_tracking_number = null;
        target.tv_status = null;
        target.tv_weight = null;
        target.tv_shipping_info = null;
        target.ll_store = null;
        target.ll_tracking_number = null;
        target.ll_quantity_more = null;
        target.ll_shipping_info = null;
        target.ll_shiping_cost = null;
        target.ll_shipping_method = null;
        target.ll_action = null;
        target.btn_dispute = null;
        target.btn_dispute_review = null;

        // Removing the listeners stops clicks from reaching an activity that is no longer bound.
        view7f09012f.setOnClickListener(null);
        view7f09012f = null;
        view7f09010e.setOnClickListener(null);
        view7f09010e = null;
        view7f09063d.setOnClickListener(null);
        view7f09063d = null;
        view7f0905c0.setOnClickListener(null);
        view7f0905c0 = null;
    }
}
