/*
 * Declares the wallet screens as pairs of an abstract presenter class and a view interface. Each
 * presenter extends BaseAppPresenter typed on exactly one view from the lower half, so it can only
 * reach that view's show methods. Presenter methods return nothing, and results have to come back
 * through those view callbacks. Two presenters declare getPayoneerAuthInfo separately, and several
 * views repeat method names such as showFinalChargeAmount, each for its own screen.
 */
package com.cj.dropshipping.general.mvp.contract.wallet;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletChargeTemplateMoney;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletInfoResponse;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletPayMethodTemplate;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletPayoneerAuthAccountResponse;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletPayoneerAuthResponse;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletTransactionDetailResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.TransactionTypeInfo;
import com.cj.dropshipping.dataCore.bean.realm.IndexBannerBean;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.mvp.view.BaseRefreshView;
import moudle.cj.common.base.mvp.view.BaseView;

/**
 * 钱包模块mvp
 */
public interface WalletContract {


    ////////////////////////////////////  presenter  //////////////////////////////////////


    /**
     * 钱包主页
     */
    abstract class AbsWalletMainAppPresenter extends BaseAppPresenter<WalletMainView> {

        /**
         * Its view gets wallet info only through showWalletInfo, which takes one data bean.
         */
        public abstract void getWalletInfo();
    }


    /**
     * 钱包充值页面
     */
    abstract class AbsWalletChargeAppPresenter extends BaseAppPresenter<WalletChargeView> {

        /**
         * Takes no amount; the charge view accepts the rate as a double in showUSDToEURRate.
         */
        public abstract void getUSDToEURRate();

        public abstract void getBenefitsRateRange();

        /**
         * The charge view has separate callbacks for the authorization info bean and for the
         * authorization link string.
         */
        public abstract void getPayoneerAuthorize();
    }


    /**
     * 钱包payoneer 充值操作
     */
    abstract class AbsWalletPayoneerAppPresenter extends BaseAppPresenter<WalletPayoneerView> {


        /**
         * Takes a total and a remaining amount as doubles, a pay method id and the verification
         * code as a string; the view has separate success, failure and verify-code-error
         * callbacks.
         */
        public abstract void payoneerPay(double rechargeAmount, double rechargeRemainAmount,int payMethodId, String verifyCode);

        /**
         * The view has showSendValidateCodeSucc and showVerifyCodeInterval, whose long interval
         * carries no unit in this contract.
         */
        public abstract void getPayoneerValidateCode(int templateAmountId, double rechargeTotalAmount);

        /**
         * The amount is an int here, while the pay and code methods take doubles.
         */
        public abstract void getBindPayoneerAccountInfo(int defaultRechargeMoney);

        /**
         * showSignInOrRegisterLink on the view takes the same kind of boolean beside the link
         * string.
         */
        public abstract void getSignInOrRegisterLink(int templateId, boolean isSignIn);

        /**
         * Removal and update each map to their own success and failure callbacks on the view.
         */
        public abstract void removePayoneerAuth(int templateId);

        public abstract void updatePayoneerAuth(int templateAmountId);
    }


    /**
     * 钱包wiretransfer 银行转账充值
     */
    abstract class AbsWalletWiretransferAppPresenter extends BaseAppPresenter<WalletWiretransferView> {


        public abstract void getCJBankAccountInfo(boolean isNeedLoad);

        /**
         * Takes the image list as a concrete ArrayList and an order id string; the view's
         * showUploadedProgress takes three ints, a success count, an upload count and an index.
         */
        public abstract void wiretransferPay(double rechargeAmount, double rechargeRemainAmount, int wiretransferTemplateAmountId, ArrayList<String> mPaymentImageList, String orderId);
    }


    /**
     * 提现操作
     */
    abstract class AbsWalletWithdrawalAppPresenter extends BaseAppPresenter<WalletWithdrawalView> {


        /**
         * Takes the method id as a String, unlike the int ids used by the Payoneer methods.
         */
        public abstract void sendVerifyCode(double withdrawalAmount, String methodId);

        /**
         * Needs a Payoneer template amount id as well as the amount, a transaction id and the
         * code; the view has separate success, failure and verify-code-error callbacks.
         */
        public abstract void withdraw(double withdrawalAmount, String transactionId, String verifyCode, int payoneerTemplateAmountId);
    }


    /**
     * 钱包交易历史
     */
    abstract class AbsWalletTransactionHistoryAppPresenter extends BaseAppPresenter<WalletTransactionHistoryView> {


        /**
         * Takes no page or filter argument; its view is the only wallet view extending
         * BaseRefreshView.
         */
        public abstract void getDataList();
    }



    /**
     * 钱包交易详情
     */
    abstract class AbsWalletTransactionDetailAppPresenter extends BaseAppPresenter<WalletTransactionDetailView> {


