/*
 * Binds the shipping-method screen's views. The constructor copies the recycler view into the
 * activity field and wires the save button to onSaveClick(), and unbind() releases both
 * references. A second call to unbind() throws instead of running twice.
 */
package com.cj.dropshipping.general.activity.order.impt;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class OrderImportSelectShipMethodActivity_ViewBinding implements Unbinder {
  private OrderImportSelectShipMethodActivity target;

  private View tvSaveView;

  @UiThread
  public OrderImportSelectShipMethodActivity_ViewBinding(
      OrderImportSelectShipMethodActivity target) {
    // Uses the window's decor view as the root to search for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderImportSelectShipMethodActivity_ViewBinding(
      final OrderImportSelectShipMethodActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view has another type; the quoted text names the
    // field in that message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onSaveClick'");
    tvSaveView = view;
    // The debouncing listener suppresses repeated clicks in quick succession, so one tap saves
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderImportSelectShipMethodActivity target = this.target;
    // Clearing target marks the binding as released, which makes the next call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removes the listener so the button no longer holds a reference to the activity.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
