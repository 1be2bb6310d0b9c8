/*
 * Attaches the search fragment's three view fields and its two click handlers, search and clear,
 * to views found under a root view. Each click reaches the fragment through a debouncing listener.
 * unbind clears the fields and listeners and throws if called twice.
 */
package com.cj.dropshipping.general.fragment.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class OrderTranslateSearchFragment_ViewBinding implements Unbinder {
  private OrderTranslateSearchFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View searchOrderView;

  private View clearInputView;

  @UiThread
  public OrderTranslateSearchFragment_ViewBinding(final OrderTranslateSearchFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the type differs, naming the field in the message.
    target.orderNumberInputView = Utils.findRequiredViewAsType(source, R.id.orderNumberInputView, "field 'orderNumberInputView'", EditText.class);
    target.emptyResultLayout = Utils.findRequiredViewAsType(source, R.id.emptyResultLayout, "field 'emptyResultLayout'", LinearLayout.class);
    target.orderTranslateRecyclerView = Utils.findRequiredViewAsType(source, R.id.orderTranslateRecyclerView, "field 'orderTranslateRecyclerView'", RecyclerView.class);
    // The local view is reused for both click targets, so each is stored in its own field first.
    view = Utils.findRequiredView(source, R.id.searchOrderView, "method 'searchOrder'");
    searchOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.clearInputView, "method 'clearInput'");
    clearInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearInput();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTranslateSearchFragment target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNumberInputView = null;
    target.emptyResultLayout = null;
    target.orderTranslateRecyclerView = null;

    // Clearing both listeners releases their captured references to the fragment.
    searchOrderView.setOnClickListener(null);
    searchOrderView = null;
    clearInputView.setOnClickListener(null);
    clearInputView = null;
  }
}
