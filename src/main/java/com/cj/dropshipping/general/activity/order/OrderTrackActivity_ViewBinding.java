/*
 * Butter Knife binding for OrderTrackActivity: the constructor looks up each bound view by id
 * under a root view and assigns it to the activity's field, and unbind clears those fields again.
 * One binding serves one activity and can be unbound only once.
 */
package com.cj.dropshipping.general.activity.order;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class OrderTrackActivity_ViewBinding implements Unbinder {
  private OrderTrackActivity target;

  @UiThread
  public OrderTrackActivity_ViewBinding(OrderTrackActivity target) {
    // With no root given, the lookup starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTrackActivity_ViewBinding(OrderTrackActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing view or a wrong type fails at once with a message
    // naming the field.
    target.trackRightRecyclerView = Utils.findRequiredViewAsType(source, R.id.trackRightRecyclerView, "field 'trackRightRecyclerView'", RecyclerView.class);
    target.trackLeftRecyclerView = Utils.findRequiredViewAsType(source, R.id.trackLeftRecyclerView, "field 'trackLeftRecyclerView'", RecyclerView.class);
    target.pScrollView = Utils.findRequiredViewAsType(source, R.id.pScrollView, "field 'pScrollView'", HorizontalScrollView.class);
    target.totalScrollView = Utils.findRequiredViewAsType(source, R.id.totalScrollView, "field 'totalScrollView'", HorizontalScrollView.class);
    target.headScrollView = Utils.findRequiredViewAsType(source, R.id.headScrollView, "field 'headScrollView'", HorizontalScrollView.class);
    // benchView and arrowImageView are typed as plain View, so no cast is checked for them.
    target.benchView = Utils.findRequiredView(source, R.id.benchView, "field 'benchView'");
    target.totalLayout = Utils.findRequiredViewAsType(source, R.id.totalLayout, "field 'totalLayout'", RelativeLayout.class);
    target.arrowImageView = Utils.findRequiredView(source, R.id.arrowImageView, "field 'arrowImageView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTrackActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call is caught by the check above.
    this.target = null;

    // These nulls are what the activity's scroll listener checks for before it touches the views.
    target.trackRightRecyclerView = null;
    target.trackLeftRecyclerView = null;
    target.pScrollView = null;
    target.totalScrollView = null;
    target.headScrollView = null;
    target.benchView = null;
    target.totalLayout = null;
    target.arrowImageView = null;
  }
}
