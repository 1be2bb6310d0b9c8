/*
 * Binds the ApplyServiceProductActivity photo list, confirm button, input field and root layout
 * into its fields. It also routes back-view clicks to onBackClick through a debouncing listener.
 * unbind may be called once; it clears those fields and removes the listener.
 */
package com.cj.dropshipping.general.activity.product.service;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;
import com.cj.dropshipping.view.NoNestedRecyclerView;
import com.google.android.material.textfield.TextInputEditText;

public class ApplyServiceProductActivity_ViewBinding implements Unbinder {
  private ApplyServiceProductActivity target;

  private View backView;

  @UiThread
  public ApplyServiceProductActivity_ViewBinding(ApplyServiceProductActivity target) {
    // Searches from the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyServiceProductActivity_ViewBinding(final ApplyServiceProductActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so layout mismatches
    // fail at bind time.
    target.rvPhotoList = Utils.findRequiredViewAsType(source, R.id.rv_photo_list, "field 'rvPhotoList'", NoNestedRecyclerView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirmBtn, "field 'confirmBtn'", Button.class);
    target.inputEdit = Utils.findRequiredViewAsType(source, R.id.inputEdit, "field 'inputEdit'", TextInputEditText.class);
    target.normalContentView = Utils.findRequiredViewAsType(source, R.id.normalContentView, "field 'normalContentView'", RelativeLayout.class);
    // The back view is kept only in this binder, so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.backView, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyServiceProductActivity target = this.target;
    // Clearing the target first makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPhotoList = null;
    target.confirmBtn = null;
    target.inputEdit = null;
    target.normalContentView = null;

    // Removing the listener drops its captured reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
