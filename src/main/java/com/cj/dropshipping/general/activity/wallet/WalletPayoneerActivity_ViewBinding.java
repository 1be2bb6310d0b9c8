/*
 * Binds the charge screen's views into fields of WalletPayoneerActivity. Clicks on the account
 * field and on the confirm button go to its onViewClicked, which branches on view id. The other
 * bound views get no listener. The two clickable views are kept so unbind can remove their
 * listeners after clearing every field, and a second unbind throws.
 */
package com.cj.dropshipping.general.activity.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class WalletPayoneerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null marks the binding as already cleared.
   */
  private WalletPayoneerActivity target;

  /**
   * Kept only so unbind can detach the click listeners from these two views.
   */
  private View editAccountClick;
  private View btnConfirmClick;

  @UiThread
  public WalletPayoneerActivity_ViewBinding(WalletPayoneerActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletPayoneerActivity_ViewBinding(final WalletPayoneerActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing or the view has another
    // type; no field is left null silently.
    target.tvChargeAmount = Utils.findRequiredViewAsType(source, R.id.tv_charge_amount, "field 'tvChargeAmount'", TextView.class);
    target.tvAmountReceived = Utils.findRequiredViewAsType(source, R.id.tv_amount_received, "field 'tvAmountReceived'", TextView.class);
    target.tvBonusDeposited = Utils.findRequiredViewAsType(source, R.id.tv_bonus_deposited, "field 'tvBonusDeposited'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.edit_account, "field 'editAccount' and method 'onViewClicked'");
    // The account view is read as a TextView for display and also takes clicks, which open the
    // account dialogs in onViewClicked.
    target.editAccount = Utils.castView(view, R.id.edit_account, "field 'editAccount'", TextView.class);
    editAccountClick = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous click has been
    // handled, so a double tap does not start two payments or two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editValidateCode = Utils.findRequiredViewAsType(source, R.id.edit_validate_code, "field 'editValidateCode'", EditText.class);
    target.tvCodeSend = Utils.findRequiredViewAsType(source, R.id.tv_code_send, "field 'tvCodeSend'", TextView.class);
    target.tvVerifyCodeFailed = Utils.findRequiredViewAsType(source, R.id.tv_verify_code_failed, "field 'tvVerifyCodeFailed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletPayoneerActivity target = this.target;
    // Throws on a repeat call rather than failing later on views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChargeAmount = null;
    target.tvAmountReceived = null;
    target.tvBonusDeposited = null;
    target.editAccount = null;
    target.btnConfirm = null;
    target.editValidateCode = null;
    target.tvCodeSend = null;
    target.tvVerifyCodeFailed = null;

    // Removing the listeners releases the anonymous classes that reference the activity, so the
    // views no longer keep it reachable.
    editAccountClick.setOnClickListener(null);
    editAccountClick = null;
    btnConfirmClick.setOnClickListener(null);
    btnConfirmClick = null;
  }
}
