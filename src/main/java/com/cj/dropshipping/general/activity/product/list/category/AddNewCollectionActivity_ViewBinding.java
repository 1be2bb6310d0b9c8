/*
 * Sets the input, clear icon and save button fields of AddNewCollectionActivity and routes save
 * taps to onSave. unbind clears the fields and the listener again.
 */
package com.cj.dropshipping.general.activity.product.list.category;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class AddNewCollectionActivity_ViewBinding implements Unbinder {
    private AddNewCollectionActivity target;
    private View onSaveView;

    @UiThread
    public AddNewCollectionActivity_ViewBinding(AddNewCollectionActivity target) {
        // The decor view is the lookup root, so the layout has to be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddNewCollectionActivity_ViewBinding(final AddNewCollectionActivity target, View source) {
        this.target = target;

        target.categoryInputView = Utils.findRequiredViewAsType(source, R.id.categoryInputView, "field 'categoryInputView'", EditText.class);
        target.clearInputView = Utils.findRequiredViewAsType(source, R.id.clearInputView, "field 'clearInputView'", ImageView.class);
        // A single lookup feeds both the enterView field and the onSave click; the description
        // covers both in any missing-view error.
        View view = Utils.findRequiredView(source, R.id.enterView, "field 'enterView' and method 'onSave'");
        target.enterView = Utils.castView(view, R.id.enterView, "field 'enterView'", TextView.class);
        onSaveView = view;
        // Debounced, so a quick double tap issues only one add request through onSave.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSave();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddNewCollectionActivity target = this.target;
        // Throws when the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.categoryInputView = null;
        target.clearInputView = null;
        target.enterView = null;

        // Clearing the listener releases the captured activity held by the anonymous class.
        onSaveView.setOnClickListener(null);
        onSaveView = null;
    }
}
