/*
 * Drives the Payoneer wallet screen by building a request map for each action, turning it into
 * JSON, running the model call through RxUtils' scheduler helper and reporting the outcome to
 * mView. updatePayoneerAuth is the exception, since it sends the currency type as a bare string.
 * Most calls wrap the request in showLoading and hideLoading on both the response and error paths,
 * while getWalletAmountCharge and payoneerPay never touch the loading indicator. payoneerPay takes
 * the code the user entered and sends it as mailCode. startSendCodeInterval runs a 60-second
 * countdown that is independent of any request. The only state the methods share is the inherited
 * mView and model.
 */
package com.cj.dropshipping.general.mvp.presenter.wallet;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletChargeAmountResponse;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletPayoneerAuthAccountResponse;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletReChargeResponse;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.wallet.WalletContract;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.LocalDataUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.base.pojo.BaseResponse;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.RxUtils;

/**
 * Presenter for the Payoneer wallet screen. Every request goes through addSubscribe.
 */
public class WalletPayoneerAppPresenter extends WalletContract.AbsWalletPayoneerAppPresenter {

    /**
     * Fetches the final top-up amount for a Payoneer charge and shows the sum of dollarAmount and
     * benefitsMoney, added with MathUtils.add. A failed response or null data leaves the view
     * untouched, and error handling is left entirely to the base observer.
     */
    public void getWalletAmountCharge(double money, int currencyType) {
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        // Converting through Double.toString and BigDecimal.toPlainString keeps the amount out of
        // exponent form. For example, money 1.0E7 goes out as "10000000", and 0.1 goes out as
        // "0.1" rather than the long binary expansion that new BigDecimal(0.1) would give.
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

    @Override
    public void getBindPayoneerAccountInfo(int currencyType) {
        mView.showLoading();
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.addParam("currencyType", String.valueOf(currencyType));
        addSubscribe(getModel().getWalletPayoneerAuthAccountInfo(params.toJsonString())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<WalletPayoneerAuthAccountResponse>(mView) {
                    @Override
                    public void onNext(WalletPayoneerAuthAccountResponse response) {
                        super.onNext(response);
                        // hideLoading runs before the success check so the indicator closes for
                        // every delivered response, whichever branch follows.
                        mView.hideLoading();
                        if (response.bResponseSuccess()) {
                            mView.showBindPayoneerAccountInfo(response.getData());
                        } else {
                            toastErrorMsg(R.string.suggestion_failed_get_payoneer_auth_account);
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

    @Override
    public void getPayoneerValidateCode(int currencyType, double moneyAmount) {
        mView.showLoading();
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.addParam("currencyType", String.valueOf(currencyType));
        params.addParam("money", String.valueOf(moneyAmount));
        addSubscribe(getModel().getWalletPayoneerValidateCode(params.toJsonString())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView) {
                    @Override
                    public void onNext(BaseNoResultResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        if (response.bResponseSuccess()) {
                            mView.showSendValidateCodeSucc();
                        } else {
                            toastErrorMsg(R.string.suggestion_failed_send_verification_code);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                        toastErrorMsg(R.string.suggestion_failed_send_verification_code);
                    }
                })
        );
    }

    @Override
    public void getSignInOrRegisterLink(int currencyType, boolean bSignInRegister) {
        mView.showLoading();
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.addParam("currencyType", String.valueOf(currencyType));
        // true selects link type "0" and false selects "1".
        params.addParam("linkType", bSignInRegister ? "0" : "1");
        params.addParam("redirectUrl", "http://app.shop.example/");
        addSubscribe(getModel().getPayoneerSignInOrRegisterLink(params.toJsonString())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        if (response.bResponseSuccess() && response.bUrlResult()) {
                            mView.showSignInOrRegisterLink(response.getResult(), bSignInRegister);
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

    @Override
    public void updatePayoneerAuth(int currencyType) {
        mView.showLoading();
        addSubscribe(getModel().updatePayoneerAccountAuth(String.valueOf(currencyType))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView) {
                    @Override
                    public void onNext(BaseNoResultResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        if (response.bResponseSuccess()) {
                            mView.showUpdatePayoneerAccountAuthSucc();
                        } else {
                            mView.showUpdatePayoneerAccountAuthFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                        mView.showUpdatePayoneerAccountAuthFailed();
                    }
                })
        );
    }

    @Override
    public void removePayoneerAuth(int currencyType) {
        mView.showLoading();
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.addParam("currencyType", String.valueOf(currencyType));
        addSubscribe(getModel().removePayoneerAuth(params.toJsonString())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView) {
                    @Override
                    public void onNext(BaseNoResultResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        if (response.bResponseSuccess()) {
                            mView.showRemovePayoneerAuthSucc();
                        } else {
                            mView.showRemovePayoneerAuthFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                        mView.showRemovePayoneerAuthFailed();
                    }
                })
        );
    }

    @Override
    public void payoneerPay(double money, double payPrice, int currencyType, String verifyCode) {
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        // payPrice carries the payPrice argument only when currencyType is 1; otherwise money
        // fills both fields. For example, money 50, payPrice 45 and currencyType 0 send payPrice
        // "50.0". image and message go out empty, with fixed code "4", paymentType payoneer and
        // businessFlag "1".
        params.addParam("money", String.valueOf(money)).addParam("payPrice",
                String.valueOf(currencyType == 1 ? payPrice : money))
                .addParam("currency", LocalDataUtils.getCurrencyCode(currencyType))
                .addParam("currencyType", String.valueOf(currencyType))
                .addParam("image", "").addParam("message", "")
                .addParam("code", "4")
                .addParam("paymentType", "payoneer")
                .addParam("businessFlag", "1")
                .addParam("mailCode", verifyCode);
        addSubscribe(getModel().getLongResponseAppModel().walletCharging(params.toJsonString())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<WalletReChargeResponse>(mView, false) {
                    @Override
                    public void onNext(WalletReChargeResponse response) {
                        super.onNext(response);
                        if (response.bResponseSuccess()) {
                            mView.showPayoneerPaySucc();
                        } else {
                            // Status 997 goes to showPayoneerVerifyCodeError and returns early, so
                            // neither the message toast nor showPayoneerPayFailed fires for it.
                            if (response.getStatusCode() == 997) {
                                mView.showPayoneerVerifyCodeError();
                                return;
                            }
                            // For any other failure, the server message is toasted only when
                            // non-empty, and showPayoneerPayFailed is then called regardless.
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

    /**
     * interval(0, 1, SECONDS) emits at once and then every second, and take(61) keeps ticks 0
     * through 60. Subtracting each tick from 60 gives the countdown 60, 59, …, 0, observed on the
     * main thread. Nothing stops an earlier countdown, so calling this again while one runs starts
     * a second stream beside it.
     */
    public void startSendCodeInterval() {
        addSubscribe(Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .subscribeOn(Schedulers.io())
                .map(aLong -> 60 - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong ->
                        mView.showVerifyCodeInterval(aLong)
                )
        );
    }

}
