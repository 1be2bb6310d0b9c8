/*
 * Binds the detail screen's layout views into the activity's fields and attaches click listeners
 * that call its handler methods, and unbind later undoes all of this. Views listed as required
 * must exist in the layout. The shipping method text, the message text and the
 * shipping-info-modify text are optional and are left null when absent, and the message and
 * shipping-method rows get a listener only when they are found. Each view that receives a listener
 * is also kept in a field here, so that unbind can detach it after the activity's references have
 * been cleared.
 */
package com.cj.dropshipping.general.activity.order.impt;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class OrderImportDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private OrderImportDetailActivity target;

  private View warehouseLayoutView;
  private View llMessageView;
  private View llShippingMethodView;
  private View llShippingInfoView;

  @UiThread
  public OrderImportDetailActivity_ViewBinding(OrderImportDetailActivity target) {
    // Looks up views under the window's decor view, so the activity's content must already be set
    // when this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderImportDetailActivity_ViewBinding(final OrderImportDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // An optional lookup: a missing view leaves the field null instead of failing.
    target.tv_shipping_method = Utils.findOptionalViewAsType(source, R.id.tv_shipping_method, "field 'tv_shipping_method'", TextView.class);
    // A required lookup: if the id is missing or the view has the wrong type, binding fails here,
    // and the description string names the field in the error.
    target.tv_your_order_name = Utils.findRequiredViewAsType(source, R.id.tv_your_order_name, "field 'tv_your_order_name'", TextView.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    target.tv_cj_order_name = Utils.findRequiredViewAsType(source, R.id.tv_cj_order_name, "field 'tv_cj_order_name'", TextView.class);
    target.tv_store_amount = Utils.findRequiredViewAsType(source, R.id.tv_store_amount, "field 'tv_store_amount'", TextView.class);
    target.tv_cj_amount = Utils.findRequiredViewAsType(source, R.id.tv_cj_amount, "field 'tv_cj_amount'", TextView.class);
    target.tv_quantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tv_quantity'", TextView.class);
    target.tv_shipping_cost = Utils.findRequiredViewAsType(source, R.id.tv_shipping_cost, "field 'tv_shipping_cost'", TextView.class);
    target.tv_your_store_time = Utils.findRequiredViewAsType(source, R.id.tv_your_store_time, "field 'tv_your_store_time'", TextView.class);
    target.tv_system_time = Utils.findRequiredViewAsType(source, R.id.tv_system_time, "field 'tv_system_time'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_message = Utils.findOptionalViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.tv_shipping_info_modify = Utils.findOptionalViewAsType(source, R.id.tv_shipping_info_modify, "field 'tv_shipping_info_modify'", TextView.class);
    target.tv_package_cost = Utils.findRequiredViewAsType(source, R.id.tv_package_cost, "field 'tv_package_cost'", TextView.class);
    target.ll_shipping_cost = Utils.findRequiredView(source, R.id.ll_shipping_cost, "field 'll_shipping_cost'");
    target.warehouseView = Utils.findRequiredViewAsType(source, R.id.warehouseView, "field 'warehouseView'", TextView.class);
    target.normalContentView = Utils.findRequiredViewAsType(source, R.id.normalContentView, "field 'normalContentView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.warehouseLayout, "field 'warehouseLayout' and method 'onChangeWarehouse'");
    target.warehouseLayout = view;
    warehouseLayoutView = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap does not request
    // warehouses twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeWarehouse();
      }
    });
    // Plain findViewById may return null here; castView accepts that, and the listener is attached
    // only when the row is actually present.
    view = source.findViewById(R.id.ll_message);
    target.ll_message = Utils.castView(view, R.id.ll_message, "field 'll_message'", ViewGroup.class);
    if (view != null) {
      llMessageView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onMessageClick();
        }
      });
    }
    target.ll_cj_amount = Utils.findRequiredViewAsType(source, R.id.ll_cj_amount, "field 'll_cj_amount'", ViewGroup.class);
    view = source.findViewById(R.id.ll_shipping_method);
    target.ll_shipping_method = Utils.castView(view, R.id.ll_shipping_method, "field 'll_shipping_method'", ViewGroup.class);
    if (view != null) {
      llShippingMethodView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onShippingMethodClick();
        }
      });
    }
    // This row is looked up only to attach its click handler, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.ll_shipping_info, "method 'onShippingInfoClick'");
    llShippingInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShippingInfoClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderImportDetailActivity target = this.target;
    // Unbinding twice is a usage error and fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_shipping_method = null;
    target.tv_your_order_name = null;
    target.tv_store_name = null;
    target.tv_cj_order_name = null;
    target.tv_store_amount = null;
    target.tv_cj_amount = null;
    target.tv_quantity = null;
    target.tv_shipping_cost = null;
    target.tv_your_store_time = null;
    target.tv_system_time = null;
    target.tv_address = null;
    target.tv_message = null;
    target.tv_shipping_info_modify = null;
    target.tv_package_cost = null;
    target.ll_shipping_cost = null;
    target.warehouseView = null;
    target.normalContentView = null;
    target.warehouseLayout = null;
    target.ll_message = null;
    target.ll_cj_amount = null;
    target.ll_shipping_method = null;

    // The warehouse and shipping-info rows were required and so are always set; the two optional
    // rows are checked for null first, to mirror how they were bound.
    warehouseLayoutView.setOnClickListener(null);
    warehouseLayoutView = null;
    if (llMessageView != null) {
      llMessageView.setOnClickListener(null);
      llMessageView = null;
    }
    if (llShippingMethodView != null) {
      llShippingMethodView.setOnClickListener(null);
      llShippingMethodView = null;
    }
    llShippingInfoView.setOnClickListener(null);
    llShippingInfoView = null;
  }
}
