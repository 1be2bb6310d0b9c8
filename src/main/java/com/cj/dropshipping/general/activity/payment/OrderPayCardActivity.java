/*
 * Collects card details from a Stripe multiline card widget, checks them locally, and exchanges
 * them for a Stripe token. On a confirm click, the card number, expiry date and CVC are checked in
 * turn. The first failed check shows a warning toast and stops. Otherwise a Stripe client is built
 * once with the app's publishable key and reused for later attempts. On success, only the token id
 * is passed to OrderPayMainActivity, the keyboard is hidden and this screen closes. On failure,
 * the error text is shown and the user stays here to retry.
 */
package com.cj.dropshipping.general.activity.payment;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.dropshipping.R;
import com.cj.dropshipping.app.DropShippingApplication;
import com.cj.dropshipping.general.mvp.presenter.DemoAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.StatusBarUtils;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.Stripe;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;
import com.stripe.android.view.CardMultilineWidget;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.base.mvp.presenter.BasePresenter;
import moudle.cj.common.utils.ToastHelper;

public class OrderPayCardActivity extends BaseActivity {

    @BindView(R.id.card_multiline_widget)
    CardMultilineWidget cardMultilineWidget;

    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Created lazily on the first confirm that passes validation, then reused for later attempts
     * while this activity lives.
     */
    private Stripe stripe;

    @Override
    public BasePresenter getMinePresenter() {
        return new DemoAppPresenter();
    }

    @Override
    protected int getLayoutId() {
        // The status bar style is applied as a side effect of the base class requesting the layout
        // id.
        StatusBarUtils.modifyStatusBarWhiteLightMode(getWindow());
        return R.layout.activity_order_pay_card;
    }

    @Override
    protected void initEventAndData() {
        setNormalTitle(getString(R.string.label_payment_method));
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {

        // A null card means the widget could not build a card from its current input, so it is
        // checked before any validate call, which needs an instance.
        Card card = cardMultilineWidget.getCard();

        if (card == null) {
            showErrorMsg(getString(R.string.suggest_card_number_invalid));
            return;
        }

        // The checks run in order (number, expiry, CVC) and each returns early, so the user sees
        // only the first problem.
        if (!card.validateNumber()) {
            showErrorMsg(getString(R.string.toast_the_card_number_that_you_entered_is_invalid));
            return;
        }

        if (!card.validateExpiryDate()) {
            showErrorMsg(getString(R.string.toast_the_expiration_data_that_you_entered_is_invalid));
            return;
        }


        if (!card.validateCVC()) {
            showErrorMsg(getString(R.string.toast_the_cvc_code_that_you_entered_is_invalid));
            return;
        }

        // 创建Stripe付款令牌
        if(stripe == null) {
            stripe = new Stripe(this, DropShippingApplication.getInstance().getStripePublishableKey());
        }

        createStripeToken(card);
    }


    private void showErrorMsg(String errorMsg) {
        ToastHelper.warningWithicon(errorMsg);
    }


    /**
     * create stripe pay token
     */
    private void createStripeToken(Card card) {
        // The loading indicator is shown before the asynchronous request, and both callbacks below
        // hide it again.
        showLoading();
        stripe.createToken(
                card,
                new ApiResultCallback<Token>() {
                    @Override
                    public void onSuccess(@NonNull Token token) {
                        hideLoading();
                        String tokenStr = token.getId();

                        //把生成的Stripe Token信息传递给订单支付页面
                        OrderPayMainActivity.startInstanceActivity(OrderPayCardActivity.this, tokenStr);
                        // getCurrentFocus can be null when no view holds focus, and hideInput
                        // needs a view.
                        if (getCurrentFocus() != null) {
                            CommonUtils.hideInput(getCurrentFocus());
                        }
                        // Finishing after starting the payment screen keeps this card entry screen
                        // off the back stack.
                        finish();
                    }

                    @Override
                    public void onError(@NonNull Exception error) {
                        // Display the error to the user
                        hideLoading();
                        // The activity stays open after an error, so the user can edit the card
                        // and confirm again with the same Stripe client.
                        ToastHelper.normal(error.getLocalizedMessage());
                    }
                }
        );
    }


    /**
     * Starts the card entry screen with no extras, because everything it needs comes from user
     * input and the application.
     */
    public static void startInstanceActivity(Context context) {
        Intent intent = new Intent(context, OrderPayCardActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIsNeedFixThemeBar() {
        return false;
    }
}
