/*
 * Connects ProductConsultationReplyDialog to its inflated layout: the constructor finds enterView,
 * edit_input and backView under source, stores the first two in the dialog's fields and makes a
 * backView click call onViewClicked.
 */
package com.cj.dropshipping.general.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class ProductConsultationReplyDialog_ViewBinding implements Unbinder {
    private ProductConsultationReplyDialog target;

    private View backView;

    @UiThread
    public ProductConsultationReplyDialog_ViewBinding(ProductConsultationReplyDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception if the id is absent or has another type,
        // so the layout must contain both views.
        target.enterView = Utils.findRequiredViewAsType(source, R.id.enterView, "field 'enterView'", TextView.class);
        target.editInput = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'editInput'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.backView, "method 'onViewClicked'");
        backView = view;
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
        ProductConsultationReplyDialog target = this.target;
        // A second unbind throws; after the first, the dialog's fields are null and backView no
        // longer responds to clicks.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.enterView = null;
        target.editInput = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
