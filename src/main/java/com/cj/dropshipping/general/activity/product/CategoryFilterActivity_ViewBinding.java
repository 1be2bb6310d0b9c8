/*
 * Wires CategoryFilterActivity's annotated fields and click handlers to views under a root view.
 * The constructor looks up each required view by id, assigns it to the activity's package-level
 * fields, and sets debounced click listeners on the reset and confirm buttons that call
 * onResetClick and onConfirmClick. unbind undoes all of this once. A second call throws
 * IllegalStateException because target has been cleared.
 */
package com.cj.dropshipping.general.activity.product;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class CategoryFilterActivity_ViewBinding implements Unbinder {
    private CategoryFilterActivity target;

    /**
     * Button references are kept only so unbind can remove their listeners.
     */
    private View view7f090135;
    private View view7f090111;

    @UiThread
    public CategoryFilterActivity_ViewBinding(CategoryFilterActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set or the lookups fail.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public CategoryFilterActivity_ViewBinding(final CategoryFilterActivity target, View source) {
        this.target = target;

        View view;
        // Butter Knife's findRequiredViewAsType throws if the id is missing or the view is not of
        // the given type, so layout mismatches fail at bind time.
        target.categoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.categoryRecyclerView, "field 'categoryRecyclerView'", RecyclerView.class);
        target.et_money_low = Utils.findRequiredViewAsType(source,R.id.et_money_low,"field 'et_money_low'",EditText.class);
        target.et_money_high = Utils.findRequiredViewAsType(source,R.id.et_money_high,"field 'et_money_high'",EditText.class);
        target.priceLayout = Utils.findRequiredView(source,R.id.priceLayout,"field 'priceLayout'");

        view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onResetClick'");
        view7f090135 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onResetClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onConfirmClick'");
        view7f090111 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CategoryFilterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so any repeat call stops at the check above.
        this.target = null;

        target.categoryRecyclerView = null;
        target.et_money_low = null;
        target.et_money_high = null;
        target.priceLayout = null;
        view7f090135.setOnClickListener(null);
        view7f090135 = null;
        view7f090111.setOnClickListener(null);
        view7f090111 = null;
    }
}
