/*
 * Lets the user withdraw wallet funds: it shows the balance and fee rate, lets them pick a payout
 * method, and takes an amount, an account and a verification code before calling the presenter's
 * withdraw. The balance and fee rate come first from the launch intent and are then replaced by
 * showWalletInfo, while the method list arrives through showWithdrawalMethodData. An Rx stream
 * over the three text fields checks the amount against mBalance on every change and enables the
 * send-code and confirm controls. Sending a code starts a countdown reported through
 * showVerifyCodeInterval, and a successful withdrawal opens the result screen and closes this one.
 */
package com.cj.dropshipping.general.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearSnapHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletInfoResponse;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletPayMethodTemplate;
import com.cj.dropshipping.general.dialog.BaseDialogViewHolder;
import com.cj.dropshipping.general.dialog.CommonBaseDialog;
import com.cj.dropshipping.general.mvp.contract.wallet.WalletContract;
import com.cj.dropshipping.general.mvp.presenter.wallet.WalletWithdrawalAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.LocalDataUtils;
import com.cj.dropshipping.view.DividerDecoration;
import com.cj.dropshipping.view.NoNestedRecyclerView;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import moudle.cj.common.app.APPController;
import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.ThemeDarkUtils;
import moudle.cj.common.utils.ToastHelper;
import moudle.cj.common.utils.WordUtils;
import moudle.cj.common.utils.view.StatusBarUtils;

