/*
 * Defines the order-detail contract. The presenter loads an order by its number, cancels it by id
 * and fetches its log by order code, and the view shows the detail and the log entries in a
 * dialog.
 */
package com.cj.dropshipping.general.mvp.contract.order.zf;

import com.cj.dropshipping.dataCore.bean.pojo.order.OrderLog;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFDetailResponse;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface OrderZFDetailContract {
    interface Presenter extends AbstractPresenter<View> {

        void getData(String orderNumber);
        void cancelOrder(String id);
        void getOrderLog(String orderCode);
    }

    interface View extends BaseView {

        void showData(OrderZFDetailResponse resultBeans);

        void showOrderLogDialogView(List<OrderLog.ResultBean> resultBeans);
    }
}
