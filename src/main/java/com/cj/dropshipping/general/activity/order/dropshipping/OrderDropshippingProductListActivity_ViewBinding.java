/*
 * Looks up the coupon notice row and its text view in the product list activity's view tree,
 * assigns them to its fields, and sets them back to null on unbind. The one-argument constructor
 * searches the window's decor view. unbind may run only once; a second call throws because target
 * is already null.
 */
package com.cj.dropshipping.general.activity.order.dropshipping;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class OrderDropshippingProductListActivity_ViewBinding implements Unbinder {
  private OrderDropshippingProductListActivity target;

  @UiThread
  public OrderDropshippingProductListActivity_ViewBinding(
      OrderDropshippingProductListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDropshippingProductListActivity_ViewBinding(
      OrderDropshippingProductListActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is not a LinearLayout.
    target.llHeaderCouponTips = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeaderCouponTips'", LinearLayout.class);
    target.tvFbiWarning = Utils.findRequiredViewAsType(source, R.id.tv_fbi_warning, "field 'tvFbiWarning'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDropshippingProductListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHeaderCouponTips = null;
    target.tvFbiWarning = null;
  }
}
