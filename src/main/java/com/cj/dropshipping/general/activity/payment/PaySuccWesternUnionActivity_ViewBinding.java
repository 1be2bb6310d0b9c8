/*
 * Attaches click listeners to the btn_no and btn_yes buttons of PaySuccWesternUnionActivity, both
 * of which call onViewClicked. Each button view is kept in a private field so that unbind can
 * remove its listener. Construct this on the UI thread after the layout exists. Call unbind only
 * once, because a second call throws IllegalStateException.
 */
package com.cj.dropshipping.general.activity.payment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class PaySuccWesternUnionActivity_ViewBinding implements Unbinder {
  private PaySuccWesternUnionActivity target;

  private View view2131296557;

  private View view2131296575;

  @UiThread
  public PaySuccWesternUnionActivity_ViewBinding(PaySuccWesternUnionActivity target) {
    // Searches from the window's decor view, so the buttons are found wherever they sit in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccWesternUnionActivity_ViewBinding(final PaySuccWesternUnionActivity target,
      View source) {
    this.target = target;

    View view;
    // The button is bound for clicks only; the activity has no field for it, so view2131296557 is
    // its only reference here.
    view = Utils.findRequiredView(source, R.id.btn_no, "method 'onViewClicked'");
    view2131296557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets onViewClicked choose between the two buttons by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yes, "method 'onViewClicked'");
    view2131296575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Guards against a second unbind, which would otherwise reach the listener teardown with null
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops their captured reference to the activity, so the buttons no
    // longer keep it reachable.
    view2131296557.setOnClickListener(null);
    view2131296557 = null;
    view2131296575.setOnClickListener(null);
    view2131296575 = null;
  }
}
