/*
 * Wires the btn_link view of a WalletPayoneerAuthGuideActivity to its onViewClicked method through
 * a debouncing click listener. The view is kept so unbind can detach the listener and drop both
 * references.
 */
package com.cj.dropshipping.general.activity.wallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class WalletPayoneerAuthGuideActivity_ViewBinding implements Unbinder {
    private WalletPayoneerAuthGuideActivity target;

    private View view2131296542;

    @UiThread
    public WalletPayoneerAuthGuideActivity_ViewBinding(WalletPayoneerAuthGuideActivity target) {
        // The activity's decor view is the root searched for bound views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletPayoneerAuthGuideActivity_ViewBinding(final WalletPayoneerAuthGuideActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if btn_link is missing; the string only names the binding in
        // that error.
        view = Utils.findRequiredView(source, R.id.btn_link, "method 'onViewClicked'");
        view2131296542 = view;
        // The debouncing listener ignores repeat clicks arriving right after one another, so a
        // double tap triggers one launch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131296542.setOnClickListener(null);
        view2131296542 = null;

    }
}
