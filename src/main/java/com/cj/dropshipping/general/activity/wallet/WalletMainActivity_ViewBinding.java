/*
 * Binds the wallet main screen's views into fields of WalletMainActivity and sends clicks on three
 * views to its single onViewClicked handler, which tells them apart by view id. The constructor
 * looks up each view once under a root view and keeps the clickable ones, so unbind can detach
 * their listeners and clear every bound field. A binding can be unbound only once.
 */
package com.cj.dropshipping.general.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class WalletMainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private WalletMainActivity target;

  /**
   * These hold the clickable views only so unbind can remove their listeners.
   */
  private View enterViewClick;
  private View cardviewChargeClick;
  private View cardviewWhitdrawalClick;

  @UiThread
  public WalletMainActivity_ViewBinding(WalletMainActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletMainActivity_ViewBinding(final WalletMainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so a layout mismatch fails here and does not leave a null field.
    target.rightImageView = Utils.findRequiredViewAsType(source, R.id.rightImageView, "field 'rightImageView'", ImageView.class);
    target.tvWalletBalance = Utils.findRequiredViewAsType(source, R.id.tv_wallet_balance, "field 'tvWalletBalance'", TextView.class);
    target.tvChargingAmount = Utils.findRequiredViewAsType(source, R.id.tv_charging_amount, "field 'tvChargingAmount'", TextView.class);
    target.tvWithdrawingAmount = Utils.findRequiredViewAsType(source, R.id.tv_withdrawing_amount, "field 'tvWithdrawingAmount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.enterView, "field 'enterView' and method 'onViewClicked'");
    target.enterView = Utils.castView(view, R.id.enterView, "field 'enterView'", TextView.class);
    enterViewClick = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The charge and withdrawal cards get a listener but no activity field.
    view = Utils.findRequiredView(source, R.id.cardview_charge, "method 'onViewClicked'");
    cardviewChargeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardview_whitdrawal, "method 'onViewClicked'");
    cardviewWhitdrawalClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletMainActivity target = this.target;
    // Throws on a repeat call rather than failing later on the views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightImageView = null;
    target.tvWalletBalance = null;
    target.tvChargingAmount = null;
    target.tvWithdrawingAmount = null;
    target.enterView = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    enterViewClick.setOnClickListener(null);
    enterViewClick = null;
    cardviewChargeClick.setOnClickListener(null);
    cardviewChargeClick = null;
    cardviewWhitdrawalClick.setOnClickListener(null);
    cardviewWhitdrawalClick = null;
  }
}
