/*
 * Supports a wallet top-up screen. It builds the preset amounts and payment methods locally, then
 * fetches bonus tiers and a USD-to-EUR rate; separately, it loads banners and records banner
 * clicks. Server tiers are cached in mBenefitsData, and getBenefitsRate looks up the bonus for an
 * amount, payment method and currency against them. When the app-wide bonus switch is on, Payoneer
 * amounts use a locally built table instead. Until the tier request has succeeded, getBenefitsRate
 * reports 0.
 */
package com.cj.dropshipping.general.mvp.presenter.wallet;

import android.text.TextUtils;

import com.cj.dropshipping.R;
import com.cj.dropshipping.app.DropShippingApplication;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletChargeBenefitsRateResponse;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletChargeTemplateMoney;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletPayMethodTemplate;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletPayoneerAuthResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.index.IndexBannerListBean;
import com.cj.dropshipping.dataCore.bean.realm.IndexBannerBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.wallet.WalletContract;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.LocalDataUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import moudle.cj.common.app.APPController;
import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseResponse;
import moudle.cj.common.utils.RxUtils;

public class WalletChargeAppPresenter extends WalletContract.AbsWalletChargeAppPresenter {

    /**
     * Null until the tier request succeeds; getBenefitsRate treats null as no bonus.
     */
    private WalletChargeBenefitsRateResponse.DataBean mBenefitsData;
    /**
     * Built only when the bonus switch is on during getBenefitsRateRange; getBenefitsRate reads it
     * only for Payoneer with the switch on at call time.
     */
    private List<WalletChargeBenefitsRateResponse.BenefitsRate> mPayoneerBenefitsRates;

    /**
     * Currency 0 picks the USD tiers and 1 the EUR tiers; any other value skips the emptiness
     * check and reads the EUR tiers.
     */
    public void getBenefitsRate(double money, LocalDataUtils.PayMethodEnum pme, int currency) {
        if (mBenefitsData == null) {
            mView.showBenefitsRateRange(0);
            return;
        }

        if ((currency == 0 && CommonUtils.listIsEmpty(mBenefitsData.getUSD())) || (1 == currency && CommonUtils.listIsEmpty(mBenefitsData.getEUR()))) {
            mView.showBenefitsRateRange(0);
            return;
        }

        // Payoneer with the bonus switch on uses the local table whatever the currency; every
        // other case uses the server list for the currency.
        double benefitsRate = computeRateRange(money,
                (pme == LocalDataUtils.PayMethodEnum.PAYONNER && APPController.getInstance().showWalletCharge2PercentBouns())
                        ? mPayoneerBenefitsRates : ((currency == 0) ? mBenefitsData.getUSD() : mBenefitsData.getEUR()));

        mView.showBenefitsRateRange(benefitsRate);
    }

    // A negative upper bound means the range has no upper limit.
    private double computeRateRange(double money, List<WalletChargeBenefitsRateResponse.BenefitsRate> bas) {
        for (WalletChargeBenefitsRateResponse.BenefitsRate br : bas) {
            if (money >= br.getLow() && (br.getHight() < 0 || money <= br.getHight())) {
                return br.getBenefits();
            }
        }
        return 0;
    }

