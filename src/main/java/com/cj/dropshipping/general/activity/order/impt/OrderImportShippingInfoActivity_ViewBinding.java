/*
 * Connects OrderImportShippingInfoActivity to its layout. The constructor looks up each annotated
 * view by id and stores it in the matching activity field. It also attaches debounced click
 * listeners that call onCountryClick and onSaveClick. unbind reverses all of this by nulling every
 * field and listener, and it may succeed only once.
 */
package com.cj.dropshipping.general.activity.order.impt;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class OrderImportShippingInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null marks the bindings as cleared.
   */
  private OrderImportShippingInfoActivity target;

  /**
   * Kept so that unbind can remove the click listener after the activity field has been nulled.
   */
  private View tvCountryView;

  /**
   * The save button has no activity field, so this is the only reference unbind has to it.
   */
  private View tvSaveView;

  @UiThread
  public OrderImportShippingInfoActivity_ViewBinding(OrderImportShippingInfoActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderImportShippingInfoActivity_ViewBinding(final OrderImportShippingInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the quoted field, when an id is missing or has the
    // wrong type, so the layout must contain every id bound here.
    target.et_address1 = Utils.findRequiredViewAsType(source, R.id.et_address1, "field 'et_address1'", EditText.class);
    target.et_address1_clear_view = Utils.findRequiredViewAsType(source, R.id.et_address1_clear_view, "field 'et_address1_clear_view'", ImageView.class);
    target.et_address2 = Utils.findRequiredViewAsType(source, R.id.et_address2, "field 'et_address2'", EditText.class);
    target.et_address2_clear_view = Utils.findRequiredViewAsType(source, R.id.et_address2_clear_view, "field 'et_address2_clear_view'", ImageView.class);
    target.et_city = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'et_city'", EditText.class);
    target.et_province = Utils.findRequiredViewAsType(source, R.id.et_province, "field 'et_province'", EditText.class);
    target.et_postcode = Utils.findRequiredViewAsType(source, R.id.et_postcode, "field 'et_postcode'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.tv_postcode = Utils.findRequiredViewAsType(source, R.id.tv_postcode, "field 'tv_postcode'", TextView.class);
    // tv_country is looked up once and serves both as a field and as a click source; the
    // description names both for error messages.
    view = Utils.findRequiredView(source, R.id.tv_country, "field 'tv_country' and method 'onCountryClick'");
    target.tv_country = Utils.castView(view, R.id.tv_country, "field 'tv_country'", TextView.class);
    tvCountryView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before it calls into the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountryClick();
      }
    });
    target.tv_label_country = Utils.findRequiredViewAsType(source, R.id.tv_label_country, "field 'tv_label_country'", TextView.class);
    target.et_city_clear_view = Utils.findRequiredViewAsType(source, R.id.et_city_clear_view, "field 'et_city_clear_view'", ImageView.class);
    target.et_province_clear_view = Utils.findRequiredViewAsType(source, R.id.et_province_clear_view, "field 'et_province_clear_view'", ImageView.class);
    target.et_postcode_clear_view = Utils.findRequiredViewAsType(source, R.id.et_postcode_clear_view, "field 'et_postcode_clear_view'", ImageView.class);
    target.et_phone_clear_view = Utils.findRequiredViewAsType(source, R.id.et_phone_clear_view, "field 'et_phone_clear_view'", ImageView.class);
    target.et_name_clear_view = Utils.findRequiredViewAsType(source, R.id.et_name_clear_view, "field 'et_name_clear_view'", ImageView.class);
    target.postcodeLayout = Utils.findRequiredView(source, R.id.postcodeLayout, "field 'postcodeLayout'");
    // The save button is bound only for its click, and repeated taps on it are filtered in the
    // same way.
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
    OrderImportShippingInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_address1 = null;
    target.et_address1_clear_view = null;
    target.et_address2 = null;
    target.et_address2_clear_view = null;
    target.et_city = null;
    target.et_province = null;
    target.et_postcode = null;
    target.et_phone = null;
    target.et_name = null;
    target.tv_postcode = null;
    target.tv_country = null;
    target.tv_label_country = null;
    target.et_city_clear_view = null;
    target.et_province_clear_view = null;
    target.et_postcode_clear_view = null;
    target.et_phone_clear_view = null;
    target.et_name_clear_view = null;
    target.postcodeLayout = null;

    // Listeners are cleared so that the views no longer call into the released activity.
    tvCountryView.setOnClickListener(null);
    tvCountryView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
