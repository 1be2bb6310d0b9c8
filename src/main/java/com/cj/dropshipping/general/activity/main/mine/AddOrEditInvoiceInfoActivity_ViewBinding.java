/*
 * Binds the invoice form's views into the activity's fields, wires the country field's click to
 * onViewClicked, and undoes both in unbind. Each lookup is required, so a missing id or wrong view
 * type in the layout fails at bind time with the quoted field description.
 */
package com.cj.dropshipping.general.activity.main.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;
import com.cj.dropshipping.view.ExSwitch;

public class AddOrEditInvoiceInfoActivity_ViewBinding implements Unbinder {
  private AddOrEditInvoiceInfoActivity target;

  private View etCountryView;

  @UiThread
  public AddOrEditInvoiceInfoActivity_ViewBinding(AddOrEditInvoiceInfoActivity target) {
    // With no root view given, the activity's window decor view serves as the root for all
    // lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrEditInvoiceInfoActivity_ViewBinding(final AddOrEditInvoiceInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'etFirstName'", EditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etLastName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPostcode = Utils.findRequiredViewAsType(source, R.id.et_postcode, "field 'etPostcode'", EditText.class);
    target.etVatNumber = Utils.findRequiredViewAsType(source, R.id.et_vat_number, "field 'etVatNumber'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etAddress1 = Utils.findRequiredViewAsType(source, R.id.et_address1, "field 'etAddress1'", EditText.class);
    target.etAddress2 = Utils.findRequiredViewAsType(source, R.id.et_address2, "field 'etAddress2'", EditText.class);
    // The country view is found once as a plain View so that it can be cast into etCountry and
    // also kept in etCountryView, which unbind uses to clear its listener.
    view = Utils.findRequiredView(source, R.id.et_country, "field 'etCountry' and method 'onViewClicked'");
    target.etCountry = Utils.castView(view, R.id.et_country, "field 'etCountry'", EditText.class);
    etCountryView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before forwarding to
    // onViewClicked, which opens the country search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etProvince = Utils.findRequiredViewAsType(source, R.id.et_province, "field 'etProvince'", EditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", EditText.class);
    target.swIsDefault = Utils.findRequiredViewAsType(source, R.id.sw_is_default, "field 'swIsDefault'", ExSwitch.class);
    target.enterView = Utils.findRequiredViewAsType(source, R.id.enterView, "field 'enterView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrEditInvoiceInfoActivity target = this.target;
    // Clearing target makes unbind single-use, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFirstName = null;
    target.etLastName = null;
    target.etPhone = null;
    target.etPostcode = null;
    target.etVatNumber = null;
    target.etEmail = null;
    target.etCompany = null;
    target.etAddress1 = null;
    target.etAddress2 = null;
    target.etCountry = null;
    target.etProvince = null;
    target.etCity = null;
    target.swIsDefault = null;
    target.enterView = null;

    // The listener is removed through the kept view because target.etCountry has already been
    // nulled above.
    etCountryView.setOnClickListener(null);
    etCountryView = null;
  }
}
