/*
 * Pairs a plain view with a presenter typed on it. One call takes an order id, and the view
 * receives the track records as a list of OrderTrackPojo.
 */
package com.cj.dropshipping.general.mvp.contract.order;

import com.cj.dropshipping.dataCore.bean.pojo.order.OrderTrackPojo;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface OrderTrackContract {
    interface View extends BaseView {
        void showOrderTrackListView(List<OrderTrackPojo> orderTrackPojoList);
    }
    interface Presenter extends AbstractPresenter<View> {

        void getOrderTrackInfo(String orderId);
    }
}
