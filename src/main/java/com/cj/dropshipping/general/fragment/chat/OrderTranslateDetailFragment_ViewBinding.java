/*
 * Attaches the detail fragment's two view fields and its close handler to views found under a root
 * view, and detaches them again. The constructor fills the fields and routes close clicks to
 * onClose. unbind clears the fields and the listener and can succeed only once.
 */
package com.cj.dropshipping.general.fragment.chat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class OrderTranslateDetailFragment_ViewBinding implements Unbinder {
  private OrderTranslateDetailFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View ivCloseView;

  @UiThread
  public OrderTranslateDetailFragment_ViewBinding(final OrderTranslateDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has the wrong type; the quoted text names the field
    // in that error.
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.order_translate_detail_recyclerview = Utils.findRequiredViewAsType(source, R.id.order_translate_detail_recyclerview, "field 'order_translate_detail_recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClose'");
    ivCloseView = view;
    // The debouncing listener drops rapid repeat clicks, so onClose is not fired twice by a double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTranslateDetailFragment target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_number = null;
    target.order_translate_detail_recyclerview = null;

    // Removing the listener drops its captured reference to the fragment.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
