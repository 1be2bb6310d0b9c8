/*
 * Connects the activity's @BindView fields and its confirm-click method to views in the layout,
 * and clears them again. The constructor looks up each required view by id, assigns it to the
 * target's field and wires the click on btn_ok to onViewClicked. unbind nulls those fields and
 * detaches the listener, and it may run only once.
 */
package com.cj.dropshipping.general.activity.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;
import com.cj.dropshipping.view.NoNestedRecyclerView;

public class WalletWiretransferActivity_ViewBinding implements Unbinder {

    private WalletWiretransferActivity target;
    private View btnOkView;

    @UiThread
    public WalletWiretransferActivity_ViewBinding(WalletWiretransferActivity target) {
        // Uses the window's decor view as the root, so each id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletWiretransferActivity_ViewBinding(WalletWiretransferActivity target, View view) {
        this.target = target;

        target.tvChargeAmount = Utils.findRequiredViewAsType(view, R.id.tv_charge_amount, "field 'tvChargeAmount'", TextView.class);
        target.tvAmountReceived = Utils.findRequiredViewAsType(view, R.id.tv_amount_received, "field 'tvAmountReceived'", TextView.class);
        target.tvBonusDeposited = Utils.findRequiredViewAsType(view, R.id.tv_bonus_deposited, "field 'tvBonusDeposited'", TextView.class);
        target.editNote = Utils.findRequiredViewAsType(view, R.id.edit_note, "field 'editNote'", EditText.class);
        target.rvPhotoList = Utils.findRequiredViewAsType(view, R.id.rv_photo_list, "field 'rvPhotoList'", NoNestedRecyclerView.class);
        target.tvBankInfo = Utils.findRequiredViewAsType(view, R.id.tv_bank_info, "field 'tvBankInfo'", TextView.class);
        target.cardResult = Utils.findRequiredViewAsType(view, R.id.card_result, "field 'cardResult'", CardView.class);
        // One lookup serves both the btnConfirm field and the click binding. If the view is
        // missing, the lookup fails with the quoted description.
        View view1 = Utils.findRequiredView(view, R.id.btn_ok, "field 'btnConfirm' and method 'onViewClicked'");

        target.btnConfirm = Utils.castView(view1, R.id.btn_ok, "field 'btnConfirm'", Button.class);
        btnOkView = view1;
        // The debouncing listener ignores repeat clicks that arrive in quick succession, so one
        // rapid double tap calls onViewClicked once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletWiretransferActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvChargeAmount = null;
        target.tvAmountReceived = null;
        target.tvBonusDeposited = null;
        target.editNote = null;
        target.rvPhotoList = null;
        target.tvBankInfo = null;
        target.cardResult = null;
        target.btnConfirm = null;

        // btnOkView is kept so the click listener can be removed here, which releases the target
        // captured by the listener.
        btnOkView.setOnClickListener(null);
        btnOkView = null;

    }
}
