/*
 * Binds linearLayout and warehouseView into the activity and wires clicks on warehouseView and
 * et_shiping_method to onSelectWareHouse and openShippingMethod. The constructors are marked for
 * the UI thread, and unbind undoes every binding once.
 */
package com.cj.dropshipping.general.activity.order.createorder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class CreateOrderShipToAddressActivity_ViewBinding implements Unbinder {
  private CreateOrderShipToAddressActivity target;

  private View warehouseClickView;
  private View shipingMethodClickView;

  @UiThread
  public CreateOrderShipToAddressActivity_ViewBinding(CreateOrderShipToAddressActivity target) {
    // When no source view is given, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateOrderShipToAddressActivity_ViewBinding(final CreateOrderShipToAddressActivity target, View source) {
    this.target = target;

    View view;
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.warehouseView, "field 'warehouseView' and method 'onSelectWareHouse'");
    target.warehouseView = Utils.castView(view, R.id.warehouseView, "field 'warehouseView'", TextView.class);
    warehouseClickView = view;
    // The debouncing listener drops a click that follows another too closely, so a rapid double
    // tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectWareHouse();
      }
    });
    // et_shiping_method gets only a click handler here; its field is bound in the activity with
    // findViewById.
    view = Utils.findRequiredView(source, R.id.et_shiping_method, "method 'openShippingMethod'");
    shipingMethodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openShippingMethod();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateOrderShipToAddressActivity target = this.target;
    // A second call throws because the first clears target; views and listeners are nulled so they
    // no longer hold the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.warehouseView = null;

    warehouseClickView.setOnClickListener(null);
    warehouseClickView = null;
    shipingMethodClickView.setOnClickListener(null);
    shipingMethodClickView = null;
  }
}
