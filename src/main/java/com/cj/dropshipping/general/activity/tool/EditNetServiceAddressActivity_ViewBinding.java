/*
 * Connects EditNetServiceAddressActivity's view fields and click handlers to its inflated layout,
 * and releases them again. The constructor looks up each required view by id, casts it and assigns
 * it to the target's field. It keeps each clickable view in a private field so unbind can detach
 * its listener later. DebouncingOnClickListener forwards each click to the matching activity
 * method. unbind nulls the target's fields and listeners, and it throws if called twice.
 */
package com.cj.dropshipping.general.activity.tool;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class EditNetServiceAddressActivity_ViewBinding implements Unbinder {
  private EditNetServiceAddressActivity target;

  /**
   * Kept only so unbind can remove the listener on enterView.
   */
  private View view7f0902ae;

  private View view7f090687;

  private View view7f090196;

  @UiThread
  public EditNetServiceAddressActivity_ViewBinding(EditNetServiceAddressActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNetServiceAddressActivity_ViewBinding(final EditNetServiceAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string goes into the exception thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.enterView, "field 'enterView' and method 'saveMineTestAddress'");
    target.enterView = Utils.castView(view, R.id.enterView, "field 'enterView'", TextView.class);
    view7f0902ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveMineTestAddress();
      }
    });
    target.serviceRecyclerView = Utils.findRequiredViewAsType(source, R.id.serviceRecyclerView, "field 'serviceRecyclerView'", RecyclerView.class);
    target.normalContentView = Utils.findRequiredViewAsType(source, R.id.normalContentView, "field 'normalContentView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.resetConstantsView, "method 'onResetConstants'");
    view7f090687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetConstants();
      }
    });
    view = Utils.findRequiredView(source, R.id.changeTotalView, "method 'onChangeAddress'");
    view7f090196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNetServiceAddressActivity target = this.target;
    // Calling unbind a second time fails fast instead of dereferencing the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enterView = null;
    target.serviceRecyclerView = null;
    target.normalContentView = null;

    // Removing the listeners stops these views from keeping a reference to the activity.
    view7f0902ae.setOnClickListener(null);
    view7f0902ae = null;
    view7f090687.setOnClickListener(null);
    view7f090687 = null;
    view7f090196.setOnClickListener(null);
    view7f090196 = null;
  }
}
