/*
 * Connects OrderShippingInfoActivity's annotated fields to views in its layout and wires the
 * country and save clicks to its handler methods. The constructor looks up each view by id under
 * the source view and assigns it straight into the activity's package-visible fields. unbind
 * reverses this, nulling every field and detaching both listeners, and may run only once.
 */
package com.cj.dropshipping.general.activity.order.deliver;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class OrderShippingInfoActivity_ViewBinding implements Unbinder {

    /**
     * Activity receiving the views; set to null by unbind, which is how a second unbind is
     * detected.
     */
    private OrderShippingInfoActivity target;
    /**
     * The clickable country and save views are kept only so unbind can remove their listeners.
     */
    private View                      view7f0908f1;
    private View                      view7f09097d;

    @UiThread
    public OrderShippingInfoActivity_ViewBinding(OrderShippingInfoActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's window
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderShippingInfoActivity_ViewBinding(OrderShippingInfoActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent under source or the view has another type, with
        // the quoted field name in the message, so layout ids and field types must match.
        target.et_city_clear_view = Utils.findRequiredViewAsType(source, R.id.et_city_clear_view, "field 'et_city_clear_view'", ImageView.class);
        target.et_province_clear_view = Utils.findRequiredViewAsType(source, R.id.et_province_clear_view, "field 'et_province_clear_view'", ImageView.class);
        target.et_postcode_clear_view = Utils.findRequiredViewAsType(source, R.id.et_postcode_clear_view, "field 'et_postcode_clear_view'", ImageView.class);
        target.et_phone_clear_view = Utils.findRequiredViewAsType(source, R.id.et_phone_clear_view, "field 'et_phone_clear_view'", ImageView.class);
        // et_name_clear_view and et_name are bound even though the activity hides their row, so
        // those ids must still exist in the layout.
        target.et_name_clear_view = Utils.findRequiredViewAsType(source, R.id.et_name_clear_view, "field 'et_name_clear_view'", ImageView.class);
        target.et_address1 = Utils.findRequiredViewAsType(source, R.id.et_address1, "field 'et_address1'", EditText.class);
        target.et_address1_clear_view = Utils.findRequiredViewAsType(source, R.id.et_address1_clear_view, "field 'et_address1_clear_view'", ImageView.class);
        target.et_address2 = Utils.findRequiredViewAsType(source, R.id.et_address2, "field 'et_address2'", EditText.class);
        target.et_address2_clear_view = Utils.findRequiredViewAsType(source, R.id.et_address2_clear_view, "field 'et_address2_clear_view'", ImageView.class);
        target.et_city = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'et_city'", EditText.class);
        target.et_province = Utils.findRequiredViewAsType(source, R.id.et_province, "field 'et_province'", EditText.class);
        target.et_postcode = Utils.findRequiredViewAsType(source, R.id.et_postcode, "field 'et_postcode'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.addressFirstLabelView = Utils.findRequiredViewAsType(source, R.id.addressFirstLabelView, "field 'addressFirstLabelView'", TextView.class);
        target.addressSecondLabelView = Utils.findRequiredViewAsType(source, R.id.addressSecondLabelView, "field 'addressSecondLabelView'", TextView.class);
        target.nameLabelView = Utils.findRequiredViewAsType(source, R.id.nameLabelView, "field 'nameLabelView'", TextView.class);
        target.nameInputLayout = Utils.findRequiredViewAsType(source, R.id.nameInputLayout, "field 'nameInputLayout'", LinearLayout.class);
        // The country view serves as both a field and a click target, so it is found once, then
        // cast for the field and reused for the listener.
        view7f0908f1 = Utils.findRequiredView(source, R.id.tv_country, "field 'tv_country' and method 'onSelectCountry'");
        target.tv_country = Utils.castView(view7f0908f1, R.id.tv_country, "field 'tv_country'", TextView.class);
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled, so a double tap opens the country picker only once.
        view7f0908f1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectCountry();
            }
        });
        // Save is only a click target, not a field, so no cast is needed.
        view7f09097d = Utils.findRequiredView(source, R.id.tv_save, "method 'onSave'");
        view7f09097d.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSave();
            }
        });
    }

    /**
     * Subclasses overriding unbind must call this, as CallSuper marks.
     */
    @Override
    @CallSuper
    public void unbind() {
        OrderShippingInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a second unbind finds null and throws instead of nulling fields twice.
        this.target = null;
        target.et_city_clear_view = null;
        target.et_province_clear_view = null;
        target.et_postcode_clear_view = null;
        target.et_phone_clear_view = null;
        target.et_name_clear_view = null;
        target.et_address1 = null;
        target.et_address1_clear_view = null;
        target.et_address2 = null;
        target.et_address2_clear_view = null;
        target.et_city = null;
        target.et_province = null;
        target.et_postcode = null;
        target.et_phone = null;
        target.et_name = null;
        target.addressFirstLabelView = null;
        target.addressSecondLabelView = null;
        target.nameLabelView = null;
        target.nameInputLayout = null;
        target.tv_country = null;
        // Detaching the anonymous listeners stops the views from keeping the activity reachable
        // through target after unbind.
        view7f0908f1.setOnClickListener(null);
        view7f0908f1 = null;
        view7f09097d.setOnClickListener(null);
        view7f09097d = null;
    }
}
