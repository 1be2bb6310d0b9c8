/*
 * Backs the Payoneer payment screen. It fetches the USD-to-EUR rate, the final charge amount, the
 * stored Payoneer authorization with its balances and an authorization URL, then submits the
 * charge against a chosen balance. Each request is serialized, passed through RxUtils' scheduler
 * helper and answered by a callback on mView. compareChargeToBalance makes no request: it decides
 * locally, from the authorization balances and a WalletChargeMoneyInfo that carries the amount,
 * currency type and rate, which balances cover the charge. Apart from the inherited mView and
 * model, the methods share no state.
 */
package com.cj.dropshipping.general.mvp.presenter.wallet;

import android.text.TextUtils;

import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletChargeAmountResponse;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletChargeMoneyInfo;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletPayoneerAuthLinkResponse;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletPayoneerAuthResponse;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletReChargeResponse;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.wallet.WalletContract;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.LocalDataUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import moudle.cj.common.Constants;
import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseResponse;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.RxUtils;

/**
 * Presenter for the Payoneer payment screen.
 */
public class WalletPayoneerPayPresenter extends WalletContract.AbsWalletPayoneerPayPresenter {

    /**
     * The rate arrives as a string result. It reaches the view as a double only when the response
     * succeeds and the string parses.
     */
    public void getUSDToEURRate() {
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.addParam("toCode", "EUR");
        addSubscribe(getModel().getUSDToEURRate(params.toJsonString())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseResponse>(mView, false) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response.bResponseSuccess() && CommonUtils.canParseDouble(response.getResult()))
                            mView.showUSDToEURRate(Double.parseDouble(response.getResult()));
                    }

