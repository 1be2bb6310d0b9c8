/*
 * Handles wallet withdrawals: loading the wallet info, listing the payout methods, sending a
 * verification code with a one-minute countdown, and submitting the withdrawal. withdraw carries
 * the code that sendVerifyCode asked the server to send. The presenter keeps no fields between
 * calls, so the amount and account are passed in each time. Each network call shows loading and
 * hides it on both reply and error.
 */
package com.cj.dropshipping.general.mvp.presenter.wallet;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletInfoResponse;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletPayMethodTemplate;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletWithdrawalResponse;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.wallet.WalletContract;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.LocalDataUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseResponse;
import moudle.cj.common.utils.RxUtils;

/**
 * Description: 钱包-提现部分的聚合操作类-Presnter实现类
 */
public class WalletWithdrawalAppPresenter extends WalletContract.AbsWalletWithdrawalAppPresenter {

    /**
     * The amount is sent as "money", and the email argument goes out under the key
     * "verificationCode".
     */
    @Override
    public void sendVerifyCode(double money, String email) {
        mView.showLoading();
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.addParam("money", String.valueOf(money));
        params.addParam("verificationCode", email);
        addSubscribe(getModel().sendWalletWithdrawalVerifyVode(params.toJsonString())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        mView.hideLoading();
                        if (baseResponse.bResponseSuccess()) {
                            mView.showSendVerifyCodeSucc();
                        } else {
                            // Status 506 and every other failure show the same message, as network
                            // errors do in onError.
                            if (baseResponse.getStatusCode() == 506) {
                                toastErrorMsg(R.string.suggestion_failed_send_verification_code);
                            } else {
                                toastErrorMsg(R.string.suggestion_failed_send_verification_code);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                        toastErrorMsg(R.string.suggestion_failed_send_verification_code);
                    }
                }));
    }

    @Override
    public void withdraw(double money, String account, String verificationCode, int payMethod) {
        mView.showLoading();
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.addParam("money", String.valueOf(money))
                .addParam("email", account)
                .addParam("verificationCode", verificationCode);
        // Only method codes 21 and 1 set paymentType, to payoneer and paypal. Any other code sends
        // the request without a paymentType.
        if (payMethod == 21) {
            params.addParam("paymentType", "payoneer");
        } else if (payMethod == 1) {
            params.addParam("paymentType", "paypal");
        }
        addSubscribe(getModel().walletWithdraw(params.toJsonString())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<WalletWithdrawalResponse>(mView) {
                    @Override
                    public void onNext(WalletWithdrawalResponse walletWithdrawalResponse) {
                        super.onNext(walletWithdrawalResponse);
                        mView.hideLoading();
                        if (walletWithdrawalResponse.bResponseSuccess()) {
                            mView.showWithdrawSucc();
                        } else {
                            // Status 997 is handled only through showVerifyCodeError. Every other
                            // failure first toasts the server message, if there is one, and then
                            // opens the failure page.
                            if (walletWithdrawalResponse.getStatusCode() == 997) {
                                // 提现验证码错误弹框
                                mView.showVerifyCodeError();
                            } else {
                                // 通用提示
                                if (!CommonUtils.strIsEmpty(walletWithdrawalResponse.getMessage())) {
                                    toastErrorMsg(walletWithdrawalResponse.getMessage());
                                }
                                // 提现失败页面
                                mView.showWithdrawFailed();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                        // 提现失败页面
                        mView.showWithdrawFailed();
                    }
                }));
    }

    /**
     * Payoneer is listed first and is the preselected method; PayPal comes second and is not
     * selected.
     */
    public void getWithdrawalMethodData() {
        List<WalletPayMethodTemplate> dataList = new ArrayList<>();
        dataList.add(new WalletPayMethodTemplate(LocalDataUtils.PayMethodEnum.PAYONNER, true));
        dataList.add(new WalletPayMethodTemplate(LocalDataUtils.PayMethodEnum.PAYPAL, false));
        mView.showWithdrawalMethodData(dataList);
    }

    public void getWalletInfo() {
        mView.showLoading();
        addSubscribe(getModel().getWalletInfo()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<WalletInfoResponse>(mView) {
                    @Override
                    public void onNext(WalletInfoResponse walletInfoResponse) {
                        super.onNext(walletInfoResponse);
                        mView.hideLoading();
                        if (walletInfoResponse.bResponseSuccess() && walletInfoResponse.getData() != null) {
                            mView.showWalletInfo(walletInfoResponse.getData());
                        } else {
                            // A failed reply toasts the server message only when
                            // strIsEmptyOrNullCharacter rejects it as blank. A reply with success
                            // but no data falls here as well.
                            if (!CommonUtils.strIsEmptyOrNullCharacter(walletInfoResponse.getMessage())) {
                                toastErrorMsg(walletInfoResponse.getMessage());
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
     * Runs the resend countdown on a timer thread and delivers each remaining-seconds value to the
     * view on the main thread. It is registered through addSubscribe like the requests.
     */
    public void startSendCodeInterval() {
        // The timer ticks every second starting at once, and take(61) keeps ticks 0 to 60. Mapped
        // as 60 minus the tick, these give 60 down to 0, so the view gets 61 updates over about a
        // minute, ending at 0.
        addSubscribe(Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .subscribeOn(Schedulers.io())//产生后在io线程执行
                .map(aLong -> 60 - aLong)//转换一下，记录剩余的时间
                .observeOn(AndroidSchedulers.mainThread())//回到主线程处理
                .subscribe(showTime -> {
                    //更新UI
                    mView.showVerifyCodeInterval(showTime);
                }));
    }
}