public class WalletWithdrawalActivity extends BaseActivity<WalletWithdrawalAppPresenter> implements WalletContract.WalletWithdrawalView {


    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.rv_payment_menthod)
    NoNestedRecyclerView rvPaymentMenthod;
    @BindView(R.id.edit_withdrawal_amount)
    EditText editWithdrawalAmount;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_amount_over_limit_tips)
    TextView tvAmountOverLimitTips;
    @BindView(R.id.edit_withdrawal_account)
    EditText editWithdrawalAccount;
    @BindView(R.id.tv_fees)
    TextView tvFees;
    @BindView(R.id.edit_validate_code)
    EditText editValidateCode;
    @BindView(R.id.tv_code_send)
    TextView tvCodeSend;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_verify_code_failed)
    TextView tvVerifyCodeFailed;

    /**
     * Both subscriptions are kept only so onDestroy can dispose them.
     */
    private Disposable sendCodeDisposable, btnPayDisposable;
    /**
     * mBalance is the upper limit for the amount field; mBonusAmount is only shown in the dialog
     * opened from the title label.
     */
    private double mBalance,mBonusAmount;
    private double mFeesRate;
    /**
     * Set just before the withdraw request goes out, so the success screen shows the amount that
     * was submitted even if the field is edited while the request runs.
     */
    private double mSubmittedAmount;
    /**
     * True while the resend countdown runs; it keeps the send-code control disabled even when the
     * amount is valid.
     */
    private boolean isCodeCounting;
    /**
     * Stays Payoneer until PayMethodAdapter.convert binds an item marked selected and copies its
     * method here.
     */
    private LocalDataUtils.PayMethodEnum selPayMethod = LocalDataUtils.PayMethodEnum.PAYONNER;

    @Override
    protected boolean getIsNeedFixThemeBar() {
        return false;
    }

    @Override
    protected boolean getIsNeedStatusBarShade() {
        // In day mode the status bar gets the theme background with light-mode icons; night mode
        // leaves it unchanged.
        if (!ThemeDarkUtils.isNightMode(this)) {
            StatusBarUtils.setStatusBarLightMode2(this, ContextCompat.getColor(this, R.color.bg_theme));
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_withdrawal;
    }

    @Override
    protected void initEventAndData() {
        setNormalTitle(getString(R.string.label_wallet_withdrawal));
        initPayMethodRv();
        initEditAmount();
        // throttleFirst passes the first tap and drops any further taps within one second, so a
        // double tap requests only one code.
        sendCodeDisposable = RxView.clicks(tvCodeSend)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o ->
                {

                    // With the Payoneer minimum rule active, for example, an amount of 30 against
                    // MONEY_LESS_THAN 50 shows a toast and no code is requested.
                    if (selPayMethod==LocalDataUtils.PayMethodEnum.PAYONNER&&
                        APPController.getInstance().showWithdrawalPayoneerLessThanLimit()) {
                        // Empty or unparsable text counts as 0, so it falls below the minimum.
                        double amount = CommonUtils.strIsEmpty(editWithdrawalAmount.getText()) || !CommonUtils.canParseDouble(editWithdrawalAmount.getText().toString()) ? 0 : Double.parseDouble(editWithdrawalAmount.getText().toString());
                        if (amount<MONEY_LESS_THAN){
                            ToastHelper.normal(getString(R.string.suggest_wallet_payoneer_withdrawal_less_than_tips,MONEY_LESS_THAN));
                            return;
                        }
                    }

                    double amount = CommonUtils.strIsEmpty(editWithdrawalAmount.getText()) || !CommonUtils.canParseDouble(editWithdrawalAmount.getText().toString()) ? 0 : Double.parseDouble(editWithdrawalAmount.getText().toString());
                    // A zero or negative amount stops here without any message.
                    if (amount <=0) {
                        return;
                    }
                    if (!CommonUtils.strIsEmpty(editWithdrawalAmount.getText())) {
                        mPresenter.sendVerifyCode(Double.parseDouble(editWithdrawalAmount.getText().toString()),"");
                    }
                });
        // The method list and wallet info are requested after the intent values are shown, so the
        // server values arrive later and overwrite them.
        mPresenter.getWithdrawalMethodData();
        // A missing extra gives -1, which leaves mBalance at 0; any positive amount then fails the
        // limit check until showWalletInfo sets the real balance.
        double walletTotal = getIntent().getDoubleExtra(START_ACTIVITY_INTENT, -1);
        mFeesRate = getIntent().getDoubleExtra(START_ACTIVITY_INTENT_BUNDLE, 0);
        tvFees.setText(getString(R.string.label_withdraw_fees_rate_tips, mFeesRate + "%"));
        if (walletTotal >= 0) {
            mBalance = walletTotal;
            tvTotalAmount.setText(getString(R.string.money_how, MathUtils.formatString2DotMoneyByFloorMode(walletTotal)));
            editWithdrawalAmount.setHint(getString(R.string.hint_wallet_withdrawal_amount_new, MathUtils.formatString2DotMoneyByFloorMode(walletTotal)));
        } else {
            editWithdrawalAmount.setHint(getString(R.string.hint_wallet_withdrawal_amount_new, "0"));
        }
        mPresenter.getWalletInfo();
        // "-1" is below any non-negative balance, so this call never shows the over-limit tip; it
        // only sets the initial state of the tip, either the Payoneer hint or hidden.
        bAmountPassed("-1");
    }

    private void initEditAmount() {

        WordUtils.setEmojiFilterToTextView(editWithdrawalAccount);
        WordUtils.setEmojiFilterToTextView(editValidateCode);

        // The amount field is restricted to money input with at most two decimals through the
        // WordUtils filter.
        editWithdrawalAmount.setFilters(WordUtils.setLimit2DotByMoney(true,editWithdrawalAmount));

        // combineLatest waits until each field has emitted once; RxTextView.textChanges emits the
        // current text on subscribe, so the check runs immediately with the empty fields.
        btnPayDisposable = Observable.combineLatest(RxTextView.textChanges(editWithdrawalAmount)
                , RxTextView.textChanges(editWithdrawalAccount)
                , RxTextView.textChanges(editValidateCode)
                , (charSequence, charSequence2, charSequence3) ->
        {

            boolean isHaveBalance = bAmountPassed(charSequence);

            // The send-code control depends only on the amount and the countdown, not on the
            // account or code fields.
            if (isHaveBalance && !isCodeCounting) {
                tvCodeSend.setEnabled(true);
            } else {
                tvCodeSend.setEnabled(false);
            }

            // Confirm is enabled only when the amount passes and both the account and the code are
            // non-empty.
            return !isHaveBalance || CommonUtils.strIsEmptyOrNullCharacter(charSequence2) || CommonUtils.strIsEmptyOrNullCharacter(charSequence3) ? false : true;
        })
                .subscribe(aBoolean ->
                {
                    btnConfirm.setEnabled(aBoolean);
                });
    }

    /**
     * Returns false only when the amount exceeds mBalance, shown as a red tip; the Payoneer
     * minimum is not enforced here, only shown as a gray hint. With a balance of 100, an input of
     * 120 returns false, while an input of 30 with Payoneer selected returns true and shows the
     * hint.
     */
    private boolean bAmountPassed(CharSequence charSequence) {
        double amount = CommonUtils.strIsEmptyOrNullCharacter(charSequence) || !CommonUtils.canParseDouble(charSequence.toString()) ? 0 : Double.parseDouble(charSequence.toString());

        if (amount>mBalance){
            tvAmountOverLimitTips.setVisibility(View.VISIBLE);
            tvAmountOverLimitTips.setTextColor(ContextCompat.getColor(this, R.color.text_label_red));
            tvAmountOverLimitTips.setText(R.string.label_exceed_the_withdrawal_limit);
            return false;
        }


        if (selPayMethod==LocalDataUtils.PayMethodEnum.PAYONNER&&
                APPController.getInstance().showWithdrawalPayoneerLessThanLimit()){
            tvAmountOverLimitTips.setVisibility(View.VISIBLE);
            tvAmountOverLimitTips.setTextColor(ContextCompat.getColor(this, R.color.text_label_gray));
            tvAmountOverLimitTips.setText(getString(R.string.hint_wallet_withdrawal_payoneer_less_than_50,MONEY_LESS_THAN));
        }else {
            tvAmountOverLimitTips.setVisibility(View.GONE);
        }
        return true;
    }

    private void initPayMethodRv() {
        // Transparent spacing goes between items and none after the last one.
        DividerDecoration dividerDecoration = DividerDecoration.newHorizontalDividerWithMargin(this, 0, R.drawable.divider_horizontal_transparent_x16dp);
        dividerDecoration.setDrawLast(false);
        rvPaymentMenthod.addItemDecoration(dividerDecoration);
        // The snap helper settles the list on a single method after a fling.
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(rvPaymentMenthod);
    }

    @Override
    public void showWalletInfo(WalletInfoResponse.DataBean data) {
        // Server values replace the ones taken from the intent, and the labels and hint are
        // redrawn from them.
        mBalance = data.getBalance();
        mBonusAmount = data.getNoWithdrawalAmount();

        tvTotalAmount.setText(getString(R.string.money_how, MathUtils.formatString2DotMoneyByFloorMode(mBalance)));
        editWithdrawalAmount.setHint(getString(R.string.hint_wallet_withdrawal_amount_new, MathUtils.formatString2DotMoneyByFloorMode(mBalance)));

        mFeesRate = data.getWithdrawalRatio();
        tvFees.setText(getString(R.string.label_withdraw_fees_rate_tips, mFeesRate + "%"));

    }

    @Override
    public void showWithdrawalMethodData(List<WalletPayMethodTemplate> payMethods) {
        // An empty list is ignored, and once an adapter exists later results are dropped, so the
        // current selection is not rebuilt.
        if (CommonUtils.listIsEmpty(payMethods) || rvPaymentMenthod.getAdapter() != null) {
            return;
        }
        PayMethodAdapter payMethodAdapter = new PayMethodAdapter(payMethods);
        payMethodAdapter.bindToRecyclerView(rvPaymentMenthod);
        payMethodAdapter.setOnItemChildClickListener((adapter, view, position) ->
        {
            WalletPayMethodTemplate item = payMethodAdapter.getItem(position);
            if (R.id.img_pay_method == view.getId()) {
                if (item != null) {
                    // Single selection: the tapped item is marked and every other one cleared;
                    // notifyDataSetChanged rebinds all rows, and convert then copies the new
                    // method into selPayMethod and revalidates the amount.
                    item.setSel(true);
                    for (WalletPayMethodTemplate walletPayMethod : payMethodAdapter.getData()) {
                        if (walletPayMethod.isSel() && walletPayMethod != item) {
                            walletPayMethod.setSel(false);
                        }
                    }
                    payMethodAdapter.notifyDataSetChanged();
                    rvPaymentMenthod.smoothScrollToPosition(position);

                    if (item.getMethodEnum()== LocalDataUtils.PayMethodEnum.PAYONNER){
                        // Only Payoneer and PayPal change the account hint; any other method keeps
                        // the previous one.
                        editWithdrawalAccount.setHint(R.string.hint_wallet_payoneer_account);
                    }else if (item.getMethodEnum()== LocalDataUtils.PayMethodEnum.PAYPAL){
                        editWithdrawalAccount.setHint(R.string.hint_wallet_paypal_account);
                    }
                }
            }
        });
    }

    @Override
    public void showVerifyCodeInterval(long interval) {
        // An interval of 0 means the countdown has ended and the control reads "send" again; any
        // other value shows the remaining time and keeps it disabled.
        isCodeCounting = interval != 0;
        if (interval == 0) {
            if (!tvCodeSend.isEnabled()) {
                tvCodeSend.setEnabled(true);
            }
            tvCodeSend.setText(getString(R.string.send_captha));
        } else {
            if (tvCodeSend.isEnabled()) {
                tvCodeSend.setEnabled(false);
            }
            tvCodeSend.setText(getString(R.string.label_time_interval, interval));
        }
    }

    @Override
    public void showSendVerifyCodeSucc() {
        ToastHelper.normal(getString(R.string.suggestion_verify_code_sent));
        // The countdown starts only after the server confirms the code was sent.
        mPresenter.startSendCodeInterval();
    }

    @Override
    public void showVerifyCodeError() {
        // Shows the verification error tip; nothing in this class hides it again.
        tvVerifyCodeFailed.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWithdrawSucc() {
        ToastHelper.normal(getString(R.string.suggest_wallet_withdrawal_confirmed_success));
        // The amount is the one stored when the request was sent. finish keeps back navigation
        // from returning to the filled form.
        WalletWithdrawalSuccActivity.startInastanceActivity(this,mSubmittedAmount,mFeesRate,editWithdrawalAccount.getText().toString().trim());
        finish();
    }

    @Override
    public void showWithdrawFailed() {
        // Failure is reported in a centered dialog at 80% width that closes on OK, on back, or on
        // an outside touch.
        new CommonBaseDialog(this, R.layout.dialog_payoneer_account_update_failed) {
            @Override
            public void convert(BaseDialogViewHolder holder) {
                holder.setText(R.id.tv_title, R.string.suggestion_wiretransfer_charging_failed);
                holder.getView(R.id.btn_ok).setOnClickListener(v ->
                {
                    dismiss();
                });
            }
        }.full80Width()
                .setCanceledOnTouchOutside(true)
                .setCancelAble(true)
                .setGravity(Gravity.CENTER)
                .showDialog(false);
    }

    @OnClick({R.id.tv_all, R.id.btn_confirm,R.id.label_withdraw_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                // Fills in the full balance, floored to two decimals; setting the text triggers
                // the text stream, so validation and the buttons update too.
                editWithdrawalAmount.setText(MathUtils.formatString2DotMoneyByFloorMode(mBalance));
                break;
            case R.id.btn_confirm:
                {
                    // Text that cannot be parsed shows a toast instead of sending a request.
                    if (CommonUtils.canParseDouble(editWithdrawalAmount.getText().toString())) {
                        double withdrawAmount = Double.parseDouble(editWithdrawalAmount.getText().toString());

                        // Same Payoneer minimum as the send-code path, checked again because
                        // confirm does not test it.
                        if (selPayMethod==LocalDataUtils.PayMethodEnum.PAYONNER&&
                                APPController.getInstance().showWithdrawalPayoneerLessThanLimit()){
                            if (withdrawAmount<MONEY_LESS_THAN){
                                ToastHelper.normal(getString(R.string.suggest_wallet_payoneer_withdrawal_less_than_tips,MONEY_LESS_THAN));
                                return;
                            }
                        }


                        mSubmittedAmount = withdrawAmount;
                        // The amount, trimmed account, trimmed code and method code are passed to
                        // the presenter, which reports back through showWithdrawSucc,
                        // showWithdrawFailed or showVerifyCodeError.
                        mPresenter.withdraw(withdrawAmount, editWithdrawalAccount.getText().toString().trim(), editValidateCode.getText().toString().trim(), selPayMethod.getCode());
                    } else {
                        ToastHelper.normal(getString(R.string.suggestion_please_input_correct_money));
                    }
                }
                break;
            case R.id.label_withdraw_title:
            {
                new CommonBaseDialog(this, R.layout.dialog_payoneer_account_update_failed) {
                    @Override
                    public void convert(BaseDialogViewHolder holder) {
                        // mBonusAmount comes from the last showWalletInfo call and is 0 before the
                        // first one.
                        holder.setText(R.id.tv_title, WalletWithdrawalActivity.this.getString(R.string.suggestion_wallet_withdraw_bonus_tips,MathUtils.formatString2DotMoneyByFloorMode(mBonusAmount)));
                        holder.getView(R.id.btn_ok).setOnClickListener(v ->
                        {
                            dismiss();
                        });
                    }
                }.full80Width()
                        .setCanceledOnTouchOutside(true)
                        .setCancelAble(true)
                        .setGravity(Gravity.CENTER)
                        .showDialog(false);
            }
                break;
            default:
                break;
        }
    }

    /**
     * Binds a method icon and selection mark for each row; convert also writes selPayMethod, so
     * the activity's chosen method follows whichever selected row was bound last.
     */
    public class PayMethodAdapter extends BaseQuickAdapter<WalletPayMethodTemplate, BaseViewHolder> {

        PayMethodAdapter(@Nullable List<WalletPayMethodTemplate> data) {
            super(R.layout.item_viewpager_wallet_pay_method, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WalletPayMethodTemplate item) {
            // A null item is skipped with no icon and no click listener.
            if (item == null) {
                return;
            }
            // Any method other than PayPal or Payoneer keeps the layout's default image.
            switch (item.getMethodEnum()) {
                case PAYPAL:
                    helper.setImageResource(R.id.img_pay_method, R.mipmap.ic_wallet_paypal);
                    break;
                case PAYONNER:
                    helper.setImageResource(R.id.img_pay_method, R.mipmap.ic_wallet_payoneer);
                    break;
                default:
                    break;
            }
            helper.getView(R.id.img_selected).setSelected(item.isSel());

            // the selected method decides which amount hint is shown
            if (item.isSel()) {
                selPayMethod = item.getMethodEnum();
                bAmountPassed(editWithdrawalAmount.getText());
            }

            // Taps on the icon go to the item-child listener set in showWithdrawalMethodData,
            // which checks this same view id.
            helper.addOnClickListener(R.id.img_pay_method);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the click and text subscriptions from touching views after the activity
        // is destroyed.
        if (sendCodeDisposable != null && !sendCodeDisposable.isDisposed()) {
            sendCodeDisposable.dispose();
        }

        if (btnPayDisposable != null && !btnPayDisposable.isDisposed()) {
            btnPayDisposable.dispose();
        }
    }

    /**
     * walletTotal and feesRate are read back in initEventAndData; a negative walletTotal is
     * treated like a missing balance.
     */
    public static void startInstanceActivity(Context context, double walletTotal, double feesRate) {
        context.startActivity(new Intent(context, WalletWithdrawalActivity.class).putExtra(START_ACTIVITY_INTENT, walletTotal)
                .putExtra(START_ACTIVITY_INTENT_BUNDLE, feesRate));
    }

    // minimum Payoneer withdrawal amount
    private int MONEY_LESS_THAN = 50;
}
