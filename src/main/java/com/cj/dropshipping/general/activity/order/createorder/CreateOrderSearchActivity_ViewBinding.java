/*
 * Connects the annotated view fields of CreateOrderSearchActivity to the views in its layout and
 * later releases them. The one-argument constructor searches from the window's decor view. The
 * two-argument constructor looks up each id under the given root with butterknife's Utils, which
 * fails with an exception naming the field if a view is missing or has the wrong type. unbind
 * clears the target and every field, so the activity must not use those views afterward.
 */
package com.cj.dropshipping.general.activity.order.createorder;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class CreateOrderSearchActivity_ViewBinding implements Unbinder {
  private CreateOrderSearchActivity target;

  @UiThread
  public CreateOrderSearchActivity_ViewBinding(CreateOrderSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateOrderSearchActivity_ViewBinding(CreateOrderSearchActivity target, View source) {
    this.target = target;

    // cardView and contentView are looked up as plain View. The other fields are checked against
    // their declared widget class.
    target.cardView = Utils.findRequiredView(source, R.id.cardView, "field 'cardView'");
    target.unitsView = Utils.findRequiredViewAsType(source, R.id.unitsView, "field 'unitsView'", TextView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amountView, "field 'amountView'", TextView.class);
    target.cb_order_import_cart = Utils.findRequiredViewAsType(source, R.id.cb_order_import_cart, "field 'cb_order_import_cart'", CheckBox.class);
    target.btn_manage_cart_confirm = Utils.findRequiredViewAsType(source, R.id.btn_manage_cart_confirm, "field 'btn_manage_cart_confirm'", Button.class);
    target.searchInputView = Utils.findRequiredViewAsType(source, R.id.searchInputView, "field 'searchInputView'", EditText.class);
    target.searchRecentRecyclerView = Utils.findRequiredViewAsType(source, R.id.searchRecentRecyclerView, "field 'searchRecentRecyclerView'", RecyclerView.class);
    target.contentView = Utils.findRequiredView(source, R.id.contentView, "field 'contentView'");
    target.clearHistorySearchView = Utils.findRequiredViewAsType(source, R.id.clearHistorySearchView, "field 'clearHistorySearchView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateOrderSearchActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.unitsView = null;
    target.amountView = null;
    target.cb_order_import_cart = null;
    target.btn_manage_cart_confirm = null;
    target.searchInputView = null;
    target.searchRecentRecyclerView = null;
    target.contentView = null;
    target.clearHistorySearchView = null;
  }
}
