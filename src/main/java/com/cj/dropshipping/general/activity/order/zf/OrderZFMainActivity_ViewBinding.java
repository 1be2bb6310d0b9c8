/*
 * Connects OrderZFMainActivity's layout. The search field fills et_search and passes every editor
 * action to onSearch, and the badge fills tv_count. The cart frame gets a debounced click that
 * calls onCartClick. The search and cart views are kept here so unbind can detach their listeners
 * after clearing the activity's fields.
 */
package com.cj.dropshipping.general.activity.order.zf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

/**
 * Binds OrderZFMainActivity's search box, cart badge and cart entrance. Can be unbound only once.
 */
public class OrderZFMainActivity_ViewBinding implements Unbinder {
  private OrderZFMainActivity target;

  private View etSearchView;

  private View flCartView;

  @UiThread
  public OrderZFMainActivity_ViewBinding(OrderZFMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderZFMainActivity_ViewBinding(final OrderZFMainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_search, "field 'et_search' and method 'onSearch'");
    target.et_search = Utils.castView(view, R.id.et_search, "field 'et_search'", EditText.class);
    etSearchView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Ignores the action id and key event; onSearch returns true, so every editor action is
        // reported as handled.
        return target.onSearch();
      }
    });
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    // The cart frame is bound for its click only, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.fl_cart, "method 'onCartClick'");
    flCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCartClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderZFMainActivity target = this.target;
    // target works as the bound flag; a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared through the local copy, because this.target is already null.
    target.et_search = null;
    target.tv_count = null;

    ((TextView) etSearchView).setOnEditorActionListener(null);
    etSearchView = null;
    flCartView.setOnClickListener(null);
    flCartView = null;
  }
}
