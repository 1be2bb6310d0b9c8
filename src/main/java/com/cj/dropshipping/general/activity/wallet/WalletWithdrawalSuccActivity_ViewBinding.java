/*
 * Connects the withdrawal-success screen's views to its activity. The constructor looks up four
 * text views and the OK button under a root view and sends button taps to onViewClicked. unbind
 * later drops those references, must follow construction, and may run only once.
 */
package com.cj.dropshipping.general.activity.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class WalletWithdrawalSuccActivity_ViewBinding implements Unbinder {
  private WalletWithdrawalSuccActivity target;

  private View btnOk;

  @UiThread
  public WalletWithdrawalSuccActivity_ViewBinding(WalletWithdrawalSuccActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletWithdrawalSuccActivity_ViewBinding(final WalletWithdrawalSuccActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not a TextView, and the error message
    // names the field.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvFees = Utils.findRequiredViewAsType(source, R.id.tv_fees, "field 'tvFees'", TextView.class);
    target.tvReceived = Utils.findRequiredViewAsType(source, R.id.tv_received, "field 'tvReceived'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    btnOk = view;
    // The debouncing listener ignores a tap that arrives before the previous one has been handled,
    // so one gesture cannot run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletWithdrawalSuccActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;
    target.tvFees = null;
    target.tvReceived = null;
    target.tvAccount = null;

    btnOk.setOnClickListener(null);
    btnOk = null;
  }
}
