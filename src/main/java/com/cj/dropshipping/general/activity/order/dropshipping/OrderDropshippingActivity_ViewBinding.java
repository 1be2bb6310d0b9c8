/*
 * Connects OrderDropshippingActivity's annotated fields and handlers to views found under a source
 * view, which by default is the window's decor view. The search box's editor action calls
 * onSearch, and the day button and back view call their handlers through debouncing click
 * listeners. unbind then nulls the fields and removes these listeners, and it may be called only
 * once.
 */
package com.cj.dropshipping.general.activity.order.dropshipping;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;
import com.google.android.material.tabs.TabLayout;

public class OrderDropshippingActivity_ViewBinding implements Unbinder {
  private OrderDropshippingActivity target;

  private View etSearchView;

  private View btnDaySelectView;

  private View backView;

  @UiThread
  public OrderDropshippingActivity_ViewBinding(OrderDropshippingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDropshippingActivity_ViewBinding(final OrderDropshippingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent, so each of these
    // views must exist in the layout.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'et_search' and method 'onSearch'");
    target.et_search = Utils.castView(view, R.id.et_search, "field 'et_search'", EditText.class);
    etSearchView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_day_select, "field 'btn_day_select' and method 'onBtnDaySelectChanged'");
    target.btn_day_select = Utils.castView(view, R.id.btn_day_select, "field 'btn_day_select'", Button.class);
    btnDaySelectView = view;
    // The debouncing listener drops a repeated click that arrives before the earlier one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnDaySelectChanged();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.normalContentView = Utils.findRequiredViewAsType(source, R.id.normalContentView, "field 'normalContentView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.backView, "method 'onbackp'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbackp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDropshippingActivity target = this.target;
    // A second unbind throws here because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.btn_day_select = null;
    target.tabLayout = null;
    target.normalContentView = null;

    ((TextView) etSearchView).setOnEditorActionListener(null);
    etSearchView = null;
    btnDaySelectView.setOnClickListener(null);
    btnDaySelectView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
