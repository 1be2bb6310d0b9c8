/*
 * Binds SecurityActivity's two password EditTexts into its fields and attaches a debouncing click
 * listener to the submit row, which calls onViewClicked with no arguments. unbind reverses both
 * steps and throws if called twice.
 */
package com.cj.dropshipping.general.activity.main.mine;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class SecurityActivity_ViewBinding implements Unbinder {
  private SecurityActivity target;

  private View llSubmit;

  @UiThread
  public SecurityActivity_ViewBinding(SecurityActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityActivity_ViewBinding(final SecurityActivity target, View source) {
    this.target = target;

    View view;
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPasswordconfirm = Utils.findRequiredViewAsType(source, R.id.et_passwordconfirm, "field 'etPasswordconfirm'", EditText.class);
    // The submit row is kept in llSubmit only so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.ll_submit, "method 'onViewClicked'");
    llSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail at the check above.
    this.target = null;

    target.etPassword = null;
    target.etPasswordconfirm = null;

    llSubmit.setOnClickListener(null);
    llSubmit = null;
  }
}
