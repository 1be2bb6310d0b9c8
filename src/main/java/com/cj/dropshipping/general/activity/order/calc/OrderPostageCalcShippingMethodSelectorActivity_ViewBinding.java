/*
 * Binds the shipping method selector's confirm view, confirm button and recycler view to its
 * fields. It wires both confirm controls to the same onConfirmClick and clears everything again in
 * unbind. The binding order differs from the field order in the activity but does not matter,
 * since each lookup is independent.
 */
package com.cj.dropshipping.general.activity.order.calc;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class OrderPostageCalcShippingMethodSelectorActivity_ViewBinding implements Unbinder {
    private OrderPostageCalcShippingMethodSelectorActivity target;

    /**
     * The two clickable views are kept here so unbind can remove their listeners after the
     * target's fields are nulled.
     */
    private View enterViewView;
    private View btnConfirmView;

    @UiThread
    public OrderPostageCalcShippingMethodSelectorActivity_ViewBinding(OrderPostageCalcShippingMethodSelectorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderPostageCalcShippingMethodSelectorActivity_ViewBinding(final OrderPostageCalcShippingMethodSelectorActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with its description string if the layout lacks the id, so the layout
        // must contain enterView, btn_confirm and recyclerView.
        view = Utils.findRequiredView(source, R.id.enterView, "field 'enterView' and method 'onConfirmClick'");
        target.enterView = Utils.castView(view, R.id.enterView, "field 'enterView'", TextView.class);
        enterViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onConfirmClick'");
        target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
        btnConfirmView = view;
        // A second listener instance for the button; both listeners call onConfirmClick, and each
        // filters rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmClick();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderPostageCalcShippingMethodSelectorActivity target = this.target;
        // Unbinding twice throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.enterView = null;
        target.btn_confirm = null;
        target.recyclerView = null;

        enterViewView.setOnClickListener(null);
        enterViewView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
