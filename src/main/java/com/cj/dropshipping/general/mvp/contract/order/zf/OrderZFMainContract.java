/*
 * Defines the order-list contract. The presenter pages orders through load-more and refresh calls
 * that take a search parameter, reads the cart, cancels orders, fetches pre-payment tips and an
 * order's detail for paying, and looks up an invoice PDF. The view shows each of these results.
 */
package com.cj.dropshipping.general.mvp.contract.order.zf;

import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFDetailResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFMainResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFTipsListResponse;
import com.cj.dropshipping.dataCore.bean.pojo.pay.OrderPayInfo;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseRefreshView;

public interface OrderZFMainContract {
    interface Presenter extends AbstractPresenter<View> {

        void getLoadMoreData(String searchParam);
        void getRefreshData(String searchParam);
        void getCart();
        void cancelOrder(String orderId);
        void getTipsListByType(OrderPayInfo orderPayInfo);
        void getOrderDetailAndPay(OrderZFMainResponse.OrderListBean orderListBean);
        void getInvoicePdfOssUrl(String orderId);
    }

    interface View extends BaseRefreshView {

        void showCartCount(int cartCount);

        void refresh();


        void showInvoicePdfOss(String invoicePdfURL, String invoiceKey);

        /**
         * Takes the tips response together with an OrderPayInfo, the same type that
         * getTipsListByType receives.
         */
        void showWarmingBeforePayView(OrderZFTipsListResponse tipsListResponse, OrderPayInfo payInfo);

        void onGetOrderDetailAndPay(OrderZFMainResponse.OrderListBean orderListBean, OrderZFDetailResponse orderDetailResponse);
    }
}
