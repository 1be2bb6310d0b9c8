/*
 * Looks up each view field of WalletWithdrawalActivity by id in a given root view and makes clicks
 * on the "all" text, the confirm button and the title label call its onViewClicked. The
 * constructor must run before the activity uses those fields. unbind clears every field and
 * listener and works only once.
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
import com.cj.dropshipping.view.NoNestedRecyclerView;

/**
 * The three click views are stored so unbind can remove their listeners later.
 */
public class WalletWithdrawalActivity_ViewBinding implements Unbinder {
  private WalletWithdrawalActivity target;

  private View tvAllView;

  private View btnConfirmView;

  private View labelWithdrawTitleView;

  @UiThread
  public WalletWithdrawalActivity_ViewBinding(WalletWithdrawalActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletWithdrawalActivity_ViewBinding(final WalletWithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout change that drops one of these views fails at bind time.
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.rvPaymentMenthod = Utils.findRequiredViewAsType(source, R.id.rv_payment_menthod, "field 'rvPaymentMenthod'", NoNestedRecyclerView.class);
    target.editWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.edit_withdrawal_amount, "field 'editWithdrawalAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    // DebouncingOnClickListener ignores further clicks until the next main-thread frame, so a
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAmountOverLimitTips = Utils.findRequiredViewAsType(source, R.id.tv_amount_over_limit_tips, "field 'tvAmountOverLimitTips'", TextView.class);
    target.editWithdrawalAccount = Utils.findRequiredViewAsType(source, R.id.edit_withdrawal_account, "field 'editWithdrawalAccount'", EditText.class);
    target.tvFees = Utils.findRequiredViewAsType(source, R.id.tv_fees, "field 'tvFees'", TextView.class);
    target.editValidateCode = Utils.findRequiredViewAsType(source, R.id.edit_validate_code, "field 'editValidateCode'", EditText.class);
    target.tvCodeSend = Utils.findRequiredViewAsType(source, R.id.tv_code_send, "field 'tvCodeSend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVerifyCodeFailed = Utils.findRequiredViewAsType(source, R.id.tv_verify_code_failed, "field 'tvVerifyCodeFailed'", TextView.class);
    // The title label gets only a click listener and no field, because the activity needs nothing
    // but its click.
    view = Utils.findRequiredView(source, R.id.label_withdraw_title, "method 'onViewClicked'");
    labelWithdrawTitleView = view;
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
    WalletWithdrawalActivity target = this.target;
    // A second unbind throws, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalAmount = null;
    target.rvPaymentMenthod = null;
    target.editWithdrawalAmount = null;
    target.tvAll = null;
    target.tvAmountOverLimitTips = null;
    target.editWithdrawalAccount = null;
    target.tvFees = null;
    target.editValidateCode = null;
    target.tvCodeSend = null;
    target.btnConfirm = null;
    target.tvVerifyCodeFailed = null;

    // Removing the listeners drops their references to the activity, and the views themselves are
    // then released.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    labelWithdrawTitleView.setOnClickListener(null);
    labelWithdrawTitleView = null;
  }
}
