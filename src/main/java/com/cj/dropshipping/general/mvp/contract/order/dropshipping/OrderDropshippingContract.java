/*
 * Serves a refreshable list of dropshipping orders. The presenter loads pages by status, creation
 * date and number, and deletes orders. For an order awaiting payment it fetches tips and checks
 * cart inventory. It removes orders lacking inventory from a shipment and requests an invoice PDF
 * location. The view receives the page data, the tips, both inventory outcomes and the PDF address
 * with a title.
 */
package com.cj.dropshipping.general.mvp.contract.order.dropshipping;

import com.cj.dropshipping.dataCore.bean.pojo.order.OrderDropshippingResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderImportCheckInventoryResponse;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseRefreshView;
import java.util.List;

public interface OrderDropshippingContract {
    interface View extends BaseRefreshView {
        void showData(OrderDropshippingResponse.ResultBean resultBean);

        void showBlockView(Boolean isBlock);

        /**
         * Carries the tip text and title together with the order waiting for payment, its handling
         * charge, its shipments order id and its list position.
         */
        void showTips(String content,
                      String title, OrderDropshippingResponse.ResultBean.OrderListBean toPayOrderBean,
                      double handleCharge,
                      String shipmentsOrderId, int position);

        void refresh();

        void onCheckInventoryFailed(OrderImportCheckInventoryResponse orderImportCheckInventoryResponse,
                                    OrderDropshippingResponse.ResultBean.OrderListBean itemBean);

        /**
         * Gets the same handleCharge, shipmentsOrderId and position that getTipsListByType and
         * cartCheckInventory take. The failure callback gets the check response and the order
         * instead.
         */
        void onCheckInventorySucceed(double handleCharge, String shipmentsOrderId, int position);

        void showInvoicePdfOss(String pdfUrl, String title);
    }

    interface Presenter extends AbstractPresenter<OrderDropshippingContract.View> {

        void getLoadMoreData(int status, String createDate, String numId);
        void getRefreshData(int status, String createDate, String numId);
        void deleteOrder(String orderId);
        void getTipsListByType(OrderDropshippingResponse.ResultBean.OrderListBean orderListBean, double handleCharge, String shipmentsOrderId, int position);
        void cartCheckInventory(OrderDropshippingResponse.ResultBean.OrderListBean orderListBean, double handleCharge, String shipmentsOrderId, int position);
        /**
         * Takes the shipment id together with the ids of the orders to drop from it.
         */
        void removeNoinvenOrd(String shipmentsOrderId, List<String> removeOrderIds);
        void getInvoicePdfOssUrl(String cjOrderId);
    }
}
