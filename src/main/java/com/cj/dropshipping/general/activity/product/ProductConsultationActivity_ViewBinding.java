/*
 * Connects ProductConsultationActivity to its layout. It finds the required input field and wires
 * the send view to onViewClicked through a debouncing click listener. The one-argument constructor
 * searches the activity's decor view. unbind clears the field and the listener, and calling it a
 * second time throws.
 */
package com.cj.dropshipping.general.activity.product;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class ProductConsultationActivity_ViewBinding implements Unbinder {
    private ProductConsultationActivity target;

    /**
     * Kept so unbind can detach the click listener from the send view.
     */
    private View view7f090981;

    @UiThread
    public ProductConsultationActivity_ViewBinding(ProductConsultationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductConsultationActivity_ViewBinding(final ProductConsultationActivity target, View source) {
        this.target = target;

        View view;
        // Fails with the quoted description if the layout has no such view or it is not an
        // EditText.
        target.inputEdit = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'inputEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
        view7f090981 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductConsultationActivity target = this.target;
        // The target is nulled on the first call, which turns a repeated unbind into this
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inputEdit = null;

        view7f090981.setOnClickListener(null);
        view7f090981 = null;
    }
}
