/*
 * Lists a dropshipping order's sub-orders with refresh. The presenter pages by int status and
 * order id and fetches a log by order code. The view shows the whole
 * OrderDropshippingSuborderResponse and a dialog of OrderLog results, and refreshes on demand.
 */
package com.cj.dropshipping.general.mvp.contract.order.dropshipping;

import com.cj.dropshipping.dataCore.bean.pojo.order.OrderDropshippingSuborderResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderLog;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseRefreshView;

public interface OrderDropshippingSuborderContract {
    interface View extends BaseRefreshView {
        void refresh();

        void showData(OrderDropshippingSuborderResponse suborderResponse);

        void showOrderLogDialogView(List<OrderLog.ResultBean> orderLogList);
    }

    interface Presenter extends AbstractPresenter<OrderDropshippingSuborderContract.View> {

        void getLoadMoreData(int status, String orderId);
        void getRefreshData(int status, String orderId);
        void getOrderLog(String orderCode);
    }
}
