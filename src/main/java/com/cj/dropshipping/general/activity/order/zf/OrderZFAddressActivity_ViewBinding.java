/*
 * Binds the address screen's header spacer, add button and empty-state image and label to the
 * activity's fields, and routes clicks on btn_confirm to onConfirmClick. The empty image is looked
 * up by emptyImageView but stored in iv_nodata. unbind clears those fields and the confirm
 * listener, and throws if it is called again.
 */
package com.cj.dropshipping.general.activity.order.zf;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class OrderZFAddressActivity_ViewBinding implements Unbinder {
  private OrderZFAddressActivity target;

  private View view7f0b009a;

  @UiThread
  public OrderZFAddressActivity_ViewBinding(OrderZFAddressActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderZFAddressActivity_ViewBinding(final OrderZFAddressActivity target, View source) {
    this.target = target;

    View view;
    target.spaceView = Utils.findRequiredView(source, R.id.spaceView, "field 'spaceView'");
    // ib_add gets no listener here, because the activity handles its clicks through a throttled
    // subscription.
    target.ib_add = Utils.findRequiredViewAsType(source, R.id.ib_add, "field 'ib_add'", ImageButton.class);
    target.iv_nodata = Utils.findRequiredViewAsType(source, R.id.emptyImageView, "field 'iv_nodata'", ImageView.class);
    target.emptyLabelView = Utils.findRequiredViewAsType(source, R.id.emptyLabelView, "field 'emptyLabelView'", TextView.class);
    // btn_confirm has no field in the activity; it is kept only in view7f0b009a so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onConfirmClick'");
    view7f0b009a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderZFAddressActivity target = this.target;
    // Since target is nulled right after this check, a second unbind throws instead of clearing
    // fields that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spaceView = null;
    target.ib_add = null;
    target.iv_nodata = null;
    target.emptyLabelView = null;

    view7f0b009a.setOnClickListener(null);
    view7f0b009a = null;
  }
}
