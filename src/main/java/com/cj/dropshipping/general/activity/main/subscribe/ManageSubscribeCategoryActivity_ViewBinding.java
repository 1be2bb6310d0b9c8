/*
 * Finds the manage-category screen's views, stores them in the activity's fields, and routes
 * clicks on the done and back views to onDone and onBack; unbind undoes all of it. The
 * one-argument constructor binds against the window's decor view, so the activity's content view
 * must already be set. The two-argument form accepts any root that holds the listed ids. Each
 * clicked view is kept in its own field so unbind can later detach its listener.
 */
package com.cj.dropshipping.general.activity.main.subscribe;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ManageSubscribeCategoryActivity_ViewBinding implements Unbinder {
  private ManageSubscribeCategoryActivity target;

  private View view7f0802f2;

  private View view7f08030a;

  @UiThread
  public ManageSubscribeCategoryActivity_ViewBinding(
      ManageSubscribeCategoryActivity target) {
    // Delegates with the whole window as the root, so every id looked up below must be present in
    // the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageSubscribeCategoryActivity_ViewBinding(final ManageSubscribeCategoryActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // mismatch fails here instead of leaving a null field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.doneView, "field 'doneView' and method 'onDone'");
    target.doneView = Utils.castView(view, R.id.doneView, "field 'doneView'", TextView.class);
    view7f0802f2 = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself on the
    // main thread, so fast double taps call onDone once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone();
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backView, "method 'onBack'");
    view7f08030a = view;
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
    ManageSubscribeCategoryActivity target = this.target;
    // A second unbind fails loudly instead of dereferencing the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.doneView = null;
    target.titleView = null;

    // The anonymous listeners capture target, so detaching them keeps the activity from staying
    // reachable through these views.
    view7f0802f2.setOnClickListener(null);
    view7f0802f2 = null;
    view7f08030a.setOnClickListener(null);
    view7f08030a = null;
  }
}
