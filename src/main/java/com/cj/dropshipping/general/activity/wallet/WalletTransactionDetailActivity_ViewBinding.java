/*
 * Connects WalletTransactionDetailActivity to its layout through ButterKnife. The constructor
 * looks up each view by resource id under a root view and stores it in the activity's
 * package-visible fields, and unbind() later sets every one of those fields back to null. The
 * views form a shared header (amount, type, status, time), an income section and an expense
 * section. Each section has its own container layout and row views. The constructor must run after
 * the activity's layout is inflated, because every lookup is required, and unbind() may run only
 * once per binding.
 */
package com.cj.dropshipping.general.activity.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;
import com.cj.dropshipping.view.NoNestedRecyclerView;

public class WalletTransactionDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It stays non-null from construction until unbind(), where clearing it
     * also marks the binding as already released.
     */
    private WalletTransactionDetailActivity target;
    
    /**
     * Uses the window's decor view as the search root, so any view in the activity's window can be
     * found; the window must already hold the inflated layout.
     */
    @UiThread
    public WalletTransactionDetailActivity_ViewBinding(WalletTransactionDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }
    
    /**
     * Binds against any root view. Every lookup below is required, so one id missing from source
     * stops binding at that point: the fields before it are already set and the ones after it are
     * left untouched.
     */
    @UiThread
    public WalletTransactionDetailActivity_ViewBinding(WalletTransactionDetailActivity target,
            View source) {
        this.target = target;
        
        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view
        // is not of the given class; the quoted field text only names the field in that error
        // message.
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'",
                TextView.class);
        target.tvTransactionType = Utils
                .findRequiredViewAsType(source, R.id.tv_transaction_type, "field 'tvTransactionType'",
                        TextView.class);
        target.tvTransactionStatus = Utils
                .findRequiredViewAsType(source, R.id.tv_transaction_status,
                        "field 'tvTransactionStatus'", TextView.class);
        target.tvTransactionTime = Utils
                .findRequiredViewAsType(source, R.id.tv_transaction_time, "field 'tvTransactionTime'",
                        TextView.class);
        // Income rows start here. Each detail is bound both as a text view and as its enclosing
        // LinearLayout row, which gives the activity separate handles for the content and for the
        // row's visibility.
        target.incomeTvChargeMethod = Utils
                .findRequiredViewAsType(source, R.id.income_tv_charge_method, "field 'incomeTvChargeMethod'",
                        TextView.class);
        target.incomeLlChargeMethod = Utils
                .findRequiredViewAsType(source, R.id.income_ll_charge_method, "field 'incomeLlChargeMethod'",
                        LinearLayout.class);
        target.incomeTvRefund = Utils
                .findRequiredViewAsType(source, R.id.income_tv_refund, "field 'incomeTvRefund'",
                        TextView.class);
        target.incomeLlRefund = Utils
                .findRequiredViewAsType(source, R.id.income_ll_refund, "field 'incomeLlRefund'",
                        LinearLayout.class);
        target.incomeTvAccount = Utils
                .findRequiredViewAsType(source, R.id.income_tv_account, "field 'incomeTvAccount'",
                        TextView.class);
        target.incomeLlAccount = Utils
                .findRequiredViewAsType(source, R.id.income_ll_account, "field 'incomeLlAccount'",
                        LinearLayout.class);
        target.incomeTvNoteTitle = Utils
                .findRequiredViewAsType(source, R.id.income_tv_note_title, "field 'incomeTvNoteTitle'",
                        TextView.class);
        target.incomeTvRemarks = Utils
                .findRequiredViewAsType(source, R.id.income_tv_remarks, "field 'incomeTvRemarks'",
                        TextView.class);
        // Photo lists are bound as NoNestedRecyclerView, so the element in the layout must be that
        // class or a subclass; a plain RecyclerView would fail the type check.
        target.incomeRvRemarksPhotoList = Utils
                .findRequiredViewAsType(source, R.id.income_rv_remarks_photo_list,
                        "field 'incomeRvRemarksPhotoList'", NoNestedRecyclerView.class);
        target.incomeLlNoteLlPhoto = Utils
                .findRequiredViewAsType(source, R.id.income_ll_note_ll_photo, "field 'incomeLlNoteLlPhoto'",
                        LinearLayout.class);
        target.incomeLlNote = Utils
                .findRequiredViewAsType(source, R.id.income_ll_note, "field 'incomeLlNote'",
                        LinearLayout.class);
        // llIncome holds the whole income section; llExpense below plays the same role for the
        // expense section.
        target.llIncome = Utils
                .findRequiredViewAsType(source, R.id.ll_income, "field 'llIncome'",
                        LinearLayout.class);
        target.incomeLlCauseFailure = Utils
                .findRequiredViewAsType(source, R.id.income_ll_cause_failure, "field 'incomeLlCauseFailure'",
                        LinearLayout.class);
        target.incometvCauseFailure = Utils
                .findRequiredViewAsType(source, R.id.income_tv_cause_failure, "field 'incometvCauseFailure'",
                        TextView.class);
        // Expense rows start here. Field names and ids do not always match (expenseLlAccount is
        // bound from expenses_ll_account), so match fields to the layout by id rather than by
        // field name.
        target.expenseTvCjOrderId = Utils
                .findRequiredViewAsType(source, R.id.expense_tv_cj_order_id, "field 'expenseTvCjOrderId'",
                        TextView.class);
        target.expensesLlCjOrderId = Utils
                .findRequiredViewAsType(source, R.id.expenses_ll_cj_order_id, "field 'expensesLlCjOrderId'",
                        LinearLayout.class);
        target.expenseLlAccount = Utils
                .findRequiredViewAsType(source, R.id.expenses_ll_account, "field 'expenseLlAccount'",
                        LinearLayout.class);
        target.expensePayMethod = Utils
                .findRequiredViewAsType(source, R.id.expense_pay_method, "field 'expensePayMethod'",
                        TextView.class);
        target.expenseTvAccount = Utils
                .findRequiredViewAsType(source, R.id.expense_tv_account, "field 'expenseTvAccount'",
                        TextView.class);
        target.expenseTvCause = Utils
                .findRequiredViewAsType(source, R.id.expense_tv_cause, "field 'expenseTvCause'",
                        TextView.class);
        target.expenseLlCause = Utils
                .findRequiredViewAsType(source, R.id.expense_ll_cause, "field 'expenseLlCause'",
                        LinearLayout.class);
        target.llExpense = Utils
                .findRequiredViewAsType(source, R.id.ll_expense, "field 'llExpense'",
                        LinearLayout.class);
        target.tvLabelPayOrWithdrawMethod = Utils
                .findRequiredViewAsType(source, R.id.tv_label_pay_or_withdraw_method,
                        "field 'tvLabelPayOrWithdrawMethod'", TextView.class);
        target.expenseLlNnote = Utils
                .findRequiredViewAsType(source, R.id.expense_ll_note, "field 'expenseLlNnote'",
                        LinearLayout.class);
        target.expenseTvRemarks = Utils
                .findRequiredViewAsType(source, R.id.expense_tv_remarks, "field 'expenseTvRemarks'",
                        TextView.class);
        target.expenseRvRemarksPhotoList = Utils
                .findRequiredViewAsType(source, R.id.expense_rv_remarks_photo_list,
                        "field 'expenseRvRemarksPhotoList'", NoNestedRecyclerView.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        WalletTransactionDetailActivity target = this.target;
        // A second call finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The local copy keeps the activity reachable for the nulling below, while the binding
        // itself already counts as released.
        this.target = null;
        
        target.tvMoney = null;
        target.tvTransactionType = null;
        target.tvTransactionStatus = null;
        target.tvTransactionTime = null;
        target.incomeTvChargeMethod = null;
        target.incomeLlChargeMethod = null;
        target.incomeTvRefund = null;
        target.incomeLlRefund = null;
        target.incomeTvAccount = null;
        target.incomeLlAccount = null;
        target.incomeTvNoteTitle = null;
        target.incomeTvRemarks = null;
        target.incomeRvRemarksPhotoList = null;
        target.incomeLlNoteLlPhoto = null;
        target.incomeLlNote = null;
        target.llIncome = null;
        target.incomeLlCauseFailure = null;
        target.incometvCauseFailure = null;
        target.expenseTvCjOrderId = null;
        target.expensesLlCjOrderId = null;
        target.expenseLlAccount = null;
        target.expensePayMethod = null;
        target.expenseTvAccount = null;
        target.expenseTvCause = null;
        target.expenseLlCause = null;
        target.llExpense = null;
        target.tvLabelPayOrWithdrawMethod = null;
        target.expenseLlNnote = null;
        target.expenseTvRemarks = null;
        target.expenseRvRemarksPhotoList = null;
    }
}
