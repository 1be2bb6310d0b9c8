/*
 * Wires OrderImportProductDetailActivity's view fields to views found by ID under a root view, and
 * routes clicks on btn_pod, btn_view and backView to onPodClick, onViewClick and onBackClick. The
 * one-argument constructor uses the activity window's decor view as the root. unbind nulls every
 * field and detaches the three click listeners, and it may be called only once.
 */
package com.cj.dropshipping.general.activity.order.impt;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;
import com.youth.banner.Banner;

public class OrderImportProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear it; a null value marks the bindings as already cleared.
   */
  private OrderImportProductDetailActivity target;

  /**
   * This and the next two fields hold the clickable views so unbind can remove their listeners
   * after the fields on target are gone.
   */
  private View view2131296560;

  private View view2131296571;

  private View view2131296459;

  @UiThread
  public OrderImportProductDetailActivity_ViewBinding(
      OrderImportProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderImportProductDetailActivity_ViewBinding(
      final OrderImportProductDetailActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when an ID is missing from the layout or the view has the wrong type.
    // Every ID listed here must therefore exist in the activity's layout.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ll_sku = Utils.findRequiredViewAsType(source, R.id.ll_sku, "field 'll_sku'", ViewGroup.class);
    target.tv_label_sku = Utils.findRequiredViewAsType(source, R.id.tv_label_sku, "field 'tv_label_sku'", TextView.class);
    target.tv_sku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tv_sku'", TextView.class);
    target.tv_your_order_name = Utils.findRequiredViewAsType(source, R.id.tv_your_order_name, "field 'tv_your_order_name'", TextView.class);
    target.tv_cj_order_name = Utils.findRequiredViewAsType(source, R.id.tv_cj_order_name, "field 'tv_cj_order_name'", TextView.class);
    target.tv_shipping_from = Utils.findRequiredViewAsType(source, R.id.tv_shipping_from, "field 'tv_shipping_from'", TextView.class);
    target.tv_your_store_price = Utils.findRequiredViewAsType(source, R.id.tv_your_store_price, "field 'tv_your_store_price'", TextView.class);
    target.tv_your_store_quantity = Utils.findRequiredViewAsType(source, R.id.tv_your_store_quantity, "field 'tv_your_store_quantity'", TextView.class);
    target.tv_your_store_subtotal = Utils.findRequiredViewAsType(source, R.id.tv_your_store_subtotal, "field 'tv_your_store_subtotal'", TextView.class);
    target.tv_your_store_weight = Utils.findRequiredViewAsType(source, R.id.tv_your_store_weight, "field 'tv_your_store_weight'", TextView.class);
    target.tv_cj_store_price = Utils.findRequiredViewAsType(source, R.id.tv_cj_store_price, "field 'tv_cj_store_price'", TextView.class);
    target.tv_cj_store_quantity = Utils.findRequiredViewAsType(source, R.id.tv_cj_store_quantity, "field 'tv_cj_store_quantity'", TextView.class);
    target.tv_cj_store_subtotal = Utils.findRequiredViewAsType(source, R.id.tv_cj_store_subtotal, "field 'tv_cj_store_subtotal'", TextView.class);
    target.tv_cj_store_weight = Utils.findRequiredViewAsType(source, R.id.tv_cj_store_weight, "field 'tv_cj_store_weight'", TextView.class);
    target.tv_label_cj_order_name = Utils.findRequiredViewAsType(source, R.id.tv_label_cj_order_name, "field 'tv_label_cj_order_name'", TextView.class);
    target.tv_label_column_your_store = Utils.findRequiredViewAsType(source, R.id.tv_label_column_your_store, "field 'tv_label_column_your_store'", TextView.class);
    // btn_pod is looked up once as a plain View, then both cast into its field and given a
    // listener, so one view serves both bindings.
    view = Utils.findRequiredView(source, R.id.btn_pod, "field 'btn_pod' and method 'onPodClick'");
    target.btn_pod = Utils.castView(view, R.id.btn_pod, "field 'btn_pod'", Button.class);
    view2131296560 = view;
    // Debouncing ignores a click that comes too soon after another, so a double tap starts the POD
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPodClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_view, "field 'btn_view' and method 'onViewClick'");
    target.btn_view = Utils.castView(view, R.id.btn_view, "field 'btn_view'", Button.class);
    view2131296571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
    // backView is bound only to a method, so no field on target receives it and unbind has no
    // field to clear for it.
    view = Utils.findRequiredView(source, R.id.backView, "method 'onBackClick'");
    view2131296459 = view;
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
    OrderImportProductDetailActivity target = this.target;
    // A second unbind fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.ll_sku = null;
    target.tv_label_sku = null;
    target.tv_sku = null;
    target.tv_your_order_name = null;
    target.tv_cj_order_name = null;
    target.tv_shipping_from = null;
    target.tv_your_store_price = null;
    target.tv_your_store_quantity = null;
    target.tv_your_store_subtotal = null;
    target.tv_your_store_weight = null;
    target.tv_cj_store_price = null;
    target.tv_cj_store_quantity = null;
    target.tv_cj_store_subtotal = null;
    target.tv_cj_store_weight = null;
    target.tv_label_cj_order_name = null;
    target.tv_label_column_your_store = null;
    target.btn_pod = null;
    target.btn_view = null;

    // Removing the listeners drops the anonymous classes, each of which refers to target.
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
  }
}
