/*
 * Lets the user pay an order from a Payoneer wallet balance in USD or EUR. The payment request and
 * optional authorization data come in through the launch intent. Without authorization data, the
 * presenter loads it and showPayoneerAuthInfo renders it; with it, the USD-to-EUR rate is fetched
 * and the screen renders at once. Two checkboxes act as one choice through Rx streams that also
 * record selectBalanceId and enable Next. Next opens a confirmation dialog that writes the pay
 * price and currency into mSendPayRequest before the presenter pays. Authorization and second
 * verification run in PaymentWebViewActivity, and their outcomes return through EventBus events of
 * type 2 or 3 and through onActivityResult.
 */
package com.cj.dropshipping.general.activity.payment;

import android.app.Activity;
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
import com.cj.dropshipping.dataCore.bean.events.PaySuccEvent;
import com.cj.dropshipping.dataCore.bean.events.WebPayoneerAccountEvent;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletPayoneerAuthResponse;
import com.cj.dropshipping.dataCore.bean.request.SendPayRequest;
import com.cj.dropshipping.general.activity.web.PaymentWebViewActivity;
import com.cj.dropshipping.general.dialog.BaseDialogViewHolder;
import com.cj.dropshipping.general.dialog.CommonBaseDialog;
import com.cj.dropshipping.general.mvp.contract.payment.OrderPayConstract;
import com.cj.dropshipping.general.mvp.presenter.payment.OrderPayForPayoneerInfoPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.LocalDataUtils;
import com.cj.dropshipping.utils.StatusBarUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderPayForPayoneerActivity extends BaseActivity<OrderPayForPayoneerInfoPresenter> implements OrderPayConstract.OrderPayPayoneerView {

    @BindView(R.id.tv_amount)
    TextView tvAmount;

    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_usd)
    CheckBox tvUsd;
    @BindView(R.id.tv_balance_usd)
    TextView tvBalanceUsd;
    @BindView(R.id.llay_select_usd)
    LinearLayout llaySelectUsd;
    @BindView(R.id.tv_usd_not_enough)
    TextView tvUsdNotEnough;
    @BindView(R.id.tv_eur)
    CheckBox tvEur;
    @BindView(R.id.tv_balance_eur)
    TextView tvBalanceEur;
    @BindView(R.id.llay_select_eur)
    LinearLayout llaySelectEur;
    @BindView(R.id.tv_eur_not_enough)
    TextView tvEurNotEnough;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.cv_account_not_found)
    CardView cvAccountNotFound;
    @BindView(R.id.cv_select_money)
    CardView cvSelectMoney;

    /**
     * Authorization data holding the account and balance list. It stays null until it is passed in
     * the intent or delivered to showPayoneerAuthInfo, and getBalanceId, updateAuthInfoView and
     * compareChargeToBalance all read it.
     */
    private WalletPayoneerAuthResponse.DataBean mAuthInfo;

    /**
     * Balance id of the last currency checked. It is assigned only when a box becomes checked or
     * in updateUI, so unchecking a box leaves the previous value in place.
     */
    private String selectBalanceId;

    /**
     * Rebuilt on each Next click and kept here so the pay button inside it can dismiss it.
     */
    CommonBaseDialog payDialog;
    /**
     * Request taken from the intent, with its price defaulted to "0.00" when empty. The
     * confirmation dialog writes payPrice and currencyType into it just before payPayoneer.
     */
    private SendPayRequest mSendPayRequest;
    /**
     * Shared by the authorization flow (type 2) and the second-verification flow (type 3), and
     * onActivityResult tells them apart by the "type" extra.
     */
    private static final int REQUEST_CODE_WEBVIEW = 0x2b;
    private boolean bFirstCreate = true;

    @Override
    protected int getLayoutId() {
        // The status bar is made transparent here as a side effect, before the layout id is
        // returned.
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_order_pay_for_payoneer;
    }

    @Override
    protected void initEventAndData() {
        setNormalTitle(getString(R.string.label_pay));
        bFirstCreate = true;
        // All setup depends on the request extra, so without it only the title is set and the
        // checkboxes and Next never get their streams.
        if (getIntent().getSerializableExtra(START_ACTIVITY_INTENT) != null) {
            mSendPayRequest = (SendPayRequest) getIntent().getSerializableExtra(START_ACTIVITY_INTENT);
            mAuthInfo = getIntent().getParcelableExtra(START_ACTIVITY_INTENT_BUNDLE);
            // Defaulting the price keeps Double.parseDouble here, in updateAuthInfoView and in the
            // dialog from failing on an empty string. A non-numeric price would still throw.
            if (TextUtils.isEmpty(mSendPayRequest.getPrice())) {
                mSendPayRequest.setPrice("0.00");
            }
            tvAmount.setText(getString(R.string.money_how,MathUtils.formatString2DotMoneyByFloorMode(Double.parseDouble(mSendPayRequest.getPrice()))));
            // Both boxes start unchecked and Next starts disabled. The streams subscribed next
            // emit the current checked state at once, which gives false || false and keeps Next
            // disabled.
            initEurView();
            initViewObservable();
            // The rate fetched here is what the dialog later multiplies by for EUR payments.
            if (mAuthInfo == null) {
                mPresenter.initData();
            } else {
                mPresenter.getUSDToEURRate();
                updateUI();
            }
        }
    }

    private void initEurView() {
        tvUsd.setChecked(false);
        tvEur.setChecked(false);
        btnNext.setEnabled(false);
    }


    private Disposable tvDisposable;
    private Disposable nextDisposable;

    private void initViewObservable() {
        // The filters always pass and are used for their side effects. Checking one box unchecks
        // the other and records its balance id. For example, checking EUR while USD is checked
        // first unchecks USD, so the combination emits (false,false) and disables Next, and then
        // EUR's true gives (false,true), which enables it.
        tvDisposable = Observable.combineLatest(
                RxCompoundButton.checkedChanges(tvUsd).filter(checked -> {
                    if (checked) {
                        tvEur.setChecked(false);
                        selectBalanceId = getBalanceId(0);
                    }
                    return true;
                }),
                RxCompoundButton.checkedChanges(tvEur).filter(checked -> {
                    if (checked) {
                        tvUsd.setChecked(false);
                        selectBalanceId = getBalanceId(1);
                    }
                    return true;
                }),
                (a, b) -> {
                    return a || b;
                }
        ).subscribe(enable -> {
            btnNext.setEnabled(enable);
        });

        // throttleFirst lets only the first tap in each 1000 ms window through, so rapid taps
        // cannot open several confirmation dialogs.
        nextDisposable = RxView.clicks(btnNext).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(
                v -> {
                    onNextClick();
                }
        );

    }

    // 0:USD ,1:EUR
    private String getBalanceId(int currentType) {
        // Returns the first balance whose currency type matches. It returns null when there is no
        // auth data, no list, or no match.
        if (mAuthInfo == null || mAuthInfo.getBalanceList() == null) {
            return null;
        }
        for (WalletPayoneerAuthResponse.DataBean.BalanceBean item : mAuthInfo.getBalanceList()) {
            if (item.getCurrencyType() == currentType) {
                return item.getBalanceId();
            }
        }
        return null;
    }

    /**
     * An authorized account with no balances shows only the "account not found" card, and then the
     * checkboxes and balance states are left untouched. Otherwise the select card is shown, the
     * balances are filled in, and the presenter's comparison decides which currency rows stay
     * usable.
     */
    private void updateAuthInfoView() {
        tvAccount.setText(mAuthInfo != null ? mAuthInfo.getAccount() : "");
        if (mAuthInfo != null && mAuthInfo.isAuthFlag() && CommonUtils.listIsEmpty(mAuthInfo.getBalanceList())) {
            // Account Not Found
            {
                cvAccountNotFound.setVisibility(View.VISIBLE);
            }

        } else {
            if (cvAccountNotFound.getVisibility() == View.VISIBLE) {
                cvAccountNotFound.setVisibility(View.GONE);
            }
            if (mAuthInfo != null && !CommonUtils.listIsEmpty(mAuthInfo.getBalanceList())) {
                cvSelectMoney.setVisibility(View.VISIBLE);
                for (WalletPayoneerAuthResponse.DataBean.BalanceBean item: mAuthInfo.getBalanceList()) {
                    // Only currency types 0 and 1 are shown. Other types are skipped, and a
                    // missing or unparseable amount shows as zero.
                    if (item.getCurrencyType() == 0) {
                        // USD
                        tvBalanceUsd.setText(TextUtils.isEmpty(item.getBalanceAmount()) || !CommonUtils.canParseDouble(item.getBalanceAmount()) ?
                                MathUtils.format2ThousandNum(0d,2) : MathUtils.format2ThousandNum(Double.parseDouble(item.getBalanceAmount()),2));
                    } else if (item.getCurrencyType() == 1) {
                        // EUR
                        tvBalanceEur.setText(TextUtils.isEmpty(item.getBalanceAmount()) || !CommonUtils.canParseDouble(item.getBalanceAmount()) ?
                                MathUtils.format2ThousandNum(0d,2) : MathUtils.format2ThousandNum(Double.parseDouble(item.getBalanceAmount()),2));
                    }
                }
            } else {
                // With no auth data or no balances, both amounts read zero, but the select card
                // still appears.
                cvSelectMoney.setVisibility(View.VISIBLE);
                tvBalanceUsd.setText(MathUtils.format2ThousandNum(0d,2));
                tvBalanceEur.setText(MathUtils.format2ThousandNum(0d,2));
            }

            // Unchecking here fires the Rx streams, which disable Next until a fresh choice is
            // made.
            tvUsd.setChecked(false);
            tvEur.setChecked(false);
            int balanceState = mPresenter.compareChargeToBalance(mAuthInfo,Double.parseDouble(mSendPayRequest.getPrice()));
            // 1 disables USD and shows its "not enough" label, 0 does the same for EUR, -1 leaves
            // both usable, and -2 disables both and Next. Any other value keeps the earlier
            // enabled states.
            switch (balanceState) {
                case 1:
                    llaySelectUsd.setEnabled(false);
                    llaySelectEur.setEnabled(true);
                    tvUsd.setEnabled(false);
                    tvEur.setEnabled(true);
                    tvBalanceUsd.setEnabled(false);
                    tvUsdNotEnough.setVisibility(View.VISIBLE);
                    tvBalanceEur.setEnabled(true);
                    tvEurNotEnough.setVisibility(View.GONE);
                    break;
                case 0:
                    llaySelectUsd.setEnabled(true);
                    llaySelectEur.setEnabled(false);
                    tvUsd.setEnabled(true);
                    tvEur.setEnabled(false);
                    tvBalanceUsd.setEnabled(true);
                    tvUsdNotEnough.setVisibility(View.GONE);
                    tvBalanceEur.setEnabled(false);
                    tvEurNotEnough.setVisibility(View.VISIBLE);
                    break;
                case -1:
                    llaySelectUsd.setEnabled(true);
                    llaySelectEur.setEnabled(true);
                    tvUsd.setEnabled(true);
                    tvEur.setEnabled(true);
                    tvBalanceUsd.setEnabled(true);
                    tvUsdNotEnough.setVisibility(View.GONE);
                    tvBalanceEur.setEnabled(true);
                    tvEurNotEnough.setVisibility(View.GONE);
                    break;
                case -2:
                    llaySelectUsd.setEnabled(false);
                    tvUsd.setEnabled(false);
                    tvBalanceUsd.setEnabled(false);
                    tvUsdNotEnough.setVisibility(View.VISIBLE);
                    llaySelectEur.setEnabled(false);
                    tvEur.setEnabled(false);
                    tvBalanceEur.setEnabled(false);
                    tvEurNotEnough.setVisibility(View.VISIBLE);
                    btnNext.setEnabled(false);
                    break;
            }
        }

    }


    /**
     * Tapping a row clicks its checkbox, so the same Rx streams handle the exclusive choice and
     * the balance id.
     */
    @OnClick({R.id.llay_select_usd, R.id.llay_select_eur})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llay_select_usd:
                tvUsd.performClick();
                break;
            case R.id.llay_select_eur:
                tvEur.performClick();
                break;
        }
    }

    @OnClick(R.id.tv_account)
    public void onAccountClicked() {
        // Restarts authorization by asking the presenter for a link; a link delivered to
        // showPayoneerAuthUrlLink opens the web view as type 2.
        reloadAuth();
    }

    public void onNextClick() {

        // Guards against a missing balance id, for example when the chosen currency has no
        // matching balance in the list.
        if (TextUtils.isEmpty(selectBalanceId)) {
            ToastHelper.normal(getString(R.string.suggest_wallet_payoneer_please_choose_payment_method));
            return;
        }

        payDialog = new CommonBaseDialog(this,
                R.layout.dialog_wallet_payoneer_pay_confirm) {
            @Override
            public void convert(BaseDialogViewHolder holder) {
                holder.getView(R.id.img_close).setOnClickListener(v -> dismiss());
                // Integer.MIN_VALUE marks that neither box is checked. In that case the dialog
                // shows without its amounts and its pay button gets no handler.
                int selectCurrencyType = Integer.MIN_VALUE;
                if (tvUsd.isChecked()) {
                    // usd
                    selectCurrencyType = 0;
                } else if (tvEur.isChecked()) {
                    // eur
                    selectCurrencyType = 1;
                }
                final int finalCurrencyType = selectCurrencyType;
                if (selectCurrencyType == Integer.MIN_VALUE) {
                    return;
                }
                // For EUR, the dialog shows the USD amount received and the rate to 4 places, and
                // charges price times rate. For example, price 10.00 at rate 0.92 gives 9.2, which
                // is formatted to two decimals and becomes payPrice.
                if (selectCurrencyType != 0) {
                    holder.setViewViSible(R.id.llay_eur);
                    holder.setText(R.id.tv_usd_received,LocalDataUtils.getCurrencyCode(0) + " " + MathUtils.formatString2DotMoneyByFloorMode(Double.parseDouble(mSendPayRequest.getPrice())));

                    holder.setText(R.id.tv_rate,OrderPayForPayoneerActivity.this.getString(R.string.label_fx_rate,"1",String.valueOf(MathUtils.formatMoneybyFloorMode(mPresenter.getUsd2EurRate(),4))));
                    double payEurPrice = MathUtils.multiply(Double.parseDouble(mSendPayRequest.getPrice()),mPresenter.getUsd2EurRate());
                    holder.setText(R.id.tv_charge_amount,LocalDataUtils.getCurrencySymbol(1) + CommonUtils.format2DotDecimal(payEurPrice));
                    mSendPayRequest.setPayPrice(CommonUtils.format2DotDecimal(payEurPrice));
                } else {
                    // For USD, no conversion is done: payPrice is the order price and the charge
                    // text reuses the amount label.
                    mSendPayRequest.setPayPrice(mSendPayRequest.getPrice());
                    holder.setText(R.id.tv_charge_amount,tvAmount.getText().toString());
                }

                // The currency is sent as "0" or "1" along with the selected balance id. The
                // dialog closes straight away, and the result comes back through showPaySucc or
                // showPayFailed.
                holder.setOnClick(R.id.btn_pay, v -> {
                    mSendPayRequest.setCurrencyType(String.valueOf(finalCurrencyType));
                    mPresenter.payPayoneer(mSendPayRequest,selectBalanceId);
                    payDialog.dismiss();
                });
            }
        }
                .fullWidth()
                .setCanceledOnTouchOutside(true)
                .setCancelAble(true)
                .setGravity(Gravity.BOTTOM)
                .showDialog(R.style.PopupWindowAnimationSlideFromBottom);



    }

    private void reloadAuth() {
        mPresenter.getPayoneerAuthLink();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WebPayoneerAccountEvent event) {
        // Type 2 is the authorization web flow, and success reloads the auth info. Type 3 is
        // second verification, and success finishes the payment. Any other type is ignored.
        if (event.getType() == 2) {
            if (event.isSucc()) {
                // 去请求用户的授权信息
                mPresenter.getPayoneerAuthInfo();
            } else {
                ToastHelper.normal(getString(R.string.suggest_wallet_payoneer_auth_failed));
            }
        } else if (event.getType() == 3) {
            if (event.isSucc()) {
                // 第二次验证验证成功。
                showPaySucc();
            } else {
                ToastHelper.normal(getString(R.string.suggest_wallet_payoneer_second_auth_failed));
            }
        }
    }

    @Override
    public void showPayoneerAuthInfo(WalletPayoneerAuthResponse.DataBean dataBean) {
        // Replaces any earlier data and redraws the whole account section.
        mAuthInfo = dataBean;
        updateUI();
    }

    private void updateUI() {
        // The view is rendered before the null check, so a null result still clears the account
        // text and shows zero balances before the toast.
        updateAuthInfoView();
        if (mAuthInfo == null) {
            ToastHelper.normal(getString(R.string.suggest_wallet_payoneer_auth_failed));
            return;
        }
        // Re-reads the balance id from the new data for whichever box is still checked.
        if (tvUsd.isChecked()) {
            selectBalanceId = getBalanceId(0);
        } else if (tvEur.isChecked()) {
            selectBalanceId = getBalanceId(1);
        }
    }

    @Override
    public void showPayoneerAuthUrlLink(String url) {
        // An empty link is ignored, and nothing tells the user.
        if (!TextUtils.isEmpty(url)) {
            PaymentWebViewActivity.startActivityForResultInstance(this,
                    getString(R.string.label_wallet_payoneer), url, 2,REQUEST_CODE_WEBVIEW);
        }
    }

    @Override
    public void showPaySucc() {
        ToastHelper.normal(getString(R.string.suggestion_payment_submit_success));
        // Other subscribers learn which order was paid from the request's code and order number,
        // and then this screen closes.
        EventBus.getDefault().post(new PaySuccEvent(mSendPayRequest.getCode(),mSendPayRequest.getOrderNum()));
        finish();
    }

    @Override
    public void showPayFailed() {
        ToastHelper.normal(getString(R.string.suggestion_payment_failed));
    }

    @Override
    public void showPayoneerSecondVerify(String url) {
        // Opens the same web view as type 3, and its outcome arrives through the type-3 event or
        // onActivityResult.
        if (!TextUtils.isEmpty(url)) {
            PaymentWebViewActivity.startActivityForResultInstance(this,
                    getString(R.string.label_wallet_payoneer), url, 3,REQUEST_CODE_WEBVIEW);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_WEBVIEW) {
            if (resultCode == Activity.RESULT_OK) {
                // Only an OK result carrying type 3 triggers a reload of the auth info; other
                // results are ignored here.
                if (data != null && data.getIntExtra("type", -1) == 3) {
                    // 第二次Verify
                    mPresenter.getPayoneerAuthInfo();
                }
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows window attach and detach, so events posted while the window is
        // detached are not delivered to this screen.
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

        // Disposing stops the checkbox and click streams from calling into this screen after it is
        // destroyed.
        if (tvDisposable != null && !tvDisposable.isDisposed()) {
            tvDisposable.dispose();
        }

        if (nextDisposable != null && !nextDisposable.isDisposed()) {
            nextDisposable.dispose();
        }

    }

    public static void startInstanceActivity(Context context, SendPayRequest sendPayRequest) {
        // Passes no auth data, so the screen loads it itself through initData.
        startInstanceActivity(context,sendPayRequest,null);
    }
    public static void startInstanceActivity(Context context, SendPayRequest sendPayRequest, WalletPayoneerAuthResponse.DataBean dataBean) {
        // The auth data goes in as a Parcelable and the request as a Serializable, matching how
        // initEventAndData reads them back; the auth data may be null.
        context.startActivity(new Intent(context,OrderPayForPayoneerActivity.class).
                putExtra(START_ACTIVITY_INTENT_BUNDLE,dataBean).putExtra(START_ACTIVITY_INTENT,sendPayRequest));
    }
}
