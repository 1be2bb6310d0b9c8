/*
 * Lets the user pay a wallet charge from the USD or EUR balance of a linked external payment
 * account. The charge details and, optionally, the account's authorization data arrive in the
 * launching intent. Missing data is requested from the presenter, which answers through the show…
 * view callbacks. The authorization data decides which currency row is shown and whether its
 * balance covers the charge, and an Rx stream keeps the two currency checkboxes mutually exclusive
 * while enabling Next. Next opens a confirmation sheet; paying shows a blocking loading dialog
 * until a success, second-verification or failure callback closes it.
 */
package com.cj.dropshipping.general.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.events.WalletPayEvent;
import com.cj.dropshipping.dataCore.bean.events.WebPayoneerAccountEvent;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletChargeMoneyInfo;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletPayoneerAuthResponse;
import com.cj.dropshipping.general.activity.web.PaymentWebViewActivity;
import com.cj.dropshipping.general.dialog.BaseDialogViewHolder;
import com.cj.dropshipping.general.dialog.CommonBaseDialog;
import com.cj.dropshipping.general.mvp.contract.wallet.WalletContract;
import com.cj.dropshipping.general.mvp.presenter.wallet.WalletPayoneerPayPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.LocalDataUtils;
import com.cj.dropshipping.utils.StatusBarUtils;
import com.cj.dropshipping.view.LoadingView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

