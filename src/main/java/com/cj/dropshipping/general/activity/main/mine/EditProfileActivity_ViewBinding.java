/*
 * Binds the views of EditProfileActivity to its annotated fields and routes taps on the save label
 * to onSave; unbind reverses both.
 */
package com.cj.dropshipping.general.activity.main.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class EditProfileActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind, so a null here marks bindings that are already
     * released.
     */
    private EditProfileActivity target;

    /**
     * Kept so unbind can remove the click listener after the field on the activity has been
     * cleared.
     */
    private View enterViewView;

    @UiThread
    public EditProfileActivity_ViewBinding(EditProfileActivity target) {
        // Uses the window's decor view as the root to search for the views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
        this.target = target;

        View view;
        // Fails with a message naming the field and method if the layout lacks this id; the same
        // view serves as the field and the click target.
        view = Utils.findRequiredView(source, R.id.enterView, "field 'enterView' and method 'onSave'");
        target.enterView = Utils.castView(view, R.id.enterView, "field 'enterView'", TextView.class);
        enterViewView = view;
        // The debouncing listener drops taps that arrive in quick succession, so one tap calls
        // onSave only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSave();
            }
        });
        target.firstInputView = Utils.findRequiredViewAsType(source, R.id.firstInputView, "field 'firstInputView'", EditText.class);
        target.secondInputView = Utils.findRequiredViewAsType(source, R.id.secondInputView, "field 'secondInputView'", EditText.class);
        target.clearFirstInputView = Utils.findRequiredViewAsType(source, R.id.clearFirstInputView, "field 'clearFirstInputView'", ImageView.class);
        target.clearSecondInputView = Utils.findRequiredViewAsType(source, R.id.clearSecondInputView, "field 'clearSecondInputView'", ImageView.class);
        target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
        target.secondInputLayout = Utils.findRequiredViewAsType(source, R.id.secondInputLayout, "field 'secondInputLayout'", LinearLayout.class);
        // Kept as a plain View, so no cast is needed.
        target.secondInputLineView = Utils.findRequiredView(source, R.id.secondInputLineView, "field 'secondInputLineView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        EditProfileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.enterView = null;
        target.firstInputView = null;
        target.secondInputView = null;
        target.clearFirstInputView = null;
        target.clearSecondInputView = null;
        target.errorView = null;
        target.secondInputLayout = null;
        target.secondInputLineView = null;

        // Detaches the save listener so it no longer holds the activity.
        enterViewView.setOnClickListener(null);
        enterViewView = null;
    }
}
