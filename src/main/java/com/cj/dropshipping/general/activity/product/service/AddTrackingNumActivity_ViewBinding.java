/*
 * Wires an AddTrackingNumActivity to its inflated layout. The constructor looks up each required
 * view by id and stores it in the activity's fields. It attaches click listeners to the warehouse,
 * dispatch-time and back views, and all three forward the tapped view to the activity's
 * onViewClick. The binder keeps those three clicked views in its own fields so that unbind can
 * remove their listeners later. unbind runs after construction and may be called only once; it
 * clears both the activity's view fields and the listeners.
 */
package com.cj.dropshipping.general.activity.product.service;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;
import com.google.android.material.textfield.TextInputEditText;

public class AddTrackingNumActivity_ViewBinding implements Unbinder {
  private AddTrackingNumActivity target;

  /**
   * Held only so unbind can detach its click listener; the activity's own field holds the same
   * view cast to TextInputEditText.
   */
  private View warehouseEditView;

  private View dispatchTimeEditView;

  private View backView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found.
   */
  @UiThread
  public AddTrackingNumActivity_ViewBinding(AddTrackingNumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTrackingNumActivity_ViewBinding(final AddTrackingNumActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view is not of the requested type, so a
    // layout change that drops or retypes one of these views fails at bind time rather than at
    // first use.
    target.shippingLabelNameEdit = Utils.findRequiredViewAsType(source, R.id.shippingLabelNameEdit, "field 'shippingLabelNameEdit'", TextInputEditText.class);
    target.trackingNoEdit = Utils.findRequiredViewAsType(source, R.id.trackingNoEdit, "field 'trackingNoEdit'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.warehouseEdit, "field 'warehouseEdit' and method 'onViewClick'");
    target.warehouseEdit = Utils.castView(view, R.id.warehouseEdit, "field 'warehouseEdit'", TextInputEditText.class);
    warehouseEditView = view;
    // The debouncing listener ignores repeat clicks that follow one another very quickly, so a
    // fast double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.quantityEdit = Utils.findRequiredViewAsType(source, R.id.quantityEdit, "field 'quantityEdit'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.dispatchTimeEdit, "field 'dispatchTimeEdit' and method 'onViewClick'");
    target.dispatchTimeEdit = Utils.castView(view, R.id.dispatchTimeEdit, "field 'dispatchTimeEdit'", TextInputEditText.class);
    dispatchTimeEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.feeTipsView = Utils.findRequiredViewAsType(source, R.id.feeTipsView, "field 'feeTipsView'", TextView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirmBtn, "field 'confirmBtn'", Button.class);
    target.serviceChargeLayout = Utils.findRequiredViewAsType(source, R.id.serviceChargeLayout, "field 'serviceChargeLayout'", LinearLayout.class);
    target.normalContentView = Utils.findRequiredViewAsType(source, R.id.normalContentView, "field 'normalContentView'", RelativeLayout.class);
    // The back view is bound only for its click; it is not stored into any field of the activity.
    view = Utils.findRequiredView(source, R.id.backView, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTrackingNumActivity target = this.target;
    // The target is read and cleared first, so a second call fails here instead of clearing
    // everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shippingLabelNameEdit = null;
    target.trackingNoEdit = null;
    target.warehouseEdit = null;
    target.quantityEdit = null;
    target.dispatchTimeEdit = null;
    target.recyclerview = null;
    target.feeTipsView = null;
    target.confirmBtn = null;
    target.serviceChargeLayout = null;
    target.normalContentView = null;

    // Removing the listeners drops the anonymous classes, which captured the activity as target,
    // so the views no longer reach it.
    warehouseEditView.setOnClickListener(null);
    warehouseEditView = null;
    dispatchTimeEditView.setOnClickListener(null);
    dispatchTimeEditView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
