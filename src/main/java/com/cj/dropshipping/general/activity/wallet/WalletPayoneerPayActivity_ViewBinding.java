/*
 * Binds the views of the Payoneer pay screen to fields of WalletPayoneerPayActivity and routes
 * their clicks to its handler methods. The constructor looks up every view under a root view,
 * stores it in the activity's field and attaches click listeners. It also keeps a reference to
 * each clickable view so that unbind() can detach those listeners later. unbind() then clears the
 * activity fields and the listeners, and can run only once per binding.
 */
package com.cj.dropshipping.general.activity.wallet;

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

public class WalletPayoneerPayActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set to null by unbind(), which then uses that null to detect
     * a second call.
     */
    private WalletPayoneerPayActivity target;

    /**
     * Each clickable view is kept here, apart from the activity's own fields, so unbind() can
     * remove its listener even after the activity fields are nulled.
     */
    private View tvAccountView;
    private View btnNextView;
    private View llaySelectUsdView;
    private View llaySelectEurView;

    /**
     * Uses the window's decor view as the search root, so every bound id must be reachable from
     * the activity's content.
     */
    @UiThread
    public WalletPayoneerPayActivity_ViewBinding(WalletPayoneerPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletPayoneerPayActivity_ViewBinding(final WalletPayoneerPayActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, quoting the field description, when
        // the id is absent under source or the view is not a TextView. The layout ids and the
        // field types must therefore stay in step.
        target.tvChargeAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvChargeAmount'", TextView.class);
        // The view is first fetched as a plain View so the same instance can be cast into the
        // field, stored for unbinding and given a listener.
        View viewtvAccount = Utils.findRequiredView(source, R.id.tv_account, "field 'tvAccount' and method 'onAccountClicked'");
        target.tvAccount = Utils.castView(viewtvAccount, R.id.tv_account, "field 'tvAccount'", TextView.class);
        tvAccountView = viewtvAccount;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // triggers onAccountClicked only once.
        viewtvAccount.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAccountClicked();
            }
        });
        target.tvUsd = Utils.findRequiredViewAsType(source, R.id.tv_usd, "field 'tvUsd'", CheckBox.class);
        target.tvBalanceUsd = Utils.findRequiredViewAsType(source, R.id.tv_balance_usd, "field 'tvBalanceUsd'", TextView.class);
        target.tvEur = Utils.findRequiredViewAsType(source, R.id.tv_eur, "field 'tvEur'", CheckBox.class);
        target.tvBalanceEur = Utils.findRequiredViewAsType(source, R.id.tv_balance_eur, "field 'tvBalanceEur'", TextView.class);
        View viewbtnNext = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(viewbtnNext, R.id.btn_next, "field 'btnNext'", Button.class);
        btnNextView = viewbtnNext;
        // The next button gets the same debounced listener, so repeated taps do not call
        // onViewClicked more than once in a burst.
        viewbtnNext.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvAmountReceived = Utils.findRequiredViewAsType(source, R.id.tv_amount_received, "field 'tvAmountReceived'", TextView.class);
        target.tvBonusDeposited = Utils.findRequiredViewAsType(source, R.id.tv_bonus_deposited, "field 'tvBonusDeposited'", TextView.class);
        target.tvUsdNotEnough = Utils.findRequiredViewAsType(source, R.id.tv_usd_not_enough, "field 'tvUsdNotEnough'", TextView.class);
        target.tvEurNotEnough = Utils.findRequiredViewAsType(source, R.id.tv_eur_not_enough, "field 'tvEurNotEnough'", TextView.class);
        // The USD and EUR rows share onUsdAndEurClick and pass the clicked view, so the handler
        // has to tell the currencies apart from that view.
        View viewllaySelectUsd = Utils.findRequiredView(source, R.id.llay_select_usd, "field 'llaySelectUsd' and method 'onUsdAndEurClick'");
        target.llaySelectUsd = Utils.castView(viewllaySelectUsd, R.id.llay_select_usd, "field 'llaySelectUsd'", LinearLayout.class);
        llaySelectUsdView = viewllaySelectUsd;
        viewllaySelectUsd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUsdAndEurClick(p0);
            }
        });
        View viewllaySelectEur = Utils.findRequiredView(source, R.id.llay_select_eur, "field 'llaySelectEur' and method 'onUsdAndEurClick'");
        target.llaySelectEur = Utils.castView(viewllaySelectEur, R.id.llay_select_eur, "field 'llaySelectEur'", LinearLayout.class);
        llaySelectEurView = viewllaySelectEur;
        viewllaySelectEur.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUsdAndEurClick(p0);
            }
        });
        target.cvAccountNotFound = Utils.findRequiredViewAsType(source, R.id.cv_account_not_found, "field 'cvAccountNotFound'", CardView.class);
        // The money selection container is bound as a CardView. The layout element with this id
        // must be a CardView, or the cast fails at bind time.
        target.llSelectMoney = Utils.findRequiredViewAsType(source, R.id.ll_select_money, "field 'llSelectMoney'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletPayoneerPayActivity target = this.target;
        // A second unbind() fails here instead of nulling fields on an activity that may already
        // be rebound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvChargeAmount = null;
        target.tvAccount = null;
        target.tvUsd = null;
        target.tvBalanceUsd = null;
        target.tvEur = null;
        target.tvBalanceEur = null;
        target.btnNext = null;
        target.tvAmountReceived = null;
        target.tvBonusDeposited = null;
        target.tvUsdNotEnough = null;
        target.tvEurNotEnough = null;
        target.llaySelectUsd = null;
        target.llaySelectEur = null;
        target.cvAccountNotFound = null;
        target.llSelectMoney = null;

        // Removing the listeners breaks the link from the views back to the activity that the
        // anonymous listeners hold through the captured target.
        tvAccountView.setOnClickListener(null);
        tvAccountView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        llaySelectUsdView.setOnClickListener(null);
        llaySelectUsdView = null;
        llaySelectEurView.setOnClickListener(null);
        llaySelectEurView = null;
    }
}
