/*
 * Runs the order payment screen: it loads supporting data (PayPal eligibility, exchange rates,
 * bank account text, pack fee, QR codes, Payoneer authorization), checks card input, and sends a
 * payment request to the backend call that matches a currency-unit switch. Each network call comes
 * from getModel(), is scheduled through RxUtils.rxSchedulerHelper(), is registered with
 * addSubscribe, and reports to mView, mostly pairing showLoading with hideLoading. setPayInfo must
 * run before initGetData, getPaypalUrl, sendPay or sendPayForWebPaypal, because those read payInfo
 * without a null check. State shared across calls includes the cached bank info, two exchange
 * rates, a lazily built Stripe client and the slip-upload info kept for retries.
 */
package com.cj.dropshipping.general.mvp.presenter.payment;

import android.content.Context;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.app.DropShippingApplication;
import com.cj.dropshipping.dataCore.bean.OrderPayPackFeeResponse;
import com.cj.dropshipping.dataCore.bean.pojo.pay.CJBankInfoResponse;
import com.cj.dropshipping.dataCore.bean.pojo.pay.GetAlipayWechatQRCodeResponse;
import com.cj.dropshipping.dataCore.bean.pojo.pay.GetPaypalUrlResponse;
import com.cj.dropshipping.dataCore.bean.pojo.pay.OrderPayInfo;
import com.cj.dropshipping.dataCore.bean.pojo.pay.OrderStripePayResponse;
import com.cj.dropshipping.dataCore.bean.pojo.pay.PayResultResponse;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletPayoneerAuthResponse;
import com.cj.dropshipping.dataCore.bean.pojo.usual.ActualUploadImageInfo;
import com.cj.dropshipping.dataCore.bean.request.SendPayRequest;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.payment.OrderPayConstract;
import com.cj.dropshipping.oss.OSSService;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.FileUtils;
import com.cj.dropshipping.utils.LocalDataUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.Stripe;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;
import com.zhihu.matisse.internal.utils.SingleMediaScanner;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseResponse;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.RxUtils;

/**
 * Presenter side of OrderPayConstract; mView, getModel(), addSubscribe, toastErrorMsg and
 * getString come from the abstract base presenter.
 */
public class OrderPayMainAppPresenter extends OrderPayConstract.AbsPayMainAppPresenter {

    /**
     * Bank and Western Union text, filled once by getCJBankAccountInfo; while it is non-null no
     * further bank request is made.
     */
    private CJBankInfoResponse.DataBean cjBankInfo ;
    /**
     * Stays 0 until getUSDToEURRate succeeds; a value of 0 or less is read as "not loaded yet".
     */
    private double usd2eurRate;
    private boolean usd = true; // Default is USD

    private String paypalToken;
    /**
     * Order being paid; its bDirectOrder and bDeliverOrder flags choose the code and type sent
     * with each payment.
     */
    private OrderPayInfo payInfo;
    /**
     * Created on the first card validation and reused, so the context from that first call is the
     * one it keeps.
     */
    private Stripe stripe;

    /**
     * Returns 0 until a rate has been loaded, so callers can tell a missing rate from a real one.
     */
    public double getUsd2eurRate() {
        return usd2eurRate;
    }

    /**
     * Requests the rate only while none is stored, so repeated calls after a success cost nothing.
     */
    public void getUSDToEURRate() {
        if(usd2eurRate<=0){
            StringKeyValueHashMap sendData= new StringKeyValueHashMap();
            sendData.addParam("toCode", "EUR");
            addSubscribe(getModel().getUSDToEURRate(sendData.toJsonString())
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribeWith(new BaseAppObserver<BaseResponse>(mView, false) {
                        @Override
                        public void onNext( BaseResponse baseResponse) {
                            super.onNext(baseResponse);
                            // A failed response or a result that does not parse leaves the old
                            // rate; for example "0.92" stores 0.92, while "n/a" changes nothing.
                            if (baseResponse.bResponseSuccess() && CommonUtils.canParseDouble(baseResponse.getResult())){
                                usd2eurRate= Double.parseDouble(baseResponse.getResult());
                            }
                        }
                    })
            );
        }
    }

    /**
     * Starts the PayPal check and the EUR rate request side by side; needs payInfo to be set
     * first.
     */
    public void initGetData() {
        judgeCanPayWithPayPal();
        getUSDToEURRate();
    }

