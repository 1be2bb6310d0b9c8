/*
 * Backs a refreshable list of undelivered orders. The presenter loads the first page, the next
 * page or shipping data by type and request id. It also builds payment info for a list of order
 * ids and sends a take-packet notice for them. The view receives the pay info result and a
 * notify-success signal.
 */
package com.cj.dropshipping.general.mvp.contract.order.deliver;

import com.cj.dropshipping.dataCore.bean.pojo.order.BuildOrderPayInfoPojo;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseRefreshView;
import java.util.List;

public interface UndeliverContract {
    interface View extends BaseRefreshView {
        void showNotifyOrderSucceedView();

        void showOrderPayInfoView(BuildOrderPayInfoPojo.ResultBean resultBean);

    }

    interface Presenter extends AbstractPresenter<UndeliverContract.View> {

        void getReFreshData(String type, String appRequestId);
        void getLoadMoreData(String type, String appRequestId);
        void getShippingDataList(String type, String appRequestId);
        void getPayOrderInfo(List<String> cjpids);
        void notifyTakePacket(List<String> cjpids);
    }
}
