/*
 * Connects the postage calculator screen's views to fields of the activity and wires eight
 * clickable areas to its handler methods through debouncing click listeners. Each clickable view
 * is also kept in a private field, so unbind can later remove its listener even after the activity
 * fields are nulled. Binding happens once in a constructor, and unbind is then called at most
 * once. A required id missing from the layout makes the Utils lookup throw, naming the field or
 * method from the description string.
 */
package com.cj.dropshipping.general.activity.order.calc;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class OrderPostageCalcActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, so null means the binding has already been
   * released.
   */
  private OrderPostageCalcActivity target;

  /**
   * These click views are held only so their listeners can be removed in unbind. Two of them,
   * tv_attribute and btn_count, have no matching field on the activity.
   */
  private View llShopClickView;
  private View llShipingCountryClickView;
  private View llDestinationCountryClickView;
  private View llDestinationAreaClickView;
  private View llShippingMethodClickView;
  private View storeLocateLayoutClickView;
  private View tvAttributeClickView;
  private View btnCountClickView;

  @UiThread
  public OrderPostageCalcActivity_ViewBinding(OrderPostageCalcActivity target) {
    // When only the activity is given, lookup starts from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPostageCalcActivity_ViewBinding(final OrderPostageCalcActivity target, View source) {
    this.target = target;

    // This is a scratch reference, reused for each view that needs both a field and a click
    // listener.
    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.rv_attribute = Utils.findRequiredViewAsType(source, R.id.rv_attribute, "field 'rv_attribute'", RecyclerView.class);
    target.tv_shop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tv_shop'", TextView.class);
    target.tv_shipping_country = Utils.findRequiredViewAsType(source, R.id.tv_shipping_country, "field 'tv_shipping_country'", TextView.class);
    target.tv_destination_country = Utils.findRequiredViewAsType(source, R.id.tv_destination_country, "field 'tv_destination_country'", TextView.class);
    target.tv_destination_area = Utils.findRequiredViewAsType(source, R.id.tv_destination_area, "field 'tv_destination_area'", TextView.class);
    target.tv_shipping_method = Utils.findRequiredViewAsType(source, R.id.tv_shipping_method, "field 'tv_shipping_method'", TextView.class);
    target.et_zip = Utils.findRequiredViewAsType(source, R.id.et_zip, "field 'et_zip'", EditText.class);
    target.normalContentView = Utils.findRequiredViewAsType(source, R.id.normalContentView, "field 'normalContentView'", ViewGroup.class);
    // For click-bound views, one lookup serves three purposes: casting into the activity field,
    // keeping the view for unbind, and attaching the listener. The description names both the
    // field and the method, so a failure points at either.
    view = Utils.findRequiredView(source, R.id.ll_shop, "field 'll_shop' and method 'onShopClick'");
    target.ll_shop = Utils.castView(view, R.id.ll_shop, "field 'll_shop'", ViewGroup.class);
    llShopClickView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap calls onShopClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShopClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shiping_country, "field 'll_shiping_country' and method 'onShippingCountryClick'");
    target.ll_shiping_country = Utils.castView(view, R.id.ll_shiping_country, "field 'll_shiping_country'", ViewGroup.class);
    llShipingCountryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShippingCountryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_destination_country, "field 'll_destination_country' and method 'onDestinationCountryClick'");
    target.ll_destination_country = Utils.castView(view, R.id.ll_destination_country, "field 'll_destination_country'", ViewGroup.class);
    llDestinationCountryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDestinationCountryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_destination_area, "field 'll_destination_area' and method 'onDestinationAreaClick'");
    target.ll_destination_area = Utils.castView(view, R.id.ll_destination_area, "field 'll_destination_area'", ViewGroup.class);
    llDestinationAreaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDestinationAreaClick();
      }
    });
    // These containers are bound for the activity's own use and get no listener.
    target.ll_zip = Utils.findRequiredViewAsType(source, R.id.ll_zip, "field 'll_zip'", ViewGroup.class);
    target.ll_attribute = Utils.findRequiredViewAsType(source, R.id.ll_attribute, "field 'll_attribute'", ViewGroup.class);
    target.ll_attribute_item = Utils.findRequiredViewAsType(source, R.id.ll_attribute_item, "field 'll_attribute_item'", ViewGroup.class);
    target.ll_weight = Utils.findRequiredViewAsType(source, R.id.ll_weight, "field 'll_weight'", ViewGroup.class);
    target.ll_volume = Utils.findRequiredViewAsType(source, R.id.ll_volume, "field 'll_volume'", ViewGroup.class);
    target.ll_et_length = Utils.findRequiredViewAsType(source, R.id.ll_et_length, "field 'll_et_length'", ViewGroup.class);
    target.ll_et_width = Utils.findRequiredViewAsType(source, R.id.ll_et_width, "field 'll_et_width'", ViewGroup.class);
    target.ll_et_height = Utils.findRequiredViewAsType(source, R.id.ll_et_height, "field 'll_et_height'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.ll_shipping_method, "field 'll_shipping_method' and method 'onShippingMethodClick'");
    target.ll_shipping_method = Utils.castView(view, R.id.ll_shipping_method, "field 'll_shipping_method'", ViewGroup.class);
    llShippingMethodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShippingMethodClick();
      }
    });
    target.ll_counter_weight = Utils.findRequiredViewAsType(source, R.id.ll_counter_weight, "field 'll_counter_weight'", ViewGroup.class);
    target.ll_counter_length = Utils.findRequiredViewAsType(source, R.id.ll_counter_length, "field 'll_counter_length'", ViewGroup.class);
    target.ll_counter_width = Utils.findRequiredViewAsType(source, R.id.ll_counter_width, "field 'll_counter_width'", ViewGroup.class);
    target.ll_counter_height = Utils.findRequiredViewAsType(source, R.id.ll_counter_height, "field 'll_counter_height'", ViewGroup.class);
    target.storeLocateView = Utils.findRequiredViewAsType(source, R.id.storeLocateView, "field 'storeLocateView'", TextView.class);
    // storeLocateLayout is stored as a plain View with no cast, and it also carries the
    // onSelectStoreLocate click.
    view = Utils.findRequiredView(source, R.id.storeLocateLayout, "field 'storeLocateLayout' and method 'onSelectStoreLocate'");
    target.storeLocateLayout = view;
    storeLocateLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectStoreLocate();
      }
    });
    target.shippingCountryLabelView = Utils.findRequiredViewAsType(source, R.id.shippingCountryLabelView, "field 'shippingCountryLabelView'", TextView.class);
    // These fields are bound with findRequiredView and no type, so any View subclass in the layout
    // is accepted.
    target.shadeShippingLayoutView = Utils.findRequiredView(source, R.id.shadeShippingLayoutView, "field 'shadeShippingLayoutView'");
    target.nativeLocatedShipFromLayout = Utils.findRequiredView(source, R.id.nativeLocatedShipFromLayout, "field 'nativeLocatedShipFromLayout'");
    target.nativeLocatedShipFromView = Utils.findRequiredViewAsType(source, R.id.nativeLocatedShipFromView, "field 'nativeLocatedShipFromView'", TextView.class);
    target.shadeDestinationCountryView = Utils.findRequiredView(source, R.id.shadeDestinationCountryView, "field 'shadeDestinationCountryView'");
    target.noDestinationCountryLayout = Utils.findRequiredView(source, R.id.noDestinationCountryLayout, "field 'noDestinationCountryLayout'");
    // tv_attribute and btn_count are bound only for their clicks and assign no activity field, so
    // the description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_attribute, "method 'onAttributeClick'");
    tvAttributeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttributeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_count, "method 'onCountClick'");
    btnCountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target and then nulling it makes a second call fail with "Bindings already
    // cleared." instead of silently repeating the work.
    OrderPostageCalcActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound activity field is set to null, so the activity no longer holds any of these
    // views after unbind.
    target.scrollView = null;
    target.rv_attribute = null;
    target.tv_shop = null;
    target.tv_shipping_country = null;
    target.tv_destination_country = null;
    target.tv_destination_area = null;
    target.tv_shipping_method = null;
    target.et_zip = null;
    target.normalContentView = null;
    target.ll_shop = null;
    target.ll_shiping_country = null;
    target.ll_destination_country = null;
    target.ll_destination_area = null;
    target.ll_zip = null;
    target.ll_attribute = null;
    target.ll_attribute_item = null;
    target.ll_weight = null;
    target.ll_volume = null;
    target.ll_et_length = null;
    target.ll_et_width = null;
    target.ll_et_height = null;
    target.ll_shipping_method = null;
    target.ll_counter_weight = null;
    target.ll_counter_length = null;
    target.ll_counter_width = null;
    target.ll_counter_height = null;
    target.storeLocateView = null;
    target.storeLocateLayout = null;
    target.shippingCountryLabelView = null;
    target.shadeShippingLayoutView = null;
    target.nativeLocatedShipFromLayout = null;
    target.nativeLocatedShipFromView = null;
    target.shadeDestinationCountryView = null;
    target.noDestinationCountryLayout = null;

    // Each listener captures the final target, so removing the listeners drops the views'
    // references back to the activity. Each view is cleared right after its listener is removed,
    // in the order the listeners were attached.
    llShopClickView.setOnClickListener(null);
    llShopClickView = null;
    llShipingCountryClickView.setOnClickListener(null);
    llShipingCountryClickView = null;
    llDestinationCountryClickView.setOnClickListener(null);
    llDestinationCountryClickView = null;
    llDestinationAreaClickView.setOnClickListener(null);
    llDestinationAreaClickView = null;
    llShippingMethodClickView.setOnClickListener(null);
    llShippingMethodClickView = null;
    storeLocateLayoutClickView.setOnClickListener(null);
    storeLocateLayoutClickView = null;
    tvAttributeClickView.setOnClickListener(null);
    tvAttributeClickView = null;
    // This is the last of the eight click views, and once it is nulled this binding holds no
    // views.
    btnCountClickView.setOnClickListener(null);
    btnCountClickView = null;
  }
}
