/*
 * Drives a wallet top-up paid by wire transfer. It previews the amount that will be credited,
 * fetches the bank account text to show, and submits the payment together with proof images.
 * wiretransferPay builds the request parameters and hands them to updatePhotoList. That method
 * uploads the images and only then calls submitPayRequest, which adds the uploaded URLs and posts
 * the charge. The loading indicator started in wiretransferPay is hidden at each end of that
 * chain.
 */
package com.cj.dropshipping.general.mvp.presenter.wallet;

import com.cj.dropshipping.dataCore.bean.pojo.pay.CJBankInfoResponse;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletChargeAmountResponse;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletReChargeResponse;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.wallet.WalletContract;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.FileUtils;
import com.cj.dropshipping.utils.LocalDataUtils;
import com.cj.dropshipping.utils.UploadImageUtils;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.RxUtils;

/**
 * Description: 电汇支付-App presenter实现类
 */
public class WalletWiretransferAppPresenter extends WalletContract.AbsWalletWiretransferAppPresenter {

    /**
     * Obtained from UploadImageUtils.getInstance on the first upload and reused for later ones.
     */
    private UploadImageUtils uploadImageUtils;
    private int remain;

    /**
     * Asks the server what a top-up of payPrice in currencyType will credit. A failed or empty
     * reply leaves the view unchanged here.
     */
    public void getWalletAmountCharge(double payPrice, int currencyType) {
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        // Building the BigDecimal from Double.toString keeps the decimal as it prints, so 19.99 is
        // sent as "19.99" and not as the long binary expansion that new BigDecimal(19.99) gives.
        // toPlainString also avoids exponent notation.
        params.addParam("amount", new BigDecimal(Double.toString(payPrice)).toPlainString())
                .addParam("currencyType", String.valueOf(currencyType))
                .addParam("paymentType", "wire_transfer");
        addSubscribe(getModel().getWalletRechargeAmount(params.toJsonString())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<WalletChargeAmountResponse>(mView) {
                    @Override
                    public void onNext(WalletChargeAmountResponse walletChargeAmountResponse) {
                        super.onNext(walletChargeAmountResponse);
                        if (walletChargeAmountResponse.bResponseSuccess() && walletChargeAmountResponse.getData() != null) {
                            // The shown figure combines the dollar amount with the benefits money
                            // through MathUtils.add.
                            double amount = MathUtils.add(walletChargeAmountResponse.getData().getDollarAmount(), walletChargeAmountResponse.getData().getBenefitsMoney());
                            mView.showFinalChargeAmount(amount);
                        }
                    }
                })
        );
    }

    @Override
    public void getCJBankAccountInfo(boolean isForeign) {
        // The loading indicator shown here is hidden in both onNext and onError.
        mView.showLoading();
        addSubscribe(getModel().getCJBankInfo("")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<CJBankInfoResponse>(mView) {
                    @Override
                    public void onNext(CJBankInfoResponse cjBankInfoResponse) {
                        super.onNext(cjBankInfoResponse);
                        mView.hideLoading();
                        if (cjBankInfoResponse.bResponseSuccess() && cjBankInfoResponse.getData() != null) {
                            CJBankInfoResponse.DataBean data = cjBankInfoResponse.getData();
                            if (data.getWesternUnion() != null) {
                                // The server text uses % for line breaks and either an ASCII colon
                                // or a full-width colon (U+FF1A) as a separator. Both forms are
                                // normalised, so "Bank:X%SWIFT：Y" becomes "Bank: X", a newline,
                                // then "SWIFT: Y".
                                data.getWesternUnion().setEUR(data.getWesternUnion().getEUR().replaceAll("%", "\n").replaceAll(":" + "|" + "\uFF1A", ": "));
                                data.getWesternUnion().setUSD(data.getWesternUnion().getUSD().replaceAll("%", "\n").replaceAll(":" + "|" + "\uFF1A", ": "));
                            }
                            if (data.getWireTrans() != null) {
                                data.getWireTrans().setEUR(data.getWireTrans().getEUR().replaceAll("%", "\n").replaceAll(":" + "|" + "\uFF1A", ": "));
                                data.getWireTrans().setUSD(data.getWireTrans().getUSD().replaceAll("%", "\n").replaceAll(":" + "|" + "\uFF1A", ": "));
                            }
                            // Only the wire-transfer text reaches the view: the USD text when
                            // isForeign is true and the EUR text otherwise. Nothing is shown if
                            // the wire-transfer part is null.
                            if (data.getWireTrans() != null) {
                                if (isForeign) {
                                    mView.showCJBankAccountInfo(data.getWireTrans().getUSD());
                                } else {
                                    mView.showCJBankAccountInfo(data.getWireTrans().getEUR());
                                }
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

    @Override
    public void wiretransferPay(double money, double payPrice, int currencyType, ArrayList<String> imagePaths, String message) {
        mView.showLoading();
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        // payPrice is sent as given only when currencyType is 1. For any other type it repeats
        // money, so money 100, payPrice 92 and type 2 send 100 for both.
        params.addParam("money", String.valueOf(money))
                .addParam("payPrice", String.valueOf(currencyType == 1 ? payPrice : money))
                .addParam("currency", LocalDataUtils.getCurrencyCode(currencyType))
                .addParam("currencyType", String.valueOf(currencyType))
                .addParam("message", message)
                .addParam("mailCode", "")
                .addParam("businessFlag", "1")
                .addParam("code", "1")
                .addParam("paymentType", "wire_transfer");
        // Nothing is posted yet, because the charge request needs the image URLs, which exist only
        // after the upload finishes.
        updatePhotoList(params, imagePaths);
    }

    private void updatePhotoList(StringKeyValueHashMap params, ArrayList<String> data) {
        if (uploadImageUtils == null) {
            uploadImageUtils = UploadImageUtils.getInstance();
        }
        // The callback sends completion on to submitPayRequest. A failure hides loading and
        // reports the upload error, and progress counts go straight to the view.
        uploadImageUtils.updatePhotoList(data, new UploadImageUtils.OnUploadedCallback() {
            @Override
            public void onUploadCompleted(List<String> uploadedUrls) {
                submitPayRequest(params, uploadedUrls);
            }

            @Override
            public void onUploadFailed() {
                super.onUploadFailed();
                mView.hideLoading();
                mView.showFailedUploaded();
            }

            @Override
            public void onProgress(int index, int total, int totalIndex) {
                super.onProgress(index, total, totalIndex);
                mView.showUploadedProgress(index, total, totalIndex);
            }
        });
    }

    /**
     * Builds a .jpg path in the SD cache directory; savePath "a1" gives the cache directory, a
     * separator, then "a1.jpg".
     */
    private static String getComPressImagePath(String savePath) {
        return FileUtils.getSDCacheFileDir() + File.separator + savePath + ".jpg";
    }

    private void submitPayRequest(StringKeyValueHashMap params, List<String> uploadedUrls) {
        // An empty URL list is handled like an upload failure, and no charge is posted.
        if (CommonUtils.listIsEmpty(uploadedUrls)) {
            mView.hideLoading();
            mView.showFailedUploaded();
            return;
        }
        StringBuilder uploadResult = new StringBuilder();
        // Non-blank URLs are joined with commas without stray separators, so [u1, "", u2] gives
        // "u1,u2". If every entry is blank, image is an empty string and the charge is still
        // posted.
        for (int i = 0; i < uploadedUrls.size(); i++) {
            if (!CommonUtils.strIsEmpty(uploadedUrls.get(i))) {
                if (uploadResult.length() > 0) {
                    uploadResult.append(",");
                }
                uploadResult.append(uploadedUrls.get(i));
            }
        }
        params.addParam("image", uploadResult.toString());
        addSubscribe(getModel().walletCharging(params.toJsonString())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<WalletReChargeResponse>(mView, true) {
                    @Override
                    public void onNext(WalletReChargeResponse walletReChargeResponse) {
                        super.onNext(walletReChargeResponse);
                        // Loading is hidden on every reply and on error, so the spinner started in
                        // wiretransferPay always ends here, in onUploadFailed or at the empty-list
                        // return above.
                        mView.hideLoading();
                        if (walletReChargeResponse.bResponseSuccess()) {
                            // 电汇支付
                            mView.showWiretransferPaySucc();
                        } else {
                            mView.showWiretransferFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                        mView.showWiretransferFailed();
                    }
                }));

    }
}
