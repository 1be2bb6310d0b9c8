/*
 * Connects the add-package view of a PackMethodListActivity to its addConnection method through a
 * debouncing click listener, and unbind removes that listener and drops the references, so the
 * pair must run in order: construct once, unbind once.
 */
package com.cj.dropshipping.general.activity.main.connect;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class PackMethodListActivity_ViewBinding implements Unbinder {
  private PackMethodListActivity target;

  private View addPackageView;

  @UiThread
  public PackMethodListActivity_ViewBinding(PackMethodListActivity target) {
    // Looks up views in the whole window decor view, so the activity's layout must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PackMethodListActivity_ViewBinding(final PackMethodListActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception when the layout has no view with this id, rather than leaving the
    // click wiring silently missing.
    view = Utils.findRequiredView(source, R.id.addPackageView, "method 'addConnection'");
    addPackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addConnection();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PackMethodListActivity target = this.target;
    // The target doubles as a once-only flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Clearing the listener also drops the anonymous listener's hold on the activity.
    addPackageView.setOnClickListener(null);
    addPackageView = null;
  }
}
