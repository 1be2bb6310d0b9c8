/*
 * Binds the address screen's spacer, add button and empty-state views into the activity's fields,
 * and nulls them in unbind. Each lookup is required, so a missing id or wrong type fails at bind
 * time. unbind throws if it is called a second time.
 */
package com.cj.dropshipping.general.activity.main.mine;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class AddressManagementActivity_ViewBinding implements Unbinder {
  private AddressManagementActivity target;

  @UiThread
  public AddressManagementActivity_ViewBinding(AddressManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressManagementActivity_ViewBinding(AddressManagementActivity target, View source) {
    this.target = target;

    // The spacer is bound as a plain View, with no type cast, because only its height is adjusted.
    target.spaceView = Utils.findRequiredView(source, R.id.spaceView, "field 'spaceView'");
    target.ib_add = Utils.findRequiredViewAsType(source, R.id.ib_add, "field 'ib_add'", ImageButton.class);
    target.iv_nodata = Utils.findRequiredViewAsType(source, R.id.emptyImageView, "field 'iv_nodata'", ImageView.class);
    target.emptyLabelView = Utils.findRequiredViewAsType(source, R.id.emptyLabelView, "field 'emptyLabelView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spaceView = null;
    target.ib_add = null;
    target.iv_nodata = null;
    target.emptyLabelView = null;
  }
}
