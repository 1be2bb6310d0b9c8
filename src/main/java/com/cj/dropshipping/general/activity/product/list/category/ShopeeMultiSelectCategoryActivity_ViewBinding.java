/*
 * Connects ShopeeMultiSelectCategoryActivity to its layout: the constructor looks up titleView and
 * baseLayout and routes clicks on backView to onBack, and unbind reverses all of it. The
 * one-argument constructor searches the activity's window decor view.
 */
package com.cj.dropshipping.general.activity.product.list.category;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class ShopeeMultiSelectCategoryActivity_ViewBinding implements Unbinder {
    private ShopeeMultiSelectCategoryActivity target;

    /**
     * Kept so unbind can remove the click listener from the back view.
     */
    private View view7f0900cb;

    @UiThread
    public ShopeeMultiSelectCategoryActivity_ViewBinding(ShopeeMultiSelectCategoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopeeMultiSelectCategoryActivity_ViewBinding(final ShopeeMultiSelectCategoryActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has the wrong type, so the
        // layout must hold all three ids.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
        target.baseLayout = Utils.findRequiredViewAsType(source, R.id.baseLayout, "field 'baseLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.backView, "method 'onBack'");
        view7f0900cb = view;
        // The debouncing listener drops a click that arrives right after another, so a quick
        // double tap pops one page rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopeeMultiSelectCategoryActivity target = this.target;
        // A second unbind fails instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.baseLayout = null;

        view7f0900cb.setOnClickListener(null);
        view7f0900cb = null;
    }
}