    /**
     * Sends the order number as shipId; the loading indicator it shows is hidden later by
     * getCJBankAccountInfo, which hides it on both of its branches.
     */
    private void judgeCanPayWithPayPal(){
        StringKeyValueHashMap sendData=new StringKeyValueHashMap().addParam("shipId",payInfo.getOrderNo());
        mView.showLoading();
        addSubscribe(getModel().judgeCanPayWithPayPal(sendData)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseResponse>(mView, true) {
                    @Override
                    public void onNext(@NonNull BaseResponse response) {
                        // A result of "0" or "2" hides PayPal; any other result, null included,
                        // shows it, because TextUtils.equals(null, "0") is false.
                        if (TextUtils.equals(response.getResult(), "0")||TextUtils.equals(response.getResult(), "2")){
                            mView.showSupportPayPay(false);
                        }else {
                            mView.showSupportPayPay(true);
                        }
                        // Only after the PayPal answer are the rate and the bank info requested,
                        // so the screen data arrives in that order.
                        getUSDToEURRate();
                        // Passing false caches the bank info without pushing it to the view; the
                        // view is updated later through switchUSD2EURCurrency.
                        getCJBankAccountInfo(false);//获取银行账户信息
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * Displays the cached bank info, or fetches it with bShowView set to true; that fetch's
     * success calls back here, and this time the cached branch shows the data.
     */
    public void switchUSD2EURCurrency() {
        if (cjBankInfo != null) {
            mView.showCJBankAccountInfo(this.cjBankInfo);
        } else {
            getCJBankAccountInfo(true);
        }
    }

    @Override
    public void getCJBankAccountInfo(boolean bShowView) {
        // If a request fails, cjBankInfo stays null, so the next call tries again.
        if (cjBankInfo == null) { // only request once
            mView.showLoading();
            addSubscribe(getModel().getCJBankInfo("")
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribeWith(new BaseAppObserver<CJBankInfoResponse>(mView) {
                        @Override
                        public void onNext( CJBankInfoResponse response) {
                            super.onNext(response);
                            mView.hideLoading();
                            // Data is cached only on a successful response that has data;
                            // otherwise nothing is shown and the next call retries.
                            if(response.bResponseSuccess() && response.getData()!=null){
                                cjBankInfo=response.getData();
                                if(cjBankInfo.getWesternUnion()!=null){
                                    // Turns the server text into display lines: each "%" becomes a
                                    // newline and each ASCII or full-width colon becomes ": ", for
                                    // example "Bank:A%No：1" becomes "Bank: A\nNo: 1".
                                    cjBankInfo.getWesternUnion().setEUR(cjBankInfo.getWesternUnion().getEUR().replaceAll("%", "\n").replaceAll(":|：", ": "));
                                    cjBankInfo.getWesternUnion().setUSD(cjBankInfo.getWesternUnion().getUSD().replaceAll("%", "\n").replaceAll(":|：", ": "));
                                }
                                if(cjBankInfo.getWireTrans()!=null){
                                    cjBankInfo.getWireTrans().setEUR(cjBankInfo.getWireTrans().getEUR().replaceAll("%", "\n").replaceAll(":|：", ": "));
                                    cjBankInfo.getWireTrans().setUSD(cjBankInfo.getWireTrans().getUSD().replaceAll("%", "\n").replaceAll(":|：", ": "));
                                }
                                // Only a call that came from switchUSD2EURCurrency shows the
                                // result, and it goes back through that method so the display path
                                // stays the same.
                                if (bShowView) {
                                    switchUSD2EURCurrency();
                                }
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            mView.hideLoading();
                        }
                    }));
        } else {
            mView.hideLoading();
        }
    }

    /**
     * Checks the entered wire amount against the expected total before it pays. Methods 0 and 1
     * compare with totalAmount as it is. Methods 2 and 3 compare in RMB using dollar2RMBRate,
     * which must be loaded through getDollar2RMBRate first, because at 0 the comparison amount
     * becomes 0. Any other method also compares with totalAmount.
     */
    public void startOrderPayByWireTransfer(String currReceiveAmount,boolean bCanPayAgain, double totalAmount,int amoutCurrencyUnit,SendPayRequest sendPayRequest) {
        if (CommonUtils.canParseDouble(currReceiveAmount)){
            double compareAmount = totalAmount;
            if(sendPayRequest.getPaymentMethod()==1 || sendPayRequest.getPaymentMethod()==0){
                compareAmount = totalAmount;
            }else if(sendPayRequest.getPaymentMethod()==2 || sendPayRequest.getPaymentMethod()==3){
                // Converts and floors to two decimals, for example total 100 at rate 7.1234 gives
                // 712.34.
                compareAmount = MathUtils.formatMoneybyFloorMode(MathUtils.multiply(totalAmount,dollar2RMBRate),2);
            }
            // Blocks only when a repeat payment is allowed and the entered amount is short by more
            // than 0.001; with compare 712.34, an entry of 712.33 is blocked and 712.34 passes;
            // the 0.001 margin absorbs floating-point error.
            boolean bSmallAmount=bCanPayAgain && (Double.parseDouble(currReceiveAmount) - compareAmount) < -0.001;
            if(!bSmallAmount){
                startOrderPay(amoutCurrencyUnit, sendPayRequest);
            }else {
                toastErrorMsg(R.string.suggestion_wiretransfer_amount_has_exception);
            }

        }else{
            // Input that does not parse as a number never reaches the comparison or the payment
            // call.
            toastErrorMsg(R.string.suggestion_please_input_correct_money);
        }

    }

    /*check page parames and start order pay */
    public void startOrderPay(int amoutCurrencyUnit,SendPayRequest sendPayRequest){
        // Routes by amoutCurrencyUnit: 1 is PayPal, 2 is Stripe, 3 is a wire transfer with an
        // uploaded slip, and 7 is a direct sendPay; any other value does nothing.
        switch (amoutCurrencyUnit){
            case 1:
                // A web-pay event means the user came back from the PayPal page, so the payment is
                // confirmed; without one the approval URL is fetched first.
                if (sendPayRequest.getWebPayEvent() != null) {
                    sendPayForWebPaypal(sendPayRequest);
                } else {
                    // When payInfo is missing or has no PayPal type, the default "paypal,payeezy"
                    // is sent as the type.
                    String payPalType = (payInfo != null && !TextUtils.isEmpty(payInfo.getPayPalType()))?payInfo.getPayPalType():"paypal,payeezy";
                    getPaypalUrl(sendPayRequest.getOrderNum(), sendPayRequest.getPrice(),payPalType);
                }
                break;
            case 2:
                if(sendPayRequest!=null){
                    // For Stripe the request's nonce field holds the card token the view got from
                    // validaStripePay.
                    stripePay(sendPayRequest,sendPayRequest.getNonce());
                }
                break;
            case 3:
                if (!CommonUtils.strIsEmptyOrNullCharacter(sendPayRequest.getLocalImg())) {
                    // certImgInfo is kept between calls while the same slip stays chosen, so a later
                    // payment attempt reuses its uuid and upload state. Another slip starts afresh.
                    if (certImgInfo == null || !sendPayRequest.getLocalImg().equals(certImgInfo.getLocalPath())) {
                        certImgInfo = new ActualUploadImageInfo();
                    }
                    certImgInfo.setLocalPath(sendPayRequest.getLocalImg());
                    // The slip is uploaded when the request has no image URL yet, or one that
                    // differs from the last uploaded URL; on a retry with the same slip, img
                    // equals ossUrl and the request is sent without uploading again.
                    if (CommonUtils.strIsEmptyOrNullCharacter(sendPayRequest.getImg()) ||
                            !sendPayRequest.getImg().equals(certImgInfo.getOssUrl())) {
                        uploadCertificateImg(certImgInfo, new UploadListener() {
                            @Override
                            public void onSuccess(String url) {
                                // Storing the URL on both the info and the request is what lets
                                // the next attempt skip the upload through the comparison above.
                                certImgInfo.setOssUrl(url);
                                sendPayRequest.setImg(certImgInfo.getOssUrl());
                                sendPay(sendPayRequest);
                            }
                            @Override
                            public void onFailed() {
                                // The upload showed the loading indicator and its failure paths do
                                // not hide it, so it is hidden here.
                                mView.hideLoading();
                                mView.showPayFailed();
                            }
                        });
                    } else {
                        sendPay(sendPayRequest);
                    }
                } else {
                    // A wire payment with no chosen slip stops here, before any upload or network
                    // call.
                    toastErrorMsg(R.string.suggestion_wiretransfer_empty_slip);
                }
                break;
            case 7:
                if(sendPayRequest!=null){
                    sendPay(sendPayRequest);
                }
                break;
        }
    }

    /**
     * Validates in a fixed order (email, card present, number, expiry, CVC); the first failure
     * shows its message and returns before any network call.
     */
    public void validaStripePay(Context context, Card card, String mEmail) {

        // The email is trimmed only for the format check; the caller's value is not changed.
        if(TextUtils.isEmpty(mEmail)||!CommonUtils.isValidEmail(mEmail.trim())){
            toastErrorMsg(getString(R.string.suggest_please_enter_valid_email_address));
            return;
        }
        if (card == null) {
            toastErrorMsg(getString(R.string.suggest_card_invalid));
            return;
        }

        if (!card.validateNumber()) {
            toastErrorMsg(getString(R.string.suggest_card_number_invalid));
            return;
        }

        if (!card.validateExpiryDate()) {
            toastErrorMsg(getString(R.string.suggest_card_expiration_date_invalid));
            return;
        }

        if (!card.validateCVC()) {
            toastErrorMsg(getString(R.string.suggest_card_cvc_invalid));
            return;
        }

        if (stripe == null) {
            // The publishable key comes from the application instance; the client is kept for
            // later card payments.
            stripe = new Stripe(context, DropShippingApplication.getInstance().getStripePublishableKey());
        }
        mView.showLoading();
        // On success the token id goes to the view with the loading indicator still shown; the
        // view is expected to call startOrderPay with unit 2, which passes the token on as the
        // request nonce.
        stripe.createToken(card, new ApiResultCallback<Token>() {
            @Override
            public void onSuccess(@NonNull Token token) {
                String stripeToken = token.getId();
                Logger.d("========stripe.createToken========");
                mView.showStripeToken(stripeToken);
            }

            @Override
            public void onError(@NonNull Exception e) {
                // Token creation failed, so loading is hidden here and the Stripe error text is
                // shown.
                mView.hideLoading();
                toastErrorMsg(e.getLocalizedMessage());
            }
        });

    }

    /**
     * An empty token returns silently before loading is shown, so nothing on screen changes.
     */
    private void stripePay(SendPayRequest sendPayRequest, String stripeToken) {
        if (CommonUtils.strIsEmptyOrNullCharacter(stripeToken)) {
            return;
        }
        // Order kind decides the code and type: a direct order gives "5" and "accountBuyPaypal", a
        // deliver order gives "36" and "problemPackage", and any other order gives the CARD enum
        // code and "paypal"; with payInfo null, the request's own values are kept.
        if(payInfo!=null){
            if(payInfo.bDirectOrder()){
                sendPayRequest.setCode("5");
                sendPayRequest.setType("accountBuyPaypal");
            }else if(payInfo.bDeliverOrder()){
                sendPayRequest.setCode("36");
                sendPayRequest.setType("problemPackage");
            }else{
                sendPayRequest.setCode(String.valueOf(LocalDataUtils.PayMethodEnum.CARD.getCode()));
                sendPayRequest.setType("paypal");
            }
        }
        mView.showLoading();
        StringKeyValueHashMap sendData= new StringKeyValueHashMap();
        sendData.addParam("code", sendPayRequest.getCode())
                .addParam("orderNum", sendPayRequest.getOrderNum())
                .addParam("price", sendPayRequest.getPrice())
                .addParam("type",sendPayRequest.getType())
                .addParam("stripeEmail",sendPayRequest.getStripeEmail())
                .addParam("stripeToken",stripeToken)
                .addParam("stripeTokenType","card");
        addSubscribe(getModel().stripePay(sendData.toJsonString())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<OrderStripePayResponse>(mView) {
                    @Override
                    public void onNext( OrderStripePayResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        // Success is either the usual success flag or a result string of exactly
                        // "true".
                        if ( response.bResponseSuccess() || "true".equals(response.getResult())) {
                            mView.showPaySucc();
                        }else{
                            // A server message is shown when present, since it usually explains a
                            // card decline better than the generic failure view.
                            if(!TextUtils.isEmpty(response.getMessage())){
                                mView.showStripePayFailed(response.getMessage());
                            }else{
                                mView.showPayFailed();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                        mView.showPayFailed();
                    }
                })
        );
    }

    /**
     * Get a client token
     */
    private void getPaypalClientToken(){
        // Requests a PayPal client token, keeps it in paypalToken and starts the PayPal flow in
        // the view; a refusal is only logged and shows nothing to the user.
        mView.showLoading();
        addSubscribe(getModel().getClientTokenForPaypal()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseResponse>(mView) {
                    @Override
                    public void onNext( BaseResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        if (response.bResponseSuccess() ) {
                            paypalToken = response.getResult();
                            mView.startPaypal(paypalToken);
                        }else {
                            Logger.d("//getClientTokenForPaypal error : %s", response.getMessage());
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

    /*
     * Get a PaypalUrl
     * here prepare for pay pal
     * */
    private void getPaypalUrl(String orderNum,String price,String payPalType){
        // Builds the request that returns PayPal link entries; it reads payInfo without a null
        // check, so setPayInfo must have been called.
        mView.showLoading();
        StringKeyValueHashMap sendData= new StringKeyValueHashMap();
        sendData.addParam("orderNum",orderNum);
        sendData.addParam("price",price);
        sendData.addParam("type",payPalType);
        sendData.addParam("platForm","android");
        // Only direct orders send an empty otype field; other orders leave it out.
        if(payInfo.bDirectOrder()){
            sendData.addParam("otype","");
        }
        sendData.addParam("redirectUrl","http://app.shop.example/");

        addSubscribe(getModel().getPaypalUrl(sendData.toJsonString())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<List<GetPaypalUrlResponse>>(mView) {
                    @Override
                    public void onNext( List<GetPaypalUrlResponse> responses) {
                        super.onNext(responses);
                        mView.hideLoading();
                        if(!CommonUtils.listIsEmpty(responses)){
                            String paypalUrl="";
                            // Every entry with a non-empty href replaces the previous one, so the
                            // last such entry in the list wins.
                            for (GetPaypalUrlResponse data:responses){
                                if (!CommonUtils.strIsEmptyOrNullCharacter(data.getHref())) {
                                    paypalUrl=data.getHref();
                                }
                            }
                            // With no usable link, the first entry's type text is shown as the
                            // error when present, otherwise nothing is shown.
                            if(CommonUtils.strIsEmptyOrNullCharacter(paypalUrl)){
                                Logger.d("GetPaypalUrl Failed %s :", responses.get(0)!=null?responses.get(0).getType():"");
                                if(responses!=null&&responses.size()>0){
                                    if(!TextUtils.isEmpty(responses.get(0).getType())){
                                        toastErrorMsg(responses.get(0).getType());
                                    }
                                }else{
                                    toastErrorMsg(getString(R.string.suggestion_order_dropshipping_pay_activity_load_failed2));
                                }
                            }else{
                                mView.showGetPaypalUrl(paypalUrl);
                            }

                        }else{
                            // An empty or null list is treated as a payment failure.
                            mView.showPayFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                        mView.showPayFailed();
                    }
                })
        );

    }


    /*
     * send order pay info
     * */
    @Override
    public void sendPay(SendPayRequest sendPayRequest) {
        // Rewrites code and type for direct and deliver orders before sending: for a direct order
        // 3 becomes 6 and 7 becomes 8, and for a deliver order 3 becomes 37 and 7 becomes 32, with
        // type problemPackage and an empty otype. Other codes pass through. The caller's request
        // object is changed, so a retry with the same object already carries the new code and is
        // not rewritten again.
        if(sendPayRequest==null){
            return;
        }
        if(payInfo.bDirectOrder()){
            if(String.valueOf(3).equals(sendPayRequest.getCode())){
                sendPayRequest.setCode("6");
                sendPayRequest.setType("accountBuyPaypal");
                sendPayRequest.setOrderType("CJPAY");
            }else if(String.valueOf(7).equals(sendPayRequest.getCode())){
                sendPayRequest.setCode("8");
                sendPayRequest.setType("accountBuyPaypal");
            }
        }else if(payInfo.bDeliverOrder()){
            if(String.valueOf(3).equals(sendPayRequest.getCode())){
                sendPayRequest.setType("problemPackage");
                sendPayRequest.setCode("37");
                sendPayRequest.setOtype("");
            }else if(String.valueOf(7).equals(sendPayRequest.getCode())){
                sendPayRequest.setType("problemPackage");
                sendPayRequest.setCode("32");
                sendPayRequest.setOtype("");
            }
        }
        mView.showLoading();
        Gson gson = new Gson();
        // The whole request is serialized with Gson, so every field set on it, img and nonce
        // included, goes to the server.
        String json = gson.toJson(sendPayRequest);
        addSubscribe(getModel().sendPay(json)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<PayResultResponse>(mView) {
                    @Override
                    public void onNext( PayResultResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        // Success is the usual flag or a true result field.
                        if (response.bResponseSuccess() || response.isResult()) {
                            mView.showPaySucc();
                        } else {
                            // Status 991 shows the server message, or the generic failure when
                            // there is none, and then turns off the matching Alipay or WeChat
                            // authorization for the stored user.
                            if (response.getStatusCode() == 991) {
                                if(!CommonUtils.strIsEmptyOrNullCharacter(response.getMessage())){
                                    toastErrorMsg(response.getMessage());
                                }else{
                                    mView.showPayFailed();
                                }
                                int authType = 0;
                                // Maps payment method to auth type: 2 gives 1, 3 gives 2, and
                                // anything else keeps 0; for example method 3 turns off auth type
                                // 2.
                                switch (sendPayRequest.getPaymentMethod()) {
                                    case 2:
                                        authType = 1;
                                        break;
                                    case 3:
                                        authType = 2;
                                        break;
                                    default:
                                        break;
                                }
                                UserDataManager.instance().closeAlipayOrWechatAuth(authType);
                                // Saves the changed user info right away, so the closed
                                // authorization is also kept in stored preferences.
                                UserDataManager.instance().getAccountSPHelper().saveUserInfo(UserDataManager.instance().getUserInfo());
                            } else {
                                mView.showPayFailed();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A network error only hides loading here; any message comes from the base
                        // observer.
                        mView.hideLoading();
                    }
                })
        );
    }


    /*
      here prepare for pay for paypal after back form pay review  webview
      put all the paypal info in this method and send it back
      */
    private void sendPayForWebPaypal(SendPayRequest request){
        // Confirms a PayPal payment after the web review page, using the paymentId, token and
        // payer id carried back in the web event.
        if (request == null) {
            return;
        }
        if(request.getWebPayEvent() != null) {
            mView.showLoading();
            StringKeyValueHashMap sendData = new StringKeyValueHashMap();
            sendData.addParam("paymentId", request.getWebPayEvent().getPaymentId())
                    .addParam("token", request.getWebPayEvent().getToken())
                    .addParam("payerID", request.getWebPayEvent().getPayedID());
            // A direct order uses code 4; a deliver order uses 35 with type problemPackage; any
            // other order keeps the request's own code and sends no type.
            if(payInfo.bDirectOrder()){
                sendData.addParam("code", "4");
            }else if(payInfo.bDeliverOrder()){
                sendData.addParam("code", "35");
                sendData.addParam("type","problemPackage");
            }else{
                sendData.addParam("code", request.getCode());
            }
            // Uses the same sendPay endpoint as the full request, but with only these hand-built
            // fields.
            addSubscribe(getModel().sendPay(sendData.toJsonString())
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribeWith(new BaseAppObserver<PayResultResponse>(mView) {
                        @Override
                        public void onNext( PayResultResponse response) {
                            super.onNext(response);
                            mView.hideLoading();
                            if ( response.bResponseSuccess() ||  response.isResult()) {
                                mView.showPaySucc();
                            } else {
                                mView.showPayFailed();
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
    }

    /**
     * Holds the slip's local path, uuid, compression state and uploaded URL between payment
     * attempts.
     */
    private ActualUploadImageInfo certImgInfo; // 凭证

    /**
     * Builds the public URL from the same uuid that is passed to OSSService.asyncPutImage.
     */
    private static String getImageUploadUrl(String uuid) {
        return "https://oss-bucket.example/" + uuid;
    }

    /**
     * The compressed copy is named after the uuid, so retries with the same info reuse the same
     * cache file.
     */
    private static String getComPressImagePath(String uuid) {
        return FileUtils.getSDCacheFileDir() + File.separator + uuid + ".jpg";
    }

    /**
     * Upload result callback; onFailed carries no reason, so the caller chooses its own message.
     */
    public interface UploadListener {
        void onSuccess(String url);
        void onFailed();
    }

    /**
     * Prepares the slip on an IO thread: it gives it a uuid once and compresses a local, not yet
     * compressed image into the cache directory. It then checks on the main thread that the
     * compressed file exists and uploads it. Because the uuid and compression flag stay on the
     * info object, a retry reuses both and does not compress again.
     */
    private void uploadCertificateImg(ActualUploadImageInfo file, UploadListener listener) {

        // A one-element array lets the anonymous observer keep its own subscription from
        // onSubscribe and dispose it later.
        final Disposable[] disposable = new Disposable[1];
        mView.showLoading();
        Observable.just(file)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(serviceImageInfo -> {
                    if (CommonUtils.strIsEmpty(serviceImageInfo.getUuid())){
                        serviceImageInfo.setUuid(MathUtils.getUUID());
                    }
                    if (!serviceImageInfo.getLocalPath().startsWith("http://")
                            &&!serviceImageInfo.getLocalPath().startsWith("https://")
                            &&!serviceImageInfo.isCompress()) {
                        final String compressPath = getComPressImagePath(serviceImageInfo.getUuid());
                        FileUtils.compressImageFile(serviceImageInfo.getLocalPath(),compressPath);
                        // file and serviceImageInfo are the same object here, since the stream was
                        // started with Observable.just(file).
                        file.setCompressPath(compressPath);
                        file.setCompress(true);
                    }
                    return serviceImageInfo;
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ActualUploadImageInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable[0] = d;
            }
            @Override
            public void onNext(ActualUploadImageInfo info) {
                // The compressed file can disappear from the cache between attempts; in that case
                // the flags are reset below so the next attempt compresses again.
                if(new File(info.getCompressPath()).exists()){
                    OSSService.asyncPutImage(info.getUuid(), info.getCompressPath(), new OSSService.OSSUploadListener() {
                        @Override
                        public void succeed() {
                            // Loading is hidden only on success; on failure the listener is left
                            // to hide it.
                            mView.hideLoading();
                            final String fullUrl = getImageUploadUrl(info.getUuid());
                            listener.onSuccess(fullUrl);
                        }
                        @Override
                        public void failed() {
                            listener.onFailed();
                        }
                        @Override
                        public void progress(int percent) {
                        }
                    });

                }else{
                    listener.onFailed();
                    info.setCompressPath("");
                    info.setCompress(false);
                    toastErrorMsg(DropShippingApplication.getInstance().getString(R.string.forum_compress_not_found_picture));
                }
                // Disposing after the upload has started does not cancel it; the upload reports
                // through its own listener.
                disposable[0].dispose();
            }
            @Override
            public void onError(Throwable e) {
                disposable[0].dispose();
                mView.hideLoading();
                toastErrorMsg(DropShippingApplication.getInstance().getString(R.string.forum_compress_not_found_picture));
            }
            @Override
            public void onComplete() {
                disposable[0].dispose();
            }
        });
    }

    /**
     * Shows a pack fee only when the result marks the order as containing a pack (isContainPack
     * equals 1); otherwise the view gets no call.
     */
    public void getPayPackFee(String cjOrderId){
        StringKeyValueHashMap sendData=new StringKeyValueHashMap();
        sendData.addParam("cjOrderId",cjOrderId);
        mView.showLoading();
        addSubscribe(getModel().getPayPackFee(sendData)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<OrderPayPackFeeResponse>(mView) {
                    @Override
                    public void onNext( OrderPayPackFeeResponse baseResponse) {
                        super.onNext(baseResponse);
                        mView.hideLoading();
                        if(baseResponse!=null&&baseResponse.bResponseSuccess()&&baseResponse.getResult()!=null){
                            if(1==baseResponse.getResult().getIsContainPack()){
                                mView.showPackFee(baseResponse.getResult().getPackPrice());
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

    public void setPayInfo(OrderPayInfo payInfo){
        this.payInfo=payInfo;
    }

    /**
     * RMB per USD, 0 until getDollar2RMBRate gets a positive value; startOrderPayByWireTransfer
     * uses it for methods 2 and 3.
     */
    private double dollar2RMBRate;
    /**
     * getAlipayOrWechatQRCode also calls getDollar2RMBRate, so this sends two rate requests.
     */
    public void getRateAndQRcode(LocalDataUtils.PayMethodEnum method) {
        getDollar2RMBRate();
        getAlipayOrWechatQRCode(method);
    }

    /**
     * Uses the same rate endpoint as the EUR lookup, with CNY as the target currency.
     */
    public void getDollar2RMBRate() {
        StringKeyValueHashMap sendData= new StringKeyValueHashMap();
        sendData.addParam("toCode", "CNY");
        addSubscribe(getModel().getUSDToEURRate(sendData.toJsonString())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseResponse>(mView, false) {
                    @Override
                    public void onNext( BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        // Only a positive parsed value replaces the stored rate, so a result of
                        // "0" keeps the earlier rate.
                        if (baseResponse.bResponseSuccess() && CommonUtils.canParseDouble(baseResponse.getResult())&&Double.parseDouble(baseResponse.getResult())>0){
                            dollar2RMBRate= Double.parseDouble(baseResponse.getResult());
                        }
                        // The view always gets the current rate, even after a failure, and that
                        // value may still be 0.
                        mView.showDollar2RMBRate(dollar2RMBRate);
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.showDollar2RMBRate(dollar2RMBRate);
                    }
                })
        );
    }

    /**
     * Fetches both QR codes with an empty body and keeps the Alipay code for ALIPAY and the WeChat
     * code for any other method.
     */
    public void getAlipayOrWechatQRCode(LocalDataUtils.PayMethodEnum payMethod){
        mView.showLoading();
        getDollar2RMBRate();
        StringKeyValueHashMap sendData= new StringKeyValueHashMap();
        addSubscribe(getModel().getAlipayWechatQRCode(sendData.toJsonString())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<GetAlipayWechatQRCodeResponse>(mView) {
                    @Override
                    public void onNext( GetAlipayWechatQRCodeResponse baseResponse) {
                        super.onNext(baseResponse);
                        mView.hideLoading();
                        if (baseResponse.bResponseSuccess() && baseResponse.getData()!=null) {
                            String qrCode = payMethod == LocalDataUtils.PayMethodEnum.ALIPAY?baseResponse.getData().getAlipayQrCode():baseResponse.getData().getWechatQrCode();
                            mView.showAlipayWechatQRCode(qrCode);
                        }else{
                            // An empty string tells the view there is no QR code to show.
                            mView.showAlipayWechatQRCode("");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                        mView.showAlipayWechatQRCode("");
                    }
                }));

    }

    /**
     * Copies the image at dstPath into the device picture gallery through MediaStore on an IO
     * thread, then starts a media scan of that file; the outcome is shown as a save-success or
     * save-failed message.
     */
    public void saveQRCodeToPictures(Context context,String dstPath, String displayName){

        addSubscribe(RxUtils.createData(true).subscribeOn(Schedulers.io())
        .flatMapSingle(one -> {
            return Single.create((SingleOnSubscribe<Object>) emitter -> {

                try {
                    // insertImage throws FileNotFoundException when dstPath cannot be read, and
                    // that error becomes the failure message below.
                    String resPath= MediaStore.Images.Media.insertImage(context.getContentResolver(), dstPath, displayName, null);
                    new SingleMediaScanner(context, dstPath, () -> Logger.d("Save_QRCode SingleMediaScanner scan finish!"));
                    emitter.onSuccess(resPath);

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
            });
        }).compose(RxUtils.rxSchedulerHelper())
            .subscribe(
                    result -> toastErrorMsg(getString(R.string.suggest_save_successfully)), t ->{
                    // Something wrong here
                    toastErrorMsg(getString(R.string.suggest_save_failed));
            }));
    }

    /**
     * Passes the authorization result to the view even when it is null; the server message is
     * shown only when there is no result and the message is not empty.
     */
    public void getPayoneerAuthorize() {
        mView.showLoading();
        StringKeyValueHashMap sendData = new StringKeyValueHashMap();
        addSubscribe(getModel().getWalletPayoneerAuthInfo(sendData)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<WalletPayoneerAuthResponse>(mView) {
                    @Override
                    public void onNext(WalletPayoneerAuthResponse baseResponse) {
                        super.onNext(baseResponse);
                        mView.hideLoading();
                        mView.showPayonnerAuthInfo(baseResponse.getResult());
                        if (baseResponse.getResult()==null&&!TextUtils.isEmpty(baseResponse.getMessage())) {
                            toastErrorMsg(baseResponse.getMessage());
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
}
