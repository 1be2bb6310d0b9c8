/*
 * Connects the attribute selector's recycler view and confirm view to its fields and routes
 * confirm clicks to onConfirmClick, then undoes all of it in unbind.
 */
package com.cj.dropshipping.general.activity.order.calc;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class OrderPostageCalcAttributeSelectorActivity_ViewBinding implements Unbinder {
    private OrderPostageCalcAttributeSelectorActivity target;

    /**
     * Kept so unbind can detach the click listener after the field on the target has been cleared.
     */
    private View enterViewView;

    @UiThread
    public OrderPostageCalcAttributeSelectorActivity_ViewBinding(OrderPostageCalcAttributeSelectorActivity target) {
        // Looks up the views under the activity's decor view, so it must run after the content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderPostageCalcAttributeSelectorActivity_ViewBinding(final OrderPostageCalcAttributeSelectorActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.enterView, "field 'enterView' and method 'onConfirmClick'");
        target.enterView = Utils.castView(view, R.id.enterView, "field 'enterView'", TextView.class);
        enterViewView = view;
        // The debouncing listener filters rapid repeat taps, so a quick double tap runs
        // onConfirmClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderPostageCalcAttributeSelectorActivity target = this.target;
        // A second unbind is an error rather than a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.enterView = null;

        enterViewView.setOnClickListener(null);
        enterViewView = null;
    }
}