        /**
         * Looks up one transaction by a string id; the matching view takes a single detail data
         * bean.
         */
        public abstract void getWalletTransactionDeatilById(String transactionId);
    }


    /**
     * payoneer 授权引导
     */
    abstract class AbsWalletPayoneerAuthGuidePresenter extends BaseAppPresenter<WalletPayoneerAuthGuideView> {


        /**
         * Shares its signature with the method in AbsWalletPayoneerPayPresenter, but the two are
         * unrelated abstract methods, so each subclass implements its own.
         */
        public abstract void getPayoneerAuthInfo();
    }


    /**
     * payoneer 支付授权
     */
    abstract class AbsWalletPayoneerPayPresenter extends BaseAppPresenter<WalletPayoneerPayView> {


        public abstract void getPayoneerAuthInfo();
    }



    ////////////////////////////////////  interface  //////////////////////////////////////


    /**
     * 钱包主页
     */
    interface WalletMainView extends BaseView {

        void showWalletInfo(WalletInfoResponse.DataBean mDataBean);
    }


    /**
     * 钱包充值
     */
    interface WalletChargeView extends BaseView {

        void showUSDToEURRate(double mRatio);

        void showBenefitsRateRange(double discountRate);

        /**
         * Template amounts and pay method templates arrive as separate lists through separate
         * calls.
         */
        void showChargeTemplateData(List<WalletChargeTemplateMoney> mDatas);

        void showChargeMethodData(List<WalletPayMethodTemplate> mMethodDatas);

        void showNewBannerList(List<IndexBannerBean> bannerList);

        void showPayonnerAuthInfo(WalletPayoneerAuthResponse.DataBean dataBean);

        void showPayoneerAuthLink(String authLink);
    }


    /**
     * 钱包payoneer 授权页面
     */
    interface WalletPayoneerView extends BaseView {

        void showSendValidateCodeSucc();

        void showFinalChargeAmount(double price);

        void showPayoneerPaySucc();

        void showPayoneerPayFailed();

        void showPayoneerVerifyCodeError();

        void showVerifyCodeInterval(long interval);

        void showBindPayoneerAccountInfo(WalletPayoneerAuthAccountResponse.AuthInfo authInfo);

        void showSignInOrRegisterLink(String webBean, boolean isSignIn);

        void showRemovePayoneerAuthSucc();

        void showRemovePayoneerAuthFailed();

        void showUpdatePayoneerAccountAuthSucc();

        void showUpdatePayoneerAccountAuthFailed();
    }


    /**
     * 钱包wiretransfer 提交银行凭证
     */
    interface WalletWiretransferView extends BaseView {

        void showCJBankAccountInfo(String cjBankAccountInfo);

        void showUploadedProgress(int sucCount, int uploadCount, int index);

        void showFailedUploaded();

        /**
         * Matches showFinalChargeAmount in WalletPayoneerView, so a class implementing both
         * interfaces supplies one shared implementation.
         */
        void showFinalChargeAmount(double price);

        void showWiretransferPaySucc();

        void showWiretransferFailed();

    }


    /**
     * 钱包提现操作
     */
    interface WalletWithdrawalView extends BaseView {

        void showWithdrawalMethodData(List<WalletPayMethodTemplate> payMethodTemplates);

        void showSendVerifyCodeSucc();

        /**
         * Takes the same wallet info bean type as WalletMainView.showWalletInfo.
         */
        void showWalletInfo(WalletInfoResponse.DataBean dataBean);

        void showWithdrawSucc();

        void showWithdrawFailed();

        void showVerifyCodeError();

        void showVerifyCodeInterval(long interval);
    }


    /**
     * 钱包交易历史
     */
    interface WalletTransactionHistoryView extends BaseRefreshView {

        void showTransactionTypeData(List<TransactionTypeInfo> transactionTypeInfos);
    }


    /**
     * 钱包交易详情
     */
    interface WalletTransactionDetailView extends BaseView {

        void showTransactionDetailData(WalletTransactionDetailResponse.DataBean dataBean);
    }


    /**
     * payoneer 授权引导
     */
    interface WalletPayoneerAuthGuideView extends BaseView {

        void showPayoneerAuthInfo(WalletPayoneerAuthResponse.DataBean dataBean);

        void showPayoneerAuthLink(String authLink);
    }


    /**
     * payoneer支付操作
     */
    interface WalletPayoneerPayView extends BaseView {

        void showUSDToEURRate(double ratio);

        void showPayoneerAuthUrlLink(String authLink);

        void showPayoneerAuthInfo(WalletPayoneerAuthResponse.DataBean dataBean);

        /**
         * Receives a URL string for a second verification step, a callback the other Payoneer view
         * lacks.
         */
        void showPayoneerSecondVerify(String secondVerifyUrl);

        void showFinalChargeAmount(double payoneerRealChargeRemainAmount);

        void showPayoneerPaySucc();

        void showPayoneerPayFailed();

    }

}
