/*
 * Loads a linked Payoneer wallet's authorization state and pays an order from it. initData starts
 * two separate requests: one caches the USD-to-EUR rate in usd2EurRate, the other sends the
 * wallet's auth info to the view. getPayoneerAuthLink fetches a URL for the view to open when the
 * wallet needs authorizing. compareChargeToBalance uses the cached rate to convert the EUR balance
 * before checking it against a charge. payPayoneer sends the payment and routes the response to
 * success, a second-verification URL or failure.
 */
package com.cj.dropshipping.general.mvp.presenter.payment;

import android.text.TextUtils;

import com.cj.dropshipping.dataCore.bean.pojo.pay.PayResultResponse;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletPayoneerAuthLinkResponse;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletPayoneerAuthResponse;
import com.cj.dropshipping.dataCore.bean.request.SendPayRequest;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.payment.OrderPayConstract;
import com.cj.dropshipping.utils.CommonUtils;

import java.math.RoundingMode;

import moudle.cj.common.Constants;
import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseResponse;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.RxUtils;

public class OrderPayForPayoneerInfoPresenter extends OrderPayConstract.AbsOrderPayForPayoneer {

    /**
     * Starts at 0 and changes only when a rate response succeeds with a parseable number, so any
     * balance check made before that divides the EUR balance by 0; a failed later lookup keeps the
     * last good value.
     */
    private double usd2EurRate;

    public double getUsd2EurRate() {
        return usd2EurRate;
    }

    /**
     * Both requests start at once and can finish in either order, so the auth info may be on
     * screen before the rate is known.
     */
    public void initData() {
        getUSDToEURRate();
        getPayoneerAuthInfo();
    }

    public void getUSDToEURRate() {
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("toCode", "EUR");
        addSubscribe(getModel().getUSDToEURRate(map.toJsonString())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseResponse>(mView, false) {

                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        // A failed response or a result that is not a number leaves the cached
                        // rate as it was.
                        if (response.bResponseSuccess() && CommonUtils.canParseDouble(response.getResult())) {
                            usd2EurRate = Double.parseDouble(response.getResult());
                        }
                    }

                    // Rate errors are dropped here without calling the base observer's handler, so
                    // a failed lookup is silent to the user.
                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    public void getPayoneerAuthInfo() {
        // Loading shown here is hidden again in both onNext and onError.
        mView.showLoading();
        StringKeyValueHashMap map = new StringKeyValueHashMap();

        addSubscribe(getModel().getWalletPayoneerAuthInfo(map)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<WalletPayoneerAuthResponse>(mView) {
                    @Override
                    public void onNext(WalletPayoneerAuthResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        if (response.bResponseSuccess()) {
                            mView.showPayoneerAuthInfo(response.getResult());
                        } else if (!TextUtils.isEmpty(response.getMessage())) {
                            toastErrorMsg(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }
                }));
    }

    public void getPayoneerAuthLink() {
        mView.showLoading();
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        // The same callback prefix is sent as redirectUrl in payPayoneer, so the auth flow and the
        // payment flow return to one address.
        map.addParam("returnId", "");
        map.addParam("redirectUrl", Constants.defaultServiceAddress.URL_WALLET_PAYONEER_CALLBACK_PREFIX);

        addSubscribe(getModel().getWalletPayoneerAuthLink(map)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<WalletPayoneerAuthLinkResponse>(mView) {
                    @Override
                    public void onNext(WalletPayoneerAuthLinkResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        // A success flag with a null result is handled like a failure: no link is
                        // shown and at most a toast appears.
                        if (response.bResponseSuccess() && response.getResult() != null) {
                            mView.showPayoneerAuthUrlLink(response.getResult().getAuthorizeUrl());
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
                }));
    }

    /**
     * 比较充值余额和账户余额
     *
     * @return -1为都足够 0为USD足够 1为EUR足够 -2为不够
     */
    public int compareChargeToBalance(WalletPayoneerAuthResponse.DataBean bean, double chargeAmount) {
        // A missing wallet or balance list counts as not enough in both currencies.
        if (bean == null || bean.getBalanceList() == null) {
            return -2;
        }
        boolean isUsdEnough = false;
        boolean isEurEnough = false;
        // Each entry overwrites its currency's flag, so if the list has two entries of the same
        // type, only the last one counts; types other than 0 and 1 are ignored.
        for (WalletPayoneerAuthResponse.DataBean.BalanceBean balance : bean.getBalanceList()) {
            if (balance.getCurrencyType() == 0) {
                // An amount equal to the charge counts as enough, since the difference must only
                // be zero or more.
                isUsdEnough = !TextUtils.isEmpty(balance.getBalanceAmount())
                        && CommonUtils.canParseDouble(balance.getBalanceAmount())
                        && MathUtils.subtract(Double.parseDouble(balance.getBalanceAmount()), chargeAmount) >= 0;
            } else if (balance.getCurrencyType() == 1) {
                if (!TextUtils.isEmpty(balance.getBalanceAmount()) && CommonUtils.canParseDouble(balance.getBalanceAmount())) {
                    // Converts EUR to USD by dividing by the USD-to-EUR rate and rounds down to
                    // cents, for example 100.00 / 0.9 = 111.111 becomes 111.11, which covers a
                    // charge of 110 but not one of 111.12.
                    double eurInUsd = MathUtils.divide(
                            Double.parseDouble(balance.getBalanceAmount()),
                            getUsd2EurRate(),
                            2,
                            RoundingMode.FLOOR);

                    isEurEnough = MathUtils.subtract(eurInUsd, chargeAmount) >= 0;
                } else {
                    isEurEnough = false;
                }
            }
        }
        if (isUsdEnough && isEurEnough) {
            return -1;
        } else if (isUsdEnough) {
            return 0;
        } else if (isEurEnough) {
            return 1;
        } else {
            return -2;
        }
    }

    /**
     * balanceId chooses the wallet balance to charge; the other fields come straight from
     * payRequest.
     */
    public void payPayoneer(SendPayRequest payRequest, String balanceId) {
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("currencyType", payRequest.getCurrencyType())
                .addParam("balanceId", balanceId)
                .addParam("code", payRequest.getCode())
                .addParam("orderNum", payRequest.getOrderNum())
                .addParam("price", payRequest.getPrice())
                .addParam("payPrice", payRequest.getPayPrice())
                .addParam("type", payRequest.getType())
                .addParam("otype", payRequest.getOtype())
                .addParam("redirectUrl", Constants.defaultServiceAddress.URL_WALLET_PAYONEER_CALLBACK_PREFIX);
        mView.showLoading();
        addSubscribe(getModel().sendPay(map.toJsonString())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<PayResultResponse>(mView) {
                    @Override
                    public void onNext(PayResultResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        // Either flag counts as success, so a true isResult is a paid order even
                        // when the response's own success check fails.
                        if (response.bResponseSuccess() || response.isResult()) {
                            mView.showPaySucc();
                        } else if (!response.isResult() && !TextUtils.isEmpty(response.getPayUrl())) {
                            // A failed result that carries a payUrl means the view must open that
                            // URL for Payoneer's extra verification before the payment can finish.
                            mView.showPayoneerSecondVerify(response.getPayUrl());
                        } else {
                            if (!CommonUtils.strIsEmptyOrNullCharacter(response.getMessage())) {
                                toastErrorMsg(response.getMessage());
                            }
                            // The view gets a failure here even when no message is shown.
                            mView.showPayFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error only hides loading and reaches neither showPaySucc nor
                        // showPayFailed, so the base observer's handling is the only feedback.
                        super.onError(e);
                        mView.hideLoading();
                    }
                }));
    }
}
