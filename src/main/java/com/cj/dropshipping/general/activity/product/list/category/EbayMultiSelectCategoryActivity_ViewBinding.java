/*
 * Connects EbayMultiSelectCategoryActivity to its layout: it looks up the title and container
 * views by id and makes a tap on backView call onBack. unbind undoes all of it.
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

public class EbayMultiSelectCategoryActivity_ViewBinding implements Unbinder {

    private EbayMultiSelectCategoryActivity target;

    /**
     * Kept so unbind can remove the back button's listener.
     */
    private View view2131296459;

    @UiThread
    public EbayMultiSelectCategoryActivity_ViewBinding(EbayMultiSelectCategoryActivity target) {
        // Binds against the window's decor view, so the activity's content must already be set or
        // the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EbayMultiSelectCategoryActivity_ViewBinding(final EbayMultiSelectCategoryActivity target, View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
        target.baseLayout = Utils.findRequiredViewAsType(source, R.id.baseLayout, "field 'baseLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.backView, "method 'onBack'");
        view2131296459 = view;
        // DebouncingOnClickListener drops taps that arrive while a previous click is still being
        // handled, so a quick double tap does not pop two levels.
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
        EbayMultiSelectCategoryActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.baseLayout = null;

        view2131296459.setOnClickListener(null);
        view2131296459 = null;
    }
}
