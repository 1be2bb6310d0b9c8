/*
 * Binds OriginWebViewActivity's return and close buttons in the same way. The constructor finds
 * both views in source and sets debounced clicks that call onReturn and onClose. unbind detaches
 * the listeners and throws IllegalStateException if it is called again.
 */
package com.cj.dropshipping.general.activity.web;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class OriginWebViewActivity_ViewBinding implements Unbinder {
  private OriginWebViewActivity target;

  private View returnViewView;

  private View closeViewView;

  @UiThread
  public OriginWebViewActivity_ViewBinding(OriginWebViewActivity target) {
    // Uses the window's whole decor view as the place to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OriginWebViewActivity_ViewBinding(final OriginWebViewActivity target, View source) {
    this.target = target;

    View view;
    // Neither view is stored in an activity field; the views are kept only so unbind can remove
    // their listeners.
    view = Utils.findRequiredView(source, R.id.returnView, "method 'onReturn'");
    returnViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturn();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeView, "method 'onClose'");
    closeViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OriginWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    returnViewView.setOnClickListener(null);
    returnViewView = null;
    closeViewView.setOnClickListener(null);
    closeViewView = null;
  }
}
