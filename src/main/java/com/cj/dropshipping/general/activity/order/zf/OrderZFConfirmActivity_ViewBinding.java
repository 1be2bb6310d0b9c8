/*
 * Looks up the order confirm activity's views by id under a root view and wires five clickable
 * views to its handlers. These are warehouse selection, shipping method, the no-method hint, the
 * warehouse limit hint and the confirm button. Every lookup is required, so the layout must
 * contain all these ids or binding fails. unbind clears the fields and listeners, and may run only
 * once.
 */
package com.cj.dropshipping.general.activity.order.zf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class OrderZFConfirmActivity_ViewBinding implements Unbinder {
  private OrderZFConfirmActivity target;

  /**
   * Views with click listeners are held only so unbind can detach them.
   */
  private View viewf3;

  private View viewf4;

  private View viewea;

  private View viewf5;

  private View view70;

  @UiThread
  public OrderZFConfirmActivity_ViewBinding(OrderZFConfirmActivity target) {
    // Searches from the decor view, so the activity must have set its content first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderZFConfirmActivity_ViewBinding(final OrderZFConfirmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks the view's class, so a changed view type in the layout
    // fails here with the field named in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_shipping_cost = Utils.findRequiredViewAsType(source, R.id.tv_shipping_cost, "field 'tv_shipping_cost'", TextView.class);
    target.tv_confirm_grand_total = Utils.findRequiredViewAsType(source, R.id.tv_confirm_grand_total, "field 'tv_confirm_grand_total'", TextView.class);
    // Typed as ViewGroup, so any container class with this id fits.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", ViewGroup.class);
    target.normalContentView = Utils.findRequiredView(source, R.id.normalContentView, "field 'normalContentView'");
    target.cv_pay = Utils.findRequiredViewAsType(source, R.id.cv_pay, "field 'cv_pay'", CardView.class);
    // The inventory and purchase panels are both bound whichever logistics type opened the screen,
    // so both ids must exist in the layout.
    target.llay_inventory = Utils.findRequiredViewAsType(source, R.id.llay_inventory, "field 'llay_inventory'", LinearLayout.class);
    // The warehouse text view is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_select_warehouse, "field 'tv_select_warehouse' and method 'onSelectWarehouseClick'");
    target.tv_select_warehouse = Utils.castView(view, R.id.tv_select_warehouse, "field 'tv_select_warehouse'", TextView.class);
    viewf3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectWarehouseClick();
      }
    });
    target.tv_warehouse_hint = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_hint, "field 'tv_warehouse_hint'", TextView.class);
    target.llay_purchase = Utils.findRequiredViewAsType(source, R.id.llay_purchase, "field 'llay_purchase'", LinearLayout.class);
    target.tv_add_new_address = Utils.findRequiredViewAsType(source, R.id.tv_add_new_address, "field 'tv_add_new_address'", TextView.class);
    target.ll_address = Utils.findRequiredView(source, R.id.ll_address, "field 'll_address'");
    target.tv__please_select_address = Utils.findRequiredViewAsType(source, R.id.tv__please_select_address, "field 'tv__please_select_address'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shipping_Method, "field 'tv_shipping_Method' and method 'onShippingMethodClick'");
    target.tv_shipping_Method = Utils.castView(view, R.id.tv_shipping_Method, "field 'tv_shipping_Method'", TextView.class);
    viewf4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShippingMethodClick();
      }
    });
    // The shipping method hint is clickable too, and it calls onNoMethodClick rather than
    // onShippingMethodClick.
    view = Utils.findRequiredView(source, R.id.tv_shipping_Method_hint, "field 'tv_shipping_Method_hint' and method 'onNoMethodClick'");
    target.tv_shipping_Method_hint = Utils.castView(view, R.id.tv_shipping_Method_hint, "field 'tv_shipping_Method_hint'", TextView.class);
    viewea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoMethodClick();
      }
    });
    // The warehouse limit icon and the confirm button get no fields; only their listeners are
    // bound.
    view = Utils.findRequiredView(source, R.id.iv_warehouse_limit_hint, "method 'onWarehouseHintClick'");
    viewf5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWarehouseHintClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onPayClick'");
    view70 = view;
    // Like the other listeners, it ignores repeated taps until its reset runs on the main thread,
    // so a quick double tap on confirm calls onPayClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderZFConfirmActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from referencing the views after unbinding.
    target.recyclerView = null;
    target.tv_shipping_cost = null;
    target.tv_confirm_grand_total = null;
    target.ll_root = null;
    target.normalContentView = null;
    target.cv_pay = null;
    target.llay_inventory = null;
    target.tv_select_warehouse = null;
    target.tv_warehouse_hint = null;
    target.llay_purchase = null;
    target.tv_add_new_address = null;
    target.ll_address = null;
    target.tv__please_select_address = null;
    target.tv_address = null;
    target.tv_shipping_Method = null;
    target.tv_shipping_Method_hint = null;

    // Removing the listeners stops the views from referencing the activity.
    viewf3.setOnClickListener(null);
    viewf3 = null;
    viewf4.setOnClickListener(null);
    viewf4 = null;
    viewea.setOnClickListener(null);
    viewea = null;
    viewf5.setOnClickListener(null);
    viewf5 = null;
    view70.setOnClickListener(null);
    view70 = null;
  }
}
