/*
 * Groups the payment contracts. PayMainView with AbsPayMainAppPresenter drives the main pay
 * screen, View with AppPresenter loads payment methods, and OrderPayPayoneerView with
 * AbsOrderPayForPayoneer covers a second payment flow. The presenters here are abstract classes
 * over BaseAppPresenter, with the view type as its parameter, so an implementation subclasses them
 * rather than implementing an interface. PayMainView and OrderPayPayoneerView each declare their
 * own showPaySucc and showPayFailed, so the two flows report their results through separate views.
 */
package com.cj.dropshipping.general.mvp.contract.payment;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.pay.CJBankInfoResponse;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletPayoneerAuthResponse;
import com.cj.dropshipping.dataCore.bean.request.SendPayRequest;

import moudle.cj.common.base.mvp.view.BaseRefreshView;
import moudle.cj.common.base.mvp.view.BaseView;

public interface OrderPayConstract {

    interface PayMainView extends BaseView {

        /**
         * 展示是否支持PayPay
         *
         * @param isSupportPayPay
         */
        void showSupportPayPay(boolean isSupportPayPay);

        /**
         * 展示包装费
         *
         * @param packFee
         */
        void showPackFee(double packFee);

        /**
         * 展示美元转人民币汇率
         *
         * @param rate
         */
        void showDollar2RMBRate(double rate);

        /**
         * 显示支付失败
         */
        void showPayFailed();

        /**
         * 显示支付成功
         */
        void showPaySucc();

        /**
         * paypal 支付
         *
         * @param authUrlLink
         */
        @Deprecated
        void startPaypal(String authUrlLink);

        /**
         * 展示支付宝或者微信二维码
         *
         * @param payUrlLink
         */
        void showAlipayWechatQRCode(String payUrlLink);

        /**
         * 展示CJ银行账户相关信息
         *
         * @param dataBean
         */
        void showCJBankAccountInfo(CJBankInfoResponse.DataBean dataBean);

        /**
         * 展示token
         *
         * @param token
         */
        void showStripeToken(String token);

        /**
         * 展示支付失败返回
         *
         * @param message
         */
        void showStripePayFailed(String message);


        /**
         * 展示PayPal支付链接
         *
         * @param payPalToken
         */
        void showGetPaypalUrl(String payPalToken);

        /**
         * Payoneer授权信息展示
         *
         * @param data
         */
        void showPayonnerAuthInfo(WalletPayoneerAuthResponse.DataBean data);
    }

    interface View extends BaseRefreshView {

    }


    /**
     * Classes declared inside an interface are implicitly public and static, so this one needs no
     * modifiers and is subclassed without any outer instance. Its only abstract method is
     * getPaymentListMethod.
     */
    abstract class AppPresenter extends BaseAppPresenter<View> {

        public abstract void getPaymentListMethod();
    }

    public abstract class AbsPayMainAppPresenter extends BaseAppPresenter<PayMainView> {

        /**
         * 获取CJ银行账户信息
         */
        public abstract void getCJBankAccountInfo(boolean isFirstShow);

        /**
         * Returns void. The result callbacks that PayMainView declares are showPaySucc,
         * showPayFailed and showStripePayFailed.
         */
        public abstract void sendPay(SendPayRequest paymentRequest);
    }

    /**
     * Payoneer支付
     */
    abstract public class AbsOrderPayForPayoneer extends BaseAppPresenter<OrderPayPayoneerView> {

    }

    /**
     * Its auth-info callback, showPayoneerAuthInfo, takes the same DataBean type as PayMainView's
     * showPayonnerAuthInfo but under a different name. A class implementing both views therefore
     * needs both methods.
     */
    public interface OrderPayPayoneerView extends BaseView {

        /**
         * 展示二次认证Url
         *
         * @param secondVerifyUrlLink
         */
        void showPayoneerSecondVerify(String secondVerifyUrlLink);

        /**
         * 支付结果
         */
        void showPaySucc();

        /**
         * 支付结果
         */
        void showPayFailed();

        /**
         * Payoneer授权信息展示
         *
         * @param data
         */
        void showPayoneerAuthInfo(WalletPayoneerAuthResponse.DataBean data);

        /**
         * 展示Payoneer授权链接
         *
         * @param authUrlLink
         */
        void showPayoneerAuthUrlLink(String authUrlLink);
    }


}
