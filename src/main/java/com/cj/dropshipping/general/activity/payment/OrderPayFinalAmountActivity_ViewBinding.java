/*
 * Connects OrderPayFinalAmountActivity to its seven TextViews, looking each one up by id in a
 * source view and storing it in the matching activity field. The one-argument constructor uses the
 * window's decor view as the source, so it needs the content view to be set first. No listeners
 * are attached, so unbind only clears the target and the view fields. unbind works once; a second
 * call throws IllegalStateException.
 */
package com.cj.dropshipping.general.activity.payment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class OrderPayFinalAmountActivity_ViewBinding implements Unbinder {
    private OrderPayFinalAmountActivity target;

    @UiThread
    public OrderPayFinalAmountActivity_ViewBinding(OrderPayFinalAmountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderPayFinalAmountActivity_ViewBinding(OrderPayFinalAmountActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view is not a TextView, naming the failed
        // field in the message, so a missing view in the layout fails here instead of later in
        // initEventAndData.
        target.tvTotalValue = Utils.findRequiredViewAsType(source, R.id.tv_total_value, "field 'tvTotalValue'", TextView.class);
        target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
        target.tvDeductible = Utils.findRequiredViewAsType(source, R.id.tv_deductible, "field 'tvDeductible'", TextView.class);
        target.tvServiceFees = Utils.findRequiredViewAsType(source, R.id.tv_service_fees, "field 'tvServiceFees'", TextView.class);
        target.tvShippingCost = Utils.findRequiredViewAsType(source, R.id.tv_shipping_cost, "field 'tvShippingCost'", TextView.class);
        target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
        target.tv_package_cost = Utils.findRequiredViewAsType(source, R.id.tv_package_cost, "field 'tv_package_cost'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderPayFinalAmountActivity target = this.target;

        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // target is cleared before the fields, so a repeated unbind reaches the null check above
        // and throws.
        this.target = null;
        target.tvTotalValue = null;
        target.tvQuantity = null;
        target.tvDeductible = null;
        target.tvServiceFees = null;
        target.tvShippingCost = null;
        target.tvPayAmount = null;
        target.tv_package_cost = null;
    }
}
