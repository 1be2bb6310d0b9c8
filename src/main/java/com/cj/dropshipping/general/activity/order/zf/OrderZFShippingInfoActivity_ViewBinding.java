/*
 * Binds the activity's views and click handlers. It finds each required view in the given root and
 * assigns it to the matching activity field, then wires the country and save views to
 * onCountryClick and onSaveClick through debouncing listeners. unbind undoes this by nulling the
 * fields and detaching the listeners, and it can run only once.
 */
package com.cj.dropshipping.general.activity.order.zf;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

/**
 * Keeps the two clickable views so that their listeners can be detached in unbind.
 */
public class OrderZFShippingInfoActivity_ViewBinding implements Unbinder {
  private OrderZFShippingInfoActivity target;

  private View tvCountryView;

  private View tvSaveView;

  @UiThread
  public OrderZFShippingInfoActivity_ViewBinding(OrderZFShippingInfoActivity target) {
    // When given only the activity, it uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderZFShippingInfoActivity_ViewBinding(final OrderZFShippingInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type, and the quoted
    // text names the field in the error.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.et_address1 = Utils.findRequiredViewAsType(source, R.id.et_address1, "field 'et_address1'", EditText.class);
    target.et_address2 = Utils.findRequiredViewAsType(source, R.id.et_address2, "field 'et_address2'", EditText.class);
    target.et_city = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'et_city'", EditText.class);
    target.et_province = Utils.findRequiredViewAsType(source, R.id.et_province, "field 'et_province'", EditText.class);
    target.et_postcode = Utils.findRequiredViewAsType(source, R.id.et_postcode, "field 'et_postcode'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_first_name = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'et_first_name'", EditText.class);
    target.et_last_name = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'et_last_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_country, "field 'tv_country' and method 'onCountryClick'");
    target.tv_country = Utils.castView(view, R.id.tv_country, "field 'tv_country'", TextView.class);
    tvCountryView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a double
    // tap on save submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountryClick();
      }
    });
    target.sw_is_default = Utils.findRequiredViewAsType(source, R.id.sw_is_default, "field 'sw_is_default'", Switch.class);
    // The save view has no field on the activity and is kept here only so its listener can be
    // detached later.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onSaveClick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderZFShippingInfoActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The delayed focus tasks in the activity check these nulled fields before touching them.
    target.scrollView = null;
    target.et_address1 = null;
    target.et_address2 = null;
    target.et_city = null;
    target.et_province = null;
    target.et_postcode = null;
    target.et_phone = null;
    target.et_first_name = null;
    target.et_last_name = null;
    target.tv_country = null;
    target.sw_is_default = null;

    tvCountryView.setOnClickListener(null);
    tvCountryView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
