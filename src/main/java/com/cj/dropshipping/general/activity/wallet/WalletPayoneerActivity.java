/*
 * Charges the wallet through an external payment account. It reads the charge details from the
 * starting intent, shows the charged amount and the expected received amount, and asks the
 * presenter for the bound account and a server-computed amount. The user needs a bound account and
 * must request a verification code and type it in before confirm is enabled. Requesting a code
 * starts a countdown that the presenter reports through showVerifyCodeInterval. Confirming calls
 * payoneerPay and opens a blocking loading dialog, which the success, failure and code-error
 * callbacks dismiss. Sign-in, registration, update and removal of the account go through dialogs,
 * a web page and an EventBus event that triggers a fresh account lookup.
 */
package com.cj.dropshipping.general.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.events.WalletPayEvent;
import com.cj.dropshipping.dataCore.bean.events.WebPayoneerAccountEvent;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletChargeMoneyInfo;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletPayoneerAuthAccountResponse;
import com.cj.dropshipping.general.activity.web.PaymentWebViewActivity;
import com.cj.dropshipping.general.dialog.BaseDialogViewHolder;
import com.cj.dropshipping.general.dialog.CommonBaseDialog;
import com.cj.dropshipping.general.mvp.contract.wallet.WalletContract;
import com.cj.dropshipping.general.mvp.presenter.wallet.WalletPayoneerAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.LocalDataUtils;
import com.cj.dropshipping.utils.StatusBarUtils;
import com.cj.dropshipping.view.LoadingView;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.math.RoundingMode;
import java.util.concurrent.TimeUnit;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.ui.dialog.LabelsBottomDialog;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.ToastHelper;
import moudle.cj.common.utils.WordUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletPayoneerActivity extends BaseActivity<WalletPayoneerAppPresenter> implements WalletContract.WalletPayoneerView {

    @BindView(R.id.tv_charge_amount)
    TextView tvChargeAmount;
    @BindView(R.id.tv_amount_received)
    TextView tvAmountReceived;
    @BindView(R.id.tv_bonus_deposited)
    TextView tvBonusDeposited;
    @BindView(R.id.edit_account)
    TextView editAccount;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.edit_validate_code)
    EditText editValidateCode;
    @BindView(R.id.tv_code_send)
    TextView tvCodeSend;
    @BindView(R.id.tv_verify_code_failed)
    TextView tvVerifyCodeFailed;

    /**
     * Read from the intent in initEventAndData and may be null. Every user action that needs the
     * currency or amounts checks it first.
     */
    private WalletChargeMoneyInfo moneyInfo;
    /**
     * Stays null until the first account response arrives. While it is null, tapping the account
     * field only retries the lookup.
     */
    private WalletPayoneerAuthAccountResponse.AuthInfo mAuthInfo;

    /**
     * Created on each confirm and dismissed by whichever pay callback the presenter calls.
     */
    private CommonBaseDialog chargingLoadingDialog;
    /**
     * Both subscriptions hold references to this screen's views and are disposed in onDestroy.
     */
    private Disposable sendCodeDisposable;
    private Disposable btnPayDisposable;

    public static void startInstanceActivity(Context context, WalletChargeMoneyInfo moneyInfo) {
        // Does nothing when either argument is null, so the screen is never opened without charge
        // details through this entry point.
        if (context != null && moneyInfo != null) {
            context.startActivity(new Intent(context, WalletPayoneerActivity.class).putExtra(START_ACTIVITY_INTENT_BUNDLE, moneyInfo));
        }
    }

    @Override
    protected int getLayoutId() {
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_wallet_payoneer;
    }

    @Override
    protected void initEventAndData() {
        setNormalTitle(getString(R.string.label_wallet_payoneer));

        // The same key is used by startInstanceActivity, so the parcel put there is read back
        // here.
        moneyInfo = getIntent().getParcelableExtra(START_ACTIVITY_INTENT_BUNDLE);

        if (moneyInfo != null) {
            // Shows a locally computed estimate first. showFinalChargeAmount overwrites it once
            // the presenter answers getWalletAmountCharge.
            initAmountReceived();

            tvBonusDeposited.setText(getString(R.string.label_wallet_charge_benefits_tips, moneyInfo.getBenefitsRate() + "%"));

            mPresenter.getWalletAmountCharge(moneyInfo.getMoney(), moneyInfo.getCurrencyType());
        }

        // The account lookup runs even without charge details and then passes currency type 0,
        // which takes the non-EUR branch used elsewhere.
        mPresenter.getBindPayoneerAccountInfo(moneyInfo != null ? moneyInfo.getCurrencyType() : 0);

        // currency type 1 charges the EUR amount, otherwise the USD amount
        sendCodeDisposable = RxView.clicks(tvCodeSend).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (moneyInfo != null) {
                mPresenter.getPayoneerValidateCode(moneyInfo.getCurrencyType(), moneyInfo.getCurrencyType() == 1 ? moneyInfo.getEurMoney() : moneyInfo.getMoney());
            }
        });

        WordUtils.setEmojiFilterToTextView(editValidateCode);
        // combineLatest waits until both text streams have emitted and then recomputes on every
        // keystroke in either field. textChanges emits the current text on subscribe, so confirm
        // starts out disabled while either field is empty, and it stays disabled whenever the
        // account is cleared.
        btnPayDisposable = Observable.combineLatest(RxTextView.textChanges(editAccount), RxTextView.textChanges(editValidateCode), (account, code) -> (!CommonUtils.strIsEmptyOrNullCharacter(account) && !CommonUtils.strIsEmptyOrNullCharacter(code)))
                .subscribe(aBoolean -> btnConfirm.setEnabled(aBoolean));

    }

    /**
     * For currency type 1 the amount is converted from EUR to USD before the bonus is added.
     * Example: money 100, usd2EurRate 0.9 and benefitsRate 5 give 100 / 0.9 = 111.1111, floored to
     * four places, times 1.05, which is about 116.67. Otherwise it is money times (1 + rate /
     * 100), so 100 at rate 5 gives 105.
     */
    private void initAmountReceived() {
        double amountReceived;
        if (moneyInfo.getCurrencyType() == 1) {
            tvChargeAmount.setText(LocalDataUtils.CURRENCY_SYMBOL_EUR + CommonUtils.format2DotDecimal(moneyInfo.getMoney()));
            // Both divisions use four decimal places and floor rounding, so the estimate never
            // rounds up at those steps.
            amountReceived = MathUtils.multiply(MathUtils.divide(moneyInfo.getMoney(), moneyInfo.getUsd2EurRate(), 4, RoundingMode.FLOOR),
                    MathUtils.add(1, MathUtils.divide(moneyInfo.getBenefitsRate(), 100, 4, RoundingMode.FLOOR)));
        } else {
            tvChargeAmount.setText(LocalDataUtils.CURRENCY_SYMBOL_USD + CommonUtils.format2DotDecimal(moneyInfo.getMoney()));
            amountReceived = MathUtils.multiply(moneyInfo.getMoney(), MathUtils.add(1, MathUtils.divide(moneyInfo.getBenefitsRate(), 100, 4, RoundingMode.FLOOR)));
        }
        tvAmountReceived.setText(getString(R.string.money_how, CommonUtils.format2DotDecimal(amountReceived)));
    }

    @OnClick({R.id.btn_confirm, R.id.edit_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // With no account info yet, a tap only requests it again. With info, a filled account
            // field offers update or removal, and an empty one offers sign-in or registration.
            case R.id.edit_account:
                if (mAuthInfo == null) {
                    if (moneyInfo != null) {
                        mPresenter.getBindPayoneerAccountInfo(moneyInfo.getCurrencyType());
                    }
                    return;
                }

                if (editAccount.getText() != null && editAccount.getText().length() > 0) {
                    showUpdateAccountDialog();
                } else {
                    showRegisterAccountDialog();
                }
                break;
            case R.id.btn_confirm:
                // payoneerPay gets the USD and EUR amounts together with the currency type, plus
                // the trimmed code text.
                if (moneyInfo != null && editValidateCode.getText() != null) {
                    mPresenter.payoneerPay(moneyInfo.getMoney(), moneyInfo.getEurMoney(), moneyInfo.getCurrencyType(), editValidateCode.getText().toString().trim());
                    // The dialog is not cancelable and cannot be closed by touching outside it;
                    // only its close icon, or a pay callback, dismisses it.
                    chargingLoadingDialog = new CommonBaseDialog(this, R.layout.dialog_charing_loading) {
                        @Override
                        public void convert(BaseDialogViewHolder holder) {
                            holder.getView(R.id.img_close).setOnClickListener(v -> dismiss());
                        }
                    }.full80Width().setDialogDismissListener(dialog -> {
                        // The dismiss listener stops the loading animation so it does not keep
                        // running after the dialog closes. The null check covers a dialog whose
                        // view was never inflated.
                        if (chargingLoadingDialog.getViewById(R.id.loadingview) == null) {
                            return;
                        }
                        LoadingView loadingView = (LoadingView) chargingLoadingDialog.getViewById(R.id.loadingview);
                        if (loadingView != null && loadingView.isStart()) {
                            loadingView.stop();
                        }

                    }).setCanceledOnTouchOutside(false).setCancelAble(false).setGravity(Gravity.CENTER).showDialog(false);
                }
                break;
        }
    }


    private void showRegisterAccountDialog() {
        new CommonBaseDialog(this, R.layout.dialog_payoneer_account_options) {
            @Override
            public void convert(BaseDialogViewHolder holder) {
                holder.getView(R.id.img_close).setOnClickListener(view -> dismiss());
                holder.getView(R.id.btn_sign_in).setOnClickListener(view -> {
                    dismiss();
                    if (moneyInfo != null) {
                        // The flag tells the presenter whether a sign-in link or a registration
                        // link is wanted; showSignInOrRegisterLink later gets the same flag back.
                        mPresenter.getSignInOrRegisterLink(moneyInfo.getCurrencyType(), true);
                    }
                });
                holder.getView(R.id.btn_register).setOnClickListener(view -> {
                    dismiss();
                    if (moneyInfo != null) {
                        mPresenter.getSignInOrRegisterLink(moneyInfo.getCurrencyType(), false);
                    }
                });
            }
        }.full80Width().setCanceledOnTouchOutside(true).setCancelAble(true).setGravity(Gravity.CENTER).showDialog(false);
    }

    private void showUpdateAccountDialog() {
        LabelsBottomDialog.newInstance(this)
                .setContentLabels(LabelsBottomDialog.getLabelStringListFromArray(getResources().getStringArray(R.array.payoneerAccountOptions), ""), index -> {
                    // Label index 0 updates the account authorization and any other index removes
                    // it, so the order of the payoneerAccountOptions array decides which action
                    // each label runs.
                    if (index == 0) {
                        mPresenter.updatePayoneerAuth(moneyInfo.getCurrencyType());
                    } else {
                        mPresenter.removePayoneerAuth(moneyInfo.getCurrencyType());
                    }
                })
                .showLabelsBottomDialog();
    }

    @Override
    public void showSendValidateCodeSucc() {
        // The presenter drives the countdown, and each tick comes back through
        // showVerifyCodeInterval.
        mPresenter.startSendCodeInterval();
        ToastHelper.normal(getString(R.string.suggestion_verify_code_sent));
    }

    @Override
    public void showBindPayoneerAccountInfo(WalletPayoneerAuthAccountResponse.AuthInfo info) {
        // A null response leaves both the screen and mAuthInfo unchanged, so the account field
        // keeps retrying the lookup on tap.
        if (info != null) {
            mAuthInfo = info;
            // Sending a code is allowed only for an authorized account. An unauthorized one clears
            // the field, and that also disables confirm through the combined text stream.
            if (info.isAuth()) {
                editAccount.setText(info.getEmail());
                tvCodeSend.setEnabled(true);
                if (0 != info.getRate()) {
                    if (moneyInfo != null) {
                    }

                }
            } else {
                editAccount.setText("");
                tvCodeSend.setEnabled(false);
            }
        }
    }


    @Override
    public void showUpdatePayoneerAccountAuthFailed() {
        new CommonBaseDialog(this, R.layout.dialog_payoneer_account_update_failed) {
            @Override
            public void convert(BaseDialogViewHolder holder) {
                holder.getView(R.id.btn_ok).setOnClickListener(view -> dismiss());
            }
        }.full80Width().setCanceledOnTouchOutside(true).setCancelAble(true).setGravity(Gravity.CENTER).showDialog(false);
    }

    @Override
    public void showUpdatePayoneerAccountAuthSucc() {
        ToastHelper.normal(getString(R.string.suggestion_update_successful));
    }

    @Override
    public void showRemovePayoneerAuthSucc() {
        ToastHelper.normal(getString(R.string.suggestion_unbind_successful));
        // Clearing the account text disables confirm, and the next tap on the field opens the
        // sign-in and registration dialog.
        editAccount.setText("");
        tvCodeSend.setEnabled(false);

    }

    @Override
    public void showRemovePayoneerAuthFailed() {
        new CommonBaseDialog(this, R.layout.dialog_payoneer_account_update_failed) {
            @Override
            public void convert(BaseDialogViewHolder holder) {
                holder.setText(R.id.tv_title, R.string.suggestion_unbind_failed);
                holder.getView(R.id.btn_ok).setOnClickListener(view -> dismiss());
            }
        }.full80Width().setCanceledOnTouchOutside(true).setCancelAble(true).setGravity(Gravity.CENTER).showDialog(false);
    }

    @Override
    public void showVerifyCodeInterval(long time) {
        // A tick of zero ends the countdown and restores the send label. Any other value shows the
        // seconds left and keeps sending disabled, so the throttled click cannot request a new
        // code during the countdown. The isEnabled checks avoid needless state changes on every
        // tick.
        if (time == 0) {
            if (!tvCodeSend.isEnabled()) {
                tvCodeSend.setEnabled(true);
            }
            tvCodeSend.setText(getString(R.string.send_captha));
        } else {
            if (tvCodeSend.isEnabled()) {
                tvCodeSend.setEnabled(false);
            }
            tvCodeSend.setText(getString(R.string.label_time_interval, time));
        }
    }

    @Override
    public void showSignInOrRegisterLink(String url, boolean signIn) {
        PaymentWebViewActivity.startActivityInstance(this, "Acme", url, signIn);
    }

    @Override
    public void showPayoneerPaySucc() {
        if (chargingLoadingDialog != null) {
            chargingLoadingDialog.dismiss();
        }
        // moneyInfo carries the received amount set by showFinalChargeAmount when that callback
        // ran. The account text is passed trimmed, or empty when absent.
        WalletChargeSuccActivity.startInstanceActivity(this, moneyInfo, editAccount.getText() != null ? editAccount.getText().toString().trim() : "");
        // Posted on the default bus before finish so subscribers can react to the completed
        // charge.
        EventBus.getDefault().post(new WalletPayEvent(828));
        finish();
    }

    @Override
    public void showPayoneerPayFailed() {
        if (chargingLoadingDialog != null) {
            chargingLoadingDialog.dismiss();
        }
        new CommonBaseDialog(this, R.layout.dialog_payoneer_account_update_failed) {
            @Override
            public void convert(BaseDialogViewHolder holder) {
                holder.setText(R.id.tv_title, R.string.suggestion_wallet_pay_failed);
                holder.getView(R.id.btn_ok).setOnClickListener(view -> dismiss());
            }
        }.full80Width().setCanceledOnTouchOutside(true).setCancelAble(true).setGravity(Gravity.CENTER).showDialog(false);
    }

    @Override
    public void showPayoneerVerifyCodeError() {
        // Only the loading dialog closes; the screen stays open with the error label shown so the
        // user can enter another code.
        if (chargingLoadingDialog != null) {
            chargingLoadingDialog.dismiss();
        }
        tvVerifyCodeFailed.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFinalChargeAmount(double amount) {
        if (moneyInfo != null) {
            moneyInfo.setAmountReceived(amount);
        }
        tvAmountReceived.setText(getString(R.string.money_how, CommonUtils.format2DotDecimal(amount)));
    }

    /**
     * Runs on the main thread after the web sign-in or registration page reports back. Only
     * sign-in enables code sending right away; both cases then look up the account again to
     * refresh the field and mAuthInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WebPayoneerAccountEvent event) {
        if (event.isSignIn()) {
            ToastHelper.normal(getString(R.string.suggestion_login_successful));
            tvCodeSend.setEnabled(true);
        } else {
            ToastHelper.normal(getString(R.string.suggestion_register_reviewing_payoneer));
        }
        if (moneyInfo != null) {
            mPresenter.getBindPayoneerAccountInfo(moneyInfo.getCurrencyType());
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is tied to the window attach and detach pair, because EventBus throws if
        // the same subscriber is registered twice while still registered.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the click and text streams that would otherwise keep calling the
        // presenter and the views after the activity is gone.
        if (sendCodeDisposable != null && !sendCodeDisposable.isDisposed()) {
            sendCodeDisposable.dispose();
        }
        if (btnPayDisposable != null && !btnPayDisposable.isDisposed()) {
            btnPayDisposable.dispose();
        }
    }
}