                    // Overridden with an empty body and no super call, so a failed rate request
                    // produces no toast and no view callback at all.
                    @Override
                    public void onError(Throwable e) {

                    }
                })
        );
    }

    /**
     * Same request as the wallet app presenter's charge-amount call: the amount is sent in plain
     * decimal form, and on success the view shows dollarAmount plus benefitsMoney.
     */
    public void getWalletAmountCharge(double money, int currencyType) {
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.addParam("amount", new BigDecimal(Double.toString(money)).toPlainString())
                .addParam("currencyType", String.valueOf(currencyType))
                .addParam("paymentType", "payoneer");

        addSubscribe(getModel().getWalletRechargeAmount(params.toJsonString())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<WalletChargeAmountResponse>(mView) {
                    @Override
                    public void onNext(WalletChargeAmountResponse response) {
                        super.onNext(response);
                        if (response.bResponseSuccess() && response.getData() != null) {
                            mView.showFinalChargeAmount(
                                    MathUtils.add(response.getData().getDollarAmount(),
                                            response.getData().getBenefitsMoney()));
                        }
                    }
                })
        );
    }

    /**
     * Submits the charge against the chosen Payoneer balanceId, with the callback prefix constant
     * as redirectUrl. payPrice is used only for currencyType 1, otherwise money fills both fields,
     * as in the app presenter.
     */
    public void payoneerPay(double money, double payPrice, int currencyType, String balanceId, String payLinkId) {
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.addParam("money", String.valueOf(money)).addParam("payPrice",
                String.valueOf(currencyType == 1 ? payPrice : money))
                .addParam("currency", LocalDataUtils.getCurrencyCode(currencyType))
                .addParam("currencyType", String.valueOf(currencyType))
                .addParam("image", "").addParam("message", "")
                .addParam("balanceId", balanceId).addParam("code", "4")
                .addParam("paymentType", "payoneer")
                .addParam("businessFlag", "1")
                .addParam("redirectUrl", Constants.defaultServiceAddress.URL_WALLET_PAYONEER_CALLBACK_PREFIX);
        // payId is sent only when payLinkId is non-empty, so a null or blank id leaves the field
        // out of the request entirely.
        if (!TextUtils.isEmpty(payLinkId)) {
            params.addParam("payId", payLinkId);
        }
        addSubscribe(getModel().walletCharging(params.toJsonString())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<WalletReChargeResponse>(mView, false) {
                    @Override
                    public void onNext(WalletReChargeResponse response) {
                        super.onNext(response);
                        if (response.bResponseSuccess()) {
                            mView.showPayoneerPaySucc();
                        } else {
                            // Status 990 goes to showPayoneerSecondVerify with the payUrl, or an
                            // empty string when data is null. It returns before the generic toast
                            // and failure callback.
                            if (response.getStatusCode() == 990) {
                                mView.showPayoneerSecondVerify(
                                        response.getData() != null ? response.getData().getPayUrl() : "");
                                return;
                            }
                            if (!CommonUtils.strIsEmpty(response.getMessage())) {
                                toastErrorMsg(response.getMessage());
                            }
                            mView.showPayoneerPayFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showPayoneerPayFailed();
                    }
                })
        );
    }

    @Override
    public void getPayoneerAuthInfo() {
        mView.showLoading();
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        addSubscribe(getModel().getWalletPayoneerAuthInfo(params)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<WalletPayoneerAuthResponse>(mView) {
                    @Override
                    public void onNext(WalletPayoneerAuthResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        if (response.bResponseSuccess()) {

                            mView.showPayoneerAuthInfo(response.getResult());
                        } else {
                            if (!TextUtils.isEmpty(response.getMessage())) {
                                toastErrorMsg(response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }
                })
        );
    }

    /**
     * Requests an authorization URL with an empty returnId and the callback prefix as redirectUrl.
     * The URL is shown only when the result object is present; otherwise a non-empty server
     * message is toasted.
     */
    public void getPayoneerAuthLink() {
        mView.showLoading();
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.addParam("returnId", "");
        params.addParam("redirectUrl", Constants.defaultServiceAddress.URL_WALLET_PAYONEER_CALLBACK_PREFIX);
        addSubscribe(getModel().getWalletPayoneerAuthLink(params)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<WalletPayoneerAuthLinkResponse>(mView) {
                    @Override
                    public void onNext(WalletPayoneerAuthLinkResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        if (response.bResponseSuccess() && response.getResult() != null) {
                            mView.showPayoneerAuthUrlLink(
                                    response.getResult().getAuthorizeUrl());
                        } else {
                            if (!TextUtils.isEmpty(response.getMessage())) {
                                toastErrorMsg(response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }
                })
        );
    }

    /**
     * Returns -1 if both the USD and EUR balances cover the charge, 0 if only USD does,
     * 1 if only EUR does, and -2 otherwise.
     */
    public int compareChargeToBalance(WalletPayoneerAuthResponse.DataBean dataBean, WalletChargeMoneyInfo chargeAmount) {
        // A missing auth payload or balance list short-circuits to -2. chargeAmount must be
        // non-null, because its currency type is read without a check.
        if (dataBean == null || dataBean.getBalanceList() == null)
            return -2;
        // Each flag ends true when its currency's balance covers the charge. Each balance entry
        // overwrites the flag for its currency, so with two entries of one currency the last one
        // decides. Entries of other currency types are ignored.
        boolean bHasUsdDeficiency = false, bHasEurDeficiency = false;
        // For a type 0 (USD) charge, the USD balance is compared directly. The EUR balance is
        // converted by dividing by usd2EurRate, to two decimals rounded down. Example: money 100,
        // rate 0.9 and EUR balance "95" give 95 / 0.9 = 105.55, which is at least 100, so the EUR
        // flag is true. A USD balance of "80" leaves the USD flag false, and the method returns 1.
        if (chargeAmount.getCurrencyType() == 0) {
            for (WalletPayoneerAuthResponse.DataBean.BalanceBean balanceBean : dataBean.getBalanceList()) {
                if (balanceBean.getCurrencyType() == 0) {
                    bHasUsdDeficiency = !TextUtils.isEmpty(balanceBean.getBalanceAmount())
                            && CommonUtils.canParseDouble(balanceBean.getBalanceAmount())
                            && Double.parseDouble(balanceBean.getBalanceAmount()) >= chargeAmount.getMoney();
                } else if (balanceBean.getCurrencyType() == 1) {
                    bHasEurDeficiency = !TextUtils.isEmpty(balanceBean.getBalanceAmount())
                            && CommonUtils.canParseDouble(balanceBean.getBalanceAmount())
                            && MathUtils.divide(Double.parseDouble(balanceBean.getBalanceAmount()),
                            chargeAmount.getUsd2EurRate(), 2, RoundingMode.FLOOR) >= chargeAmount.getMoney();
                }
            }
        } else if (chargeAmount.getCurrencyType() == 1) {
            // For a type 1 (EUR) charge, the USD balance is multiplied by usd2EurRate and the EUR
            // balance is compared directly. Example: a USD balance of "100" at rate 0.9 gives 90,
            // which falls short of a 95 charge.
            for (WalletPayoneerAuthResponse.DataBean.BalanceBean balanceBean : dataBean.getBalanceList()) {
                if (balanceBean.getCurrencyType() == 0) {
                    bHasUsdDeficiency = !TextUtils.isEmpty(balanceBean.getBalanceAmount())
                            && CommonUtils.canParseDouble(balanceBean.getBalanceAmount())
                            && MathUtils.multiply(Double.parseDouble(balanceBean.getBalanceAmount()),
                            chargeAmount.getUsd2EurRate()) >= chargeAmount.getMoney();
                } else if (balanceBean.getCurrencyType() == 1) {
                    bHasEurDeficiency = !TextUtils.isEmpty(balanceBean.getBalanceAmount())
                            && CommonUtils.canParseDouble(balanceBean.getBalanceAmount())
                            && Double.parseDouble(balanceBean.getBalanceAmount()) >= chargeAmount.getMoney();
                }
            }
        }
        // Both flags true yields -1, and that is checked before the single-currency results. Blank
        // or unparseable balance strings count as not covering. A charge currency type other than
        // 0 or 1 leaves both flags false and ends in -2.
        if (bHasUsdDeficiency && bHasEurDeficiency) {
            return -1;
        } else if (bHasUsdDeficiency) {
            return 0;
        } else if (bHasEurDeficiency) {
            return 1;
        } else {
            return -2;
        }
    }


}
