/*
 * Connects OrderPayForPayoneerActivity's bound fields and click handlers to views under a root
 * view and releases them in unbind. Each required lookup fails with a message naming the field
 * when the id is absent or the view has the wrong type. The three clickable views are kept so
 * unbind can remove their listeners.
 */
package com.cj.dropshipping.general.activity.payment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class OrderPayForPayoneerActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which makes a second unbind call throw.
   */
  private OrderPayForPayoneerActivity target;

  /**
   * Kept only so unbind can detach their click listeners.
   */
  private View tvAccountView;
  private View llaySelectUsdView;
  private View llaySelectEurView;

  @UiThread
  public OrderPayForPayoneerActivity_ViewBinding(OrderPayForPayoneerActivity target) {
    // The window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayForPayoneerActivity_ViewBinding(final OrderPayForPayoneerActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    // A single lookup both fills the field and receives the click listener, and the description
    // names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.tv_account, "field 'tvAccount' and method 'onAccountClicked'");
    target.tvAccount = Utils.castView(view, R.id.tv_account, "field 'tvAccount'", TextView.class);
    tvAccountView = view;
    // Butter Knife's debouncing listener ignores further clicks until it re-enables itself on the
    // next main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccountClicked();
      }
    });
    target.tvUsd = Utils.findRequiredViewAsType(source, R.id.tv_usd, "field 'tvUsd'", CheckBox.class);
    target.tvBalanceUsd = Utils.findRequiredViewAsType(source, R.id.tv_balance_usd, "field 'tvBalanceUsd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llay_select_usd, "field 'llaySelectUsd' and method 'onViewClicked'");
    target.llaySelectUsd = Utils.castView(view, R.id.llay_select_usd, "field 'llaySelectUsd'", LinearLayout.class);
    llaySelectUsdView = view;
    // Both currency rows route to onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUsdNotEnough = Utils.findRequiredViewAsType(source, R.id.tv_usd_not_enough, "field 'tvUsdNotEnough'", TextView.class);
    target.tvEur = Utils.findRequiredViewAsType(source, R.id.tv_eur, "field 'tvEur'", CheckBox.class);
    target.tvBalanceEur = Utils.findRequiredViewAsType(source, R.id.tv_balance_eur, "field 'tvBalanceEur'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llay_select_eur, "field 'llaySelectEur' and method 'onViewClicked'");
    target.llaySelectEur = Utils.castView(view, R.id.llay_select_eur, "field 'llaySelectEur'", LinearLayout.class);
    llaySelectEurView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEurNotEnough = Utils.findRequiredViewAsType(source, R.id.tv_eur_not_enough, "field 'tvEurNotEnough'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.cvAccountNotFound = Utils.findRequiredViewAsType(source, R.id.cv_account_not_found, "field 'cvAccountNotFound'", CardView.class);
    target.cvSelectMoney = Utils.findRequiredViewAsType(source, R.id.cv_select_money, "field 'cvSelectMoney'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayForPayoneerActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.tvAmount = null;
    target.tvAccount = null;
    target.tvUsd = null;
    target.tvBalanceUsd = null;
    target.llaySelectUsd = null;
    target.tvUsdNotEnough = null;
    target.tvEur = null;
    target.tvBalanceEur = null;
    target.llaySelectEur = null;
    target.tvEurNotEnough = null;
    target.btnNext = null;
    target.cvAccountNotFound = null;
    target.cvSelectMoney = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    tvAccountView.setOnClickListener(null);
    tvAccountView = null;
    llaySelectUsdView.setOnClickListener(null);
    llaySelectUsdView = null;
    llaySelectEurView.setOnClickListener(null);
    llaySelectEurView = null;
  }
}
