/*
 * Binds ManageSubscribeActivity's views from a root view and routes their clicks through debounced
 * listeners to the activity's handlers. The constructor sets the activity's four TextView fields
 * and remembers each clickable view. unbind later uses those to remove the listeners and null the
 * activity's fields. Only one unbind is allowed per binding.
 */
package com.cj.dropshipping.general.activity.main.subscribe;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class ManageSubscribeActivity_ViewBinding implements Unbinder {
  private ManageSubscribeActivity target;

  private View cancelSubscribeClick;
  private View confirmSubscribeClick;
  private View doneClick;
  private View backClick;

  @UiThread
  public ManageSubscribeActivity_ViewBinding(ManageSubscribeActivity target) {
    // This overload uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageSubscribeActivity_ViewBinding(final ManageSubscribeActivity target, View source) {
    this.target = target;

    View view;
    // The cancel and confirm views share one handler, which tells them apart by the clicked view's
    // id.
    view = Utils.findRequiredView(source, R.id.cancelSubscribeView, "field 'cancelSubscribeView' and method 'onChangeSubscribeStatus'");
    target.cancelSubscribeView = Utils.castView(view, R.id.cancelSubscribeView, "field 'cancelSubscribeView'", TextView.class);
    cancelSubscribeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onChangeSubscribeStatus(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmSubscribeView, "field 'confirmSubscribeView' and method 'onChangeSubscribeStatus'");
    target.confirmSubscribeView = Utils.castView(view, R.id.confirmSubscribeView, "field 'confirmSubscribeView'", TextView.class);
    confirmSubscribeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onChangeSubscribeStatus(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.doneView, "field 'doneView' and method 'onDone'");
    target.doneView = Utils.castView(view, R.id.doneView, "field 'doneView'", TextView.class);
    doneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDone();
      }
    });
    // titleView is only looked up and cast; it gets no click listener.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    // backView has no field in the activity; only its click is bound, and the view is kept here
    // for unbind.
    view = Utils.findRequiredView(source, R.id.backView, "method 'onBack'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageSubscribeActivity target = this.target;
    // A second unbind throws, since the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelSubscribeView = null;
    target.confirmSubscribeView = null;
    target.doneView = null;
    target.titleView = null;

    // Each stored clickable view loses its listener and is then released, so the debounced
    // handlers no longer hold the activity.
    cancelSubscribeClick.setOnClickListener(null);
    cancelSubscribeClick = null;
    confirmSubscribeClick.setOnClickListener(null);
    confirmSubscribeClick = null;
    doneClick.setOnClickListener(null);
    doneClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
  }
}