import java.math.RoundingMode;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.utils.DpPxUtils;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletPayoneerPayActivity extends BaseActivity<WalletPayoneerPayPresenter> implements WalletContract.WalletPayoneerPayView {
    /**
     * Used for both web-view launches, authorization and second verification; onActivityResult
     * tells them apart by the "type" extra of the result.
     */
    private static final int REQUEST_CODE_WEBVIEW = 43;
    private boolean bFirstCreate = true;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_amount)
    TextView tvChargeAmount;
    @BindView(R.id.tv_amount_received)
    TextView tvAmountReceived;
    @BindView(R.id.ll_select_money)
    CardView llSelectMoney;
    @BindView(R.id.cv_account_not_found)
    CardView cvAccountNotFound;
    @BindView(R.id.tv_balance_usd)
    TextView tvBalanceUsd;
    @BindView(R.id.tv_usd)
    CheckBox tvUsd;
    @BindView(R.id.tv_usd_not_enough)
    TextView tvUsdNotEnough;
    @BindView(R.id.tv_balance_eur)
    TextView tvBalanceEur;
    @BindView(R.id.tv_eur)
    CheckBox tvEur;
    @BindView(R.id.tv_eur_not_enough)
    TextView tvEurNotEnough;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_bonus_deposited)
    TextView tvBonusDeposited;
    @BindView(R.id.llay_select_eur)
    LinearLayout llaySelectEur;
    @BindView(R.id.llay_select_usd)
    LinearLayout llaySelectUsd;

    /**
     * Charge request read from the intent, holding amount, currency type (0 is USD, 1 is EUR, as
     * the branches below treat it), bonus rate and conversion rate; later callbacks write the
     * received amount and a fresh rate into it before it is passed on to the success screen.
     */
    private WalletChargeMoneyInfo moneyInfo;
    /**
     * Balance id of the currently checked currency, sent with the payment; the Next handler
     * refuses to continue while it is empty.
     */
    private String selectBalanceId;
    /**
     * Account authorization data, taken from the intent or fetched when absent, and replaced on
     * every showPayoneerAuthInfo callback.
     */
    private WalletPayoneerAuthResponse.DataBean mAuthInfo;
    /**
     * Both dialogs are kept in fields so that later presenter callbacks and window detach can
     * dismiss them.
     */
    private CommonBaseDialog payDialog;
    private CommonBaseDialog chargingLoadingDialog;
    /**
     * Subscription to the checkbox stream; it references the views and is disposed in onDestroy.
     */
    private Disposable tvDisposable;

    @Override
    protected int getLayoutId() {
        // Side effect run while the layout id is handed over: the status bar is made transparent
        // for this screen.
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_wallet_payoneer_pay;
    }

    @Override
    protected void initEventAndData() {
        bFirstCreate = true;
        setNormalTitle(getString(R.string.label_wallet_pay));
        // The keys are swapped relative to their names: the charge info travels under the bundle
        // key and the auth info under the plain intent key, matching startInstanceActivity.
        this.moneyInfo = getIntent().getParcelableExtra(START_ACTIVITY_INTENT_BUNDLE);
        mAuthInfo = getIntent().getParcelableExtra(START_ACTIVITY_INTENT);
        // Without charge info nothing is computed or requested, and the amount fields keep their
        // layout defaults.
        if(moneyInfo != null){
            initAmountReceived();
            tvBonusDeposited.setText(getString(R.string.label_wallet_charge_benefits_tips, moneyInfo.getBenefitsRate()+"%"));
            mPresenter.getWalletAmountCharge(moneyInfo.getMoney(), moneyInfo.getCurrencyType());
        }
        // No authorization passed in, so it is fetched; until the reply arrives
        // updateAuthSelectedMoney below sees null and hides both the selection and not-found
        // cards.
        if(mAuthInfo == null){
            mPresenter.getPayoneerAuthInfo();
        }
        // Order matters: both boxes are first reset and Next disabled, then the auth data may
        // pre-check a sufficient currency, and the stream subscribed last picks up that initial
        // checked state.
        initChargeInfoView();
        updateAuthSelectedMoney();
        initViewObservable();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The rate is refetched on every return to the screen, including after the web views
        // close.
        mPresenter.getUSDToEURRate();
    }

    /**
     * Computes a local estimate of the USD amount credited, including the bonus rate;
     * showFinalChargeAmount later replaces it with the presenter's figure.
     */
    private void initAmountReceived(){
        double amountReceived;
        // EUR example: charge 100, rate 1.25 and bonus 5 give 100 / 1.25 = 80.0000 (four places,
        // rounded down), then 80 × (1 + 0.05) = 84, shown as 84.00.
        if(moneyInfo.getCurrencyType() == 1){
            tvChargeAmount.setText(LocalDataUtils.CURRENCY_SYMBOL_EUR + CommonUtils.format2DotDecimal(moneyInfo.getMoney()));
            //eur 充值需按汇率换算为 usd 到账金额
            amountReceived = MathUtils.multiply(MathUtils.divide(moneyInfo.getMoney(), moneyInfo.getUsd2EurRate(), 4, RoundingMode.FLOOR),
                    MathUtils.add(1.0, MathUtils.divide(moneyInfo.getBenefitsRate(), 100.0, 4, RoundingMode.FLOOR)));
        }else {
            tvChargeAmount.setText(LocalDataUtils.CURRENCY_SYMBOL_USD + CommonUtils.format2DotDecimal(moneyInfo.getMoney()));
            // USD example: charge 100 with bonus 5 gives 100 × 1.05 = 105, shown as 105.00.
            amountReceived = MathUtils.multiply(moneyInfo.getMoney(),
                    MathUtils.add(1.0, MathUtils.divide(moneyInfo.getBenefitsRate(), 100.0, 4, RoundingMode.FLOOR)));
        }
        // This is the only place the estimate is computed, so a rate refreshed later in onResume
        // does not change the text shown here.
        tvAmountReceived.setText(getString(R.string.money_how, CommonUtils.format2DotDecimal(amountReceived)));
    }

    private void initViewObservable() {
        // RxBinding's checkedChanges emits the current state on subscribe and then each change, so
        // combineLatest fires at once and Next is enabled exactly when either box is checked. The
        // filters always pass; they exist for their side effects.
        tvDisposable = Observable.combineLatest(
                RxCompoundButton.checkedChanges(tvUsd).filter(checked -> {
                    // Checking one box unchecks the other, which in turn emits false on the other
                    // stream, and records the matching balance id; unchecking leaves the id
                    // unchanged.
                    if(checked){
                        tvEur.setChecked(false);
                        selectBalanceId = getBalanceId(0);
                    }
                    return true;
                }),
                RxCompoundButton.checkedChanges(tvEur).filter(checked -> {
                    if(checked){
                        tvUsd.setChecked(false);
                        selectBalanceId = getBalanceId(1);
                    }
                    return true;
                }),
                (BiFunction<Boolean, Boolean, Boolean>) (rUsdCheck, rEurCheck) -> rUsdCheck || rEurCheck).subscribe(checked -> btnNext.setEnabled(checked));
    }

    /**
     * The whole row toggles its checkbox; a row disabled for an insufficient balance gets no
     * clicks, so it cannot toggle it.
     */
    @OnClick({R.id.llay_select_eur, R.id.llay_select_usd})
    public void onUsdAndEurClick(View view){
        switch (view.getId()){
            case R.id.llay_select_eur:
                tvEur.performClick();
                break;
            case R.id.llay_select_usd:
                tvUsd.performClick();
                break;
        }
    }

    /**
     * Replaces the text set by initAmountReceived with the symbol for the currency type and the
     * amount formatted in floor mode, then starts with nothing selected.
     */
    private void initChargeInfoView() {
        if(this.moneyInfo != null){
            tvChargeAmount.setText(LocalDataUtils.getCurrencySymbol(moneyInfo.getCurrencyType()) + MathUtils.formatString2DotMoneyByFloorMode(moneyInfo.getMoney()));
            tvUsd.setChecked(false);
            tvEur.setChecked(false);
            btnNext.setEnabled(false);
        }
    }

    /**
     * Returns the id of the first balance whose currency type equals the argument, or null when
     * there is no auth data, no balance list or no match.
     */
    private String getBalanceId(int rCurType){
        if(mAuthInfo != null && mAuthInfo.getBalanceList() != null){
            for(WalletPayoneerAuthResponse.DataBean.BalanceBean balanceBean : mAuthInfo.getBalanceList()){
                if(balanceBean.getCurrencyType() == rCurType){
                    return balanceBean.getBalanceId();
                }
            }
        }
        return null;
    }

    //解析授权信息并显示到 UI 中，同时更改按钮状态
    private void updateAuthSelectedMoney() {
        // An empty account name is shown when the auth data is null.
        tvAccount.setText(mAuthInfo != null ? mAuthInfo.getAccount() : "");
        // Authorized but holding no balances: the not-found card is shown and the selection card
        // is left as it was.
        if(mAuthInfo != null && mAuthInfo.isAuthFlag() && CommonUtils.listIsEmpty(mAuthInfo.getBalanceList())){//没有余额
            cvAccountNotFound.setVisibility(View.VISIBLE);
        }else{
            // Every other case, including null auth data, hides the not-found card.
            if(cvAccountNotFound.getVisibility() == View.VISIBLE){
                cvAccountNotFound.setVisibility(View.GONE);
            }
            // Selection is shown only with charge info and at least one balance; only the row for
            // the charge's own currency becomes visible.
            if(moneyInfo != null && mAuthInfo != null && !CommonUtils.listIsEmpty(mAuthInfo.getBalanceList())){//有余额
                llSelectMoney.setVisibility(View.VISIBLE);
                if(moneyInfo.getCurrencyType() == 0){//usd
                    llaySelectUsd.setVisibility(View.VISIBLE);
                    llaySelectEur.setVisibility(View.GONE);
                    if(mAuthInfo != null){
                        for(WalletPayoneerAuthResponse.DataBean.BalanceBean balanceBean : mAuthInfo.getBalanceList()){
                            if(balanceBean.getCurrencyType() == 0){
                                // An empty or unparseable amount is shown as 0.00 and leaves the
                                // enabled states untouched.
                                if(!TextUtils.isEmpty(balanceBean.getBalanceAmount()) && CommonUtils.canParseDouble(balanceBean.getBalanceAmount())){
                                    tvBalanceUsd.setText(MathUtils.format2ThousandNum(Double.parseDouble(balanceBean.getBalanceAmount()), 2));
                                    // The balance is compared with the charge amount in the same
                                    // currency, with no conversion; a balance of 80.5 against a
                                    // charge of 100 disables the row and shows the not-enough
                                    // label.
                                    if(Double.parseDouble(balanceBean.getBalanceAmount()) < moneyInfo.getMoney()){
                                        tvUsd.setEnabled(false);
                                        tvUsdNotEnough.setVisibility(View.VISIBLE);
                                        btnNext.setEnabled(false);
                                        llaySelectUsd.setEnabled(false);
                                    }else{
                                        llaySelectUsd.setEnabled(true);
                                        tvUsdNotEnough.setVisibility(View.GONE);
                                        tvUsd.setEnabled(true);
                                        // Pre-checking fires the checkbox stream, which stores the
                                        // balance id; the explicit enable of Next here agrees with
                                        // what the stream sets.
                                        tvUsd.setChecked(true);
                                        btnNext.setEnabled(true);
                                    }
                                }else{
                                    tvBalanceUsd.setText(MathUtils.format2ThousandNum(0.0d, 2));
                                }
                                // Only the first balance of the charge's currency is used; if none
                                // exists the loop ends with the balance text unchanged.
                                return;
                            }
                        }
                    }else{
                        llaySelectUsd.setEnabled(false);
                        tvUsd.setEnabled(false);
                        tvUsd.setChecked(false);
                        btnNext.setEnabled(false);
                        tvBalanceUsd.setText(MathUtils.format2ThousandNum(0.0d, 2));
                    }
                }else if(moneyInfo.getCurrencyType() == 1){//eur
                    // Mirrors the USD branch for currency type 1; the inner list check repeats the
                    // outer one.
                    if(!CommonUtils.listIsEmpty(mAuthInfo.getBalanceList())){
                        llaySelectEur.setVisibility(View.VISIBLE);
                        llaySelectUsd.setVisibility(View.GONE);
                        if(mAuthInfo != null){
                            for(WalletPayoneerAuthResponse.DataBean.BalanceBean balanceBean : mAuthInfo.getBalanceList()){
                                if(balanceBean.getCurrencyType() == 1){
                                    if(!TextUtils.isEmpty(balanceBean.getBalanceAmount()) && CommonUtils.canParseDouble(balanceBean.getBalanceAmount())){
                                        tvBalanceEur.setText(MathUtils.format2ThousandNum(Double.parseDouble(balanceBean.getBalanceAmount()), 2));
                                        // Same rule as USD: a EUR balance below the EUR charge
                                        // amount blocks this row and Next.
                                        if(Double.parseDouble(balanceBean.getBalanceAmount()) < moneyInfo.getMoney()){
                                            tvEur.setEnabled(false);
                                            tvEurNotEnough.setVisibility(View.VISIBLE);
                                            btnNext.setEnabled(false);
                                            llaySelectEur.setEnabled(false);
                                        }else{
                                            llaySelectEur.setEnabled(true);
                                            tvEurNotEnough.setVisibility(View.GONE);
                                            tvEur.setChecked(true);
                                            tvEur.setEnabled(true);
                                            btnNext.setEnabled(true);
                                        }
                                    }else{
                                        tvBalanceEur.setText(MathUtils.format2ThousandNum(0.0d, 2));
                                    }
                                    // Stops after the first EUR balance, as the USD branch does.
                                    return;
                                }
                            }
                        }else{
                            llaySelectEur.setEnabled(false);
                            tvEur.setEnabled(false);
                            tvEur.setChecked(false);
                            btnNext.setEnabled(false);
                            tvBalanceEur.setText(MathUtils.format2ThousandNum(0.0d, 2));
                        }
                    }
                }
            }else{
                // No charge info, null auth data or no balances: the currency selection is hidden.
                llSelectMoney.setVisibility(View.GONE);
            }
        }
    }

    @Deprecated
    private void updateAuthInfoView() {
        if(mAuthInfo != null){
            for(WalletPayoneerAuthResponse.DataBean.BalanceBean balanceBean : mAuthInfo.getBalanceList()){
                if(balanceBean.getCurrencyType() == 0){
                    tvBalanceUsd.setText(!TextUtils.isEmpty(balanceBean.getBalanceAmount()) && CommonUtils.canParseDouble(balanceBean.getBalanceAmount()) ?
                            MathUtils.format2ThousandNum(Double.parseDouble(balanceBean.getBalanceAmount()), 2) : MathUtils.format2ThousandNum(0.0d, 2));
                }else if(balanceBean.getCurrencyType() == 1){
                    tvBalanceEur.setText(!TextUtils.isEmpty(balanceBean.getBalanceAmount()) && CommonUtils.canParseDouble(balanceBean.getBalanceAmount()) ?
                            MathUtils.format2ThousandNum(Double.parseDouble(balanceBean.getBalanceAmount()), 2) : MathUtils.format2ThousandNum(0.0d, 2));
                }
            }
        }else{
            tvBalanceUsd.setText(MathUtils.format2ThousandNum(0.0d, 2));
            tvBalanceEur.setText(MathUtils.format2ThousandNum(0.0d, 2));

        }
        tvUsd.setChecked(false);
        tvEur.setChecked(false);
        tvAccount.setText(mAuthInfo != null ? mAuthInfo.getAccount() : "");

        switch (mPresenter.compareChargeToBalance(mAuthInfo, moneyInfo)){
            case 0:
                tvUsd.setEnabled(true);
                tvEur.setEnabled(false);
                tvBalanceUsd.setEnabled(true);
                tvUsdNotEnough.setVisibility(View.GONE);
                tvBalanceEur.setEnabled(false);
                tvEurNotEnough.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvUsd.setEnabled(false);
                tvEur.setEnabled(true);
                tvBalanceUsd.setEnabled(false);
                tvUsdNotEnough.setVisibility(View.VISIBLE);
                tvBalanceEur.setEnabled(true);
                tvEurNotEnough.setVisibility(View.GONE);
                break;
            case -1:
                tvUsd.setEnabled(true);
                tvEur.setEnabled(true);
                tvBalanceUsd.setEnabled(true);
                tvUsdNotEnough.setVisibility(View.GONE);
                tvBalanceEur.setEnabled(true);
                tvEurNotEnough.setVisibility(View.GONE);
                break;
            case -2:
                tvUsd.setEnabled(false);
                tvBalanceUsd.setEnabled(false);
                tvUsdNotEnough.setVisibility(View.VISIBLE);
                tvEur.setEnabled(false);
                tvBalanceEur.setEnabled(false);
                tvEurNotEnough.setVisibility(View.VISIBLE);
                btnNext.setEnabled(false);
                break;

        }
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        // Guard for the case where a box is checked but no balance of that currency exists in the
        // auth data, so getBalanceId returned null.
        if(TextUtils.isEmpty(selectBalanceId)){
            ToastHelper.normal(getString(R.string.suggest_wallet_payoneer_please_choose_payment_method));
            return;
        }else{
            // Bottom sheet confirming the charge; its text is copied from the amount view, so it
            // shows whatever format initChargeInfoView left there.
            payDialog = new CommonBaseDialog(this, R.layout.dialog_wallet_payoneer_pay_confirm) {
                @Override
                public void convert(BaseDialogViewHolder dialogViewHolder) {
                    dialogViewHolder.getView(R.id.img_close).setOnClickListener(view -> this.dismiss());
                    //未选择币种时不填充内容
                    if(!tvUsd.isChecked() && !tvEur.isChecked()){
                        // With neither box checked the sheet stays empty and its pay button gets
                        // no listener, so no payment can start from it.
                        return;
                    }
                    dialogViewHolder.setText(R.id.tv_charge_amount, tvChargeAmount.getText().toString());
                    // The confirmation sheet stays open beneath the loading dialog; the
                    // second-verification and failure callbacks dismiss both.
                    dialogViewHolder.setOnClick(R.id.btn_pay, v -> onPayClick());
                }
            }.fullWidth()
                    .setCanceledOnTouchOutside(true)
                    .setCancelAble(true)
                    .setGravity(Gravity.BOTTOM)
                    .showDialog(R.style.PopupWindowAnimationSlideFromBottom);
        }
    }

    public void onPayClick(){
        // The request is sent before the loading dialog is shown; its outcome arrives through
        // showPayoneerPaySucc, showPayoneerSecondVerify or showPayoneerPayFailed.
        mPresenter.payoneerPay(moneyInfo.getMoney(), moneyInfo.getEurMoney(), moneyInfo.getCurrencyType(), selectBalanceId, null);
        // Not cancelable by touch or back, so it stays up until one of those callbacks or window
        // detach dismisses it.
        chargingLoadingDialog = new CommonBaseDialog(this, R.layout.dialog_charing_loading) {
            @Override
            public void convert(BaseDialogViewHolder dialogViewHolder) {
                dialogViewHolder.setViewGone(R.id.img_close);
            }
        }.full80Width()
        .setDialogDismissListener(dialog -> {
            // On dismissal the loading animation is stopped if the view exists and is still
            // running.
            if(chargingLoadingDialog.getViewById(R.id.loadingview) == null){
                return;
            }
            LoadingView mLoadingView = (LoadingView) chargingLoadingDialog.getViewById(R.id.loadingview);
            if(mLoadingView != null && mLoadingView.isStart()){
                mLoadingView.stop();
            }
        }).setRootViewMargins(0,0,0, DpPxUtils.dip2px(this, 180f)).setCanceledOnTouchOutside(false)
        .setCancelAble(false)
        .setGravity(Gravity.BOTTOM)
        .showDialog(false);
    }

    @OnClick(R.id.tv_account)
    public void onAccountClicked(){
        // Tapping the account name restarts authorization: the presenter fetches a link that
        // showPayoneerAuthUrlLink opens in the web view.
        reloadAuth();
    }

    @Override
    public void showPayoneerAuthInfo(WalletPayoneerAuthResponse.DataBean data) {
        // The view is updated before the null check, so a failed fetch also clears the account
        // text and hides both cards before the toast.
        mAuthInfo = data;
        updateAuthSelectedMoney();
        if(mAuthInfo == null){
            ToastHelper.normal(getString(R.string.suggest_wallet_payoneer_auth_failed));
            return;
        }
        // The balance id is read again from the new data, because a box that was already checked
        // emits no change and the stream would keep the old id.
        if(tvUsd.isChecked()){
            selectBalanceId = getBalanceId(0);
        }else if(tvEur.isChecked()){
            selectBalanceId = getBalanceId(1);
        }
    }

    @Override
    public void showPayoneerAuthUrlLink(String url) {
        // An empty link opens nothing and shows no message.
        if(!TextUtils.isEmpty(url)){
            //type 2: 授权
            PaymentWebViewActivity.startActivityForResultInstance(this, getString(R.string.label_wallet_payoneer), url, 2, REQUEST_CODE_WEBVIEW);
        }
    }

    @Override
    public void showFinalChargeAmount(double amount) {
        if(moneyInfo != null){
            // Storing the presenter's figure makes the success screen receive it instead of the
            // local estimate.
            moneyInfo.setAmountReceived(amount);
        }
        tvAmountReceived.setText(getString(R.string.money_how, CommonUtils.format2DotDecimal(amount)));
    }

    @Override
    public void showPayoneerPaySucc() {
        if(chargingLoadingDialog != null){
            chargingLoadingDialog.dismiss();
        }
        // The trimmed account text shown on this screen is handed to the success screen along with
        // the charge info.
        WalletChargeSuccActivity.startInstanceActivity(this, moneyInfo, tvAccount.getText() != null ? tvAccount.getText().toString().trim() : "");
        // Broadcasts the wallet payment result to other EventBus subscribers before this screen
        // closes.
        EventBus.getDefault().post(new WalletPayEvent(828));
        finish();
    }

    @Override
    public void showPayoneerSecondVerify(String url) {
        if(chargingLoadingDialog != null){
            chargingLoadingDialog.dismiss();
        }
        if(payDialog != null){
            payDialog.dismiss();
        }
        // The outcome returns by two routes: a type-3 WebPayoneerAccountEvent and a type-3
        // activity result, handled in onEvent and onActivityResult.
        if(!TextUtils.isEmpty(url)){
            //type 3: 二次认证
            PaymentWebViewActivity.startActivityForResultInstance(this, getString(R.string.label_wallet_payoneer), url, 3, REQUEST_CODE_WEBVIEW);
        }
    }

    @Override
    public void showPayoneerPayFailed() {
        if(chargingLoadingDialog != null){
            chargingLoadingDialog.dismiss();
        }
        if(payDialog != null){
            payDialog.dismiss();
        }
        // Failure dialog is not kept in a field; its OK button or an outside touch closes it.
        new CommonBaseDialog(this, R.layout.dialog_payoneer_account_update_failed) {
            @Override
            public void convert(BaseDialogViewHolder dialogViewHolder) {
                dialogViewHolder.setText(R.id.tv_title, R.string.suggestion_wallet_pay_failed);
                dialogViewHolder.getView(R.id.btn_ok).setOnClickListener(v -> this.dismiss());
            }
        }.full80Width().setCanceledOnTouchOutside(true).setCancelAble(true).setGravity(Gravity.CENTER).showDialog(false);
    }

    @Override
    public void showUSDToEURRate(double usd2EURRate) {
        // Zero or negative rates are ignored, keeping the previous value.
        if(usd2EURRate > 0 && moneyInfo != null){
            moneyInfo.setUsd2EurRate(usd2EURRate);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Events are received only while the window is attached, which covers the time when the
        // web view screens post their results.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering here pairs with the register in onAttachedToWindow; both dialogs are
        // dismissed and dropped so none outlives the window.
        EventBus.getDefault().unregister(this);
        if(payDialog != null){
            payDialog.dismiss();
            payDialog = null;
        }
        if(chargingLoadingDialog != null){
            chargingLoadingDialog.dismiss();
            chargingLoadingDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WebPayoneerAccountEvent simpleEvent) {
        // Type 2 is the result of authorization, type 3 the result of second verification,
        // matching the type passed when the web view was opened.
        if(simpleEvent.getType() == 2){//授权反馈
            if(simpleEvent.isSucc()){//授权成功可继续操作
                // A successful authorization refetches the auth data, which flows back through
                // showPayoneerAuthInfo and refreshes balances and selection.
                mPresenter.getPayoneerAuthInfo();
            }else{
                ToastHelper.normal(getString(R.string.suggest_wallet_payoneer_auth_failed));
            }
        }else if(simpleEvent.getType() == 3){//二次认证反馈
            if(simpleEvent.isSucc()){
                // A successful second verification completes the flow exactly as a direct payment
                // success does, closing the screen.
                showPayoneerPaySucc();
            }else{
                ToastHelper.normal(getString(R.string.suggest_wallet_payoneer_second_auth_failed));
            }
        }
    }

    //授权
    private void reloadAuth() {
        // Only requests the link; the web view is opened when the presenter calls
        // showPayoneerAuthUrlLink.
        mPresenter.getPayoneerAuthLink();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //二次认证跳回来
        if(requestCode == REQUEST_CODE_WEBVIEW && resultCode == RESULT_OK && data != null && data.getIntExtra("type", -1) == 3){
            mPresenter.getPayoneerAuthInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The checked-change stream is disposed only if it was created and is still live.
        if(tvDisposable != null && !tvDisposable.isDisposed()){
            tvDisposable.dispose();
        }
    }

    public static void startInstanceActivity(Context context, WalletChargeMoneyInfo moneyInfo, WalletPayoneerAuthResponse.DataBean authInfo){
        // Either extra may be null; a null auth info makes initEventAndData fetch it, while a null
        // charge info leaves the amount fields unfilled.
        context.startActivity(new Intent(context, WalletPayoneerPayActivity.class).putExtra(START_ACTIVITY_INTENT, authInfo).putExtra(START_ACTIVITY_INTENT_BUNDLE, moneyInfo));
    }
}
