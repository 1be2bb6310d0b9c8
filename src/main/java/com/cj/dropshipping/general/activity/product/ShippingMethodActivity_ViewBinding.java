/*
 * Binds ShippingMethodActivity's views with ButterKnife. The constructor stores eleven required
 * views in the activity's fields and attaches debounced click listeners to four layouts, each of
 * which calls its own no-argument handler (onSelectStoreLocate, onSelectWareHouse,
 * onSelectShopType, onSelectAimCountry). unbind nulls those fields, removes the four listeners,
 * drops the activity reference and throws if it is called again. The activity's layout must
 * already be inflated, since every lookup here is required and fails on a missing id.
 */
package com.cj.dropshipping.general.activity.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class ShippingMethodActivity_ViewBinding implements Unbinder {
  private ShippingMethodActivity target;

  /**
   * Refs exist so unbind can remove the listeners; storeLocateLayout is also a field on the
   * activity, but the other three layouts are reachable only through these refs.
   */
  private View storeLocateLayoutRef;
  private View shippingLayoutViewRef;
  private View shopTypeLayoutRef;
  private View aimCountryLayoutRef;

  @UiThread
  public ShippingMethodActivity_ViewBinding(ShippingMethodActivity target) {
    // Uses the window's decor view as the search root, so this must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShippingMethodActivity_ViewBinding(final ShippingMethodActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks the view's class and throws if the layout holds a
    // different type under this id.
    target.translateFreeRecyclerView = Utils.findRequiredViewAsType(source, R.id.translateFreeRecyclerView, "field 'translateFreeRecyclerView'", RecyclerView.class);
    target.normalContentView = Utils.findRequiredViewAsType(source, R.id.normalContentView, "field 'normalContentView'", RelativeLayout.class);
    target.shippingFromArrowView = Utils.findRequiredViewAsType(source, R.id.shippingFromArrowView, "field 'shippingFromArrowView'", ImageView.class);
    target.shopTypeArrowView = Utils.findRequiredViewAsType(source, R.id.shopTypeArrowView, "field 'shopTypeArrowView'", ImageView.class);
    target.shopTypeView = Utils.findRequiredViewAsType(source, R.id.shopTypeView, "field 'shopTypeView'", TextView.class);
    // storeLocateLayout is both kept as a field and made clickable, so the same view object goes
    // into the field and into the ref.
    view = Utils.findRequiredView(source, R.id.storeLocateLayout, "field 'storeLocateLayout' and method 'onSelectStoreLocate'");
    target.storeLocateLayout = view;
    storeLocateLayoutRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectStoreLocate();
      }
    });
    target.storeLocateView = Utils.findRequiredViewAsType(source, R.id.storeLocateView, "field 'storeLocateView'", TextView.class);
    target.storeLocateArrowView = Utils.findRequiredViewAsType(source, R.id.storeLocateArrowView, "field 'storeLocateArrowView'", ImageView.class);
    target.shippingFromLabelView = Utils.findRequiredViewAsType(source, R.id.shippingFromLabelView, "field 'shippingFromLabelView'", TextView.class);
    // These two are bound as plain Views, so any view type in the layout is accepted.
    target.shadeShippingLayoutView = Utils.findRequiredView(source, R.id.shadeShippingLayoutView, "field 'shadeShippingLayoutView'");
    target.emptyLayout = Utils.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
    view = Utils.findRequiredView(source, R.id.shippingLayoutView, "method 'onSelectWareHouse'");
    shippingLayoutViewRef = view;
    // The debounced listener filters out rapid repeated taps before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectWareHouse();
      }
    });
    view = Utils.findRequiredView(source, R.id.shopTypeLayout, "method 'onSelectShopType'");
    shopTypeLayoutRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectShopType();
      }
    });
    view = Utils.findRequiredView(source, R.id.aimCountryLayout, "method 'onSelectAimCountry'");
    aimCountryLayoutRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectAimCountry();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShippingMethodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first so that a second call hits the check above.
    this.target = null;

    target.translateFreeRecyclerView = null;
    target.normalContentView = null;
    target.shippingFromArrowView = null;
    target.shopTypeArrowView = null;
    target.shopTypeView = null;
    target.storeLocateLayout = null;
    target.storeLocateView = null;
    target.storeLocateArrowView = null;
    target.shippingFromLabelView = null;
    target.shadeShippingLayoutView = null;
    target.emptyLayout = null;

    // The listeners capture the final target, so clearing them stops the views from keeping the
    // activity reachable.
    storeLocateLayoutRef.setOnClickListener(null);
    storeLocateLayoutRef = null;
    shippingLayoutViewRef.setOnClickListener(null);
    shippingLayoutViewRef = null;
    shopTypeLayoutRef.setOnClickListener(null);
    shopTypeLayoutRef = null;
    aimCountryLayoutRef.setOnClickListener(null);
    aimCountryLayoutRef = null;
  }
}
