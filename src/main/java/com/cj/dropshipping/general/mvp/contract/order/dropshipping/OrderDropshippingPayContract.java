/*
 * Drives the payment check for a dropshipping shipment. The presenter checks payment for an amount
 * and shipment id, cleans orders from a shipment, removes low-stock packages and deducts an amount
 * from an order. The view gets the check result in several forms, as data, errors, package info or
 * a trimmed top section. It also gets failures, including a separate code-500 case, removal
 * outcomes, and the deduction's pay type with its coupon amount.
 */
package com.cj.dropshipping.general.mvp.contract.order.dropshipping;

import com.cj.dropshipping.dataCore.bean.pojo.order.OrderDropshippingPayCheckResponse;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;
import java.util.List;

public interface OrderDropshippingPayContract {
    interface View extends BaseView {

        void showData(OrderDropshippingPayCheckResponse.ResultBean resultBean);

        void getDataFailed();

        void showErrorInfo(OrderDropshippingPayCheckResponse.ResultBean resultBean);

        void showPackageInfo(OrderDropshippingPayCheckResponse.ResultBean resultBean);

        void showCode500Failed();

        void showRemoveSucceed();

        void showRemovePackFailed();

        void showDeductSucceed(String payType, double couponAmount);

        void showDeleteTopInfo(OrderDropshippingPayCheckResponse.ResultBean resultBean);

        void showClearOrderFailed();
    }

    interface Presenter extends AbstractPresenter<OrderDropshippingPayContract.View> {

        void getData(double money, String shipOrdId);
        void cleanOrder(String shipId, String ids);
        /**
         * Takes the low-stock package beans from a check result as they are.
         */
        void removePack(List<OrderDropshippingPayCheckResponse.ResultBean.LowStocksPackListBean> packListBeans);
        void deduct(String orderNum, double money);
    }
}
