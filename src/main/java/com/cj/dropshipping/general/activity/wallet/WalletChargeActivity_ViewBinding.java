/*
 * Binds the charge screen's views into the fields of a WalletChargeActivity and routes taps on
 * three of them to its onViewClicked(View). The constructor looks up each view by id in the source
 * view, casts it, and stores it in the activity field. It keeps its own references to the three
 * clickable views so that unbind() can later detach their listeners. unbind() must run at most
 * once, after which the activity fields and the listeners are cleared.
 */
package com.cj.dropshipping.general.activity.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;
import com.cj.dropshipping.view.NoNestedRecyclerView;
import com.youth.banner.Banner;

public class WalletChargeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null here means the bindings are gone.
   */
  private WalletChargeActivity target;

  /**
   * Kept only so unbind() can remove the click listener from this view.
   */
  private View tvCurrencyView;
  private View btnConfirmView;
  private View llBonusDepositedQuestionView;

  @UiThread
  public WalletChargeActivity_ViewBinding(WalletChargeActivity target) {
    // Looks up views from the activity's whole window decor, so the layout must already be set on
    // the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletChargeActivity_ViewBinding(final WalletChargeActivity target, View source) {
    this.target = target;

    // If the id is missing or the view has another type, the Butterknife call fails and uses the
    // description string in its error message.
    target.rvMoneyList = Utils.findRequiredViewAsType(source, R.id.rv_money_list, "field 'rvMoneyList'", NoNestedRecyclerView.class);
    target.editChargeAmount = Utils.findRequiredViewAsType(source, R.id.edit_charge_amount, "field 'editChargeAmount'", EditText.class);
    View view;
    // The view is fetched once and used both as the typed field and as the click source, so the
    // field and the listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_currency, "field 'tvCurrency' and method 'onViewClicked'");
    target.tvCurrency = Utils.castView(view, R.id.tv_currency, "field 'tvCurrency'", TextView.class);
    tvCurrencyView = view;
    // The debouncing listener drops a click that arrives before the previous click's frame has
    // finished, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so that the single activity handler can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.rvPayMethod = Utils.findRequiredViewAsType(source, R.id.rv_payment_menthod, "field 'rvPayMethod'", NoNestedRecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.normalContentView, "field 'llContent'", RelativeLayout.class);
    target.cardMoneyTemplate = Utils.findRequiredViewAsType(source, R.id.card_money_template, "field 'cardMoneyTemplate'", CardView.class);
    target.tvBenefitsRateTips = Utils.findRequiredViewAsType(source, R.id.tv_benefits_rate_tips, "field 'tvBenefitsRateTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chargeBounsCardView = Utils.findRequiredViewAsType(source, R.id.chargeBounsCardView, "field 'chargeBounsCardView'", CardView.class);
    target.currencyMarkView = Utils.findRequiredViewAsType(source, R.id.label_charge_currency_mark, "field 'currencyMarkView'", TextView.class);
    target.clyPayoneerBanner = Utils.findRequiredViewAsType(source, R.id.cly_payoneer_activity, "field 'clyPayoneerBanner'", ConstraintLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", Banner.class);
    // This view gets a click handler but no activity field, so the activity can only tell it apart
    // by id inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_bonus_deposited_question, "method 'onViewClicked'");
    llBonusDepositedQuestionView = view;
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
    WalletChargeActivity target = this.target;
    // A second unbind() call fails here instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the activity fields, so any later unbind() hits the guard above.
    this.target = null;

    target.rvMoneyList = null;
    target.editChargeAmount = null;
    target.tvCurrency = null;
    target.rvPayMethod = null;
    target.llContent = null;
    target.cardMoneyTemplate = null;
    target.tvBenefitsRateTips = null;
    target.btnConfirm = null;
    target.chargeBounsCardView = null;
    target.currencyMarkView = null;
    target.clyPayoneerBanner = null;
    target.bannerView = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity as
    // well as the view reference.
    tvCurrencyView.setOnClickListener(null);
    tvCurrencyView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    llBonusDepositedQuestionView.setOnClickListener(null);
    llBonusDepositedQuestionView = null;
  }
}