    @Override
    public void getBenefitsRateRange() {
        // The local table is rebuilt before the request is sent, so it exists even if that request
        // fails.
        if (APPController.getInstance().showWalletCharge2PercentBouns()) {
            mPayoneerBenefitsRates = new ArrayList<>();
            mPayoneerBenefitsRates.add(new WalletChargeBenefitsRateResponse.BenefitsRate(0.0d, 0d, 9d));
            mPayoneerBenefitsRates.add(new WalletChargeBenefitsRateResponse.BenefitsRate(2.0d, 10d, -1d));
        }
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("type", "2");
        addSubscribe(getModel().getWalletChargeBenefitsRateRange(map.toJsonString())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<WalletChargeBenefitsRateResponse>(mView, false) {
                    @Override
                    public void onNext(WalletChargeBenefitsRateResponse response) {
                        super.onNext(response);
                        if (response.bResponseSuccess() && response.getData() != null) {
                            mBenefitsData = response.getData();
                            // Once tiers arrive, the view is refreshed for 8000 by Payoneer in
                            // USD, the amount and method that getChargeTemplateAndMethodData marks
                            // as selected.
                            getBenefitsRate(8000, LocalDataUtils.PayMethodEnum.PAYONNER, 0);
                        }
                    }
                })
        );
    }

    @Override
    public void getUSDToEURRate() {
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("toCode", "EUR");
        addSubscribe(getModel().getUSDToEURRate(map.toJsonString())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseResponse>(mView, false) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        // The rate arrives as a string and reaches the view only if it parses as a
                        // double.
                        if (response.bResponseSuccess() && CommonUtils.canParseDouble(response.getResult())) {
                            mView.showUSDToEURRate(Double.parseDouble(response.getResult()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }


    @Override
    public void getPayoneerAuthorize() {
        mView.showLoading();
        StringKeyValueHashMap map = new StringKeyValueHashMap();

        addSubscribe(getModel().getWalletPayoneerAuthInfo(map).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<WalletPayoneerAuthResponse>(mView) {
                    @Override
                    public void onNext(WalletPayoneerAuthResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        // The result goes to the view even when null, and a message is toasted
                        // only in that null case.
                        mView.showPayonnerAuthInfo(response.getResult());
                        if (response.getResult() == null && !TextUtils.isEmpty(response.getMessage())) {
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

    public void getChargeTemplateAndMethodData() {
        List<WalletChargeTemplateMoney> templateList = new ArrayList<>();
        int[] moneys = DropShippingApplication.getInstance().getResources().getIntArray(R.array.walletChargeMoney);
        for (Integer money : moneys) {
            // Preset amounts come from an integer array resource, and the 8000 entry is created
            // already selected.
            if (money == 8000) {
                templateList.add(new WalletChargeTemplateMoney(money, true));
            } else {
                templateList.add(new WalletChargeTemplateMoney(money));
            }
        }

        List<WalletPayMethodTemplate> payMethodList = new ArrayList<>();
        // Payoneer is listed first and selected, and wire transfer follows unselected.
        payMethodList.add(new WalletPayMethodTemplate(LocalDataUtils.PayMethodEnum.PAYONNER, true));
        payMethodList.add(new WalletPayMethodTemplate(LocalDataUtils.PayMethodEnum.WIRETRANSFER, false));


        mView.showChargeTemplateData(templateList);
        mView.showChargeMethodData(payMethodList);

        // Both requests start only after the local lists are on screen, and they run independently
        // of each other.
        getBenefitsRateRange();
        getUSDToEURRate();
    }

    public void getNetBanner() {
        StringKeyValueHashMap map = new StringKeyValueHashMap()
                .addParam("activityLocation", "1")
                .addParam("platformType", "2");
        addSubscribe(getModel().postIndexBannerList(map)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<IndexBannerListBean>(mView, false) {
                    @Override
                    public void onNext(IndexBannerListBean bean) {
                        // Banners with an empty app image are removed from the list in place
                        // before display; null entries are kept because only non-null banners are
                        // checked.
                        if (bean.bResponseSuccess() && bean.getResult() != null) {
                            List<IndexBannerBean> result = bean.getResult();
                            Iterator<IndexBannerBean> iterator = result.iterator();
                            while (iterator.hasNext()) {
                                IndexBannerBean banner = iterator.next();
                                if (banner != null && TextUtils.isEmpty(banner.getAppImg())) {
                                    iterator.remove();
                                }
                            }
                            mView.showNewBannerList(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    public void markBannerClick(String bannerId) {
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.put("bannerId", bannerId);
        // No observer is attached here, so the response is not used.
        addObservable(getModel().markBannerClick(map).compose(RxUtils.rxSchedulerHelper()));
    }
}
