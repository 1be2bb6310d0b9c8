/*
 * Binds SubscribeProductSearchActivity's views. It assigns normalSearchLayout and wires searchView
 * to onExecute and backView to onBack through debouncing click listeners. It keeps both clickable
 * views so unbind can detach their listeners and drop every reference.
 */
package com.cj.dropshipping.general.activity.main.subscribe.search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class SubscribeProductSearchActivity_ViewBinding implements Unbinder {
  private SubscribeProductSearchActivity target;

  private View searchView;

  private View backView;

  @UiThread
  public SubscribeProductSearchActivity_ViewBinding(SubscribeProductSearchActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribeProductSearchActivity_ViewBinding(final SubscribeProductSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field or method
    // in that error.
    target.normalSearchLayout = Utils.findRequiredView(source, R.id.normalSearchLayout, "field 'normalSearchLayout'");
    view = Utils.findRequiredView(source, R.id.searchView, "method 'onExecute'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExecute();
      }
    });
    view = Utils.findRequiredView(source, R.id.backView, "method 'onBack'");
    backView = view;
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
    SubscribeProductSearchActivity target = this.target;
    // A second unbind fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.normalSearchLayout = null;

    searchView.setOnClickListener(null);
    searchView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
